/*
 * Command 3: builds an aw message from long b and, when c_3 is non-null, adds a nested au message
 * holding its UTF-8 bytes. It follows the same shape as g but is tagged 3.
 */
package cn.jpush.proto.common.imcommands;

import cn.jpush.im.proto.au;
import cn.jpush.im.proto.aw;
import cn.jpush.im.proto.ax;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class m extends i {

    /**
     * A static constant holding this class's name; as a static field, it is not part of the JSON
     * data.
     */
    public static final String a = m.class.getName();

    @Expose
    long b;

    @Expose
    String c_3;
 

    @Override
    final h a(long requestId, String sourcePeer) {
	ax pb = aw.j().a(b);

	if (this.c_3 != null) {
	    pb.a(au.j().a(ByteString.copyFromUtf8(this.c_3))
		    .a());
	}
	return new h(3, 1, requestId, sourcePeer, pb.a());
    }
}
