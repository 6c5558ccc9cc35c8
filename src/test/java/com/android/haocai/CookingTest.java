/*
 * Robolectric tests that drive the cooking flow through real screens against the in-process
 * backend in Backend.SERVER. Each test signs in, seeds menus straight into SERVER.store with
 * planned(), and only then builds HomeActivity, the suggestions screen, the cooking screen or the
 * result screen, so the first load already sees the seeded data. The screens share two pieces of
 * state: the backend store, which the test also reads back to check what the app sent, and the
 * plan order kept by CookingIdStore in the application. Backend.await waits for backend replies,
 * and runUntil also moves the main looper's clock so that app timers fire.
 */
package com.android.haocai;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.activity.CookingEndActivity;
import com.android.haocai.activity.CookingMenuActivityV4;
import com.android.haocai.activity.HomeActivity;
import com.android.haocai.activity.MenuDetailActivity;
import com.android.haocai.activity.SystemRecommendSActivityV2;
import com.android.haocai.fragment.CookingFragmentV3;
import com.android.haocai.model.MenuSummaryModel;
import com.android.haocai.utils.CookingIdStore;
import com.mobeta.android.dslv.DragSortListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.ListsApi;
import backend.Menu;
import backend.User;
import pot.PotStandIn;

import static com.android.haocai.Backend.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CookingTest {

    /**
     * Reordering the plan tab must survive a reload, and a swiped-away row must leave only after
     * the dialog is answered.
     */
    @Test
    public void planTabKeepsTheDraggedOrderAndRemovesAfterConfirmation() throws Exception {
        User me = Backend.signIn("13975000001");
        // With nothing planned yet, the plan tab still shows plan_layout; planList with 0 rows
        // only waits for an empty adapter.
        HomeActivity empty = Robolectric.buildActivity(HomeActivity.class).setup().get();
        planList(empty, 0);
        assertTrue(empty.findViewById(R.id.plan_layout).isShown());
        Menu a = planned(me, "红烧肉", null);
        Menu b = planned(me, "蒸蛋羹", null);
        Menu c = planned(me, "炒青菜", null);
        // A new HomeActivity is needed because the first one loaded its list before the three
        // menus existed.
        DragSortListView list = planList(Robolectric.buildActivity(HomeActivity.class).setup().get(), 3);
        assertEquals(Arrays.asList("红烧肉", "蒸蛋羹", "炒青菜"), titles(list));

        // Moving row 0 to position 2 turns [a, b, c] into [b, c, a], and the check on the next
        // line runs without waiting, so the ids must reach CookingIdStore at once.
        list.moveItem(0, 2);
        assertEquals(Arrays.asList(b.id, c.id, a.id), CookingIdStore.getIds(RuntimeEnvironment.getApplication()));
        // A third home rebuilds the list from the stored order, which shows that the order
        // outlives the list that was dragged.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DragSortListView reloaded = planList(home, 3);
        assertEquals(Arrays.asList("蒸蛋羹", "炒青菜", "红烧肉"), titles(reloaded));

        // Removing row 0 (b) raises a dialog; the wait below shows that its negative button is the
        // one that goes ahead with the removal.
        reloaded.removeItem(0);
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_bar_alert_negativeButton).performClick();
        // Both halves must hold: b has left the backend plan and the list has shrunk to two rows.
        Backend.await(() -> !b.plannedBy.contains(me.id) && reloaded.getCount() == 2);
        assertEquals(Arrays.asList("炒青菜", "红烧肉"), titles(reloaded));

        // Row 0 is now c, so the detail screen must open with c's id in "extra_id".
        reloaded.performItemClick(null, 0, 0);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(MenuDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(c.id, detail.getIntExtra("extra_id", 0));
    }

    /**
     * Suggestions arrive six to a page, the help button turns the page, and ticking a slot plans
     * that menu.
     */
    @Test
    public void suggestionsPageAndTickAddsToThePlan() throws Exception {
        User me = Backend.signIn("13975000002");
        // Seven unplanned menus fill one page of six and leave exactly one for the second page.
        for (int i = 1; i <= 7; i++) {
            planned(null, "推荐" + i, null);
        }
        SystemRecommendSActivityV2 screen;
        // The screen is built and checked while the test holds the store's monitor, which is also
        // the lock it takes around its own store writes.
        synchronized (SERVER.store) {
            // no reply yet: no slot to tick
            screen = Robolectric.buildActivity(SystemRecommendSActivityV2.class).setup().get();
            assertFalse(screen.findViewById(R.id.collect_menu_checkbox1).isShown());
        }
        // The test expects the screen to follow the store's iteration order: slot 1 is index 0 and
        // slot 6 is index 5, so the seventh menu (index 6) opens page two.
        List<Menu> all = new ArrayList<Menu>(SERVER.store.menus.values());
        Backend.await(() -> text(screen, R.id.collect_menu_textview1).equals(all.get(0).title));
        assertEquals(all.get(5).title, text(screen, R.id.collect_menu_textview6));

        screen.findViewById(R.id.help).performClick();
        Backend.await(() -> text(screen, R.id.collect_menu_textview1).equals(all.get(6).title));

        // Ticking slot 1 on page two plans index 6 for the signed-in user on the backend.
        screen.findViewById(R.id.collect_menu_checkbox1).performClick();
        Backend.await(() -> all.get(6).plannedBy.contains(me.id));
        screen.findViewById(R.id.plan_icon).performClick();
        ListView panel = (ListView) screen.findViewById(R.id.menu_list);
        // The panel holds the one planned menu, and count_view shows the same count.
        Backend.await(() -> panel.getCount() == 1 && "1".equals(text(screen, R.id.count_view)));
        // Idling lets layout run, so the height check proves the panel was laid out and is not
        // just filled.
        ShadowLooper.idleMainLooper();
        assertTrue(panel.getHeight() > 0);
        assertEquals(all.get(6).title, ((MenuSummaryModel) panel.getItemAtPosition(0)).getTitle());
    }

    /**
     * A full cooking run: a failed connect, a connect that succeeds, readings through a pause,
     * then the grade the backend stored shown on the result screen.
     */
    @Test
    public void cookingAShortCurveEndsWithTheBackendsGrade() throws Exception {
        User owner = Backend.signIn("13975000004");
        // The menu belongs to owner but is cooked by me, so the owner's BE_COOK points can be
        // checked afterwards.
        User me = Backend.signIn("13975000003");
        Menu menu = planned(me, "白灼虾", owner);
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        DragSortListView list = planList(home, 1);

        // the pot is off: the try times out; after a pause, a try with the pot on connects
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        list.getChildAt(0).findViewById(R.id.arrow_background).performClick();
        // runUntil moves the app clock so the connect timeout can fire and raise the
        // connection-failure toast.
        runUntil(() -> "好菜锅连接失败，请检查设备是否正常运行".equals(ShadowToast.getTextOfLatestToast()));
        homeScreen.pause().resume();
        // Only after switchOn does the second tap on the same row connect and start the cooking
        // screen.
        PotStandIn pot = PotStandIn.switchOn(RuntimeEnvironment.getApplication());
        list.getChildAt(0).findViewById(R.id.arrow_background).performClick();
        runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent cook = shadowOf(home).getNextStartedActivity();
        assertEquals(String.valueOf(menu.id), cook.getStringExtra("menuid"));
        // The cooking screen is built from the exact intent home started, so it gets the same
        // "menuid" string extra.
        ActivityController<CookingMenuActivityV4> session = Robolectric.buildActivity(CookingMenuActivityV4.class, cook).setup();
        CookingMenuActivityV4 cooking = session.get();
        runUntil(() -> "开始烹饪,请点火".equals(text(cooking, R.id.current_message)));
        // The seeded curve runs from 30 to 36, so heating to 40 keeps every reading close enough
        // for the grade of 100 checked below.
        pot.heatTo(40);
        runUntil(() -> !"0".equals(text(cooking, R.id.temperature)));
        // the readings go on after the screen was paused
        session.pause().resume();
        String shown = text(cooking, R.id.temperature);
        // The value shown right after resume must change again, proving readings still arrive
        // after the pause.
        runUntil(() -> !shown.equals(text(cooking, R.id.temperature)));
        runUntil(() -> shadowOf(cooking).peekNextStartedActivity() != null);

        // The newest cook record is the one this run made, since nothing else in the test cooks.
        ListsApi.CookRecord record = SERVER.store.cookRecords.get(SERVER.store.cookRecords.size() - 1);
        assertEquals(menu.id, record.mid);
        assertEquals(me.id, record.uid);
        assertEquals(1, menu.cookNum);
        assertEquals(Integer.valueOf(2), SERVER.store.pointsOf(owner).get("BE_COOK"));
        // every reading was within reach of the curve, the first one too
        assertEquals(100, record.grade);
        Intent end = shadowOf(cooking).getNextStartedActivity();
        assertEquals(CookingEndActivity.class.getName(), end.getComponent().getClassName());
        CookingEndActivity result = Robolectric.buildActivity(CookingEndActivity.class, end).setup().get();
        assertEquals("100", text(result, R.id.score_text));
        assertEquals("100%", text(result, R.id.percent));
        // Once the result screen has run, CookingIdStore holds no plan order at all.
        assertNull(CookingIdStore.getIds(result));
    }

    /**
     * The result screen reads the menu and grade from JSON extras; continuing goes to the first
     * stored plan id, and with none stored, or with back_home, it goes home.
     */
    @Test
    public void resultContinuesWithTheNextPlannedMenuOrGoesHome() throws Exception {
        Intent end = new Intent(RuntimeEnvironment.getApplication(), CookingEndActivity.class)
                .putExtra("extra_menu", "{\"id\":1,\"title\":\"糖醋排骨\"}")
                .putExtra("extra_cooking_result", "{\"grade\":75,\"bitDownPercent\":40,\"bonus\":0,\"record_id\":\"9\"}");
        // Stored order [8, 3]: continue must pick 8, the first id, not the menu just cooked (id
        // 1).
        CookingIdStore.saveIds(RuntimeEnvironment.getApplication(), Arrays.asList(8, 3));
        CookingEndActivity result = Robolectric.buildActivity(CookingEndActivity.class, end).setup().get();
        assertEquals("中级厨师在此", text(result, R.id.level_text));
        assertEquals("制作糖醋排骨给予中级厨师称号", text(result, R.id.certificate));
        result.findViewById(R.id.share).performClick();
        // Sharing writes a .jpg into the app's files directory.
        assertTrue(result.getFilesDir().list()[0].endsWith(".jpg"));
        result.findViewById(R.id.continue_btn).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(CookingMenuActivityV4.class.getName(), next.getComponent().getClassName());
        assertEquals("8", next.getStringExtra("menuid"));

        // With the plan order cleared, continue has no next menu and falls back to home.
        CookingIdStore.clear(RuntimeEnvironment.getApplication());
        result = Robolectric.buildActivity(CookingEndActivity.class, end).setup().get();
        result.findViewById(R.id.continue_btn).performClick();
        assertHome(shadowOf(result).getNextStartedActivity());
        result = Robolectric.buildActivity(CookingEndActivity.class, end).setup().get();
        result.findViewById(R.id.back_home).performClick();
        assertHome(shadowOf(result).getNextStartedActivity());
    }

    /**
     * The "COOKEND" extra is what makes home open on its plan tab, as HomeTest checks.
     */
    private static void assertHome(Intent home) {
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("COOKEND", home.getStringExtra("COOKEND"));
    }

    /**
     * A published menu with a four-second curve and two steps, put into the backend directly and
     * into the planner's plan (none: no plan).
     */
    private static Menu planned(User planner, String title, User owner) {
        // The store is expected to hand out the id the tests later read from m.id.
        Menu m = new Menu();
        m.title = title;
        m.ownerId = owner == null ? null : owner.id;
        // Four points one second apart, rising by 2 from 30 to 36, so a cook takes about four
        // seconds of app time.
        m.curve = "[{\"t\":0,\"c\":30},{\"t\":1,\"c\":32},{\"t\":2,\"c\":34},{\"t\":3,\"c\":36}]";
        Menu.CurveStep first = new Menu.CurveStep();
        first.action = "下锅";
        Menu.CurveStep second = new Menu.CurveStep();
        // The second step comes at second 2 of the curve; the first keeps its default time.
        second.time = 2;
        second.ingredient = "盐";
        second.quantity = "少许";
        second.action = "翻炒";
        m.curveStepList.addAll(Arrays.asList(first, second));
        m.stepNum = 2;
        // The menu is added and planned inside one block on the store's monitor, so another thread
        // taking the same lock never sees it added but not yet planned.
        synchronized (SERVER.store) {
            SERVER.store.addMenu(m);
            if (planner != null) {
                m.plannedBy.add(planner.id);
            }
        }
        return m;
    }

    /** The plan tab of home, once it lists rows plans. */
    private static DragSortListView planList(HomeActivity home, int rows) throws Exception {
        // Tab 1 is the plan tab; the fragment is found by type, and when several match the last
        // one wins.
        home.setSelectedTab(1);
        CookingFragmentV3 plan = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CookingFragmentV3) {
                plan = (CookingFragmentV3) f;
            }
        }
        // Throws NullPointerException if no CookingFragmentV3 is attached.
        DragSortListView list = (DragSortListView) plan.getView().findViewById(R.id.cooking_list);
        // Waits until the adapter is set and shows exactly rows rows; 0 passes as soon as an empty
        // adapter is in place.
        Backend.await(() -> list.getAdapter() != null && list.getCount() == rows);
        // Idling lays the rows out, so callers can use getChildAt on them.
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static List<String> titles(DragSortListView list) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so rows that are not
            // laid out still yield their titles.
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.menu_title)).getText().toString());
        }
        return titles;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lets the app's clock run, a tenth of a second at a time, until done() holds (20 s real time at most). */
    private static void runUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        // done is checked before the clock moves, so a condition that already holds returns at
        // once.
        while (!done.call()) {
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }
}
