/*
 * Asks for a menu name. The tv_retry_tip click rejects empty input, inserts a new MenuDao with
 * that title and the current time, reads it back to get its id and opens MakeMenuPublishActivity
 * with that id as "extra_id". The draft button opens DraftBoxActivity, and btn_back hides the soft
 * keyboard.
 */
package com.android.haocai.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.database.HCDatabaseHelper;
import com.android.haocai.database.MenuDao;
import com.android.haocai.utils.ToastUtils;
import com.j256.ormlite.dao.Dao;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;

public class MakeMenuNamedActivity extends BaseActivity {

    private EditText nameInput;
    private TextView draftButton;

    @Override
    protected void initData() {
        showTip(getString(R.string.tip_named));
        showErrorTip(getString(R.string.goonto));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_make_menu_named);
    }

    @Override
    protected void initViews() {
        draftButton = (TextView) findViewById(R.id.btn_draft);
        nameInput = (EditText) findViewById(R.id.txt_input);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        draftButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.tv_retry_tip:
            // TextUtils.isEmpty is true for null or zero-length text, so a name made only of
            // spaces still passes.
            if (TextUtils.isEmpty(nameInput.getText())) {
                ToastUtils.show(this, R.string.tip_named_empty);
                return;
            }
            HCDatabaseHelper helper = HCDatabaseHelper.getInstance(this);
            try {
                Dao<MenuDao, Integer> menuDaoDao = helper
                        .getDao(MenuDao.class);
                MenuDao menuDao = new MenuDao();
                menuDao.setTitle(nameInput.getText().toString());
                // Creation time is stored as milliseconds since the epoch.
                menuDao.setCreated_at(System.currentTimeMillis());
                menuDaoDao.create(menuDao);
                // 获取id
                menuDao = menuDaoDao.queryForSameId(menuDao);
                int id = menuDao.getId();
                // 下一步，跳转到发布页
                Intent intent = new Intent(this, MakeMenuPublishActivity.class);
                intent.putExtra("extra_id", id);
                startActivity(intent);
            } catch (SQLException e) {
                e.printStackTrace();
                ToastUtils.show(this, "保存草稿失败");
            }
            break;
        case R.id.btn_draft:
            startActivity(new Intent(this, DraftBoxActivity.class));
            break;
        // super.onClick runs before this switch, so this case only adds hiding the keyboard to
        // whatever the base class does for back.
        case R.id.btn_back:
            hideKeyboard();
            break;
        default:
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MakeMenuNamedActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MakeMenuNamedActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED; the window token
     * comes from the name field.
     */
    private void hideKeyboard() {
        InputMethodManager systemService = (InputMethodManager) nameInput
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        systemService.hideSoftInputFromWindow(nameInput
                .getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
