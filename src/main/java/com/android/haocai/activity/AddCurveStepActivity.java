/*
 * Edits the cooking steps and curve stored on one menu row. onCreate loads the menu by the id
 * extra and copies its steps into curveSteps; the first layout then sizes each step column from
 * the scroll view's width and adds a view per step. A second later the curve JSON is parsed,
 * points at a step's time are marked, and the axes are drawn. Deleting a step rebuilds the step
 * views and unmarks its point; saving writes steps and curve back, broadcasts a change and closes.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.android.haocai.R;
import com.android.haocai.database.HCDatabaseHelper;
import com.android.haocai.database.MenuCurveStepDao;
import com.android.haocai.database.MenuDao;
import com.android.haocai.model.CurveModel;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.CustomDialogBuilder;
import com.android.haocai.utils.ToastUtils;
import com.android.haocai.weight.LayoutCurveStep;
import com.android.haocai.weight.LineView;
import com.android.haocai.weight.OnStepChosenListener;
import com.android.haocai.weight.VerticalLineView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AddCurveStepActivity extends BaseActivity implements OnStepChosenListener {

    MenuDao menuDao;
    private LinearLayout stepContainer;

    private ImageButton scrollLeftButton;
    private ImageButton scrollRightButton;
    HorizontalScrollView scrollView;

    private LineView curveView;
    private VerticalLineView verticalLineView;

    /**
     * Parsed curve points; null until loadCurve finds stored curve JSON, and shared by drawing,
     * step deletion and saving.
     */
    private List<CurveModel> curveModels;
    /**
     * Working copy of the menu's steps in display order; each step's number minus one is its index
     * here.
     */
    List<MenuCurveStepDao> curveSteps;
    /**
     * Pixel width of one step column, 0 until the first layout; also the distance each arrow
     * button scrolls.
     */
    int stepWidth;

    private Button deleteButton;

    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // A missing extra gives id 0.
            int menuId = getIntent().getIntExtra("extra_id", 0);
            HCDatabaseHelper helper = HCDatabaseHelper.getInstance(this);
            try {
                Dao<MenuDao, Integer> menuDaoDao = helper.getDao(MenuDao.class);
                menuDao = menuDaoDao.queryForId(menuId);
                showTip(menuDao.getTitle());
                // Must follow loading menuDao, as it reads the menu's steps.
                initCurveSteps();
                // Runs on this thread's Handler one second after creation; by then curveSteps is
                // filled, which loadCurve reads to mark points.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadCurve();
                    }
                }, 1000L);
            } catch (SQLException e) {
                e.printStackTrace();
                ToastUtils.show(this, "保存草稿失败");
            }
        }
    }

    @Override
    protected void initData() {
        // The tip slot is labelled as a save action; its clicks reach onClick under tv_retry_tip.
        showErrorTip("保存");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.view_add_curve_step);
    }

    @Override
    protected void initViews() {
        scrollView = (HorizontalScrollView) findViewById(R.id.horizontal_scroll_view);

        stepContainer = (LinearLayout) findViewById(R.id.step_container);

        scrollLeftButton = (ImageButton) findViewById(R.id.step_left_button);
        scrollRightButton = (ImageButton) findViewById(R.id.step_right_button);

        curveView = (LineView) findViewById(R.id.line_view);
        verticalLineView = (VerticalLineView) findViewById(R.id.vertical_line_view);
        deleteButton = (Button) findViewById(R.id.delete_btn);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        scrollLeftButton.setOnClickListener(this);
        scrollRightButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Returning true consumes every touch, so the strip cannot be dragged by hand and moves
        // only through the arrow buttons.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_retry_tip:
                saveCurve();
                break;
            case R.id.delete_btn: {
                CustomDialogBuilder builder = new CustomDialogBuilder(AddCurveStepActivity.this);
                builder.setTitle("删除")
                        .setMessage("您确定要删除曲线吗？")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears both the steps and the stored curve, then writes the row,
                                // broadcasts the change and closes; on a database error the screen
                                // stays open with a toast.
                                menuDao.getCurveStepList().clear();
                                menuDao.setCurve(null);
                                HCDatabaseHelper helper = HCDatabaseHelper.getInstance(AddCurveStepActivity.this);
                                try {
                                    Dao<MenuDao, Integer> menuDaoDao = helper.getDao(MenuDao.class);
                                    menuDaoDao.update(menuDao);
                                    AddCurveStepActivity.this.sendBroadcast(new Intent("haocai.intent.action.CURVRCHANGE"));
                                    AddCurveStepActivity.this.finish();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                    ToastUtils.show(AddCurveStepActivity.this, "保存失败");
                                }
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
            break;
            case R.id.step_left_button: {
                // Moves one step column; HorizontalScrollView clamps the target, so pressing past
                // either end stops at the edge.
                scrollView.smoothScrollTo(scrollView.getScrollX() - stepWidth, 0);
            }
            break;
            case R.id.step_right_button: {
                scrollView.smoothScrollTo(scrollView.getScrollX() + stepWidth, 0);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initCurveSteps() {
        Collection<MenuCurveStepDao> curves = menuDao.getCurveStepList();
        // Copied into a list of its own; the menu's collection is replaced only in saveCurve.
        curveSteps = new ArrayList<>();
        for (MenuCurveStepDao dao : curves) {
            curveSteps.add(dao);
        }
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so this runs for the first layout only.
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a 1000px wide scroll view gives 280px columns, so about three and a
                // half fit on screen.
                stepWidth = (int) (scrollView.getWidth() * 0.28);
                // With no steps, no views are added and the line views keep whatever step width
                // they had.
                if (curveSteps.size() > 0) {
                    addStepViews(curveSteps);
                    curveView.setStepWidth(stepWidth);
                    verticalLineView.setStepWidth(stepWidth);
                }
            }
        });
    }

    /**
     * Appends one view per step and renumbers the steps 1 to n in list order, so after a deletion
     * the numbers close up and onStepChosen's index lookup stays right. The container must be
     * emptied first or views are duplicated.
     */
    void addStepViews(List<MenuCurveStepDao> steps) {
        for (int i = 0; i < steps.size(); i++) {
            MenuCurveStepDao step = steps.get(i);
            LayoutCurveStep curveStep = new LayoutCurveStep(this, null, menuDao.getIngredientList());
            curveStep.setLayoutParams(new LinearLayout.LayoutParams(stepWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            step.setStep(i + 1);
            curveStep.bindStep(step);
            curveStep.setOnStepDeleteListener(this);
            stepContainer.addView(curveStep);
        }
    }

    /**
     * Parses the stored curve JSON, marks points at step times, builds the time and value axes and
     * hands them to the views; with no stored curve or an empty one nothing is drawn.
     */
    final void loadCurve() {
        if (menuDao.getCurve() != null) {
            Type type = new TypeToken<List<CurveModel>>() {}.getType();
            curveModels = gson.fromJson(menuDao.getCurve(), type);
            if (curveModels != null && curveModels.size() > 0) {
                // The steps on screen, less any deleted before this delayed load ran.
                Collection<MenuCurveStepDao> steps = curveSteps;
                if (steps != null && steps.size() > 0) {
                    for (MenuCurveStepDao step : steps) {
                        for (CurveModel curveModel : curveModels) {
                            // Each step marks only the first point at its time; steps with no
                            // matching point mark nothing.
                            if (step.getTime() == curveModel.getT()) {
                                curveModel.setStep(true);
                                break;
                            }
                        }
                    }
                }
                ArrayList<String> bottomTexts = new ArrayList<>();
                // The last point's time sets the length of the time axis.
                int lastLineTime = curveModels.get(curveModels.size() - 1).getT();
                // Times under 30 become 30, so short curves still get a minimum axis.
                lastLineTime = lastLineTime < 30 ? 30 : lastLineTime;
                // Rounds up to a multiple of 5 with 5 to 10 to spare: 30 becomes 40, 32 becomes
                // 40, 37 becomes 45.
                lastLineTime = lastLineTime + (10 - lastLineTime % 5);
                // One label every 5 units starting at 0; example: 40 gives 8 labels, 0 to 35.
                for (int i = 0; i < lastLineTime / 5; i++) {
                    bottomTexts.add(AppUtils.formatDuration(i * 5));
                }
                curveView.setBottomTextList(bottomTexts);
                ArrayList<Integer> leftTexts = new ArrayList<>();
                // Fixed value axis from 0 to 400 in steps of 100, shared by the curve view and the
                // vertical axis view.
                leftTexts.add(0);
                leftTexts.add(100);
                leftTexts.add(200);
                leftTexts.add(300);
                leftTexts.add(400);
                curveView.setDataList(leftTexts);
                verticalLineView.setDataList(leftTexts);
                curveView.setCurveList(curveModels);
            }
        }
    }

    /**
     * Writes the working steps back and the curve only if one was loaded, so a curve never loaded
     * stays as stored; then updates the row, broadcasts and closes, or on a database error stays
     * open with a toast.
     */
    final void saveCurve() {
        // Cleared before adding so the menu ends up holding exactly the working list.
        menuDao.getCurveStepList().clear();
        menuDao.getCurveStepList().addAll(curveSteps);
        if (curveModels != null)
            menuDao.setCurve(gson.toJson(curveModels));
        HCDatabaseHelper helper = HCDatabaseHelper.getInstance(AddCurveStepActivity.this);
        try {
            Dao<MenuDao, Integer> menuDaoDao = helper.getDao(MenuDao.class);
            menuDaoDao.update(menuDao);
            AddCurveStepActivity.this.sendBroadcast(new Intent("haocai.intent.action.CURVRCHANGE"));
            finish();
        } catch (SQLException e) {
            e.printStackTrace();
            ToastUtils.show(AddCurveStepActivity.this, "保存失败");
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks first: one button saves and closes, the other leaves without saving
        // through the normal back handling.
        CustomDialogBuilder builder = new CustomDialogBuilder(AddCurveStepActivity.this);
        builder.setMessage("需要保存曲线吗？")
                .setNegativeButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveCurve();
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AddCurveStepActivity.super.onBackPressed();
            }
        });
        builder.create().show();
    }

    /**
     * Called by a step view when it is deleted. Removes by step number, which addStepViews keeps
     * equal to index plus one; example: step 3 removes index 2.
     */
    @Override
    public void onStepChosen(MenuCurveStepDao step) {
        curveSteps.remove(step.getStep() - 1);
        // All views are rebuilt so the remaining steps are renumbered.
        stepContainer.removeAllViews();
        addStepViews(curveSteps);
        // Unmarks only the first point at that step's time, then redraws the curve. With no curve
        // loaded yet (none stored, or the delayed load still to come) there is none to unmark.
        if (curveModels != null) {
            for (CurveModel curveModel : curveModels) {
                if (step.getTime() == curveModel.getT()) {
                    curveModel.setStep(false);
                    break;
                }
            }
            curveView.setCurveList(curveModels);
        }
    }
}
