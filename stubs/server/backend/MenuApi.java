/* Stand-in for the app's recipe backend: upload tokens, publishing a menu and a menu's details. */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

final class MenuApi {
    private MenuApi() {
    }

    static void install(BackendServer s) {
        final Store st = s.store;
        final String files = s.url() + "/file/";
        // UploadTokenModel; the storage's /upload takes only tokens issued here
        s.on("/common/getUploadToken", p -> {
            st.requireUser(p);
            String token = st.newUploadToken();
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            return o;
        });
        // the draft as MenuModel's keys; pic and the steps' pics are storage keys
        s.on("/menu/publish", p -> {
            User u = st.requireUser(p);
            Menu m = new Menu();
            m.title = p.need("title");
            m.pic = urlOf(st, files, p.get("pic"));
            m.description = p.get("description");
            m.curve = p.get("curve");
            m.ingredientList = listOf(p.get("ingredientList"), new TypeToken<List<Menu.Ingredient>>() {});
            m.stepList = listOf(p.get("stepList"), new TypeToken<List<Menu.Step>>() {});
            for (Menu.Step step : m.stepList) {
                step.pic = urlOf(st, files, step.pic);
            }
            m.stepNum = m.stepList.size();
            m.curveStepList = listOf(p.get("curveStepList"), new TypeToken<List<Menu.CurveStep>>() {});
            m.ownerId = u.id;
            m.publishTime = System.currentTimeMillis();
            st.addMenu(m);
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("bonus", st.addPoints(u, "UPLOAD_MENU"));
            return o;
        });
        // MenuInfoResponseModel: the menu, its owner and what the asking user (token, if any) did with it
        s.on("/menu/info", p -> {
            Menu m = st.requireMenu(p.need("id"));
            User viewer = st.usersByToken.get(p.get("token"));
            String uid = viewer == null ? null : viewer.id;
            JsonObject info = new JsonObject();
            info.add("menu", BackendServer.GSON.toJsonTree(m));
            info.add("owner", BackendServer.GSON.toJsonTree(st.usersById.get(m.ownerId)));
            JsonObject o = new JsonObject();
            o.add("menuInfo", info);
            o.addProperty("collected", m.collectedBy.contains(uid));
            o.addProperty("like", BrowseApi.likersOf(st, "MENU", String.valueOf(m.id)).contains(uid));
            o.addProperty("inPlan", m.plannedBy.contains(uid));
            return o;
        });
    }

    /** The storage URL of an uploaded key; an unknown key is refused with "S02". */
    private static String urlOf(Store st, String files, String key) throws ApiError {
        if (key == null) {
            return null;
        }
        if (!st.files.containsKey(key)) {
            throw new ApiError("S02");
        }
        return files + key;
    }

    private static <T> List<T> listOf(String json, TypeToken<List<T>> type) {
        List<T> list = json == null ? null : BackendServer.GSON.fromJson(json, type.getType());
        return list == null ? new ArrayList<T>() : list;
    }
}
