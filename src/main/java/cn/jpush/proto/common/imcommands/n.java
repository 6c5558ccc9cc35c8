/*
 * Command 12: long a is always set on a u_2 message builder, strings b and c_3 are added as UTF-8
 * bytes only when present, and the result is wrapped in an h tagged 12.
 */
package cn.jpush.proto.common.imcommands;

import cn.jpush.im.proto.u_2;
import cn.jpush.im.proto.v;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class n extends i {

    @Expose
    long a;

    @Expose
    String b;

    @Expose
    String c_3;

    @Override
    final h a(long requestId, String sourcePeer) {

	v pb = u_2
		.j()
		.a(this.a);

	if (this.b != null) {
	    pb.a(ByteString.copyFromUtf8(this.b));
	}

	if (this.c_3 != null) {
	    pb.b(ByteString.copyFromUtf8(this.c_3));
	}
	return new h(12, 1, requestId, sourcePeer, pb.a());
    }

}
