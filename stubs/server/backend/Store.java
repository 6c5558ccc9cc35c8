/* Stand-in for the app's recipe backend: everything it holds, in memory, one group of fields per area. */
package backend;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The server runs each request while holding this object's lock. */
public class Store {
    final SecureRandom random = new SecureRandom();

    // users (UserApi)
    public final Map<String, User> usersById = new LinkedHashMap<String, User>();
    public final Map<String, User> usersByPhone = new HashMap<String, User>();
    /** Keyed by platform + ":" + uid of a third-party sign-in. */
    public final Map<String, User> usersByThirdParty = new HashMap<String, User>();
    public final Map<String, User> usersByToken = new HashMap<String, User>();
    /** The last code sent, keyed by phone + ":" + type. */
    final Map<String, String> codes = new HashMap<String, String>();

    // storage (StorageApi)
    public final Map<String, byte[]> files = new HashMap<String, byte[]>();

    // account (AccountApi): points and feedback
    /** Points one action of each kind earns; the kinds are those BonusDetailModel names. */
    public static final Map<String, Integer> POINTS_PER_ACTION = new LinkedHashMap<String, Integer>();
    static {
        POINTS_PER_ACTION.put("UPLOAD_AVATAR", 10);
        POINTS_PER_ACTION.put("COOK", 5);
        POINTS_PER_ACTION.put("UPLOAD_MENU", 20);
        POINTS_PER_ACTION.put("UPLOAD_SAMPLE", 10);
        POINTS_PER_ACTION.put("MENU_SHARE", 5);
        POINTS_PER_ACTION.put("BE_COOK", 2);
    }
    /** Points earned so far, by user id, then by kind. */
    final Map<String, Map<String, Integer>> points = new HashMap<String, Map<String, Integer>>();
    /** Feedback texts, by user id. */
    public final Map<String, List<String>> feedback = new HashMap<String, List<String>>();

    /** Records one action of the kind (e.g. "COOK") for u; returns the points it earned, the "bonus" of the answers. */
    public int addPoints(User u, String kind) {
        int earned = POINTS_PER_ACTION.get(kind);
        pointsOf(u).merge(kind, earned, Integer::sum);
        return earned;
    }

    /** The points u has earned so far, by kind. */
    public Map<String, Integer> pointsOf(User u) {
        return points.computeIfAbsent(u.id, id -> new HashMap<String, Integer>());
    }

    // browse (BrowseApi): comments, likes, samples, categories, groups
    public final List<BrowseApi.Comment> comments = new ArrayList<BrowseApi.Comment>();
    /** The ids of the users who liked each target, keyed by type + ":" + id (e.g. "COMMENT:3"). */
    public final Map<String, Set<String>> likes = new HashMap<String, Set<String>>();
    public final List<BrowseApi.Sample> samples = new ArrayList<BrowseApi.Sample>();
    public final List<BrowseApi.Category> categories = BrowseApi.defaultCategories();
    public final Map<String, BrowseApi.Group> groups = new LinkedHashMap<String, BrowseApi.Group>();

    // menus (MenuApi): published menus by id; the upload tokens issued
    public final Map<Integer, Menu> menus = new LinkedHashMap<Integer, Menu>();
    final Set<String> uploadTokens = new HashSet<String>();

    // lists (ListsApi): the cooking sessions users finished, in the order they ended
    public final List<ListsApi.CookRecord> cookRecords = new ArrayList<ListsApi.CookRecord>();

    // menu detail (DetailApi): the shares made, each as uid + ":" + type + ":" + tid
    public final Set<String> shares = new HashSet<String>();

    // cooking curves (DeviceApi): the cooking actions suggested for curve steps
    public final List<String> cookActions = DeviceApi.defaultCookActions();

    /** Gives m the next id and keeps it. */
    public void addMenu(Menu m) {
        m.id = menus.size() + 1;
        menus.put(m.id, m);
    }

    /** The menu of the id; an unknown one is refused with "M02". */
    public Menu requireMenu(String id) throws ApiError {
        for (Menu m : menus.values()) {
            if (String.valueOf(m.id).equals(id)) {
                return m;
            }
        }
        throw new ApiError("M02");
    }

    String newUploadToken() {
        String token = String.format("%032x", new BigInteger(128, random));
        uploadTokens.add(token);
        return token;
    }

    /** The last verification code sent to the phone for the type ("register", "reset", ...), or null. */
    public synchronized String lastCode(String phone, String type) {
        return codes.get(phone + ":" + type);
    }

    /** Uses up the code sent for (phone, type): none sent gives "V01", another code "V02". */
    void useCode(String phone, String type, String code) throws ApiError {
        String sent = codes.get(phone + ":" + type);
        if (sent == null) {
            throw new ApiError("V01");
        }
        if (!sent.equals(code)) {
            throw new ApiError("V02");
        }
        codes.remove(phone + ":" + type);
    }

    /** The user of p's "token"; an unknown token is refused with "S06". */
    public User requireUser(Params p) throws ApiError {
        User u = usersByToken.get(p.get("token"));
        if (u == null) {
            throw new ApiError("S06");
        }
        return u;
    }

    User addUser(String mobile, String nick) {
        User u = new User();
        u.id = String.valueOf(usersById.size() + 1);
        u.mobile = mobile;
        u.nick = nick;
        usersById.put(u.id, u);
        return u;
    }

    String newToken(User u) {
        String token = String.format("%032x", new BigInteger(128, random));
        usersByToken.put(token, u);
        return token;
    }
}
