/* Stand-in for the app's recipe backend: the recipes tab's recommend blocks and the menus of a category, ranked from the stored menus and their counters. */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public final class HomeApi {
    private HomeApi() {
    }

    static void install(BackendServer s) {
        final Store st = s.store;
        // CategoryMenusModel lists: a page (pageNumber from 0, pageSize) of the menus ranked by a score, newest first on a tie
        s.on("/category/globalRecommend", p -> page(p, st, st.menus.values(), m -> ListsApi.likes(st, m) + m.collectNum + m.cookNum));
        s.on("/recommend/newComing", p -> page(p, st, st.menus.values(), m -> m.id));
        s.on("/recommend/mostPopular", p -> page(p, st, st.menus.values(), m -> ListsApi.likes(st, m)));
        s.on("/recommend/mostCook", p -> page(p, st, st.menus.values(), m -> m.cookNum));
        s.on("/category/categoryMenus", p -> page(p, st, ListsApi.menusOfCategory(st, p.need("pid")), m -> m.id));
    }

    private static List<Map<String, Object>> page(Params p, Store st, Iterable<Menu> menus, ToIntFunction<Menu> score)
            throws ApiError {
        List<Menu> ranked = ListsApi.newestFirst(menus);
        Collections.sort(ranked, Comparator.comparingInt(score).reversed());
        List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
        for (Menu m : ListsApi.page(p, ranked)) {
            Map<String, Object> json = new LinkedHashMap<String, Object>();
            json.put("id", m.id);
            json.put("title", m.title);
            json.put("pic", m.pic);
            User owner = st.usersById.get(m.ownerId);
            json.put("ownerAvatar", owner == null ? null : owner.avatar);
            json.put("stepNum", m.stepNum);
            json.put("cookNum", m.cookNum);
            json.put("likeNum", ListsApi.likes(st, m));
            json.put("collectNum", m.collectNum);
            page.add(json);
        }
        return page;
    }
}
