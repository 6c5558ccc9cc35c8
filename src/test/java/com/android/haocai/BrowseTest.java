/*
 * Tests the browsing screens: comments with replies and likes, sample upload with a camera photo,
 * the category list and its cache, and groups of saved menus. Menus and groups are put straight
 * into the shared server's store under its lock, while users are registered and signed in through
 * the screens. Each test then checks both the rows the screen shows and what the server stored.
 * Replies come on the HTTP client's threads, so every wait goes through Backend.await.
 */
package com.android.haocai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.activity.AddToGroupActivity;
import com.android.haocai.activity.CommentActivity;
import com.android.haocai.activity.FirstLevelActivity;
import com.android.haocai.activity.LearnMenuActivity;
import com.android.haocai.pullToRefresh.PullToRefreshListView;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.view.BonusDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.BrowseApi;
import backend.Menu;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private static final BackendServer SERVER = Backend.SERVER;

    /** A menu published straight into the backend. */
    private static String publishedMenu() {
        // addMenu assigns the id, which is read only after it returns.
        Menu m = new Menu();
        m.title = "红烧肉";
        synchronized (SERVER.store) {
            SERVER.store.addMenu(m);
        }
        // Returned as a string because CommentActivity and AddToGroupActivity take it that way;
        // LearnMenuActivity gets it parsed to an int.
        return String.valueOf(m.id);
    }

    private static CommentActivity openComments(String mid) {
        Intent intent = new Intent().putExtra("extra_id", mid).putExtra("type", "MENU");
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    /** Taps the comment input and types text into it. */
    private static void typeComment(Activity a, String text) {
        // Makes the input the activity's current focus before the text is set, as a tap would.
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.et_comment_input));
        Backend.type(a, R.id.et_comment_input, text);
    }

    private static ListView commentList(Activity a) {
        // The comments live in the ListView wrapped by the pull-to-refresh view.
        return ((PullToRefreshListView) a.findViewById(R.id.prlv_comment)).getRefreshableView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tapRow(ListView list, int position) {
        // position indexes laid-out children, so it must be a visible row; the position is also
        // passed as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Whether row i of a group list shows the ticked mark. */
    private static boolean ticked(ListView list, int i) {
        View tag = list.getChildAt(i).findViewById(R.id.groupTag);
        // Compares the resource the tag's background was created from with the ticked icon.
        return shadowOf(tag.getBackground()).getCreatedFromResId() == R.drawable.icon_selected;
    }

    private static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text matches; with no match, get(0) throws.
        found.get(0).performClick();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postReplyToAnAuthorAndLikeTheComment() throws Exception {
        String mid = publishedMenu();
        User author = Backend.signIn("13960000001");
        CommentActivity first = openComments(mid);
        typeComment(first, "火候刚好");
        first.findViewById(R.id.btn_send_comment).performClick();
        // One row means the author's comment came back from the server.
        Backend.await(() -> commentList(first).getChildCount() == 1);
        assertEquals("火候刚好", text(commentList(first).getChildAt(0), R.id.reply_text));

        User reader = Backend.signIn("13960000002");
        CommentActivity second = openComments(mid);
        ListView list = commentList(second);
        Backend.await(() -> list.getChildCount() == 1);
        // Tapping a comment turns the input into a reply to its author, shown as the hint.
        tapRow(list, 0);
        assertEquals("@ " + author.nick, ((EditText) second.findViewById(R.id.et_comment_input)).getHint().toString());
        // The like count is checked at once, with no wait on a reply.
        list.getChildAt(0).findViewById(R.id.zan_image).performClick();
        assertEquals("1", text(list.getChildAt(0), R.id.zan_text));
        typeComment(second, "谢谢分享");
        second.findViewById(R.id.btn_send_comment).performClick();
        Backend.await(() -> list.getChildCount() == 2);

        List<BrowseApi.Comment> stored = SERVER.store.comments;
        // Taken from the end of the store, which also holds comments from earlier tests.
        BrowseApi.Comment posted = stored.get(stored.size() - 2);
        BrowseApi.Comment reply = stored.get(stored.size() - 1);
        assertEquals(author.id, posted.uid);
        assertEquals(reader.id, reply.uid);
        assertEquals(author.id, reply.toUid);
        assertTrue(SERVER.store.likes.get("COMMENT:" + posted.id).contains(reader.id));
        // After the reply the list shows newest first: row 0 is the reply, naming its addressee,
        // and row 1 is the liked comment with its count of 1.
        assertEquals("@" + author.nick, text(list.getChildAt(0), R.id.at_person));
        assertEquals("1", text(list.getChildAt(1), R.id.zan_text));
    }

    @Test
    public void anEmptyCommentIsRefused() {
        int before = SERVER.store.comments.size();
        CommentActivity comments = openComments(publishedMenu());
        comments.findViewById(R.id.btn_send_comment).performClick();
        // Refused on the click itself, and the store's comment count is unchanged.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.store.comments.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadASample() throws Exception {
        String mid = publishedMenu();
        User cook = Backend.signIn("13960000003");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent().putExtra("mid", Integer.parseInt(mid));
        LearnMenuActivity learn = Robolectric.buildActivity(LearnMenuActivity.class, intent).setup().get();
        // a user picks the photo once the screen has its upload token
        Field token = LearnMenuActivity.class.getDeclaredField("uploadToken");
        token.setAccessible(true);
        Backend.await(() -> token.get(learn) != null);
        // a cancelled camera leaves no photo to publish
        Backend.type(learn, R.id.description, "第一次做就成功了");
        learn.findViewById(R.id.pic).performClick();
        // Picks the camera entry from the chooser dialog by its text.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        // Answering the camera intent with RESULT_CANCELED leaves the screen with no photo.
        shadowOf(learn).receiveResult(shadowOf(learn).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        learn.findViewById(R.id.tv_retry_tip).performClick();
        // Without a photo the submission is refused with a toast.
        assertEquals("请补全作品信息", ShadowToast.getTextOfLatestToast());
        learn.findViewById(R.id.pic).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(learn).getNextStartedActivity();
        // The camera intent names its output file in the output extra. The test writes a 40 by 30
        // JPEG there, as a camera would, before answering RESULT_OK.
        Uri photo = camera.getParcelableExtra("output");
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(learn).receiveResult(camera, Activity.RESULT_OK, null);
        // the upload's key reaches the screen once the storage holds the photo
        Field picture = LearnMenuActivity.class.getDeclaredField("picturePath");
        picture.setAccessible(true);
        // picturePath holds the upload's key; the wait ends once the server's files contain it.
        Backend.await(() -> SERVER.store.files.containsKey((String) picture.get(learn)));
        Backend.type(learn, R.id.description, "第一次做就成功了");
        learn.findViewById(R.id.tv_retry_tip).performClick();
        // A BonusDialog is the sign that the sample was accepted.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof BonusDialog);

        // The newest sample in the store is this one.
        BrowseApi.Sample sample = SERVER.store.samples.get(SERVER.store.samples.size() - 1);
        assertEquals(mid, sample.mid);
        assertEquals(cook.id, sample.uid);
        assertEquals(picture.get(learn), sample.pic);
        assertEquals("第一次做就成功了", sample.description);
        Dialog bonus = ShadowDialog.getLatestDialog();
        // The dialog shows the points awarded for the sample.
        assertEquals("+10 积分", text(bonus.getWindow().getDecorView(), R.id.bonus_hud_point));
        bonus.findViewById(R.id.ll_bonus).performClick();
        // Tapping ll_bonus leads to the screen finishing.
        Backend.await(learn::isFinishing);
    }

    @Test
    public void categoriesAreCachedAndATapBroadcastsTheChoice() throws Exception {
        FirstLevelActivity first = Robolectric.setupActivity(FirstLevelActivity.class);
        ListView list = (ListView) first.findViewById(R.id.lv_first_level_category);
        // One row more than the server's categories: row 0 is a fixed entry and category i is at
        // row i + 1.
        int rows = SERVER.store.categories.size() + 1;
        Backend.await(() -> list.getChildCount() == rows);
        assertEquals("网友发布", text(list.getChildAt(0), R.id.category_item_name));
        assertEquals(SERVER.store.categories.get(0).name, text(list.getChildAt(1), R.id.category_item_name));
        // The reply is cached as JSON in UserInfoCache, which the next screen draws from.
        assertTrue(UserInfoCache.getFirstLevelJson(first).contains(SERVER.store.categories.get(0).name));

        // drawn from the cache before the reply comes
        FirstLevelActivity again = Robolectric.setupActivity(FirstLevelActivity.class);
        ListView cached = (ListView) again.findViewById(R.id.lv_first_level_category);
        // No await: the count comes from the cache before any reply.
        assertEquals(rows, cached.getCount());
        tapRow(cached, 1);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent choice = sent.get(sent.size() - 1);
        assertEquals("com.haocai.firstlevel", choice.getAction());
        // Row 1 is categories.get(0), so that category's id is broadcast as a string, and the
        // screen finishes.
        assertEquals(String.valueOf(SERVER.store.categories.get(0).id), choice.getStringExtra("firstlevel"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void addAMenuToANewGroup() throws Exception {
        String mid = publishedMenu();
        User user = Backend.signIn("13960000004");
        BrowseApi.Group old;
        synchronized (SERVER.store) {
            // Created in the store with the menu already in it, so the screen should tick it.
            old = BrowseApi.addGroup(SERVER.store, user.id, "家宴");
            old.mids.add(mid);
        }
        Intent intent = new Intent().putExtra("extra_mid", mid);
        AddToGroupActivity groups = Robolectric.buildActivity(AddToGroupActivity.class, intent).setup().get();
        ListView list = (ListView) groups.findViewById(R.id.lv_group);
        Backend.await(() -> list.getChildCount() == 1 && ticked(list, 0));
        // Rows read name(count); this group holds one menu.
        assertEquals("家宴(1)", text(list.getChildAt(0), R.id.user_name));

        groups.findViewById(R.id.tv_add_group).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("早餐");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list reloads with the new group as row 1, holding no menus, and row 0 still ticked.
        Backend.await(() -> list.getChildCount() == 2 && ticked(list, 0));
        assertEquals("早餐(0)", text(list.getChildAt(1), R.id.user_name));
        tapRow(list, 0);
        // Each tap toggles: the old group is unticked and the new one ticked, and confirm saves
        // exactly that.
        tapRow(list, 1);
        groups.findViewById(R.id.btn_confirm).performClick();
        Backend.await(groups::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(groups).getResultCode());
        assertFalse(old.mids.contains(mid));
        BrowseApi.Group added = null;
        // The new group's id comes from the server, so it is found by owner and name.
        for (BrowseApi.Group g : SERVER.store.groups.values()) {
            if (g.uid.equals(user.id) && g.name.equals("早餐")) {
                added = g;
            }
        }
        assertTrue(added.mids.contains(mid));
    }
}
