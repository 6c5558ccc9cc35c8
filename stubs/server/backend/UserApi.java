/* Stand-in for the app's recipe backend: the user endpoints (verification codes, register, log in, tokens). */
package backend;

import com.google.gson.JsonObject;

final class UserApi {
    private UserApi() {
    }

    static void install(BackendServer s) {
        final Store st = s.store;
        s.on("/user/getVerifyCode", p -> {
            String phone = p.need("phone");
            String type = p.need("type");
            String code = String.format("%04d", st.random.nextInt(10000));
            st.codes.put(phone + ":" + type, code);
            // the SMS gateway is outside: the code goes to the log
            System.out.println("SMS to " + phone + " (" + type + "): " + code);
            return null;
        });
        s.on("/user/register", p -> {
            String phone = p.need("phone");
            String password = p.need("password");
            if (st.usersByPhone.containsKey(phone)) {
                throw new ApiError("U05");
            }
            st.useCode(phone, "register", p.get("code"));
            User u = st.addUser(phone, "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.password = password;
            st.usersByPhone.put(phone, u);
            return withToken(st, u);
        });
        s.on("/user/login", p -> {
            User u = st.usersByPhone.get(p.need("phone"));
            if (u == null) {
                throw new ApiError("U01");
            }
            if (!u.password.equals(p.get("password"))) {
                throw new ApiError("U03");
            }
            return withToken(st, u);
        });
        s.on("/user/tlogin", p -> {
            String key = p.need("platform") + ":" + p.need("uid");
            User u = st.usersByThirdParty.get(key);
            if (u == null) {
                u = st.addUser("", p.get("nick") == null ? "" : p.get("nick"));
                if (p.get("avatar") != null) {
                    u.avatar = p.get("avatar");
                }
                st.usersByThirdParty.put(key, u);
            }
            return withToken(st, u);
        });
        s.on("/user/syncToken", p -> {
            st.requireUser(p);
            return null;
        });
    }

    /** The user's JSON with a newly issued "token", as login answers it. */
    static JsonObject withToken(Store st, User u) {
        JsonObject o = BackendServer.GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("token", st.newToken(u));
        return o;
    }
}
