/*
 * Robolectric tests of MenuDetailActivity against the in-process backend. A menu is put straight
 * into SERVER.store, the detail screen is opened on its id, and open waits until the title shows,
 * so every test starts with the menu loaded. Each tap is then checked where its effect lands: in
 * the server store, in the local ORMLite database from Backend.freshDatabase, or in the activity's
 * shadow. The tests cover the signed-in actions, the detour to login when nobody is signed in, and
 * avatar loading in recycled comment rows.
 */
package com.android.haocai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.activity.MenuDetailActivity;
import com.android.haocai.activity.UserDetailActivity;
import com.android.haocai.activity.UserLoginActivity;
import com.android.haocai.database.HCDatabaseHelper;
import com.android.haocai.database.IngredientDao;
import com.android.haocai.utils.CookingIdStore;
import com.android.haocai.view.BonusDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import backend.BrowseApi;
import backend.Menu;
import backend.User;
import pot.PotStandIn;

import static com.android.haocai.Backend.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuDetailTest {

    @Test
    public void collectLikePlanBasketAndShare() throws Exception {
        User me = Backend.signIn("13970000001");
        HCDatabaseHelper db = Backend.freshDatabase();
        Menu menu = publish(me);
        MenuDetailActivity detail = open(menu).get();
        // The menu has no comments, so the no-comment hint becomes visible once that part of the
        // page has loaded.
        Backend.await(() -> detail.findViewById(R.id.tv_menu_nocomment).getVisibility() == View.VISIBLE);
        ViewGroup ingredients = (ViewGroup) detail.findViewById(R.id.ll_menu_ingredients);
        // The two ingredients from publish, in their stored order.
        assertEquals(2, ingredients.getChildCount());
        assertEquals("番茄", text(ingredients.getChildAt(0), R.id.tv_ingredient_name));
        // publish stored orderNum 0, yet the screen shows the step as 1.
        assertEquals("1.番茄切块", text(detail.findViewById(R.id.ll_menu_readywork), R.id.tv_description));

        // Each click only starts a request, so its effect is polled on the server store.
        detail.findViewById(R.id.iv_collect).performClick();
        Backend.await(() -> menu.collectedBy.contains(me.id));
        detail.findViewById(R.id.iv_menu_like).performClick();
        // Likes are keyed by the target string MENU: plus the menu id, the same form comments use.
        Backend.await(() -> SERVER.store.likes.get("MENU:" + menu.id).contains(me.id));
        detail.findViewById(R.id.btn_add_to_plan).performClick();
        Backend.await(() -> menu.plannedBy.contains(me.id));
        // The button switches to the remove-from-plan string once the plan call has gone through.
        Backend.await(() -> text(detail.getWindow().getDecorView(), R.id.btn_add_to_plan).equals(detail.getString(R.string.remove_from_plan)));
        // Adding to the plan also sends the LOAD_PLAN broadcast, recorded on the application's
        // shadow.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "haocai.intent.action.LOAD_PLAN".equals(i.getAction())));

        // This tap copies the menu's ingredients into the local basket table; row 1 is 鸡蛋 with 3个,
        // the second ingredient from publish.
        detail.findViewById(R.id.ll_read_work).performClick();
        List<IngredientDao> basket = db.getDao(IngredientDao.class).queryForAll();
        assertEquals(2, basket.size());
        assertEquals(menu.id, basket.get(1).getMid());
        assertEquals("3个", basket.get(1).getQuantity());

        // Sharing credits 5 MENU_SHARE points to this user on the server and shows a BonusDialog.
        detail.findViewById(R.id.iv_share).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof BonusDialog);
        assertEquals(Integer.valueOf(5), SERVER.store.pointsOf(me).get("MENU_SHARE"));

        detail.findViewById(R.id.iv_menu_avatar).performClick();
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(me.id, profile.getStringExtra("extra_uid"));

        // After PotStandIn.switchOn the tap starts an activity with the menu id as a string extra;
        // idling the main looper for three seconds lets delayed posts run, and the id must also
        // come first in CookingIdStore.
        PotStandIn.switchOn(RuntimeEnvironment.getApplication());
        detail.findViewById(R.id.tv_menu_share).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(String.valueOf(menu.id), shadowOf(detail).getNextStartedActivity().getStringExtra("menuid"));
        assertEquals(Integer.valueOf(menu.id), CookingIdStore.getIds(detail).get(0));
    }

    @Test
    public void actionsNeedLogin() throws Exception {
        // Registered but not signed in, so collecting must route to the login screen first.
        Backend.register("13970000002", "secret0002");
        User me = SERVER.store.usersByPhone.get("13970000002");
        Menu menu = publish(me);
        ActivityController<MenuDetailActivity> screen = open(menu);
        MenuDetailActivity detail = screen.get();
        detail.findViewById(R.id.iv_collect).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // logging in there takes effect when the detail comes back
        screen.pause();
        // The detail is paused while the login screen runs and resumed after it finishes, so it
        // picks up the new session.
        UserLoginActivity login = Backend.login("13970000002", "secret0002");
        Backend.await(login::isFinishing);
        screen.resume();
        // The same tap now reaches the server.
        detail.findViewById(R.id.iv_collect).performClick();
        Backend.await(() -> menu.collectedBy.contains(me.id));
    }

    @Test
    public void hotCommentRowsShowTheirOwnAvatars() throws Exception {
        // An 8x8 PNG served at /file/face becomes the avatar of the first comment's author.
        ByteArrayOutputStream face = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, face);
        Menu menu;
        // One lock covers the file, the users, the menu and both comments, so the server sees them
        // all at once.
        synchronized (SERVER.store) {
            SERVER.store.files.put("face", face.toByteArray());
            User pictured = user("u-face", SERVER.url() + "/file/face");
            menu = publish(pictured);
            comment(menu, pictured);
            // The second author has a null avatar.
            comment(menu, user("u-plain", null));
        }
        MenuDetailActivity detail = open(menu).get();
        ListView comments = (ListView) detail.findViewById(R.id.lv_menu_comment);
        // Comments load after the title, so the adapter can still be null.
        Backend.await(() -> comments.getAdapter() != null && comments.getCount() == 2);
        // Row view for comment 0, whose author has the avatar; its image arrives asynchronously.
        View row = comments.getAdapter().getView(0, null, comments);
        ImageView avatar = (ImageView) row.findViewById(R.id.avatar);
        Backend.await(() -> avatar.getDrawable() != null);

        // the row, recycled for a comment whose author has no avatar
        comments.getAdapter().getView(1, row, comments);
        // Idling lets any pending image work run; the avatar must still be empty, so nothing meant
        // for comment 0 may land in the view now bound to comment 1.
        ShadowLooper.idleMainLooper();
        assertNull(avatar.getDrawable());
    }

    /**
     * Writes usersById without taking the lock itself; its only caller already holds it.
     */
    private static User user(String id, String avatar) {
        User u = new User();
        u.id = id;
        u.nick = id;
        u.avatar = avatar;
        SERVER.store.usersById.put(id, u);
        return u;
    }

    private static void comment(Menu menu, User author) {
        BrowseApi.Comment c = new BrowseApi.Comment();
        // The comment id reuses the author id, so two comments by one author would share an id.
        c.id = author.id;
        c.target = "MENU:" + menu.id;
        c.uid = author.id;
        c.content = "好吃";
        SERVER.store.comments.add(c);
    }

    /** A published menu of the owner's, put into the backend directly. */
    private static Menu publish(User owner) {
        // The curve step at time 5 with curve 120 matches the curve point with t 5 and c 120.
        Menu m = new Menu();
        m.title = "番茄炒蛋";
        m.description = "家常快手菜";
        m.ownerId = owner.id;
        m.curve = "[{\"t\":0,\"c\":30},{\"t\":5,\"c\":120},{\"t\":10,\"c\":160}]";
        m.ingredientList.add(ingredient("番茄", "2个"));
        m.ingredientList.add(ingredient("鸡蛋", "3个"));
        Menu.Step step = new Menu.Step();
        step.orderNum = "0";
        step.description = "番茄切块";
        m.stepList.add(step);
        // stepNum is set to match the single step in stepList.
        m.stepNum = 1;
        Menu.CurveStep pour = new Menu.CurveStep();
        pour.time = 5;
        pour.curve = 120;
        pour.action = "倒入鸡蛋";
        m.curveStepList.add(pour);
        synchronized (SERVER.store) {
            SERVER.store.addMenu(m);
        }
        return m;
    }

    private static Menu.Ingredient ingredient(String name, String quantity) {
        Menu.Ingredient i = new Menu.Ingredient();
        i.name = name;
        i.quantity = quantity;
        return i;
    }

    /**
     * Waits until the title equals the menu's, then returns the controller so tests can pause and
     * resume the screen.
     */
    private static ActivityController<MenuDetailActivity> open(Menu m) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuDetailActivity.class)
                .putExtra("extra_id", m.id);
        ActivityController<MenuDetailActivity> screen = Robolectric.buildActivity(MenuDetailActivity.class, intent).setup();
        Backend.await(() -> text(screen.get().getWindow().getDecorView(), R.id.tv_title).equals(m.title));
        return screen;
    }

    /**
     * Throws NullPointerException when the id is absent and ClassCastException when it is not a
     * TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
