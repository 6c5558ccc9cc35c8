/* Stand-in for the app's recipe backend: a user as the backend keeps it; its JSON is what the app reads as UserInfoModel. */
package backend;

public class User {
    public String id;
    public String mobile;
    public String nick;
    public String gender = "M";
    public String introduction = "";
    /** null for none, as the app reads it */
    public String avatar;
    public int followingCount;
    public int fansCount;
    /** As the app sent it (already hashed); transient keeps it out of the JSON. */
    public transient String password;
}
