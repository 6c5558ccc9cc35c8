/* Stand-in for the app's recipe backend: what the menu detail screen asks besides the menu itself (its samples, hot comments, unliking, the share bonus). */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DetailApi {
    private DetailApi() {
    }

    static void install(BackendServer s) {
        final Store st = s.store;
        final String files = s.url() + "/file/";
        // MenuSampleModel: a page of the menu's samples, newest first
        s.on("/sample/menuSample", p -> {
            Menu m = st.requireMenu(p.need("mid"));
            List<BrowseApi.Sample> all = new ArrayList<BrowseApi.Sample>();
            for (BrowseApi.Sample sample : st.samples) {
                if (sample.mid.equals(String.valueOf(m.id))) {
                    all.add(0, sample);
                }
            }
            List<Object> page = new ArrayList<Object>();
            for (BrowseApi.Sample sample : ListsApi.page(p, all)) {
                User owner = st.usersById.get(sample.uid);
                Map<String, Object> json = new LinkedHashMap<String, Object>();
                json.put("pic", files + sample.pic);
                json.put("ownerAvatar", owner.avatar);
                json.put("ownerNick", owner.nick);
                json.put("menuTitle", m.title);
                json.put("description", sample.description);
                json.put("likeCount", BrowseApi.likersOf(st, "SAMPLE", sample.id).size());
                json.put("publishTime", sample.publishTime);
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("sample", json);
                page.add(entry);
            }
            Map<String, Object> result = new LinkedHashMap<String, Object>();
            result.put("sampleList", page);
            return result;
        });
        // List<CommentModel>: the target's five most liked comments, null for none; the comments
        // screen pages through all
        s.on("/sns/hotComments", p -> {
            String target = p.need("type") + ":" + p.need("tid");
            List<BrowseApi.Comment> all = new ArrayList<BrowseApi.Comment>();
            for (BrowseApi.Comment c : st.comments) {
                if (c.target.equals(target)) {
                    all.add(c);
                }
            }
            all.sort(Comparator.comparingInt((BrowseApi.Comment c) -> -BrowseApi.likersOf(st, "COMMENT", c.id).size()));
            List<Object> hot = new ArrayList<Object>();
            for (BrowseApi.Comment c : all.subList(0, Math.min(5, all.size()))) {
                hot.add(BrowseApi.commentJson(st, c));
            }
            return hot.isEmpty() ? null : hot;
        });
        s.on("/sns/cancelLike", p -> {
            User u = st.requireUser(p);
            if (!BrowseApi.likersOf(st, p.need("type"), p.need("tid")).remove(u.id)) {
                throw new ApiError("L02");
            }
            return null;
        });
        // ShareBonusModel: a user's first share of a menu earns the MENU_SHARE points, later ones none
        s.on("/sns/share", p -> {
            User u = st.requireUser(p);
            Menu m = st.requireMenu(p.need("tid"));
            Map<String, Integer> result = new LinkedHashMap<String, Integer>();
            result.put("bonus", st.shares.add(u.id + ":" + p.need("type") + ":" + m.id) ? st.addPoints(u, "MENU_SHARE") : 0);
            return result;
        });
    }
}
