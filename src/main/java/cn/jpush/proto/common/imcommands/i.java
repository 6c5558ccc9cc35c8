/*
 * Base for the JSON-driven IM commands. The static a(data, imCmd) picks a subclass by command
 * number and fills it from JSON with the shared Gson e. Then a(sourcePeer) turns that instance
 * into a commands.b. Each subclass implements the abstract a(requestId, sourcePeer) and passes to
 * h the same number it is registered under here; for example, type 4 maps to g, which builds h(4,
 * ...). Unknown types yield null, so callers must check before the second call.
 */
package cn.jpush.proto.common.imcommands;

import com.google.gson.jpush.Gson;
import com.google.gson.jpush.GsonBuilder;
import com.google.gson.jpush.annotations.Expose;

public abstract class i {
    /**
     * Built once in the static initializer and shared by every parse.
     */
    protected static Gson e;

    /**
     * Both f_2 and g start at 0. f_2 becomes the first argument of the commands.b, and g becomes
     * the request id handed to the subclass.
     */
    @Expose
    protected long f_2 = 0;

    @Expose
    protected long g = 0;

    static {
	// XOR-decodes the message printed for unsupported command types
	char[] chars = "".toCharArray();
	int length = chars.length;
	int index = 0;
	if (length <= 1 || length > index) {
	    do {
		int position = index;
		char[] buffer = chars;
		while (true) {
		    char ch = buffer[index];
		    int key;
		    switch (position % 5) {
		    case 0:
			key = 44;
			break;
		    case 1:
			key = 75;
			break;
		    case 2:
			key = 48;
			break;
		    case 3:
			key = 20;
			break;
		    default:
			key = 18;
			break;
		    }
		    buffer[index] = (char) (key ^ ch);
		    index = position + 1;
		    if (length != 0) {
			break;
		    }
		    buffer = chars;
		    position = index;
		    index = length;
		}
	    } while (length > index);
	}
	z = new String(chars).intern();
	e = new GsonBuilder().a().b();
    }

    // Parses the JSON data into the command class registered for the given command type
    public static i a(String data, int imCmd) {

	Class<?> newCClass;

	switch (imCmd) {
	case 1:
	    newCClass = j.class;
	    break;

	case 2:
	    newCClass = k.class;
	    break;

	case 3:
	    newCClass = m.class;
	    break;

	case 4:
	    newCClass = g.class;
	    break;
	    
	case 8:
	    newCClass = c.class;
	    break;
	    
	case 9:
	    newCClass = f.class;
	    break;

	case 10:
	    newCClass = b.class;
	    break;

	case 11:
	    newCClass = e.class;
	    break;

	case 12:
	    newCClass = n.class;
	    break;

	case 18:
	    newCClass = a.class;
	    break;
            
	case 19:
	    newCClass = d.class;
	    break;

	default:
	    // Unsupported numbers, such as 5, 6, 7 or 13, print z followed by the number and return
	    // null instead of throwing.
	    System.out.println(z + imCmd);
	    return null;
	}

	// The cast holds because every class mapped above extends i.
	return (i) e.fromJson(data, newCClass);
    }

    public final cn.jpush.proto.common.commands.b a(String sourcePeer) {
	// Uses g as the request id, so this is meaningful only after the instance has been filled by
	// the static parse.
	return new cn.jpush.proto.common.commands.b(f_2, a(g, sourcePeer));
    }

    abstract h a(long requestId, String sourcePeer);

    private static final String z;
}
