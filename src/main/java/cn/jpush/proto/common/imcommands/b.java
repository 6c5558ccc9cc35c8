/*
 * Command 10: a long a and a list of longs b, together with the list's size, are built into an m
 * message and wrapped in an h tagged 10.
 */
package cn.jpush.proto.common.imcommands;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class b extends i {

    @Expose
    long a;

    @Expose
    List<Long> b;

    @Override
    protected final h a(long requestId, String sourcePeer) {
	// b's size is read here, so b must be non-null when this runs.
	cn.jpush.im.proto.m pb = cn.jpush.im.proto.m.h()
		.a(a)
		.a(b)
		.a(b.size())
		.a();
	return new h(10, 1, requestId, sourcePeer, pb);
    }
}
