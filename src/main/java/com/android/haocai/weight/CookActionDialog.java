/*
 * Shows a dialog where the user picks a cooking action from a list fetched from the server, or
 * types one. The constructor inflates the layout and wires both buttons and the list to this
 * object. It then puts the initial text in the edit box and sends a signed GET request; a
 * successful result is added to the list adapter. Request start and failure do nothing, so on
 * failure the list stays empty. Confirm passes the edit box text to the listener from setListener,
 * which must be set before then, and closes the dialog; cancel only closes it.
 */
package com.android.haocai.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.haocai.R;
import com.android.haocai.adapter.StringAdapter;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.GetCookActionsRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookActionDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseCallback {
    private Button cancelButton;
    private Button confirmButton;
    private EditText editText;
    private ListView listView;
    private StringAdapter adapter;

    private Context context;
    private OnTextSelectedListener listener;
    public void setListener(OnTextSelectedListener listener) {
        this.listener = listener;
    }

    public CookActionDialog(Context context, String initialText) {
        super(context, R.style.NoTitleDialog);
        this.context = context;
        setContentView(R.layout.dialog_cook_action);
        this.editText = (EditText) findViewById(R.id.cook_action_text);
        this.cancelButton = (Button) findViewById(R.id.cook_action_cancel);
        this.confirmButton = (Button) findViewById(R.id.cook_action_confirm);
        this.listView = (ListView) findViewById(R.id.cook_action_list);
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.listView.setOnItemClickListener(this);
        initWithText(initialText);
    }

    /**
     * Starting with an empty list lets the dialog show the initial text at once, with suggestions
     * appearing only after the request succeeds.
     */
    private void initWithText(String text) {
        editText.setText(text);
        List<String> list = new ArrayList<String>();
        adapter = new StringAdapter(context, R.layout.item_cook_action, list);
        listView.setAdapter(adapter);
        requestCookActions();
    }

    private void requestCookActions() {
        GetCookActionsRequest request = new GetCookActionsRequest();
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserInfoCache.getToken(context));
        // The signature covers only the token, because sig is put into params after the query
        // string is built; the map holding both is then attached to the request.
        String sign = SignUtils.sign(AppUtils.buildQueryString(params), "SIGN_KEY_PLACEHOLDER");
        params.put("sig", sign);
        request.add(params);
        // Task id 0 is handed back to the callbacks, which do not check it.
        RequestSender.getInstance(context).sendGet(request, this, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cook_action_confirm: {
                listener.onTextSelected(editText.getText().toString());
                dismiss();
            } break;
            case R.id.cook_action_cancel: {
                dismiss();
            } break;
        }
    }

    @Override
    public void onRequestStart(int taskId) {

    }

    @Override
    public void onSuccess(BaseResponse<?> response, int taskId) {
        // Unchecked cast: the response result must be a list of strings for this request.
        List<String> list = (List<String>) response.getResult();
        adapter.addItems(list);
    }

    @Override
    public void onFailure(BaseResponse<?> response, int taskId) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A tapped suggestion only replaces the edit box text; confirm is still needed to pass it
        // to the listener.
        String s = (String) adapterView.getItemAtPosition(position);
        editText.setText(s);
    }
}
