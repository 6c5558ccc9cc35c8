/*
 * Records a cooking curve for the menu whose id arrives as "extra_id". Readings passed to
 * handleValue set a baseline, start the repeating refreshTask once they rise more than 3 above it,
 * and then show each value while recording is on. The record button turns the shown value and time
 * into a step point plus a MenuCurveStepDao kept in memory. The tv_retry_tip click appends those
 * steps to the loaded MenuDao, stores every collected CurveModel as JSON, updates the row and
 * opens AddCurveStepActivity with the same id; onPause and onResume pass the recording flag
 * through resumeRecording.
 */
package com.android.haocai.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.database.HCDatabaseHelper;
import com.android.haocai.database.MenuCurveStepDao;
import com.android.haocai.database.MenuDao;
import com.android.haocai.model.CurveModel;
import com.android.haocai.model.CurveModels;
import com.android.haocai.speech.SpeechManager;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.BleConnector;
import com.android.haocai.utils.CustomDialogBuilder;
import com.android.haocai.utils.ToastUtils;
import com.android.haocai.weight.LayoutTime;
import com.android.haocai.weight.LineView;
import com.android.haocai.weight.LoadingDialog;
import com.android.haocai.weight.RoundProgressBar;
import com.android.haocai.weight.VerticalLineView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MakeCurveActivity extends BaseActivity {

    // views
    private Button recordButton; // 记录按钮
    Button toggleButton; // 暂停绘制按钮
    TextView valueText;

    HorizontalScrollView scrollView;
    ArrayList<Integer> dataList;
    ArrayList<String> bottomTextList;

    // curve views
    LineView lineView;
    RoundProgressBar progressBar;
    private VerticalLineView verticalLineView;

    // model and helper
    private BleConnector bluetoothHelper;
    private SpeechManager tipHelper;

    LayoutTime layoutTime;

    // database
    private MenuDao menuDao;

    // progress dialog
    com.android.haocai.weight.LoadingDialog progressDialog;

    private static final String TAG = MakeCurveActivity.class
            .getSimpleName();

    // temp data
    private List<MenuCurveStepDao> stepDaos; // 单步数据
    /**
     * Step points from recordStep are added here, and on save the whole list is turned into the
     * JSON curve of the menu.
     */
    List<CurveModel> curveModels;
    private int stepCount; // 步数

    /**
     * Baseline taken from the first reading; handleValue compares later readings against it to
     * decide when the curve starts.
     */
    private int initialValue;
    private boolean firstReading = true;
    /**
     * Once true, handleValue stops testing the baseline and starts showing values; nothing in this
     * class sets it back to false.
     */
    private boolean curveStarted;
    int currentValue;
    int pointCount; // 点的个数
    /**
     * Stored as the t of each recorded step, both in the CurveModel and in the MenuCurveStepDao.
     */
    int time; // 运行的时间
    /**
     * initAdapter builds this many x-axis labels, 5 apart: indexes 0..7 give 0, 5, ..., 35 to
     * formatDuration.
     */
    int labelCount = 8; // 横坐标标签数量
    /**
     * Gates value display in handleValue; flipped by the control button, cleared by
     * showConnectionLost and by onPause.
     */
    boolean recording = true;
    // Whether recording was on when the screen paused, so resuming keeps a pause the user chose.
    private boolean resumeRecording = true;

    // timer
    long startTime = System.currentTimeMillis();
    Handler handler = new Handler();
    /**
     * Posted to handler once the curve starts and removed in onDestroy.
     */
    Runnable refreshTask = new CurveTickTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // Falls back to id 0 when the extra is absent.
            int id = getIntent().getIntExtra("extra_id", 0);
            HCDatabaseHelper helper = HCDatabaseHelper.getInstance(this);
            try {
                // The menu is loaded once here and later changed and written back by the
                // tv_retry_tip click.
                menuDao = helper.<com.j256.ormlite.dao.Dao<MenuDao, Integer>, MenuDao>getDao(MenuDao.class).queryForId(id);
                showTip(menuDao.getTitle());
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {
        showErrorTip("完成");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_make_curve);
    }

    @Override
    protected void initViews() {
        layoutTime = (LayoutTime) findViewById(R.id.layout_time);
        lineView = (LineView) findViewById(R.id.line_view);
        scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        progressBar = (RoundProgressBar) findViewById(R.id.progressBar);
        valueText = (TextView) findViewById(R.id.tv_value);
        recordButton = (Button) findViewById(R.id.btn_record);
        toggleButton = (Button) findViewById(R.id.control_button);
        verticalLineView = (VerticalLineView) findViewById(R.id.vertical_line_view);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        toggleButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {
        // initialize model and helper
        bluetoothHelper = new BleConnector(this, getApplicationContext());
        setBleListener();
        stepDaos = new ArrayList<>();
        curveModels = new ArrayList<>();
        tipHelper = new SpeechManager(this);
        tipHelper.speak("开始烹饪，请点火。点击按钮，记录每一个烹饪细节");

        // init progress bar max
        progressBar.setMax(360);

        // 显示坐标
        bottomTextList = new ArrayList<>();
        // With labelCount 8 this yields labels for 0, 5, 10, 15, 20, 25, 30 and 35.
        for (int index = 0; index < labelCount; index++) {
            String str = AppUtils.formatDuration(index * 5);
            bottomTextList.add(str);
        }
        lineView.setBottomTextList(bottomTextList);

        // y-axis scale
        dataList = new ArrayList<>();
        // The same 0–400 scale in steps of 100 goes to both lineView and verticalLineView so the
        // curve and its vertical axis use one list.
        dataList.add(0);
        dataList.add(100);
        dataList.add(200);
        dataList.add(300);
        dataList.add(400);
        lineView.setDataList(dataList);
        verticalLineView.setDataList(dataList);
    }

    private void setBleListener() {
        bluetoothHelper.setListener(new MakeCurveCallback(this));
    }

    /**
     * Example: a first reading of 20 becomes the baseline; 23 gives a difference of 3, which is
     * not above 3, so nothing starts; 24 gives 4, which enables the control button, posts
     * refreshTask and sets curveStarted. The reading that triggers the start is not itself shown;
     * later ones are, while recording is true.
     */
    void handleValue(int value) {
        // the first reading is the baseline; the curve starts once the value rises more than 3 above it
        if (firstReading) {
            initialValue = value;
            firstReading = false;
        } else if (curveStarted == false) {
            if ((value - initialValue) > 3) {
                // enable the control button
                toggleButton.setEnabled(true);
                toggleButton.setBackgroundResource(R.drawable.btn_stop);

                handler.post(refreshTask); // 开启定时器
                curveStarted = true;
            }
        } else if (curveStarted == true && recording == true) {
            valueText.setText(String.valueOf(value));
        }
    }

    /**
     * Stops recording and shows the start image on the control button, so pressing it later
     * resumes; the dialog hands exit and reconnect to the two listener objects.
     */
    final void showConnectionLost() {
        toggleButton.setBackground(getResources().getDrawable(
                R.drawable.btn_start));
        recording = false;

        CustomDialogBuilder builder = new CustomDialogBuilder(this);

        builder.setTitle("连接已断开")
                .setMessage("请检查设备是否运行正常")
                .setNegativeButton("返回开始", new MakeCurveExitListener(this))
                .setPositiveButton("重新链接", new MakeCurveRetryListener(this));

        builder.create().show();
    }

    /**
     * When the adapter is ready it starts the timeout check and shows the loading dialog;
     * otherwise it asks the system to enable Bluetooth with request code 222.
     */
    final void ensureBluetooth() {
        if (bluetoothHelper.isBleReady()) {
            bluetoothHelper.startTimeoutCheck();
            showProgressDialog();
        } else {
            startActivityForResult(
                    new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 222);
        }

    }

    private void showProgressDialog() {
        // A single LoadingDialog is created lazily and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this, R.style.LoadingDialog);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.tv_retry_tip:
            // Steps recorded in this session are appended to the menu's existing step list rather
            // than replacing it.
            menuDao.getCurveStepList().addAll(stepDaos); // 添加单步数据

            // 拼接整个数据集
            List<CurveModels> list = new ArrayList<>();
            // Only c and t are copied into each CurveModels entry; the step flag is not carried
            // into the JSON.
            for (int i = 0; i < curveModels.size(); i++) {
                CurveModels point = new CurveModels();
                CurveModel curveModel = curveModels.get(i);
                point.setC(curveModel.getC());
                point.setT(curveModel.getT());
                list.add(point);
            }
            Gson gson = new Gson();
            menuDao.setCurve(gson.toJson(list));

            HCDatabaseHelper helper = HCDatabaseHelper.getInstance(this);
            try {
                // A failed update only logs and shows a toast; the code below still opens the next
                // screen and finishes this one.
                helper.getDao(MenuDao.class).update(menuDao);
            } catch (SQLException e) {
                e.printStackTrace();
                ToastUtils.show(this, "保存失败");
            }

            Intent intent = new Intent(this, AddCurveStepActivity.class);
            intent.putExtra("extra_id", menuDao.getId());
            startActivity(intent);
            finish();
            break;
        case R.id.btn_record:
            recordStep();// 记录步骤

            break;
        case R.id.control_button:
            // The button image mirrors the state: stop while recording, start while paused.
            if (recording) {
                toggleButton.setBackgroundResource(R.drawable.btn_start);
                recording = false;
            } else {
                toggleButton.setBackgroundResource(R.drawable.btn_stop);
                recording = true;
            }
            break;

        default:
            break;
        }

    }

    /**
     * 记录烹饪步骤
     */
    final void recordStep() {
        tipHelper.speak("已记录");
        CurveModel curveModel = new CurveModel();
        // The value comes from the text last shown by handleValue, so the step matches what the
        // user saw.
        curveModel.setC(Integer.valueOf(valueText.getText().toString()));
        curveModel.setT(time);
        curveModel.setStep(true);
        curveModels.add(curveModel);
        lineView.addStepPoint(curveModel); // 添加步骤点
        // Incremented before use, so the first recorded step is numbered 1.
        stepCount++;

        // 数据存储
        MenuCurveStepDao menuCurveStepDao = new MenuCurveStepDao();
        menuCurveStepDao.setCurve(Integer.valueOf(valueText.getText()
                .toString()));
        menuCurveStepDao.setTime(time);
        menuCurveStepDao.setStep(stepCount);
        stepDaos.add(menuCurveStepDao);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tipHelper.stop();
        tipHelper.release();
        // Removing the callbacks keeps refreshTask from being run again after the activity is
        // destroyed.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the state saved in onPause, so a pause the user chose stays in effect.
        recording = resumeRecording;
        // A new callback object is passed on every resume, after onPause has stopped the
        // connector.
        bluetoothHelper.connect(new MakeCurveCallback(this));
        MobclickAgent.onPageStart("MakeCurveActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The state is saved before recording is forced off, so readings that arrive while paused
        // are not shown.
        resumeRecording = recording;
        recording = false;
        bluetoothHelper.stop();
        MobclickAgent.onPageEnd("MakeCurveActivity");
        MobclickAgent.onPause(this);
    }
}
