/*
 * Command 1: int c_3 is always set on an az message builder, while strings a and b are added as
 * UTF-8 bytes only when non-null; the built message goes into an h tagged 1.
 */
package cn.jpush.proto.common.imcommands;

import cn.jpush.im.proto.az;
import cn.jpush.im.proto.ba;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class j extends i {

    @Expose
    String a;

    @Expose
    String b;

    @Expose
    int c_3;

    @Override
    final h a(long requestId, String sourcePeer) {
	ba lp = az.j().a(c_3);

	if (a != null) {
	    lp.a(ByteString.copyFromUtf8(this.a));
	}

	if (this.b != null) {
	    lp.b(ByteString.copyFromUtf8(this.b));
	}
	return new h(1, 1, requestId, sourcePeer, lp.a());
    }

}
