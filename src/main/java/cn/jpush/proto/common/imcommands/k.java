/*
 * Command 2: an optional string is put as UTF-8 bytes into a bb message, left unset when the
 * string is null, and the message is wrapped in an h tagged 2.
 */
package cn.jpush.proto.common.imcommands;

import cn.jpush.im.proto.bb;
import cn.jpush.im.proto.bc;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class k extends i {

    @Expose
    String a;
 

    @Override
    final h a(long requestId, String sourcePeer) {
	bc pb = bb.f();
	if (this.a != null) {
	    pb.a(ByteString.copyFromUtf8(this.a));
	}
	return new h(2, 1, requestId, sourcePeer, pb.a());
    }
}
