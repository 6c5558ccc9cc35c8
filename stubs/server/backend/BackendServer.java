/* Stand-in for the app's recipe backend (see README): a small in-memory HTTP server for tests and the start. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Dispatches each request path to the Api registered for it; answers {"status", "result"} JSON. */
public class BackendServer {

    /** One endpoint: the returned object becomes "result" of an "S00" answer (a Raw goes out as is). */
    public interface Api {
        Object handle(Params p) throws ApiError;
    }

    /** An answer sent without the status/result wrapper. */
    public static class Raw {
        final int code;
        final String type;
        final byte[] body;

        public Raw(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    public static final Gson GSON = new Gson();
    static final String JSON = "application/json; charset=utf-8";

    public final Store store = new Store();
    private final Map<String, Api> apis = new HashMap<String, Api>();
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server on the port (0 = a free one) with every area's endpoints. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            UserApi.install(s);
            StorageApi.install(s);
            AccountApi.install(s);
            BrowseApi.install(s);
            MenuApi.install(s);
            DetailApi.install(s);
            ListsApi.install(s);
            PlanApi.install(s);
            HomeApi.install(s);
            DeviceApi.install(s);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Registers an endpoint; a first-level path ending in "/" (e.g. "/file/") takes every path below it. */
    public void on(String path, Api api) {
        apis.put(path, api);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Api api = apis.get(path);
        if (api == null && path.lastIndexOf('/') > 0) {
            api = apis.get(path.substring(0, path.indexOf('/', 1) + 1));
        }
        Params p = new Params(path);
        p.parseForm(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            p.parseForm(new String(body, StandardCharsets.ISO_8859_1));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            p.parseMultipart(body, type);
        }
        System.out.println(ex.getRequestMethod() + " " + path + " " + p.names());
        if (api == null) {
            send(ex, new Raw(404, "text/plain", new byte[0]));
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            Object result;
            synchronized (store) {
                result = api.handle(p);
            }
            if (result instanceof Raw) {
                send(ex, (Raw) result);
                return;
            }
            answer.addProperty("status", "S00");
            if (result != null) {
                answer.add("result", GSON.toJsonTree(result));
            }
        } catch (ApiError e) {
            answer.addProperty("status", e.status);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.addProperty("status", "S01");
        }
        send(ex, new Raw(200, JSON, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8)));
    }

    private static void send(HttpExchange ex, Raw r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        ex.getResponseBody().write(r.body);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the backend as its own process: port from args[0], default 8080. */
    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Recipe backend stand-in listening on " + s.url());
    }
}
