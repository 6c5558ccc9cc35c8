/*
 * Command 9: a single long is built into an s message and returned inside an h tagged 9.
 */
package cn.jpush.proto.common.imcommands;

import cn.jpush.im.proto.s;

import com.google.gson.jpush.annotations.Expose;

public class f extends i {

    @Expose
    long a;

    @Override
    final h a(long requestId, String sourcePeer) {

	s pb = s.f()
		.a(this.a).a();

	return new h(9, 1, requestId, sourcePeer, pb);
    }

}
