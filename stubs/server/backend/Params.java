/* Stand-in for the app's recipe backend: the parameters of one request (query, form body or multipart). */
package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Params {
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    /** The request path, e.g. "/user/login". */
    public final String path;
    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();

    Params(String path) {
        this.path = path;
    }

    public String get(String name) {
        return values.get(name);
    }

    /** The parameter's value; a missing or empty one is refused with "S02" (入参错误). */
    public String need(String name) throws ApiError {
        String v = values.get(name);
        if (v == null || v.isEmpty()) {
            throw new ApiError("S02");
        }
        return v;
    }

    /** The bytes of a multipart part, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    Set<String> names() {
        return values.keySet();
    }

    void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            values.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads each part of a multipart/form-data body as a value (UTF-8) and as bytes. */
    void parseMultipart(byte[] body, String contentType) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter has no CRLF before it
        int at = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0) - 2;
        while (at >= -2) {
            int start = at + delimiter.length;
            if (start + 2 > body.length || body[start] == '-') {
                return;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                return;
            }
            Matcher m = NAME.matcher(new String(body, start, headersEnd - start, StandardCharsets.UTF_8));
            if (m.find()) {
                byte[] data = Arrays.copyOfRange(body, headersEnd + 4, next);
                files.put(m.group(1), data);
                values.put(m.group(1), new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
