/*
 * Robolectric tests for the app's entry screens and HomeActivity's three tabs: recipes, plan and
 * my, against the backend's in-process SERVER. The entry tests follow each start-up route, whether
 * walkthrough, web link, WeChat request, push notification or guide, to the screen it starts next.
 * The home tests click tabs and rows and read started intents through started(), which pops the
 * next intent, so each call uses up one start and calls must follow the order in which the screen
 * started them. Login is simulated by signing in on the backend and then delivering a result to
 * home.
 */
package com.android.haocai;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.activity.CommonMenuListActivity;
import com.android.haocai.activity.CookHistory;
import com.android.haocai.activity.DraftBoxActivity;
import com.android.haocai.activity.FeedBackActivity;
import com.android.haocai.activity.FirstLevelActivity;
import com.android.haocai.activity.GuideActivity;
import com.android.haocai.activity.HomeActivity;
import com.android.haocai.activity.MenuDetailActivity;
import com.android.haocai.activity.ModifyPasswordActivity;
import com.android.haocai.activity.ModifyPhoneActivity;
import com.android.haocai.activity.ModifyUserInfoActivity;
import com.android.haocai.activity.MyBonusActivity;
import com.android.haocai.activity.MyCollectionActivity;
import com.android.haocai.activity.MyCookingActivity;
import com.android.haocai.activity.UpdateBLEActivity;
import com.android.haocai.activity.UserLoginActivity;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.wxapi.WXEntryActivity;
import com.example.jpushdemo.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import backend.BackendServer;
import backend.Menu;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The shared backend also used by Backend.signIn and Backend.await.
     */
    private static final BackendServer SERVER = Backend.SERVER;

    /**
     * The walkthrough has three pages; skip appears only on the last one and replaces the
     * walkthrough with home.
     */
    @Test
    public void walkthroughSkipOpensHome() {
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        ViewPager pager = (ViewPager) index.findViewById(R.id.pager);
        View skip = index.findViewById(R.id.skipButton);
        assertTrue(pager.isShown());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, skip.getVisibility());
        // Page index 2 is the last of the three.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertEquals(HomeActivity.class.getName(), started(index).getComponent().getClassName());
        // The walkthrough finishes itself, so back does not return to it.
        assertTrue(index.isFinishing());
    }

    @Test
    public void otherEntriesLeadToTheWalkthroughOrHome() {
        // The web entry forwards straight to the walkthrough and closes itself.
        WEBActivity web = Robolectric.setupActivity(WEBActivity.class);
        assertEquals(IndexActivity.class.getName(), started(web).getComponent().getClassName());
        assertTrue(web.isFinishing());
        // a request from WeChat brings up the app's launcher
        WXEntryActivity wx = Robolectric.setupActivity(WXEntryActivity.class);
        // A null request is enough; the screen forwards without reading it.
        wx.onGetMessageFromWXReq(null);
        assertEquals(IndexActivity.class.getName(), started(wx).getComponent().getClassName());
        // a push notification opens its own screen with the notification's text
        Intent push = new Intent().putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "晚饭")
                .putExtra(JPushInterface.EXTRA_ALERT, "该做菜了");
        TestActivity note = Robolectric.buildActivity(TestActivity.class, push).setup().get();
        assertTrue(shadowOf(note.getWindow().getDecorView()).innerText().contains("Title : 晚饭  Content : 该做菜了"));

        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.activity_guide_vpager);
        View start = guide.findViewById(R.id.activity_guide_start);
        // Start appears only on the guide's last page, whatever the page count is.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(HomeActivity.class.getName(), started(guide).getComponent().getClassName());
    }

    /**
     * The my tab asks for login with request code 1; once a result arrives for a signed-in user,
     * it shows the user's nick.
     */
    @Test
    public void myTabAsksForLoginThenShowsTheUser() throws Exception {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = screen.get();
        home.tabBar.getChildAt(2).performClick();
        IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.requestCode);
        // Until login succeeds the my tab's grid stays hidden.
        assertFalse(home.findViewById(R.id.my_menu_grid).isShown());

        backend.User user = Backend.signIn("13990000001");
        // The user is signed in on the backend first, so that when home handles the result it
        // finds a logged-in user.
        shadowOf(home).receiveResult(login.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The grid's parent is the whole my tab, which also holds the nick view.
        View myTab = (View) home.findViewById(R.id.my_menu_grid).getParent();
        assertTrue(myTab.isShown());
        assertEquals(user.nick, ((TextView) myTab.findViewById(R.id.nick)).getText().toString());

        // re-created, as on turning the phone, home holds its three tabs once
        HomeActivity turned = screen.recreate().get();
        // Re-creation must reuse the three tab fragments rather than add a second set.
        assertEquals(3, turned.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void homeOpenedFromTheCookingResultShowsTheCookingTab() {
        // The same extra CookingTest's result screen puts on its home intent.
        Intent fromCookEnd = new Intent().putExtra("COOKEND", "COOKEND");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, fromCookEnd).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.findViewById(R.id.plan_layout).isShown());
        // ad_image belongs to the recipes tab, so hidden means home did not open there.
        assertFalse(home.findViewById(R.id.ad_image).isShown());
    }

    /**
     * The recipes tab fills four blocks from the backend, opens menus from them, and a category
     * picked on another screen comes back by broadcast.
     */
    @Test
    public void recipesTabShowsTheBlocksLoadsACategoryAndOpensMenus() throws Exception {
        Menu menu = new Menu();
        menu.title = "糖醋排骨";
        // A cook count of 1000 puts this menu first by cook count, and it is the newest as well,
        // so it heads both lists.
        menu.cookNum = 1000;
        synchronized (SERVER.store) {
            SERVER.store.addMenu(menu);
        }
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ViewPager recommends = (ViewPager) home.findViewById(R.id.ad_image);
        ListView newest = (ListView) home.findViewById(R.id.new_coming);
        ListView mostCooked = (ListView) home.findViewById(R.id.most_cook);
        ListView mostLiked = (ListView) home.findViewById(R.id.all_love);
        // All four blocks load on their own, so the test waits until every adapter is in place.
        Backend.await(() -> recommends.getAdapter() != null && newest.getAdapter() != null
                && mostCooked.getAdapter() != null && mostLiked.getAdapter() != null);
        assertEquals("糖醋排骨", firstTitle(newest, R.id.title));
        assertEquals("糖醋排骨", firstTitle(mostCooked, R.id.title));
        assertTrue(mostLiked.getAdapter().getCount() > 0);
        // the most cooked menu is also the first recommended page
        recommends.getChildAt(0).performClick();
        assertMenuOpened(home, menu);
        mostCooked.performItemClick(null, 0, 0);
        assertMenuOpened(home, menu);

        // the category picked in FirstLevelActivity ("published by users") comes back by broadcast
        home.findViewById(R.id.category_entry).performClick();
        // The category screen is built from the intent home started, so its result goes back to
        // this home.
        FirstLevelActivity pick = Robolectric.buildActivity(FirstLevelActivity.class, started(home)).setup().get();
        ListView categories = (ListView) pick.findViewById(R.id.lv_first_level_category);
        Backend.await(() -> categories.getAdapter() != null);
        // Row 0 is the user-published category, whose name home must show.
        categories.performItemClick(null, 0, 0);
        ListView category = (ListView) home.findViewById(R.id.category_menus);
        Backend.await(() -> category.getAdapter() != null);
        assertEquals(pick.getString(R.string.release_by_people), ((TextView) home.findViewById(R.id.category_name)).getText().toString());
        assertEquals("糖醋排骨", firstTitle(category, R.id.category_title));

        home.findViewById(R.id.category_more).performClick();
        Intent more = started(home);
        assertEquals(CommonMenuListActivity.class.getName(), more.getComponent().getClassName());
        // The "more" link passes the picked category on as foods_type 2 with pid "9999".
        assertEquals(2, more.getIntExtra("foods_type", -1));
        assertEquals("9999", more.getStringExtra("pid"));
    }

    /**
     * Each row of the my tab's grid opens its own screen in grid order; editing asks for a result,
     * and logging out returns to recipes and brings back the login prompt.
     */
    @Test
    public void myTabRowsOpenTheirScreensAndLogOut() throws Exception {
        Backend.signIn("13990000002");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.tabBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView<?> rows = (AdapterView<?>) home.findViewById(R.id.my_menu_grid);
        Class<?>[] screens = {MyCollectionActivity.class, MyCookingActivity.class, CookHistory.class,
                DraftBoxActivity.class, MyBonusActivity.class, UpdateBLEActivity.class, FeedBackActivity.class,
                ModifyPasswordActivity.class, ModifyPhoneActivity.class};
        // Row i must open screens[i]; started() pops each intent, so every row's start is checked
        // on its own.
        for (int i = 0; i < screens.length; i++) {
            rows.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), started(home).getComponent().getClassName());
        }
        home.findViewById(R.id.iv_edit).performClick();
        assertEquals(ModifyUserInfoActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());

        home.findViewById(R.id.tv_login_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logging out clears the login kept by UserInfoCache and returns home to the recipes tab.
        assertFalse(UserInfoCache.isLoggedIn(home));
        assertTrue(home.findViewById(R.id.ad_image).isShown());
        home.tabBar.getChildAt(2).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private static Intent started(Activity activity) {
        // Pops the intent, so a second call returns the next start or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The title the list's first row shows. */
    private static String firstTitle(ListView list, int titleId) {
        // Builds row 0 fresh from the adapter, so it works before the list has been laid out.
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(titleId)).getText().toString();
    }

    /**
     * Checks that the next start is the detail screen for that menu's id.
     */
    private static void assertMenuOpened(Activity activity, Menu menu) {
        Intent detail = started(activity);
        assertEquals(MenuDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(menu.id, detail.getIntExtra("extra_id", 0));
    }
}
