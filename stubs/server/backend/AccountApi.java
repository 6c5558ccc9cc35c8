/* Stand-in for the app's recipe backend: the account endpoints (reset and change password, change phone, profile, points, feedback). */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void install(BackendServer s) {
        final Store st = s.store;
        s.on("/user/resetpwd", p -> {
            User u = st.usersByPhone.get(p.need("phone"));
            if (u == null) {
                throw new ApiError("U01");
            }
            st.useCode(u.mobile, "reset", p.get("code"));
            u.password = p.need("password");
            return null;
        });
        s.on("/user/modifypwd", p -> {
            User u = st.requireUser(p);
            st.useCode(u.mobile, "modify", p.get("code"));
            u.password = p.need("password");
            return null;
        });
        // the current password confirms the change; the code went to the new phone
        s.on("/user/bindnewphone", p -> {
            User u = st.requireUser(p);
            String phone = p.need("phone");
            if (!u.password.equals(p.get("password"))) {
                throw new ApiError("U03");
            }
            if (st.usersByPhone.containsKey(phone)) {
                throw new ApiError("U05");
            }
            st.useCode(phone, "newbind", p.get("code"));
            st.usersByPhone.remove(u.mobile);
            u.mobile = phone;
            st.usersByPhone.put(phone, u);
            return null;
        });
        // the first profile completed earns the UPLOAD_AVATAR points
        s.on("/user/updateinfo", p -> {
            User u = st.requireUser(p);
            u.nick = p.need("nick");
            u.gender = p.need("gender");
            u.introduction = p.get("introduction") == null ? "" : p.get("introduction");
            if (!st.pointsOf(u).containsKey("UPLOAD_AVATAR")) {
                st.addPoints(u, "UPLOAD_AVATAR");
            }
            return null;
        });
        // BonusInfoModel: totalPoints and the points of each kind
        s.on("/point/getPointDetail", p -> {
            User u = st.requireUser(p);
            Map<String, Integer> earned = st.pointsOf(u);
            Map<String, Integer> detail = new LinkedHashMap<String, Integer>();
            int total = 0;
            for (String kind : Store.POINTS_PER_ACTION.keySet()) {
                detail.put(kind, earned.getOrDefault(kind, 0));
                total += detail.get(kind);
            }
            Map<String, Object> info = new LinkedHashMap<String, Object>();
            info.put("totalPoints", total);
            info.put("detail", detail);
            return info;
        });
        s.on("/common/feedBack", p -> {
            User u = st.requireUser(p);
            st.feedback.computeIfAbsent(u.id, id -> new ArrayList<String>()).add(p.need("content"));
            return null;
        });
    }
}
