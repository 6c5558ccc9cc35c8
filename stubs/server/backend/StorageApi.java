/* Stand-in for the app's recipe backend: the image storage (form upload and file download). */
package backend;

import java.nio.charset.StandardCharsets;

final class StorageApi {
    private StorageApi() {
    }

    static void install(BackendServer s) {
        final Store st = s.store;
        // multipart token, key, file; answers {"key": ...} without the status wrapper
        s.on("/upload", p -> {
            if (!st.uploadTokens.contains(p.need("token"))) {
                throw new ApiError("S06");
            }
            String key = p.need("key");
            byte[] file = p.file("file");
            if (file == null) {
                throw new ApiError("S02");
            }
            st.files.put(key, file);
            return new BackendServer.Raw(200, BackendServer.JSON,
                    ("{\"key\":" + BackendServer.GSON.toJson(key) + "}").getBytes(StandardCharsets.UTF_8));
        });
        s.on("/file/", p -> {
            byte[] file = st.files.get(p.path.substring("/file/".length()));
            return file == null ? new BackendServer.Raw(404, "text/plain", new byte[0])
                    : new BackendServer.Raw(200, "application/octet-stream", file);
        });
    }
}
