/*
 * Command 4: builds an as message from long a. When string b is present, it nests an au message
 * holding b's UTF-8 bytes, and the result is wrapped in an h tagged 4.
 */
package cn.jpush.proto.common.imcommands;

import cn.jpush.im.proto.as;
import cn.jpush.im.proto.at;
import cn.jpush.im.proto.au;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class g extends i {

    @Expose
    long a;

    @Expose
    String b;
 

    @Override
    final h a(long requestId, String sourcePeer) {
	at pb = as.j().a(a);

	// Without b, the nested au part is left out entirely.
	if (this.b != null) {
	    pb.a(au.j().a(ByteString.copyFromUtf8(this.b))
		    .a());
	}
	return new h(4, 1, requestId, sourcePeer, pb.a());
    }
}
