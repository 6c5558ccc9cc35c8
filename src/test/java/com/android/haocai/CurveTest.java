/*
 * Robolectric tests for the curve tools: recording a curve from the pot's readings, the dialog
 * shown when the pot disconnects, editing the steps of a stored curve, and the device screen's
 * title. Each test starts from a fresh local database opened in freshDatabase(), and drafts are
 * written and read back through an ORMLite dao. App time moves only when seconds() or an idle call
 * advances the main looper, so every wait for the pot or a timer is an explicit clock step.
 */
package com.android.haocai;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.activity.AddCurveStepActivity;
import com.android.haocai.activity.MakeCurveActivity;
import com.android.haocai.activity.UpdateBLEActivity;
import com.android.haocai.database.MenuCurveStepDao;
import com.android.haocai.database.MenuDao;
import com.android.haocai.database.MenuIngredientDao;
import com.android.haocai.model.CurveModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pot.PotStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CurveTest {

    /**
     * Dao on the database recreated before each test, so no test sees another's drafts.
     */
    private Dao<MenuDao, Integer> menus;

    @Before
    public void freshDatabase() throws Exception {
        menus = Backend.freshDatabase().getDao(MenuDao.class);
    }

    private MenuDao draft(String title) throws Exception {
        MenuDao menu = new MenuDao();
        menu.setTitle(title);
        menus.create(menu);
        // Re-read by the id that create() filled in, so the caller holds the row as the database
        // stores it.
        return menus.queryForId(menu.getId());
    }

    private static void seconds(int n) {
        // Runs everything the main looper has due within n seconds of app time.
        ShadowLooper.idleMainLooper(n, TimeUnit.SECONDS);
    }

    /** The curve screen on the draft, once the pot is connected and its readings arrive. */
    private static ActivityController<MakeCurveActivity> recorder(MenuDao menu) {
        // Flushes work already queued, such as that from switchOn, before the screen starts.
        ShadowLooper.idleMainLooper();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeCurveActivity.class).putExtra("extra_id", menu.getId());
        ActivityController<MakeCurveActivity> screen = Robolectric.buildActivity(MakeCurveActivity.class, intent).setup();
        // Three seconds of app time for the connection to form and the first readings to arrive.
        seconds(3);
        return screen;
    }

    /**
     * Recording stays locked until the pot is hot, a mark taken at the current temperature becomes
     * step 1 on the saved curve, and saving opens the step editor.
     */
    @Test
    public void recordCurveOnDraft() throws Exception {
        MenuDao menu = draft("红烧茄子");
        PotStandIn pot = PotStandIn.switchOn(RuntimeEnvironment.getApplication());
        ActivityController<MakeCurveActivity> recorder = recorder(menu);
        MakeCurveActivity screen = recorder.get();
        View control = screen.findViewById(R.id.control_button);
        seconds(5);
        // At the pot's starting temperature the control button stays disabled.
        assertTrue(!control.isEnabled());

        pot.heatTo(200);
        seconds(3);
        assertTrue(control.isEnabled());
        // Pausing and resuming must not stop the readings that tv_value shows.
        recorder.pause().resume();
        seconds(5);
        String marked = ((TextView) screen.findViewById(R.id.tv_value)).getText().toString();
        // The marked value is the pot's current temperature as text, and later checks parse it
        // back to an int.
        assertEquals(String.valueOf(pot.temperature()), marked);
        screen.findViewById(R.id.btn_record).performClick();
        List<ShadowLog.LogItem> spoken = ShadowLog.getLogsForTag("SpeechSynthesizer");
        // The mark is also spoken; the test reads the last message logged under the
        // SpeechSynthesizer tag.
        assertEquals("speak 已记录", spoken.get(spoken.size() - 1).msg);
        // Four more seconds of recording after the mark, so the curve keeps climbing past the
        // marked value.
        seconds(4);
        screen.findViewById(R.id.tv_retry_tip).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddCurveStepActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(menu.getId(), next.getIntExtra("extra_id", 0));
        MenuDao saved = menus.queryForId(menu.getId());
        List<CurveModel> curve = new Gson().fromJson(saved.getCurve(), new TypeToken<List<CurveModel>>() {}.getType());
        // At least ten points, starting at t = 0, and ending hotter than the mark because
        // recording went on after it.
        assertTrue(curve.size() >= 10);
        assertEquals(0, curve.get(0).getT());
        assertTrue(curve.get(curve.size() - 1).getC() > Integer.parseInt(marked));
        assertEquals(1, saved.getCurveStepList().size());
        MenuCurveStepDao step = saved.getCurveStepList().iterator().next();
        assertEquals(1, step.getStep());
        assertEquals(Integer.parseInt(marked), step.getCurve());
        // The step's (time, temperature) pair must match one point of the saved curve exactly.
        boolean onCurve = false;
        for (CurveModel point : curve) {
            onCurve |= point.getT() == step.getTime() && point.getC() == step.getCurve();
        }
        assertTrue(onCurve);
    }

    /**
     * Losing the pot raises the "connection lost" dialog; its positive button closes it without
     * ending the screen.
     */
    @Test
    public void disconnectingThePotShowsTheDialog() throws Exception {
        PotStandIn pot = PotStandIn.switchOn(RuntimeEnvironment.getApplication());
        MakeCurveActivity screen = recorder(draft("清蒸鱼")).get();
        pot.disconnect();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("连接已断开", ((TextView) dialog.findViewById(R.id.action_bar_alert_dialog_title)).getText().toString());

        dialog.findViewById(R.id.action_bar_alert_positiveButton).performClick();
        seconds(3);
        assertTrue(!dialog.isShowing());
        // Checks that no other dialog took its place after the three seconds.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!screen.isFinishing());
    }

    /**
     * Deleting a step renumbers the rest, and the chosen action, ingredient and quantity are saved
     * on the step that remains.
     */
    @Test
    public void editStepsOfTheCurve() throws Exception {
        Backend.signIn("13955000001");
        MenuDao menu = draft("土豆烧肉");
        // Three points at t 0, 2 and 4, so the steps below sit on points of the curve.
        menu.setCurve("[{\"c\":25,\"t\":0},{\"c\":60,\"t\":2},{\"c\":90,\"t\":4}]");
        menus.update(menu);
        MenuIngredientDao potato = new MenuIngredientDao();
        potato.setName("土豆");
        potato.setQuantity("2个");
        menu.getIngredientList().add(potato);
        // Steps at times 2 and 4 get step numbers 1 and 2 from time / 2; the screen loads them by
        // id, so these adds must reach the database, as the two cards show.
        for (int time : new int[] {2, 4}) {
            MenuCurveStepDao step = new MenuCurveStepDao();
            step.setTime(time);
            step.setStep(time / 2);
            menu.getCurveStepList().add(step);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCurveStepActivity.class).putExtra("extra_id", menu.getId());
        AddCurveStepActivity screen = Robolectric.buildActivity(AddCurveStepActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ViewGroup cards = (ViewGroup) screen.findViewById(R.id.step_container);
        assertEquals(2, cards.getChildCount());

        // deleted before the curve's delayed load has run
        cards.getChildAt(0).findViewById(R.id.step_delete).performClick();
        seconds(2);
        assertEquals(1, cards.getChildCount());
        View card = cards.getChildAt(0);
        card.findViewById(R.id.step_action).performClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        assertTrue(actions.getWindow().isFloating());
        ListView suggestions = (ListView) actions.findViewById(R.id.cook_action_list);
        // The action list comes from the backend; its first entries must be the store's
        // cookActions in order.
        Backend.await(() -> suggestions.getCount() > 0);
        List<String> offered = new ArrayList<String>();
        for (int i = 0; i < suggestions.getCount(); i++) {
            offered.add((String) suggestions.getItemAtPosition(i));
        }
        assertEquals(Backend.SERVER.store.cookActions, offered.subList(0, Backend.SERVER.store.cookActions.size()));
        // Position 2 is chosen, and the saved action must be whatever the list offered there.
        suggestions.performItemClick(null, 2, 2);
        actions.findViewById(R.id.cook_action_confirm).performClick();
        card.findViewById(R.id.step_ingredient).performClick();
        Dialog ingredient = ShadowDialog.getLatestDialog();
        assertTrue(ingredient.getWindow().isFloating());
        ((ListView) ingredient.findViewById(R.id.ingredient_list)).performItemClick(null, 0, 0);
        assertEquals("2个", ((EditText) ingredient.findViewById(R.id.ingredient_quantity)).getText().toString());
        ingredient.findViewById(R.id.cook_action_confirm).performClick();
        // Saving finishes the screen and broadcasts the curve-change action checked below.
        screen.findViewById(R.id.tv_retry_tip).performClick();

        assertTrue(screen.isFinishing());
        boolean told = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            told |= "haocai.intent.action.CURVRCHANGE".equals(sent.getAction());
        }
        assertTrue(told);
        MenuDao saved = menus.queryForId(menu.getId());
        assertEquals(1, saved.getCurveStepList().size());
        MenuCurveStepDao step = saved.getCurveStepList().iterator().next();
        assertEquals(1, step.getStep());
        assertEquals(4, step.getTime());
        assertEquals(offered.get(2), step.getAction());
        assertEquals("土豆", step.getIngredient());
        assertEquals("2个", step.getQuantity());
        List<CurveModel> curve = new Gson().fromJson(saved.getCurve(), new TypeToken<List<CurveModel>>() {}.getType());
        // Editing steps leaves the three curve points untouched.
        assertEquals(3, curve.size());
    }

    @Test
    public void deviceScreenShowsItsTitle() {
        // The title must appear exactly once in the whole window.
        UpdateBLEActivity screen = Robolectric.setupActivity(UpdateBLEActivity.class);
        ArrayList<View> titles = new ArrayList<View>();
        screen.getWindow().getDecorView().findViewsWithText(titles, "我的设备", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());
    }
}
