/*
 * Command 8: two ints are always set on an o message builder, while strings a and b are added only
 * when non-null, and the result is wrapped in an h tagged 8.
 */
package cn.jpush.proto.common.imcommands;

import cn.jpush.im.proto.o;
import cn.jpush.im.proto.p;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class c extends i {

    @Expose
    String a;

    @Expose
    String b;

    @Expose
    int c_3;

    @Expose
    int d;

    @Override
    protected final h a(long requestId, String sourcePeer) {
	p build = o
		.n()
		.b(this.c_3)
		.a(this.d);

	// A null string leaves that builder field unset instead of passing null, and each present
	// string is stored as its UTF-8 bytes.
	if (this.a != null) {
	    build.a(ByteString.copyFromUtf8(this.a));
	}

	if (this.b != null) {
	    build.b(ByteString.copyFromUtf8(this.b));
	}

	return new h(8, 1, requestId, sourcePeer, build.a());
    }
}
