/*
 * Robolectric tests of the app's list screens against the in-process backend reached through
 * Backend.SERVER: the new-menus list, the collection and group tabs, cook history, the signed-in
 * user's cooking page and another user's profile. Each test seeds SERVER.store directly while
 * holding its lock, opens the screen with open, then polls with Backend.await, because rows only
 * arrive some time after the screen is set up. Rows are read with texts, which asks the adapter
 * for a fresh view of every position and keeps one view id's text. textsOnScreen walks the whole
 * window, so lists inside pager pages count too. Row clicks are checked by reading the next
 * started intent from the activity's shadow.
 */
package com.android.haocai;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.activity.CommonMenuListActivity;
import com.android.haocai.activity.CookHistory;
import com.android.haocai.activity.GroupMenusActivity;
import com.android.haocai.activity.MenuDetailActivity;
import com.android.haocai.activity.MyCollectionActivity;
import com.android.haocai.activity.MyCookingActivity;
import com.android.haocai.activity.UserDetailActivity;
import com.android.haocai.fragment.AllCollectionFragment;
import com.android.haocai.fragment.MyGroupFragment;
import com.android.haocai.pullToRefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import backend.BrowseApi;
import backend.ListsApi;
import backend.Menu;
import backend.User;

import static com.android.haocai.Backend.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void newMenusListNewestFirstAndOpenOne() throws Exception {
        // Created first, so a newest-first list must show it in the second row.
        menu("凉拌黄瓜", null);
        Menu newest = menu("清蒸鲈鱼", null);
        // The extras choose which listing CommonMenuListActivity shows; this one is expected in
        // newest-first order.
        CommonMenuListActivity list = open(CommonMenuListActivity.class, new Intent().putExtra("foods_type", 0).putExtra("type_name", "新菜"));
        ListView rows = rows(list, R.id.lv_menu);
        // Waits for at least two rows, so the two order checks below never read a half-filled
        // list.
        Backend.await(() -> texts(rows, R.id.nick).size() > 1);
        assertEquals("清蒸鲈鱼", texts(rows, R.id.nick).get(0));
        assertEquals("凉拌黄瓜", texts(rows, R.id.nick).get(1));
        // Row 0 is the later-created menu, so the detail intent must carry its id.
        assertOpensMenu(list, rows, 0, newest);
    }

    @Test
    public void collectionDeleteLeavesNoDuplicateRows() throws Exception {
        // A phone number of its own keeps this test's collection apart from the other tests'
        // users.
        User me = Backend.signIn("13971000002");
        List<Menu> menus = new ArrayList<Menu>();
        // 22 collected menus is two more than the 20-row first page, so a second page has to load.
        for (int i = 0; i < 22; i++) {
            Menu m = menu("收藏" + i, me);
            m.collectedBy.add(me.id);
            menus.add(m);
        }
        MyCollectionActivity screen = open(MyCollectionActivity.class, new Intent());
        AllCollectionFragment all = fragment(screen, AllCollectionFragment.class);
        ListView rows = ((PullToRefreshListView) all.getView().findViewById(R.id.listView)).getRefreshableView();
        // Only the first page of 20 is shown at first; the last two arrive on demand.
        Backend.await(() -> rows.getCount() == 20);
        // scrolled to its end, the list loads the next page
        rows.setSelection(19);
        Backend.await(() -> rows.getCount() == 22);

        // Menu item 2 at row position 0 performs the removal checked below; getMenuInfo is
        // overridden because a RoboMenuItem carries no position for the fragment to read.
        all.onContextItemSelected(new RoboMenuItem(2) {
            @Override
            public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 0, 0);
            }
        });
        // First waits for the server to drop the collection, then for the list to reload.
        Backend.await(() -> !menus.get(0).collectedBy.contains(me.id));
        // 22 - 1 = 21 menus remain, so a reload from the start shows 20 rows beginning at 收藏1; a
        // list that appended instead of replacing would hold more rows or repeat a title.
        Backend.await(() -> rows.getCount() == 20 && texts(rows, R.id.nick).get(0).equals("收藏1"));
        List<String> titles = texts(rows, R.id.nick);
        // A set of the 20 titles has size 20 only when no title appears twice.
        assertEquals(20, new HashSet<String>(titles).size());
        assertFalse(titles.contains("收藏0"));
    }

    @Test
    public void groupListOpensTheGroupsMenus() throws Exception {
        User me = Backend.signIn("13971000003");
        BrowseApi.Group group = new BrowseApi.Group();
        // Holding the store lock while the group is built means the server never sees it half
        // filled; menu() takes the same monitor again, which Java's reentrant locking allows.
        synchronized (SERVER.store) {
            group.id = "g" + me.id;
            group.uid = me.id;
            group.name = "周末大餐";
            // Menu ids are stored as strings; these first two are the ones expected in rows 0 and
            // 1.
            group.mids.add(String.valueOf(menu("红烧肉", me).id));
            group.mids.add(String.valueOf(menu("糖醋排骨", me).id));
            // Adds 19 more, 21 menus in all, one more than a page, so the group screen must load a
            // second page.
            for (int i = 3; i <= 21; i++) {
                group.mids.add(String.valueOf(menu("菜" + i, me).id));
            }
            SERVER.store.groups.put(group.id, group);
        }
        MyCollectionActivity screen = open(MyCollectionActivity.class, new Intent());
        ListView groups = (ListView) fragment(screen, MyGroupFragment.class).getView().findViewById(R.id.lv_group);
        Backend.await(() -> texts(groups, R.id.nick).contains("周末大餐"));
        int row = texts(groups, R.id.nick).indexOf("周末大餐");
        // The count label shows the group's 21 menus in parentheses.
        assertEquals("(21)", texts(groups, R.id.menuCount).get(row));
        // The click only starts GroupMenusActivity; the intent it built is then replayed to open
        // that screen for real.
        groups.performItemClick(null, row, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupMenusActivity.class.getName(), started.getComponent().getClassName());

        GroupMenusActivity menus = open(GroupMenusActivity.class, started);
        ListView rows = rows(menus, R.id.activity_group_menus_listview);
        // First page: 20 of the 21 menus.
        Backend.await(() -> texts(rows, R.id.nick).size() == 20);
        assertEquals("红烧肉", texts(rows, R.id.nick).get(0));
        assertEquals("糖醋排骨", texts(rows, R.id.nick).get(1));
        // Selecting the last row brings in the 21st.
        rows.setSelection(19);
        Backend.await(() -> texts(rows, R.id.nick).size() == 21);
    }

    @Test
    public void cookHistoryListsTheSessions() throws Exception {
        User me = Backend.signIn("13971000004");
        Menu cooked = menu("宫保鸡丁", me);
        // One record tying this user to the menu at the current time.
        ListsApi.CookRecord record = new ListsApi.CookRecord();
        record.uid = me.id;
        record.mid = cooked.id;
        record.time = System.currentTimeMillis();
        synchronized (SERVER.store) {
            SERVER.store.cookRecords.add(record);
        }
        CookHistory history = open(CookHistory.class, new Intent());
        ListView rows = rows(history, R.id.history_list);
        // Exactly one row is expected, because this user has only this record.
        Backend.await(() -> texts(rows, R.id.menu_title).size() == 1);
        assertEquals("宫保鸡丁", texts(rows, R.id.menu_title).get(0));
        assertOpensMenu(history, rows, 0, cooked);
    }

    @Test
    public void myCookingShowsMyMenusAndSamples() throws Exception {
        User me = Backend.signIn("13971000005");
        Menu mine = menu("酸辣土豆丝", me);
        sample(me, mine, "第一次做");
        MyCookingActivity screen = open(MyCookingActivity.class, new Intent());
        // The menu list and the sample list can sit on different pager pages, so the whole window
        // is searched, and both must be present.
        Backend.await(() -> textsOnScreen(screen, R.id.nick).contains("酸辣土豆丝")
                && textsOnScreen(screen, R.id.sample_desc).contains("第一次做"));
        // The first view with id user_name shows the title of this user's only menu.
        assertEquals("酸辣土豆丝", textsOnScreen(screen, R.id.user_name).get(0));
    }

    @Test
    public void anotherUsersProfileShowsTheirInfoMenusAndSamples() throws Exception {
        // Registers without signing in, then edits the stored user object directly; the profile
        // must show these server-side fields.
        Backend.register("13971000006", "secret0006");
        User friend = SERVER.store.usersByPhone.get("13971000006");
        friend.nick = "小厨娘";
        friend.introduction = "爱做甜点";
        friend.fansCount = 3;
        Menu cake = menu("抹茶蛋糕", friend);
        sample(friend, cake, "周末烤的");
        UserDetailActivity profile = open(UserDetailActivity.class, new Intent().putExtra("extra_uid", friend.id));
        Backend.await(() -> textsOnScreen(profile, R.id.nick).contains("小厨娘"));
        assertEquals("爱做甜点", ((TextView) profile.findViewById(R.id.introduction)).getText().toString());
        // Compares against the app's own formatted resource for three fans, not a literal, so the
        // check follows the resource's wording.
        assertEquals(profile.getString(R.string.fans_count, 3), ((TextView) profile.findViewById(R.id.fans)).getText().toString());
        Backend.await(() -> textsOnScreen(profile, R.id.nick).contains("抹茶蛋糕")
                && textsOnScreen(profile, R.id.sample_desc).contains("周末烤的"));
    }

    /** A menu of the owner's, put into the backend directly. */
    private static Menu menu(String title, User owner) {
        // A null owner leaves ownerId null, giving the ownerless menus the new-menus test uses.
        // Callers read m.id only after addMenu has stored the menu.
        Menu m = new Menu();
        m.title = title;
        m.ownerId = owner == null ? null : owner.id;
        synchronized (SERVER.store) {
            SERVER.store.addMenu(m);
        }
        return m;
    }

    /**
     * Sample id and pic both come from the menu id, so for menu 7 they are s7 and sample7; a
     * second sample for the same menu would get the same id.
     */
    private static void sample(User owner, Menu m, String description) {
        BrowseApi.Sample s = new BrowseApi.Sample();
        s.mid = String.valueOf(m.id);
        s.uid = owner.id;
        s.pic = "sample" + m.id;
        s.description = description;
        synchronized (SERVER.store) {
            s.id = "s" + m.id;
            SERVER.store.samples.add(s);
        }
    }

    /**
     * setClass fills in the component on the caller's intent and keeps its extras; setup() takes
     * the activity through create, start, resume and visible.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * The id names a PullToRefreshListView; its rows live in the inner refreshable ListView.
     */
    private static ListView rows(Activity screen, int id) {
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    /**
     * Fragments attach after setup, so it first waits for one of the type; the AssertionError is
     * reached only if that fragment is gone again by the time of the search.
     */
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) throws Exception {
        Backend.await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError();
    }

    /** The text of the view id in each row the list shows (headers have none). */
    private static List<String> texts(ListView list, int id) {
        // Each position gets a freshly built view with no recycled one; a position without the id,
        // such as a header, adds nothing, so a header plus two rows gives getCount 3 and a list of
        // 2.
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list).findViewById(id);
            if (row != null) {
                texts.add(((TextView) row).getText().toString());
            }
        }
        return texts;
    }

    /** The texts of the view id in every list on the screen, pages of a pager included. */
    private static List<String> textsOnScreen(Activity screen, int id) {
        List<String> texts = new ArrayList<String>();
        collect(screen.getWindow().getDecorView(), id, texts);
        return texts;
    }

    /**
     * ListViews are read through their adapter, not their children, so rows not laid out still
     * count; ListView is tested first because it is a ViewGroup as well.
     */
    private static void collect(View view, int id, List<String> texts) {
        if (view instanceof ListView) {
            texts.addAll(texts((ListView) view, id));
        } else if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /**
     * getIntExtra returns 0 when extra_id is missing, so a missing id fails unless the menu's id
     * is 0.
     */
    private static void assertOpensMenu(Activity screen, ListView rows, int row, Menu menu) {
        rows.performItemClick(null, row, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MenuDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(menu.id, started.getIntExtra("extra_id", 0));
    }
}
