/* Stand-in for the app's recipe backend: the cooking plan, the plan suggestions and the upload of a finished cooking. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PlanApi {
    private PlanApi() {
    }

    static void install(BackendServer s) {
        final Store st = s.store;
        // MenuSummaryModel list of the user's plan, in the order the menus were published; null
        // for an empty plan, as the app's plan screens read it
        s.on("/plan/userPlan", p -> {
            List<Menu> plan = ListsApi.page(p, planOf(st, st.requireUser(p)));
            return plan.isEmpty() ? null : plan;
        });
        s.on("/plan/add", p -> {
            User u = st.requireUser(p);
            if (!st.requireMenu(p.need("mid")).plannedBy.add(u.id)) {
                throw new ApiError("J02");
            }
            return null;
        });
        s.on("/plan/delete", p -> {
            User u = st.requireUser(p);
            st.requireMenu(p.need("mid")).plannedBy.remove(u.id);
            return null;
        });
        // SuggestionResponseModel: a page of the published menus (past the last page it starts again) and the plan's ids
        s.on("/plan/suggestion", p -> {
            User u = st.requireUser(p);
            int size = Integer.parseInt(p.need("pageSize"));
            List<Menu> all = new ArrayList<Menu>(st.menus.values());
            int pages = Math.max(1, (all.size() + size - 1) / size);
            int from = Integer.parseInt(p.need("pageNumber")) % pages * size;
            List<Integer> planMids = new ArrayList<Integer>();
            for (Menu m : planOf(st, u)) {
                planMids.add(m.id);
            }
            Map<String, Object> result = new LinkedHashMap<String, Object>();
            result.put("menus", new ArrayList<Menu>(all.subList(from, Math.min(from + size, all.size()))));
            result.put("planMids", planMids);
            return result;
        });
        // CookingEndModel: the grade is fireGrade, the share (0-100) of the curve's points the cook kept close to;
        // bitDownPercent is the share of the menu's earlier cookings graded lower (100 when there are none)
        s.on("/cook/upload", p -> {
            User u = st.requireUser(p);
            Menu m = st.requireMenu(p.need("mid"));
            ListsApi.CookRecord r = new ListsApi.CookRecord();
            try {
                r.grade = Math.max(0, Math.min(100, Integer.parseInt(p.need("fireGrade"))));
            } catch (NumberFormatException e) {
                throw new ApiError("S02");
            }
            int earlier = 0;
            int lower = 0;
            for (ListsApi.CookRecord other : st.cookRecords) {
                if (other.mid == m.id) {
                    earlier++;
                    lower += other.grade < r.grade ? 1 : 0;
                }
            }
            r.id = st.cookRecords.size() + 1;
            r.uid = u.id;
            r.mid = m.id;
            r.curve = p.need("curve");
            r.time = System.currentTimeMillis();
            st.cookRecords.add(r);
            m.cookNum = earlier + 1;
            User owner = st.usersById.get(m.ownerId);
            if (owner != null && owner != u) {
                st.addPoints(owner, "BE_COOK");
            }
            Map<String, Object> result = new LinkedHashMap<String, Object>();
            result.put("grade", r.grade);
            result.put("bitDownPercent", earlier == 0 ? 100 : lower * 100 / earlier);
            result.put("bonus", st.addPoints(u, "COOK"));
            result.put("record_id", String.valueOf(r.id));
            return result;
        });
    }

    /** The menus in u's plan. */
    static List<Menu> planOf(Store st, User u) {
        List<Menu> plan = new ArrayList<Menu>();
        for (Menu m : st.menus.values()) {
            if (m.plannedBy.contains(u.id)) {
                plan.add(m);
            }
        }
        return plan;
    }
}
