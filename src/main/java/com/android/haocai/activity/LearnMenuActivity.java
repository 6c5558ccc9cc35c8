/*
 * Publishes the user's own photo and description of a menu given by the "mid" extra. At startup an
 * upload token is requested (request id 0), but only if a login token is cached. Tapping the
 * picture names a new file and opens a picker whose camera output goes to that file. The chosen
 * image is previewed, compressed and uploaded under that name, and ImageUploadCallback records the
 * uploaded key in picturePath. Submitting validates both fields and posts them signed (request id
 * 1). A nonzero bonus in the reply shows a dialog, otherwise the screen closes.
 */
package com.android.haocai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.haocai.R;
import com.android.haocai.model.SamplePublishModel;
import com.android.haocai.model.UploadTokenModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.GetUploadTokenRequest;
import com.android.haocai.request.SamplePublishRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.upload.ImageUploader;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.BitmapUtils;
import com.android.haocai.utils.ImageCropHelper;
import com.android.haocai.utils.LoadingDialog;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.utils.ToastUtils;
import com.android.haocai.view.BonusDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LearnMenuActivity extends BaseActivity implements ResponseCallback {

    private ImageView photoView;
    private EditText descriptionEdit;

    /**
     * Null until request 0 succeeds; an upload made before then passes null as its token.
     */
    private String uploadToken;
    /**
     * 0 when the starting intent carries no "mid" extra.
     */
    private int menuId;

    // 拍照photo上传地址: the storage key of the uploaded photo, set by ImageUploadCallback
    String picturePath;
    /**
     * Serves both as the camera output file name and as the upload key, whichever source the image
     * comes from.
     */
    private String pictureName;
    // The file that the camera writes the photo to.
    private String cameraPath;

    /**
     * Created in bindListeners; shown by submitSample and dismissed on success of request 1 or on
     * any failure.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initData() {
        showTip(this.getString(R.string.title_learn_dish));
        showErrorTip(this.getString(R.string.share_tip_learn_dish));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_learn_menu);
    }

    @Override
    protected void initViews() {
        menuId = getIntent().getIntExtra("mid", 0);
        descriptionEdit = (EditText) findViewById(R.id.description);
        photoView = (ImageView) findViewById(R.id.pic);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        descriptionEdit.setOnClickListener(this);
        photoView.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        requestUploadToken();
    }

    @Override
    public void onClick(View v) {
        // super.onClick is not called, so the base class's handling of these ids does not run
        // here.
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            // The base screen's retry-tip control acts as the submit button on this screen.
            case R.id.tv_retry_tip:
                if (validateInput()) {
                    submitSample();
                }
                break;
            case R.id.pic:
                // A new name is generated on each tap. picturePath holds only the key of an
                // uploaded photo, so a cancelled picker adds nothing to publish.
                pictureName = AppUtils.generateRequestId(this, "_sample_");
                File file = new File(AppUtils.getAppDirectory(), pictureName);
                Uri outputFileUri = Uri.fromFile(file);
                cameraPath = file.getPath();
                ImageCropHelper.choosePicture(this, outputFileUri);
                break;
        }
    }

    private void requestUploadToken() {
        // Without a cached login token no request is sent, and uploadToken stays null.
        if (UserInfoCache.getToken(this) != null) {
            GetUploadTokenRequest request = new GetUploadTokenRequest();
            Map<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("token", UserInfoCache.getToken(this));
            // The signature is computed from the query string of the entries put so far, here only
            // the token. It is added afterwards, so it is not part of its own input; any parameter
            // put after this line would be left out of the signature.
            hashMap.put("sig",
                    SignUtils.sign(AppUtils.buildQueryString(hashMap), "YOUR_SIGN_KEY"));
            request.add(hashMap);
            // The request id 0 passed here is what routes the reply to case 0 of onSuccess.
            RequestSender.getInstance(this)
                    .sendGet(request, this, 0);
        }
    }

    /**
     * The whole image is held in memory as JPEG at quality 50 before upload; the result arrives
     * later through ImageUploadCallback, not through this method.
     */
    private void uploadBitmap(Bitmap bitmap, String key) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(
                Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] data = baos.toByteArray();

        ImageUploader.upload(uploadToken, key, data,
                new ImageUploadCallback(this), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, leaving any earlier picturePath and preview in
        // place.
        if (resultCode == RESULT_OK) {
            DisplayMetrics metrics = AppUtils.getScreenMetrics(this);
            Bitmap bitmap;
            switch (requestCode) {
                // The camera result has no data to read; the photo is decoded from cameraPath,
                // where the picker was told to write it. It is sampled to the screen size and
                // turned by its EXIF rotation.
                case 1:
                    bitmap = BitmapUtils.decodeSampledBitmap(
                            cameraPath, metrics.widthPixels,
                            metrics.heightPixels);
                    bitmap = BitmapUtils.rotateBitmap(
                            bitmap, BitmapUtils.getExifRotation(cameraPath));
                    // A bitmap that could not be decoded is neither previewed nor uploaded.
                    if (bitmap != null) {
                        photoView.setImageBitmap(bitmap);
                        uploadBitmap(bitmap, pictureName);
                    }
                    break;
                // A gallery result gives a content uri that is turned into a file path first; it
                // is still uploaded under pictureName.
                case 2:
                    if (data != null) {
                        String path = BitmapUtils
                                .getPathFromUri(this,
                                        data.getData());
                        bitmap = BitmapUtils.decodeSampledBitmap(
                                path, metrics.widthPixels,
                                metrics.heightPixels);
                        bitmap = BitmapUtils
                                .rotateBitmap(
                                        bitmap,
                                        BitmapUtils
                                                .getExifRotation(path));
                        if (bitmap != null) {
                            photoView.setImageBitmap(bitmap);
                            uploadBitmap(bitmap, pictureName);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends the menu id, description, uploaded picture key and login token, signed over those four
     * entries before "sig" is added; the reply returns as request id 1.
     */
    private void submitSample() {
        loadingDialog.show();
        SamplePublishRequest request = new SamplePublishRequest();
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("mid", String.valueOf(menuId));
        hashMap.put("description",
                descriptionEdit.getText().toString());
        hashMap.put("pic", picturePath);
        hashMap.put("token", UserInfoCache.getToken(this));
        hashMap.put("sig",
                SignUtils.sign(AppUtils.buildQueryString(hashMap), "YOUR_SIGN_KEY"));
        request.add(hashMap);
        RequestSender.getInstance(this).sendPost(request, this, 1);
    }

    /**
     * picturePath is set only after an upload completes, so a picture that is only previewed still
     * fails this check.
     */
    private boolean validateInput() {
        // Both the description and an uploaded picture are required. Either one missing shows the
        // same message.
        if (TextUtils.isEmpty(descriptionEdit.getText())) {
            ToastUtils.show(this, "请补全作品信息");
            return false;
        }
        if (TextUtils.isEmpty(picturePath)) {
            ToastUtils.show(this, "请补全作品信息");
            return false;
        }
        return true;
    }

    @Override
    public void onRequestStart(int requestId) {
    }

    @Override
    public void onSuccess(BaseResponse<?> response, int requestId) {
        // Request 0 only stores the upload token; request 1 ends the publish flow.
        switch (requestId) {
            case 0:
                // 获取uploadToken
                UploadTokenModel model = (UploadTokenModel) response.getResult();
                uploadToken = model.getToken();
                break;
            case 1:
                // 提交作品结果
                loadingDialog.dismiss();
                ToastUtils.show(getApplicationContext(), "作品上传成功");
                SamplePublishModel samplePublishModel = (SamplePublishModel) response
                        .getResult();
                // show dialog
                if (samplePublishModel.getBonus() != 0) {
                    final BonusDialog dialog = new BonusDialog(this, BonusDialog.BonusHUDType.SHAREMENU,
                            samplePublishModel.getBonus());
                    dialog.setCloseCallback(new MenuCloseCallback(this));
                    dialog.show();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Both request ids land here; dismissing covers the submit dialog, and a failed token request
     * leaves uploadToken null.
     */
    @Override
    public void onFailure(BaseResponse<?> response, int requestId) {
        loadingDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name passed here must match the one passed to onPageEnd in onPause for the page
        // timing to pair.
        MobclickAgent.onPageStart("LearnMenuActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LearnMenuActivity");
        MobclickAgent.onPause(this);
    }
}
