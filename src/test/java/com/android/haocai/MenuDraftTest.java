/*
 * Robolectric tests of the menu-making flow: naming a new menu, editing a local draft across its
 * sub-screens and publishing it, editing ingredients, browsing the draft box and marking items in
 * the shopping basket. Drafts and basket rows live in the app's ORMLite database, which the
 * @Before method replaces for each test. Published menus land in Backend.SERVER's store.
 * Sub-screens follow the result protocol: opened builds the screen the parent started for a
 * result, the test fills it and taps its confirm view, and returned hands its result back to the
 * parent. Most checks run synchronously; only steps that go over the network poll with
 * Backend.await.
 */
package com.android.haocai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.activity.AddIngredientsActivity;
import com.android.haocai.activity.AddIntroductionActivity;
import com.android.haocai.activity.AddStepDescriptionActivity;
import com.android.haocai.activity.DraftBoxActivity;
import com.android.haocai.activity.IngredientsActivity;
import com.android.haocai.activity.MakeMenuNamedActivity;
import com.android.haocai.activity.MakeMenuPublishActivity;
import com.android.haocai.database.HCDatabaseHelper;
import com.android.haocai.database.IngredientDao;
import com.android.haocai.database.MenuCurveStepDao;
import com.android.haocai.database.MenuDao;
import com.android.haocai.database.MenuIngredientDao;
import com.android.haocai.model.IngredientModel;
import com.android.haocai.model.MenuModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.GetMenuInfoRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.model.MenuInfoResponseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import backend.Menu;

import static com.android.haocai.Backend.SERVER;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuDraftTest {

    /**
     * Replaced before every test, so ids and row counts start from an empty database.
     */
    private HCDatabaseHelper db;

    @Before
    public void freshDatabase() throws Exception {
        db = Backend.freshDatabase();
    }

    private Dao<MenuDao, Integer> menus() throws Exception {
        return db.getDao(MenuDao.class);
    }

    /**
     * ORMLite's create fills in the generated id, which callers pass on as extra_id.
     */
    private MenuDao draft(String title) throws Exception {
        MenuDao menu = new MenuDao();
        menu.setTitle(title);
        menu.setCreated_at(System.currentTimeMillis());
        menus().create(menu);
        return menu;
    }

    /** Opens the screen that the activity started for a result. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Only the intent is used and the request code is not checked; fails if the parent started
        // a different screen.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the finished screen's result back to the activity that started it. */
    private static void returned(Activity to, Activity from) {
        // The sub-screen must have finished itself; its own starting intent lets the shadow find
        // the matching request code, and the parent receives the code and data the sub-screen set.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Clicks every TextView in the tree whose text matches exactly, not just the first one.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void nameNewMenu() throws Exception {
        MakeMenuNamedActivity named = Robolectric.setupActivity(MakeMenuNamedActivity.class);
        // With no name typed, the tap shows a toast and starts nothing.
        named.findViewById(R.id.tv_retry_tip).performClick();
        assertEquals("请输入菜谱名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(named).getNextStartedActivity());

        Backend.type(named, R.id.txt_input, "番茄炒蛋");
        named.findViewById(R.id.tv_retry_tip).performClick();
        // With a name, the tap saves a draft row and passes its id to MakeMenuPublishActivity.
        Intent next = shadowOf(named).getNextStartedActivity();
        assertEquals(MakeMenuPublishActivity.class.getName(), next.getComponent().getClassName());
        MenuDao saved = menus().queryForId(next.getIntExtra("extra_id", 0));
        assertEquals("番茄炒蛋", saved.getTitle());

        named.findViewById(R.id.btn_draft).performClick();
        assertEquals(DraftBoxActivity.class.getName(), shadowOf(named).getNextStartedActivity().getComponent().getClassName());

        MakeMenuNamedActivity fresh = Robolectric.setupActivity(MakeMenuNamedActivity.class);
        // btn_back finishes the screen.
        fresh.findViewById(R.id.btn_back).performClick();
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void editAndPublishDraft() throws Exception {
        // The published menu is found later by this user's id as its owner.
        backend.User user = Backend.signIn("13940000001");
        MenuDao draft = draft("红烧肉");
        MakeMenuPublishActivity publish = Robolectric.buildActivity(MakeMenuPublishActivity.class,
                new Intent().putExtra("extra_id", draft.getId())).setup().get();

        // cover: the camera writes the photo where the app asked
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The cover tap opens a dialog; clicking 拍照 starts the camera intent for a result.
        publish.findViewById(R.id.cover).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(publish).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] photo = jpeg.toByteArray();
        // Writes a real JPEG to the Uri the app put in the camera intent's output extra and then
        // reports RESULT_OK; the same bytes must reach the server at the end.
        FileOutputStream out = new FileOutputStream(new File(((Uri) camera.getParcelableExtra("output")).getPath()));
        out.write(photo);
        out.close();
        shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, null);

        publish.findViewById(R.id.introduction).performClick();
        AddIntroductionActivity introduction = opened(publish, AddIntroductionActivity.class);
        Backend.type(introduction, R.id.introduction_edit, "肥而不腻");
        introduction.findViewById(R.id.tv_retry_tip).performClick();
        returned(publish, introduction);

        publish.findViewById(R.id.ingredients).performClick();
        AddIngredientsActivity ingredients = opened(publish, AddIngredientsActivity.class);
        // The ingredients screen starts with one row, filled here through its text views.
        View row = ((LinearLayout) ingredients.findViewById(R.id.ingredient_container)).getChildAt(0);
        ((TextView) row.findViewById(R.id.ingredient_name)).setText("五花肉");
        ((TextView) row.findViewById(R.id.ingredient_quantity)).setText("500克");
        ingredients.findViewById(R.id.tv_retry_tip).performClick();
        returned(publish, ingredients);
        // The returned ingredient shows on the publish screen as name, two spaces, quantity.
        assertEquals("五花肉  500克", ((TextView) publish.findViewById(R.id.ingredients)).getText().toString());

        // add_step adds a step row; tapping that row's description opens the step-text screen.
        publish.findViewById(R.id.add_step).performClick();
        ListView steps = (ListView) publish.findViewById(R.id.step_list);
        steps.getAdapter().getView(0, null, steps).findViewById(R.id.description).performClick();
        AddStepDescriptionActivity description = opened(publish, AddStepDescriptionActivity.class);
        Backend.type(description, R.id.description_edit, "切块焯水");
        description.findViewById(R.id.tv_retry_tip).performClick();
        returned(publish, description);

        // the curve screens save the curve to the draft and say so; a curve without a marked
        // step is not published
        MenuDao stored = menus().queryForId(draft.getId());
        stored.setCurve("[{\"c\":100,\"t\":1},{\"c\":120,\"t\":2}]");
        menus().update(stored);
        publish.sendBroadcast(new Intent("haocai.intent.action.CURVRCHANGE"));
        Backend.await(() -> "烹饪曲线已录制".equals(((TextView) publish.findViewById(R.id.curve)).getText().toString()));
        // Publishing is refused with the curve-steps tip while no curve step is marked.
        publish.findViewById(R.id.tv_retry_tip).performClick();
        assertEquals(publish.getString(R.string.tip_curve_steps), ShadowToast.getTextOfLatestToast());
        // The marked step is added through stored's collection; a second broadcast lets the screen
        // reload.
        MenuCurveStepDao curveStep = new MenuCurveStepDao();
        curveStep.setStep(1);
        curveStep.setTime(2);
        curveStep.setCurve(120);
        stored.getCurveStepList().add(curveStep);
        publish.sendBroadcast(new Intent("haocai.intent.action.CURVRCHANGE"));
        // Runs the broadcast's work before publishing.
        ShadowLooper.idleMainLooper();

        // Publishing finishes with RESULT_OK after which the draft and its ingredient rows are
        // gone from the local database.
        publish.findViewById(R.id.tv_retry_tip).performClick();
        Backend.await(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        assertNull(menus().queryForId(draft.getId()));
        assertEquals(0, db.getDao(MenuIngredientDao.class).countOf());

        Menu menu = null;
        // The last menu in the store owned by this user is taken; this test publishes only one.
        for (Menu m : SERVER.store.menus.values()) {
            if (user.id.equals(m.ownerId)) {
                menu = m;
            }
        }
        assertEquals("红烧肉", menu.title);
        // The file key is everything after the last slash of pic, so a pic ending in /file/abc
        // reads key abc; those bytes must equal the JPEG the camera step wrote.
        assertArrayEquals(photo, SERVER.store.files.get(menu.pic.substring(menu.pic.lastIndexOf('/') + 1)));
        assertEquals("肥而不腻", menu.description);
        assertEquals("500克", menu.ingredientList.get(0).quantity);
        assertEquals("切块焯水", menu.stepList.get(0).description);
        assertEquals(120, menu.curveStepList.get(0).curve);

        // the app reads it back as a MenuModel
        final MenuModel[] read = new MenuModel[1];
        GetMenuInfoRequest request = new GetMenuInfoRequest();
        request.add("id", String.valueOf(menu.id));
        // Request code 0; onFailure leaves read[0] null, so the wait below never succeeds.
        RequestSender.getInstance(publish).sendGet(request, new ResponseCallback() {
            public void onRequestStart(int requestCode) {
            }

            public void onSuccess(BaseResponse<?> response, int requestCode) {
                read[0] = ((MenuInfoResponseModel) response.getResult()).getMenuInfo().getMenu();
            }

            public void onFailure(BaseResponse<?> response, int requestCode) {
            }
        }, 0);
        Backend.await(() -> read[0] != null);
        assertEquals("五花肉", read[0].getIngredientList().get(0).getName());
        // Curve and pic come back unchanged through the app's own response model.
        assertEquals(menu.curve, read[0].getCurve());
        assertEquals(menu.pic, read[0].getPic());
    }

    @Test
    public void editIngredients() throws Exception {
        // Starts with one ingredient passed as a JSON extra; the add button appends a blank second
        // row.
        AddIngredientsActivity screen = Robolectric.buildActivity(AddIngredientsActivity.class,
                new Intent().putExtra("extra_ingredient", "[{\"name\":\"鸡蛋\",\"quantity\":\"2个\"}]")).setup().get();
        LinearLayout rows = (LinearLayout) screen.findViewById(R.id.ingredient_container);
        screen.findViewById(R.id.add_ingredient_button).performClick();
        assertEquals(2, rows.getChildCount());

        // A blank row blocks confirmation with 请完善信息 and the screen stays open.
        screen.findViewById(R.id.tv_retry_tip).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Edit mode shows a delete icon on each row; deleting the blank row lets confirmation go
        // through.
        screen.findViewById(R.id.edit_button).performClick();
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.ingredient_delete).getVisibility());
        rows.getChildAt(1).findViewById(R.id.ingredient_delete).performClick();
        screen.findViewById(R.id.tv_retry_tip).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result is a JSON list under extra_ingredients; the TypeToken keeps the element type
        // for Gson.
        List<IngredientModel> result = new Gson().fromJson(shadowOf(screen).getResultIntent().getStringExtra("extra_ingredients"),
                new TypeToken<List<IngredientModel>>() {}.getType());
        assertEquals(1, result.size());
        assertEquals("鸡蛋", result.get(0).getName());

        // the blank row of an empty list can be deleted too
        AddIngredientsActivity blank = Robolectric.setupActivity(AddIngredientsActivity.class);
        LinearLayout blankRows = (LinearLayout) blank.findViewById(R.id.ingredient_container);
        blank.findViewById(R.id.edit_button).performClick();
        blankRows.getChildAt(0).findViewById(R.id.ingredient_delete).performClick();
        // Deleting the only row leaves the container empty rather than putting a new blank row
        // back.
        assertEquals(0, blankRows.getChildCount());
    }

    /**
     * Native graphics mode lets the cover JPEG decode into a real drawable for the grid thumbnail.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void draftBox() throws Exception {
        // With no drafts yet, the empty hint shows.
        DraftBoxActivity empty = Robolectric.setupActivity(DraftBoxActivity.class);
        TextView hint = (TextView) empty.findViewById(R.id.activity_draft_box_empty);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("草稿箱里还没有菜谱", hint.getText().toString());

        // The first draft gets a real cover file; the second has none.
        MenuDao first = draft("凉拌黄瓜");
        File cover = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        first.setPic(cover.getPath());
        menus().update(first);
        MenuDao second = draft("清蒸鱼");
        DraftBoxActivity box = Robolectric.setupActivity(DraftBoxActivity.class);
        ListView days = (ListView) box.findViewById(R.id.activity_draft_box_listview);
        // Both drafts sit under one outer row, whose grid holds both of them.
        assertEquals(1, days.getAdapter().getCount());
        GridView photos = (GridView) days.getAdapter().getView(0, null, days).findViewById(R.id.photo_grid_view);
        assertEquals(2, photos.getAdapter().getCount());
        // Grid position 0 is the draft with the cover, so its image is set.
        assertNotNull(((ImageView) photos.getAdapter().getView(0, null, photos).findViewById(R.id.image)).getDrawable());
        // Tapping grid position 1 opens the second draft for editing by its id.
        photos.performItemClick(null, 1, 1);
        Intent open = shadowOf(box).getNextStartedActivityForResult().intent;
        assertEquals(MakeMenuPublishActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(second.getId(), open.getIntExtra("extra_id", 0));
    }

    @Test
    public void shoppingBasket() throws Exception {
        Dao<IngredientDao, Integer> basket = db.getDao(IngredientDao.class);
        // Three basket rows, two for menu 1 and one for menu 2, so the list shows two groups.
        for (String[] row : Arrays.asList(new String[] {"1", "番茄炒蛋", "番茄"}, new String[] {"1", "番茄炒蛋", "鸡蛋"},
                new String[] {"2", "清蒸鱼", "鲈鱼"})) {
            IngredientDao ingredient = new IngredientDao();
            ingredient.setMid(Integer.parseInt(row[0]));
            ingredient.setMenuName(row[1]);
            ingredient.setName(row[2]);
            ingredient.setQuantity("1");
            basket.create(ingredient);
        }
        IngredientsActivity screen = Robolectric.setupActivity(IngredientsActivity.class);
        ListView menus = (ListView) screen.findViewById(R.id.you_listview);
        assertEquals(2, menus.getAdapter().getCount());
        View group = menus.getAdapter().getView(0, null, menus);
        // Clicking group 0 expands it, which puts its two ingredients at flat positions 1 and 2.
        menus.performItemClick(group, 0, 0);
        assertTrue(((ExpandableListView) menus).isGroupExpanded(0));

        // a tap on the second ingredient marks it
        View child = menus.getAdapter().getView(2, null, menus);
        // Position 2 is the group's second ingredient, 鸡蛋.
        menus.performItemClick(child, 2, 0);
        assertEquals(View.VISIBLE, child.findViewById(R.id.itemMenuIngredientDeleteIcon).getVisibility());

        // the flat list keeps the mark, and marks too
        screen.findViewById(R.id.edit).performClick();
        ListView flat = (ListView) screen.findViewById(R.id.list);
        assertEquals(View.VISIBLE, flat.getVisibility());
        // Flat position 1 is that same 鸡蛋 row, still marked 1; the click at position 2 marks 鲈鱼.
        assertEquals(1, ((IngredientDao) flat.getAdapter().getItem(1)).getDelete());
        flat.performItemClick(null, 2, 2);
        // Going back writes the marks to the database, giving 0, 1, 1 in row order.
        screen.onBackPressed();
        List<IngredientDao> saved = basket.queryForAll();
        assertEquals(Arrays.asList(0, 1, 1), Arrays.asList(saved.get(0).getDelete(), saved.get(1).getDelete(),
                saved.get(2).getDelete()));

        // A fresh screen reads the saved marks; its tap empties the whole basket, the unmarked row
        // included, leaving count 0 and the empty view.
        IngredientsActivity again = Robolectric.setupActivity(IngredientsActivity.class);
        again.findViewById(R.id.tv_retry_tip).performClick();
        assertEquals("0", ((TextView) again.findViewById(R.id.count)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.empty).getVisibility());
        assertEquals(0, basket.countOf());
    }
}
