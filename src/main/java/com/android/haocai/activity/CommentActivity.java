/*
 * Shows the comments on one target, given by the "extra_id" and "type" extras, in pages of 20
 * through a pull-to-refresh list, and lets a logged-in user post a comment, reply to another user,
 * or like a comment. Requests carry a type that onSuccess and onFailure branch on: 0 loads a page,
 * 1 sends a comment and 2 likes a comment. A successful send resets the paging and reloads the
 * first page. A token longer than 10 characters is treated as being logged in.
 */
package com.android.haocai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.adapter.CommentAdapter;
import com.android.haocai.model.CommentModel;
import com.android.haocai.model.CommentsModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.pullToRefresh.OnRefreshListener;
import com.android.haocai.pullToRefresh.PullToRefreshBase;
import com.android.haocai.pullToRefresh.PullToRefreshListView;
import com.android.haocai.request.CommentMenuRequest;
import com.android.haocai.request.GetAllCommentRequest;
import com.android.haocai.request.IsLikeRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.LoadingDialog;
import com.android.haocai.utils.LoginNavigator;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.utils.ToastUtils;
import com.android.haocai.view.MyEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends BaseActivity implements
		OnItemClickListener, ResponseCallback, OnRefreshListener<ListView> {
	private PullToRefreshListView refreshList;
	CommentAdapter adapter;
	private String targetId;
	MyEditText commentInput;
	private TextView sendButton;
	private String commentContent;
	private String type;
	LinearLayout inputContainer;
	private LoadingDialog loadingDialog;
	/**
	 * "0" means a plain comment. A row tap sets this to that comment author's uid, and a
	 * successful send resets it.
	 */
	String replyToUid = "0";
	/**
	 * Holds the last page requested. Pulling down resets it to 0, pulling up increments it before
	 * sending, and a failed page load restores it from handleLoadError.
	 */
	private int pageNumber = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			targetId = intent.getStringExtra("extra_id");
			type = intent.getStringExtra("type");
			// This runs after super.onCreate, so loadingDialog and commentInput already exist, and
			// after targetId and type are set, because both go into the request. With no intent,
			// nothing is loaded.
			loadComments(0);
			commentInput.setFocusable(true);
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
		}
	}

	@Override
	protected void initData() {
		// setTitle is overridden in BaseActivity to write into the shared tip stub, not the window
		// title.
		setTitle(R.string.tip_comment_activity);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_comment);
	}

	@Override
	protected void initViews() {
		loadingDialog = new LoadingDialog(this);
		inputContainer = (LinearLayout) findViewById(R.id.ll_ceomment_input_container);
		refreshList = (PullToRefreshListView) findViewById(R.id.prlv_comment);
		commentInput = (MyEditText) findViewById(R.id.et_comment_input);
		sendButton = (TextView) findViewById(R.id.btn_send_comment);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		this.refreshList.setOnRefreshListener(this);
		this.sendButton.setOnClickListener(this);
		refreshList.setScrollLoadEnabled(true);
		refreshList.getRefreshableView().setOnItemClickListener(this);
		// The layout listener gets this activity and runs on every layout change of the input bar.
		inputContainer.getViewTreeObserver().addOnGlobalLayoutListener(
				new CommentKeyboardListener(CommentActivity.this));
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		List<CommentModel> commentList = new ArrayList<CommentModel>();
		adapter = new CommentAdapter(CommentActivity.this,
				R.layout.item_comment, commentList);
		refreshList.getRefreshableView().setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_send_comment:
			// The empty check comes before the login check. The text is stored in commentContent
			// and the field is cleared before the request, so a failed send loses the typed text.
			if (TextUtils.isEmpty(commentInput.getText())) {
				ToastUtils.showToast(CommentActivity.this, "请输入评论内容");
			} else {
				if (UserInfoCache.isLoggedIn(CommentActivity.this)) {
					commentContent = commentInput.getText().toString();
					commentInput.setText("");
					commentInput.setHint(getString(R.string.prompt_input_reply_content));
					sendComment();
				} else {
					LoginNavigator.startLoginActivity(CommentActivity.this);
				}
			}
			break;
		default:
			break;
		}

	}

	void likeComment(String id) {
		if (UserInfoCache.getToken(CommentActivity.this).length() > 10) {
			loadingDialog.show();
			IsLikeRequest likeRequest = new IsLikeRequest();
			Map<String, String> param = new HashMap<String, String>();
			// A like always targets a comment, with the comment id as "tid". Its success (type 2)
			// only dismisses the dialog.
			param.put("type", "COMMENT");
			param.put("tid", id);
			param.put("token", UserInfoCache.getToken(CommentActivity.this));
			param.put("sig", SignUtils.sign(AppUtils.buildQueryString(param),
					"SIG_KEY_PLACEHOLDER"));
			likeRequest.add(param);
			RequestSender.getInstance(CommentActivity.this).sendPost(likeRequest,
					this, 2);
		} else {
			ToastUtils.showToast(CommentActivity.this, "您还未登录不能进行评论");
		}
	}

	private void sendComment() {
		if (UserInfoCache.getToken(CommentActivity.this).length() > 10) {
			loadingDialog.show();
			hideKeyboard();
			CommentMenuRequest commentRequest = new CommentMenuRequest();
			Map<String, String> param = new HashMap<String, String>();
			param.put("tid", targetId);
			param.put("type", type);
			param.put("content", commentContent);
			// "toUid" is added only when replying, so a plain comment carries no target user.
			if(!replyToUid.equals("0")){
				param.put("toUid", replyToUid);
			}
			param.put("token", UserInfoCache.getToken(CommentActivity.this));
			param.put("sig", SignUtils.sign(AppUtils.buildQueryString(param),
					"SIG_KEY_PLACEHOLDER"));
			commentRequest.add(param);
			RequestSender.getInstance(CommentActivity.this).sendPost(
					commentRequest, this, 1);
		} else {
			ToastUtils.showToast(CommentActivity.this, "您还未登录不能进行评论");
		}
	}

	private void loadComments(int pageNumber) {
		loadingDialog.show();
		GetAllCommentRequest getAllCommentRequest = new GetAllCommentRequest();
		Map<String, String> param = new HashMap<String, String>();
		param.put("tid", targetId);
		param.put("type", type);
		// Pages are 0-based: pull-down asks for page 0, and each pull-up asks for the next page
		// (1, 2, and so on).
		param.put("pageSize", "20");
		param.put("pageNumber", String.valueOf(pageNumber));
		// The token is optional, so logged-out users can still read. Only signed-in requests are
		// expected to return like ids to mark.
		if (UserInfoCache.getToken(CommentActivity.this).length() > 10) {
			param.put("token", UserInfoCache.getToken(CommentActivity.this));
		}
		// sig must be put last: it is computed over the entries already in the map.
		param.put("sig", SignUtils.sign(AppUtils.buildQueryString(param),
				"SIG_KEY_PLACEHOLDER"));
		getAllCommentRequest.add(param);
		RequestSender.getInstance(CommentActivity.this).sendGet(
				getAllCommentRequest, this, 0);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNumber = 0;
		loadComments(pageNumber);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// For example, after page 0 has loaded, a pull-up makes the counter 1 and requests the
		// second page.
		pageNumber++;
		loadComments(pageNumber);
	}

	@Override
	public void onRequestStart(int requestType) {
	}

	@Override
	public void onSuccess(BaseResponse<?> response, int requestType) {
		switch (requestType) {
		case 0:
			CommentsModel commentsModel = ((CommentsModel) response.getResult());
			if(commentsModel != null){
				List<String> likeComments = commentsModel.getLikeIds();
				List<CommentModel> comments = commentsModel.getCommentList();
				// 标记当前用户已点赞的评论
				if(likeComments != null){
					List<String> commentIds = new ArrayList<String>();
					// commentIds is built in the same order as comments, so index i refers to the
					// same comment in both lists. For example, likeIds ["12"] against comment ids
					// 10, 11 and 12 marks only the third comment.
					for(int i = 0; i < comments.size(); i++){
						commentIds.add(comments.get(i).getId());
					}
					for(int i = 0; i < commentIds.size(); i++){
						if(likeComments.contains(commentIds.get(i))){
							comments.get(i).setLikeIds(true);
						}
					}
				}
				AppUtils.handleLoadResult(refreshList, adapter, comments,
						pageNumber);
			}
			// The dialog is dismissed even when the result is null, so it never stays on screen
			// after a load.
			loadingDialog.dismiss();
			break;
		case 1:
			// After a send, paging restarts so the list is rebuilt from page 0. loadComments shows
			// the dialog again right after it is dismissed here.
			pageNumber = 0;
			loadingDialog.dismiss();
			loadComments(pageNumber);
			replyToUid = "0";
			break;
		case 2:
			loadingDialog.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(BaseResponse<?> response, int requestType) {
		loadingDialog.dismiss();
		// handleLoadError is called for every request type, including send and like, with the
		// current page counter and the response status.
		int page = AppUtils.handleLoadError(refreshList, pageNumber,
				getApplicationContext(), response.getStatus());
		// Only a failed page load (id 0) rolls the page counter back.
		if (requestType == 0) {
			pageNumber = page;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Logged-out taps do nothing, so neither a reply target nor the like icon is wired.
		if (UserInfoCache.getToken(CommentActivity.this).length() > 10) {
			final CommentModel m = (CommentModel) parent
					.getItemAtPosition(position);
			// A reply target is set only for comments whose nick differs from the user's own, so
			// tapping your own comment still wires the like icon but starts no reply.
			if(!m.getNick().equals(UserInfoCache.getUserInfo(CommentActivity.this).getNick())){
				commentInput.setHint("@ " + m.getNick());
				replyToUid = m.getUid();
				showKeyboard();
			}
			final ImageView likeIcon = (ImageView) v
					.findViewById(R.id.zan_image);
			final TextView likeText = (TextView) v
					.findViewById(R.id.zan_text);
			
			// The like icon gets its click listener only here, when its row is tapped.
			likeIcon.setOnClickListener(new CommentLikeClickListener(CommentActivity.this, m,
					likeText, likeIcon, position));

		}

	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) commentInput
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		imm.hideSoftInputFromWindow(getCurrentFocus()
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	private void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		// SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example by
		// hideKeyboard before a send.
		imm.showSoftInput(commentInput, InputMethodManager.SHOW_FORCED);
     }
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CommentActivity"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CommentActivity");// 保证 onPageEnd 在 MobclickAgent.onPause 之前调用
		MobclickAgent.onPause(this);
	}
}
