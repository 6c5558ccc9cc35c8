/* Stand-in for the app's recipe backend: comments and likes, samples of a menu, the category list and the user's groups of menus. */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BrowseApi {
    private BrowseApi() {
    }

    /** A comment on a target ("MENU:12", ...); toUid is null for no reply. */
    public static class Comment {
        public String id;
        public String target;
        public String uid;
        public String toUid;
        public String content;
        public long time;
    }

    /** A photo of a dish made after a menu; pic is the storage key of the photo. */
    public static class Sample {
        public String id;
        public String mid;
        public String uid;
        public String pic;
        public String description;
        public long publishTime;
    }

    /** A user's group of menus. */
    public static class Group {
        public String id;
        public transient String uid;
        public String name;
        public int collectNum;
        public final transient List<String> mids = new ArrayList<String>();
    }

    /** A first-level category, as the app's FirstLevelCategoriesModel reads it. */
    public static class Category {
        public int id;
        public int level = 1;
        public String name;
        public String description;
        public String pic;

        public Category(int id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }
    }

    /** The categories the backend starts with. */
    static List<Category> defaultCategories() {
        return new ArrayList<Category>(Arrays.asList(new Category(1, "家常菜", "天天吃不腻的味道"),
                new Category(2, "汤羹", "一碗好汤暖心暖胃"), new Category(3, "早餐", "元气满满的一天"),
                new Category(4, "烘焙", "香甜出炉")));
    }

    static void install(BackendServer s) {
        final Store st = s.store;
        // CommentsModel: a page of the target's comments, newest first, and which of them the user liked
        s.on("/sns/getComments", p -> {
            String target = requireTarget(st, p.need("type"), p.need("tid"));
            User me = p.get("token") == null ? null : st.requireUser(p);
            List<Comment> all = new ArrayList<Comment>();
            for (Comment c : st.comments) {
                if (c.target.equals(target)) {
                    all.add(0, c);
                }
            }
            List<Object> page = new ArrayList<Object>();
            List<String> likeIds = new ArrayList<String>();
            for (Comment c : ListsApi.page(p, all)) {
                page.add(commentJson(st, c));
                if (me != null && likersOf(st, "COMMENT", c.id).contains(me.id)) {
                    likeIds.add(c.id);
                }
            }
            Map<String, Object> result = new LinkedHashMap<String, Object>();
            result.put("commentList", page);
            result.put("likeIds", likeIds);
            return result;
        });
        s.on("/sns/comment", p -> {
            User u = st.requireUser(p);
            Comment c = new Comment();
            c.target = requireTarget(st, p.need("type"), p.need("tid"));
            c.content = p.need("content");
            c.toUid = p.get("toUid");
            if (c.toUid != null && !st.usersById.containsKey(c.toUid)) {
                throw new ApiError("U01");
            }
            c.id = String.valueOf(st.comments.size() + 1);
            c.uid = u.id;
            c.time = System.currentTimeMillis();
            st.comments.add(c);
            return null;
        });
        // type COMMENT, MENU, ...: one like per user and target
        s.on("/sns/like", p -> {
            User u = st.requireUser(p);
            String type = p.need("type");
            String tid = p.need("tid");
            requireTarget(st, type, tid);
            if (!likersOf(st, type, tid).add(u.id)) {
                throw new ApiError("L01");
            }
            return null;
        });
        // SamplePublishModel: the points the sample earned, given for a user's first sample of a menu
        s.on("/sample/publish", p -> {
            User u = st.requireUser(p);
            Sample sample = new Sample();
            sample.mid = String.valueOf(st.requireMenu(p.need("mid")).id);
            sample.pic = p.need("pic");
            sample.description = p.need("description");
            if (!st.files.containsKey(sample.pic)) {
                throw new ApiError("S02");
            }
            boolean first = true;
            for (Sample other : st.samples) {
                first &= !(other.uid.equals(u.id) && other.mid.equals(sample.mid));
            }
            sample.id = String.valueOf(st.samples.size() + 1);
            sample.uid = u.id;
            sample.publishTime = System.currentTimeMillis();
            st.samples.add(sample);
            Map<String, Integer> result = new LinkedHashMap<String, Integer>();
            result.put("bonus", first ? st.addPoints(u, "UPLOAD_SAMPLE") : 0);
            return result;
        });
        s.on("/category/firstLevelCategories", p -> st.categories);
        s.on("/group/getGroups", p -> {
            User u = st.requireUser(p);
            List<Group> mine = new ArrayList<Group>();
            for (Group g : st.groups.values()) {
                if (g.uid.equals(u.id)) {
                    g.collectNum = g.mids.size();
                    mine.add(g);
                }
            }
            return mine;
        });
        // the ids of the user's groups that hold the menu
        s.on("/group/getMenuBelong", p -> {
            User u = st.requireUser(p);
            String mid = String.valueOf(st.requireMenu(p.need("mid")).id);
            List<String> ids = new ArrayList<String>();
            for (Group g : st.groups.values()) {
                if (g.uid.equals(u.id) && g.mids.contains(mid)) {
                    ids.add(g.id);
                }
            }
            return ids;
        });
        s.on("/group/createGroup", p -> {
            User u = st.requireUser(p);
            String name = p.need("name");
            for (Group g : st.groups.values()) {
                if (g.uid.equals(u.id) && g.name.equals(name)) {
                    throw new ApiError("G02");
                }
            }
            addGroup(st, u.id, name);
            return null;
        });
        // gids "3,7" (or "-1" for none): the menu is then in exactly these of the user's groups
        s.on("/group/updateMenusGroup", p -> {
            User u = st.requireUser(p);
            String mid = String.valueOf(st.requireMenu(p.need("mid")).id);
            Set<String> gids = new HashSet<String>(Arrays.asList(p.need("gids").split(",")));
            gids.remove("-1");
            for (String gid : gids) {
                Group g = st.groups.get(gid);
                if (g == null || !g.uid.equals(u.id)) {
                    throw new ApiError("S02");
                }
            }
            for (Group g : st.groups.values()) {
                if (g.uid.equals(u.id)) {
                    g.mids.remove(mid);
                    if (gids.contains(g.id)) {
                        g.mids.add(mid);
                    }
                }
            }
            return null;
        });
    }

    /** A new empty group of the user's, kept by the store. */
    public static Group addGroup(Store st, String uid, String name) {
        Group g = new Group();
        g.id = String.valueOf(st.groups.size() + 1);
        g.uid = uid;
        g.name = name;
        st.groups.put(g.id, g);
        return g;
    }

    /** The ids of the users who liked the target. */
    static Set<String> likersOf(Store st, String type, String tid) {
        return st.likes.computeIfAbsent(type + ":" + tid, k -> new HashSet<String>());
    }

    /** The key type + ":" + tid of a target; an unknown menu is refused with "M02", an unknown comment with "S02". */
    private static String requireTarget(Store st, String type, String tid) throws ApiError {
        if (type.equals("MENU")) {
            st.requireMenu(tid);
        } else if (type.equals("COMMENT")) {
            boolean found = false;
            for (Comment c : st.comments) {
                found |= c.id.equals(tid);
            }
            if (!found) {
                throw new ApiError("S02");
            }
        }
        return type + ":" + tid;
    }

    /** A comment as the app's CommentModel reads it. */
    static Map<String, Object> commentJson(Store st, Comment c) {
        User author = st.usersById.get(c.uid);
        Map<String, Object> json = new LinkedHashMap<String, Object>();
        json.put("id", c.id);
        json.put("uid", c.uid);
        json.put("nick", author.nick);
        json.put("toNick", c.toUid == null ? null : st.usersById.get(c.toUid).nick);
        json.put("avatar", author.avatar);
        json.put("content", c.content);
        json.put("time", c.time);
        json.put("likeCount", likersOf(st, "COMMENT", c.id).size());
        return json;
    }
}
