/*
 * Command 11: a long a and a list of longs b, plus the list's size, are built into a q message and
 * wrapped in an h tagged 11.
 */
package cn.jpush.proto.common.imcommands;

import cn.jpush.im.proto.q;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class e extends i {

    @Expose
    long a;

    @Expose
    List<Long> b;

    @Override
    final h a(long requestId, String sourcePeer) {

	// b.size() is read in this chain, so b must be non-null.
	q pb = q.h()
		.a(this.a).a(this.b.size())
		.a(this.b).a();

	return new h(11, 1, requestId, sourcePeer, pb);
    }

}
