/* Stand-in for the app's recipe backend: the menu lists (new, most liked, by category, by group, a user's), collections, cooking history, a user's samples and another user's profile. */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class ListsApi {
    private ListsApi() {
    }

    /** One cooking session a user finished: which menu, when (epoch ms); its grade and recorded curve (PlanApi's /cook/upload). */
    public static class CookRecord {
        public String uid;
        public int mid;
        public long time;
        public int id;
        public int grade;
        /** JSON text of the curve the pot recorded, [{"c":25,"t":0},...]. */
        public String curve;
    }

    static void install(BackendServer s) {
        final Store st = s.store;
        final String files = s.url() + "/file/";
        // CommonMenusResponse: lists of MenuModel, newest first / most liked first / of a category
        s.on("/category/newComing", p -> page(p, newestFirst(st.menus.values())));
        s.on("/category/allPeopleLike", p -> {
            List<Menu> menus = newestFirst(st.menus.values());
            Collections.sort(menus, Comparator.comparingInt(m -> -likes(st, m)));
            return page(p, menus);
        });
        s.on("/category/perfectCategoryMenu", p -> page(p, newestFirst(menusOfCategory(st, p.need("pid")))));
        s.on("/group/getMenus", p -> {
            User u = st.requireUser(p);
            BrowseApi.Group g = st.groups.get(p.need("gid"));
            if (g == null || !g.uid.equals(u.id)) {
                throw new ApiError("S02");
            }
            List<Menu> menus = new ArrayList<Menu>();
            for (String mid : g.mids) {
                menus.add(st.requireMenu(mid));
            }
            return page(p, menus);
        });
        s.on("/menu/addCollect", p -> {
            User u = st.requireUser(p);
            Menu m = st.requireMenu(p.need("mid"));
            if (!m.collectedBy.add(u.id)) {
                throw new ApiError("M03");
            }
            m.collectNum = m.collectedBy.size();
            return null;
        });
        s.on("/menu/delCollect", p -> {
            User u = st.requireUser(p);
            Menu m = st.requireMenu(p.need("mid"));
            if (!m.collectedBy.remove(u.id)) {
                throw new ApiError("M04");
            }
            m.collectNum = m.collectedBy.size();
            return null;
        });
        // UserCollectionResponseModel / UserUploadResponseModel: {"menuList": [MenuSummaryModel]}
        s.on("/menu/userCollection", p -> {
            String uid = st.requireUser(p).id;
            return menuList(page(p, menusWhere(st, m -> m.collectedBy.contains(uid))));
        });
        s.on("/menu/userUpload", p -> {
            String uid = p.need("uid");
            return menuList(page(p, newestFirst(menusWhere(st, m -> uid.equals(m.ownerId)))));
        });
        // CookHistoryModel list, the latest session first
        s.on("/cook/history", p -> {
            User u = st.requireUser(p);
            List<Map<String, Object>> history = new ArrayList<Map<String, Object>>();
            for (CookRecord r : st.cookRecords) {
                if (r.uid.equals(u.id)) {
                    Menu m = st.requireMenu(String.valueOf(r.mid));
                    Map<String, Object> json = new LinkedHashMap<String, Object>();
                    json.put("mid", r.mid);
                    json.put("menuPic", m.pic);
                    json.put("menuTitle", m.title);
                    json.put("time", r.time);
                    history.add(0, json);
                }
            }
            // no result at all for an empty page: the app shows its empty text for that
            List<Map<String, Object>> page = page(p, history);
            return page.isEmpty() ? null : page;
        });
        // SampleModel list of the user uid, the latest first
        s.on("/sample/userSample", p -> {
            String uid = requireUser(st, p.need("uid")).id;
            List<Map<String, Object>> samples = new ArrayList<Map<String, Object>>();
            for (BrowseApi.Sample sample : st.samples) {
                if (sample.uid.equals(uid)) {
                    samples.add(0, sampleJson(st, files, sample));
                }
            }
            return page(p, samples);
        });
        // FriendInfoModel: {"userInfo": UserInfoModel} of the user fid
        s.on("/friend/info", p -> {
            Map<String, Object> result = new LinkedHashMap<String, Object>();
            result.put("userInfo", requireUser(st, p.need("fid")));
            return result;
        });
    }

    /** A sample as the app's SampleModel reads it; files is the storage's URL prefix. */
    static Map<String, Object> sampleJson(Store st, String files, BrowseApi.Sample sample) throws ApiError {
        User owner = st.usersById.get(sample.uid);
        Map<String, Object> json = new LinkedHashMap<String, Object>();
        json.put("pic", files + sample.pic);
        json.put("ownerAvatar", owner.avatar);
        json.put("ownerNick", owner.nick);
        json.put("menuTitle", st.requireMenu(sample.mid).title);
        json.put("description", sample.description);
        json.put("likeCount", BrowseApi.likersOf(st, "SAMPLE", sample.id).size());
        json.put("publishTime", sample.publishTime);
        return json;
    }

    /** The menus of a first-level category: 9999 ("release_by_people") holds every published menu. */
    static List<Menu> menusOfCategory(Store st, String pid) {
        return "9999".equals(pid) ? new ArrayList<Menu>(st.menus.values()) : new ArrayList<Menu>();
    }

    static List<Menu> menusWhere(Store st, Predicate<Menu> test) {
        List<Menu> menus = new ArrayList<Menu>();
        for (Menu m : st.menus.values()) {
            if (test.test(m)) {
                menus.add(m);
            }
        }
        return menus;
    }

    static List<Menu> newestFirst(Iterable<Menu> menus) {
        List<Menu> list = new ArrayList<Menu>();
        for (Menu m : menus) {
            list.add(0, m);
        }
        return list;
    }

    static int likes(Store st, Menu m) {
        return BrowseApi.likersOf(st, "MENU", String.valueOf(m.id)).size();
    }

    private static User requireUser(Store st, String id) throws ApiError {
        User u = st.usersById.get(id);
        if (u == null) {
            throw new ApiError("U01");
        }
        return u;
    }

    private static Map<String, Object> menuList(List<Menu> menus) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("menuList", menus);
        return result;
    }

    /** The page pageNumber (from 0) of pageSize entries. */
    static <T> List<T> page(Params p, List<T> all) throws ApiError {
        int size = Integer.parseInt(p.need("pageSize"));
        int from = Math.min(Integer.parseInt(p.need("pageNumber")) * size, all.size());
        return new ArrayList<T>(all.subList(from, Math.min(from + size, all.size())));
    }
}
