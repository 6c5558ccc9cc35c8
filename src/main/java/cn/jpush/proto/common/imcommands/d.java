/*
 * Command 19: a list of longs is passed to the cn.jpush.im.proto.f builder, and the built message
 * is wrapped in an h tagged 19.
 */
package cn.jpush.proto.common.imcommands;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class d extends i {

    @Expose
    List<Long> a;

    @Override
    final h a(long requestId, String sourcePeer) {
	cn.jpush.im.proto.f pb = cn.jpush.im.proto.f.d()
		.a(this.a).a();
	return new h(19, 1, requestId, sourcePeer, pb);
    }

}
