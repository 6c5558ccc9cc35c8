/*
 * Command 18: a list of longs a is passed into the cn.jpush.im.proto.b builder chain, and the
 * built message is returned wrapped in an h tagged 18.
 */
package cn.jpush.proto.common.imcommands;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class a extends i {

    @Expose
    List<Long> a;

    @Override
    final h a(long requestId, String sourcePeer) {
	cn.jpush.im.proto.b pb = cn.jpush.im.proto.b
		.d()
		.a(a).a();
	return new h(18, 1, requestId,
		sourcePeer, pb);
    }
}
