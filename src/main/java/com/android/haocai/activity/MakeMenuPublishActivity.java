/*
 * Works on one MenuDao row found by extra_id. readyWorks is a list copy of the row's steps, and
 * its positions serve as targets for photo and description results. Every OK result from a
 * sub-screen, and every curve broadcast, ends in loadDraft, which queries the row again and
 * rebuilds all views. Publishing is a chain of callbacks: an upload-token GET (request code 0),
 * one ImageUploader call per local photo counted by pendingUploads, then the publish POST (request
 * code 1). keys links each uploaded file path to its storage key, so that publish can send keys in
 * place of local paths.
 */
package com.android.haocai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.adapter.EditItem;
import com.android.haocai.adapter.ImageTextAdapter;
import com.android.haocai.adapter.ItemActionListener;
import com.android.haocai.database.HCDatabaseHelper;
import com.android.haocai.database.MenuCurveStepDao;
import com.android.haocai.database.MenuDao;
import com.android.haocai.database.MenuIngredientDao;
import com.android.haocai.database.MenuReadyWorkDao;
import com.android.haocai.model.CurveStepModel;
import com.android.haocai.model.IngredientModel;
import com.android.haocai.model.UploadTokenModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.BaseRequest;
import com.android.haocai.request.GetUploadTokenRequest;
import com.android.haocai.request.MenuPublishRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.upload.ImageUploader;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.BitmapUtils;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.ImageCropHelper;
import com.android.haocai.utils.LoadingDialog;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits the menu draft of "extra_id": cover, introduction, ingredients, ready-work steps and the
 * cooking curve. Every change is saved to the draft at once. Publishing uploads the local photos,
 * sends the menu, deletes the draft and ends with RESULT_OK.
 */
public class MakeMenuPublishActivity extends BaseActivity implements ResponseCallback,
        ItemActionListener, ImageUploader.CompletionHandler {

    // request codes 1 (camera) and 2 (gallery) are ImageCropHelper's
    private static final int REQUEST_INTRODUCTION = 3;
    private static final int REQUEST_INGREDIENTS = 4;
    private static final int REQUEST_DESCRIPTION = 5;

    /**
     * Both DAOs are set in initViews before the first loadDraft.
     */
    private Dao<MenuDao, Integer> menuDaoDao;
    private Dao<MenuReadyWorkDao, Integer> readyWorkDao;
    /**
     * Replaced by a freshly queried object on every loadDraft, so a reference to an earlier object
     * does not see later reloads.
     */
    private MenuDao menuDao;
    /**
     * ArrayList copy of the draft's steps, in the order getReadyWorkList gives them. Its positions
     * match the list view's rows and the values of target.
     */
    private List<MenuReadyWorkDao> readyWorks;

    private ImageView coverView;
    private TextView introductionView;
    private TextView ingredientsView;
    private TextView curveView;
    private ListView stepListView;
    private LoadingDialog loadingDialog;
    private Gson gson = new Gson();

    /** Whose photo or description is being set: -1 the cover, else a step's position */
    private int target;
    /** Where the camera writes the photo being taken */
    private String picturePath;
    /** Upload keys of the local photos, by path */
    private Map<String, String> keys = new HashMap<String, String>();
    /**
     * Uploads still running in a publish. After a failure it is -1, so later successes count down
     * to -2, -3 and so on and never reach 0, and the menu is not sent.
     */
    private int pendingUploads;

    // the curve screens change the draft behind this screen's back
    private BroadcastReceiver curveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadDraft();
        }
    };

    @Override
    protected void initData() {
        // The publish string goes to BaseActivity's error tip; onClick handles tv_retry_tip as the
        // publish command.
        showErrorTip(getString(R.string.publish));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_make_menu_publish);
    }

    @Override
    protected void initViews() {
        coverView = (ImageView) findViewById(R.id.cover);
        introductionView = (TextView) findViewById(R.id.introduction);
        ingredientsView = (TextView) findViewById(R.id.ingredients);
        curveView = (TextView) findViewById(R.id.curve);
        stepListView = (ListView) findViewById(R.id.step_list);
        loadingDialog = new LoadingDialog(this);
        HCDatabaseHelper helper = HCDatabaseHelper.getInstance(this);
        try {
            menuDaoDao = helper.getDao(MenuDao.class);
            readyWorkDao = helper.getDao(MenuReadyWorkDao.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        loadDraft();
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        coverView.setOnClickListener(this);
        introductionView.setOnClickListener(this);
        ingredientsView.setOnClickListener(this);
        curveView.setOnClickListener(this);
        findViewById(R.id.add_step).setOnClickListener(this);
        // Registered here and unregistered in onDestroy; the two must stay paired.
        registerReceiver(curveReceiver, new IntentFilter("haocai.intent.action.CURVRCHANGE"));
    }

    /** Reads the draft again and shows it. */
    private void loadDraft() {
        try {
            // A missing extra_id queries id 0.
            menuDao = menuDaoDao.queryForId(getIntent().getIntExtra("extra_id", 0));
        } catch (SQLException e) {
            e.printStackTrace();
            // On a query failure the views keep what they showed before.
            return;
        }
        showTip(menuDao.getTitle());
        // The draft keeps local file paths. Storage keys replace them only in the publish request,
        // never in the row.
        if (!TextUtils.isEmpty(menuDao.getPic())) {
            Picasso.with(this).load(new File(menuDao.getPic())).into(coverView);
        }
        introductionView.setText(menuDao.getDescription());
        StringBuilder ingredients = new StringBuilder();
        // Each ingredient becomes a line such as name, two spaces, quantity. trim drops the last
        // newline, and an empty list shows an empty text.
        for (MenuIngredientDao ingredient : menuDao.getIngredientList()) {
            ingredients.append(ingredient.getName()).append("  ").append(ingredient.getQuantity()).append('\n');
        }
        ingredientsView.setText(ingredients.toString().trim());
        curveView.setText(menuDao.getCurve() == null ? R.string.curve_none : R.string.curve_recorded);
        readyWorks = new ArrayList<MenuReadyWorkDao>(menuDao.getReadyWorkList());
        List<EditItem> items = new ArrayList<EditItem>();
        for (MenuReadyWorkDao readyWork : readyWorks) {
            EditItem item = new EditItem();
            // orderNum starts at 0, so the first step shows as 1.
            item.setCount(readyWork.getOrderNum() + 1);
            item.setImagePath(readyWork.getPic());
            item.setTitle(readyWork.getDescription());
            items.add(item);
        }
        // A new adapter on every load; onAction receives its photo and description taps.
        ImageTextAdapter adapter = new ImageTextAdapter(this, R.layout.item_ready_work, items);
        adapter.setListener(this);
        stepListView.setAdapter(adapter);
    }

    /**
     * Converts the draft's ingredients to models with the flag false. It is used both for
     * AddIngredientsActivity's input and for publish's ingredientList.
     */
    private List<IngredientModel> ingredientModels() {
        List<IngredientModel> list = new ArrayList<IngredientModel>();
        for (MenuIngredientDao ingredient : menuDao.getIngredientList()) {
            list.add(new IngredientModel(ingredient.getName(), ingredient.getQuantity(), false));
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_retry_tip:
                // the cooking and detail screens need a curve with at least one marked step
                if (menuDao.getCurve() == null || menuDao.getCurveStepList().isEmpty()) {
                    ToastUtils.show(this, R.string.tip_curve_steps);
                    break;
                }
                // The loading dialog stays up through the whole chain. It closes on a request
                // failure, on an upload failure or on publish success.
                loadingDialog.show();
                // The params map starts empty, so signed adds only token and sig.
                RequestSender.getInstance(this).sendGet(
                        signed(new GetUploadTokenRequest(), new HashMap<String, String>()), this, 0);
                break;
            case R.id.cover:
                choosePicture(-1);
                break;
            case R.id.introduction:
                startActivityForResult(new Intent(this, AddIntroductionActivity.class), REQUEST_INTRODUCTION);
                break;
            case R.id.ingredients:
                Intent intent = new Intent(this, AddIngredientsActivity.class);
                // The current ingredients go out as JSON under extra_ingredient.
                intent.putExtra("extra_ingredient", gson.toJson(ingredientModels()));
                startActivityForResult(intent, REQUEST_INGREDIENTS);
                break;
            case R.id.add_step:
                MenuReadyWorkDao readyWork = new MenuReadyWorkDao();
                // orderNum is the current count, so with steps 0 and 1 the new step gets 2 and
                // shows as 3.
                readyWork.setOrderNum(readyWorks.size());
                menuDao.getReadyWorkList().add(readyWork);
                loadDraft();
                break;
            case R.id.curve:
                Intent curve = new Intent(this, MakeCurveActivity.class);
                // Started without a result: the curve screen's changes come back through
                // curveReceiver.
                curve.putExtra("extra_id", menuDao.getId());
                startActivity(curve);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAction(int action, int position) {
        // Action 0 picks a photo; any other value edits the description. target tells
        // onActivityResult which step the result belongs to.
        if (action == 0) {
            choosePicture(position);
        } else {
            target = position;
            startActivityForResult(new Intent(this, AddStepDescriptionActivity.class), REQUEST_DESCRIPTION);
        }
    }

    private void choosePicture(int target) {
        this.target = target;
        // A millisecond timestamp makes each name unique, for example menu_<ms>.jpg in the app
        // directory.
        File file = new File(AppUtils.getAppDirectory(), "menu_" + System.currentTimeMillis() + ".jpg");
        picturePath = file.getPath();
        ImageCropHelper.choosePicture(this, Uri.fromFile(file));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing, and the draft is not reloaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            switch (requestCode) {
                case 1:
                    // Request code 1 means the camera wrote to the file chosen in choosePicture.
                    setPicture(picturePath);
                    break;
                case 2:
                    // Request code 2 means the gallery returned a uri, which is resolved to a file
                    // path first.
                    setPicture(BitmapUtils.getPathFromUri(this, data.getData()));
                    break;
                case REQUEST_INTRODUCTION:
                    menuDao.setDescription(data.getStringExtra("extra_introduction"));
                    menuDaoDao.update(menuDao);
                    break;
                case REQUEST_INGREDIENTS:
                    // The result comes back under extra_ingredients as a JSON list of
                    // IngredientModel.
                    List<IngredientModel> list = gson.fromJson(data.getStringExtra("extra_ingredients"),
                            new TypeToken<List<IngredientModel>>() {}.getType());
                    // The draft's list is replaced as a whole, so an empty result leaves no
                    // ingredients.
                    menuDao.getIngredientList().clear();
                    for (IngredientModel model : list) {
                        MenuIngredientDao ingredient = new MenuIngredientDao();
                        ingredient.setName(model.getName());
                        ingredient.setQuantity(model.getQuantity());
                        menuDao.getIngredientList().add(ingredient);
                    }
                    break;
                case REQUEST_DESCRIPTION:
                    // target was set in onAction just before AddStepDescriptionActivity started.
                    readyWorks.get(target).setDescription(data.getStringExtra("extra_description"));
                    readyWorkDao.update(readyWorks.get(target));
                    break;
                default:
                    break;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Runs after every OK result, even when the database write threw.
        loadDraft();
    }

    private void setPicture(String path) throws SQLException {
        // A negative target (-1) means the cover; otherwise it is a step position in readyWorks.
        if (target < 0) {
            menuDao.setPic(path);
            menuDaoDao.update(menuDao);
        } else {
            readyWorks.get(target).setPic(path);
            readyWorkDao.update(readyWorks.get(target));
        }
    }

    /** The request with the params, the user's token and their sig. */
    private BaseRequest signed(BaseRequest request, Map<String, String> params) {
        // token goes in before sig, so the signature covers the token. The caller's map is changed
        // in place.
        params.put("token", UserInfoCache.getToken(this));
        // The query string is built before sig is added, so sig never signs itself.
        params.put("sig", SignUtils.sign(AppUtils.buildQueryString(params), "YOUR_SIGN_KEY"));
        request.add(params);
        return request;
    }

    /** Uploads the cover and every step photo; the menu is sent when the last one is stored. */
    private void uploadPictures(String token) {
        // The cover comes first, then the steps in readyWorks order; parts without a photo are
        // skipped.
        List<String> paths = new ArrayList<String>();
        if (!TextUtils.isEmpty(menuDao.getPic())) {
            paths.add(menuDao.getPic());
        }
        for (MenuReadyWorkDao readyWork : readyWorks) {
            if (!TextUtils.isEmpty(readyWork.getPic())) {
                paths.add(readyWork.getPic());
            }
        }
        // Cleared so a second publish attempt starts with no keys from the first one.
        keys.clear();
        pendingUploads = paths.size();
        // With no photos the menu is sent at once, and the loop below does nothing.
        if (pendingUploads == 0) {
            publish();
        }
        for (int i = 0; i < paths.size(); i++) {
            // The index goes into the key, for example _menu0_ for the first path.
            String key = AppUtils.generateRequestId(this, "_menu" + i + "_");
            // A path used twice, such as the cover photo also set on a step, is uploaded twice;
            // keys keeps the later key for both.
            keys.put(paths.get(i), key);
            try {
                // The whole file is read into memory before the upload.
                ImageUploader.upload(token, key, readFile(paths.get(i)), this, null);
            } catch (IOException e) {
                e.printStackTrace();
                // A file that cannot be read counts as a failed upload.
                complete(key, false);
            }
        }
    }

    private static byte[] readFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at end of file, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Override
    public void complete(String key, boolean success) {
        // The first failure closes the dialog and shows a toast; the draft stays as it was.
        if (!success) {
            pendingUploads = -1;
            loadingDialog.dismiss();
            ToastUtils.show(this, "图片上传失败");
        } else if (--pendingUploads == 0) {
            publish();
        }
    }

    private void publish() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("title", menuDao.getTitle());
        // Parts with no photo send null, because keys has no entry for them.
        params.put("pic", keys.get(menuDao.getPic()));
        params.put("description", menuDao.getDescription());
        params.put("ingredientList", gson.toJson(ingredientModels()));
        List<Map<String, String>> steps = new ArrayList<Map<String, String>>();
        for (MenuReadyWorkDao readyWork : readyWorks) {
            Map<String, String> step = new HashMap<String, String>();
            step.put("pic", keys.get(readyWork.getPic()));
            step.put("orderNum", String.valueOf(readyWork.getOrderNum()));
            step.put("description", readyWork.getDescription());
            steps.add(step);
        }
        params.put("stepList", gson.toJson(steps));
        // The curve goes out as the string stored in the draft.
        params.put("curve", menuDao.getCurve());
        List<CurveStepModel> curveSteps = new ArrayList<CurveStepModel>();
        for (MenuCurveStepDao curveStep : menuDao.getCurveStepList()) {
            CurveStepModel model = new CurveStepModel();
            model.setStep(curveStep.getStep());
            model.setTime(curveStep.getTime());
            model.setCurve(curveStep.getCurve());
            model.setAction(curveStep.getAction());
            model.setIngredient(curveStep.getIngredient());
            model.setQuantity(curveStep.getQuantity());
            curveSteps.add(model);
        }
        params.put("curveStepList", gson.toJson(curveSteps));
        // Request code 1 tells onSuccess that this is the publish reply.
        RequestSender.getInstance(this).sendPost(signed(new MenuPublishRequest(), params), this, 1);
    }

    @Override
    public void onRequestStart(int requestCode) {
    }

    @Override
    public void onSuccess(BaseResponse<?> response, int requestCode) {
        if (requestCode == 0) {
            // Request code 0 is the token reply; it starts the uploads.
            uploadPictures(((UploadTokenModel) response.getResult()).getToken());
            return;
        }
        // published: the draft and its rows go
        loadingDialog.dismiss();
        try {
            // The child lists are emptied before the menu row itself is deleted.
            menuDao.getCurveStepList().clear();
            menuDao.getIngredientList().clear();
            menuDao.getReadyWorkList().clear();
            menuDaoDao.delete(menuDao);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ToastUtils.show(this, "发布成功");
        // RESULT_OK tells the calling screen that the draft was published and removed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(BaseResponse<?> response, int requestCode) {
        // Covers both the token and the publish requests; the error text comes from the response
        // status.
        loadingDialog.dismiss();
        ErrorMessages.showError(this, response.getStatus());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(curveReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one given to onPageEnd in onPause.
        MobclickAgent.onPageStart("MakeMenuPublishActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MakeMenuPublishActivity");
        MobclickAgent.onPause(this);
    }
}
