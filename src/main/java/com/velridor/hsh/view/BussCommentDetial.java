/*
 * Shows one comment received as the "comment" extra (author, date, text and a picture grid), loads
 * its replies ten at a time through ReplyListLoadTask, and lets a logged-in user post a reply from
 * a popup. onCreate fills the header, wires the reply adapter over the shared replies list and
 * sends the page-1 request. onResume rebuilds addReplyModel from the stored user info. The title's
 * "回复" tap fills the reply's target fields and opens the input popup, and submitReply then sends
 * addReplyModel through ReplySubmitTask. pageIndex and addReplyModel are shared between these
 * steps, and the listener helper classes receive this activity so they can call back into it.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velridor.adapter.ReplyListAdapter;
import com.velridor.base.ConfirmMenuPopup;
import com.velridor.base.MyAntiCollisionListView;
import com.velridor.base.TextActionPopup;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.AddReplyModel;
import com.velridor.model.ReplyModel;
import com.velridor.model.ToGetReplyListModel;
import com.velridor.model.UserInfoModel;
import com.velridor.model.ZuJiModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class BussCommentDetial extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.detial_name) private TextView nameView;
    @InjectView(R.id.detial_date) private TextView dateView;
    @InjectView(R.id.detial_content) private TextView contentView;
    @InjectView(R.id.comment_content_divider)private View contentDivider;
    @InjectView(R.id.comment_pic_container)
    LinearLayout picContainer;
    @InjectView(R.id.comment_pic_grid) private GridView picGrid;
    /**
     * Set in onCreate to a third of the screen width less 30 px, so a 1080 px wide screen gives
     * (1080 - 30) / 3 = 350.
     */
    int itemWidth;
    
    @InjectView(R.id.reply_list_layout) LinearLayout replyLayout;
    @InjectView(R.id.reply_list_view) MyAntiCollisionListView replyListView; 
    /**
     * Built in onCreate over the replies list, the comment and the user id read at that moment;
     * onResume does not refresh that id.
     */
    ReplyListAdapter replyAdapter;
    /** "load more" footer of the reply list, attached while a full page came back. */
    View anchorView;
    int userId;
    
    @InjectView(R.id.loading_bar) ProgressBar loadingBar;
    @InjectView(R.id.loading_text) TextView loadingText;
    
    /**
     * Created in onCreate only when the comment extra is present; otherwise this and replyInput
     * stay null.
     */
    TextActionPopup replyPopup;
    EditText replyInput;
    
    /**
     * Read from the intent in onCreate; when it is missing, onCreate skips all setup and no
     * request is sent.
     */
    ZuJiModel comment = null;
    
    String[] picUrls = null;
    
    private ToGetReplyListModel replyListModel;
    
    /**
     * Starts at 1, as every other paged request. loadNextPage increments it before building the
     * request, so each tap asks for the next page.
     */
    private int pageIndex = 1;
    
    
    /**
     * Shows the loading bar and text, then starts a new task for the given request; each call
     * starts its own task, so two quick taps run two loads.
     */
    private void loadReplies(ToGetReplyListModel replyListModel) {
        this.loadingBar.setVisibility(View.VISIBLE);
        this.loadingText.setText("加载回复数据...");
         
        new ReplyListLoadTask(BussCommentDetial.this, replyListModel).execute((Void) null);
    }
    
    /**
     * The same list instance is handed to replyAdapter, so whatever changes it is what the reply
     * list shows.
     */
    ArrayList<ReplyModel> replies = new ArrayList<ReplyModel>();
    
    /**
     * Created in each onResume that finds stored user info; when none is found, the previous
     * value, or null on first resume, is kept.
     */
    AddReplyModel addReplyModel = null;
    
    ConfirmMenuPopup loginPopup = null;
    /**
     * Builds a new popup on every call and anchors it to the bottom centre of the main layout; its
     * buttons go to loginPopupClickListener.
     */
    final void showLoginTip() {
        ToastUtil.showToast(this, "登陆后才可以回复");
        loginPopup = new ConfirmMenuPopup(this, loginPopupClickListener);
        loginPopup.showAtLocation((View) findViewById(R.id.detial_main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Reads the comment id and the current pageIndex at call time, with a fixed page size of 10;
     * it needs comment to be non-null.
     */
    private ToGetReplyListModel buildReplyRequest() {
        ToGetReplyListModel request = new ToGetReplyListModel();
        request.setZJID(comment.getID());
        request.setPageindex(this.pageIndex);
        request.setPagesize(10);
        
        return request;
    }
    
    private AdapterView.OnItemClickListener replyItemClickListener = new BussCommentItemClickListener(this);
    
    /**
     * The trim is used only for the emptiness test, so the text is sent as typed, including
     * surrounding spaces. Whitespace-only input is cleared and a toast is shown instead.
     */
    public final void submitReply() {
        String text = this.replyInput.getText().toString();
        if ((text != null) && !text.trim().equals("")) {
            // This needs addReplyModel to have been built in onResume; the task reads the content
            // from it.
            this.addReplyModel.setRepContent(text);
            
            ToastUtil.showLoading(this, "正在提交,请稍候…");
            
            new ReplySubmitTask(this).execute((Void) null);
        }
        else {
            this.replyInput.setText("");
            ToastUtil.showToast(this, "回复内容不能为空");
        }
    }
    
    private View.OnClickListener replyPopupClickListener = new BussCommentButtonClickListener(this);
    
    private View.OnClickListener loginPopupClickListener = new BussCommentDialogClickListener(this);
    
    /**
     * replyListModel keeps only the page-1 request; each later page uses a fresh request that is
     * not stored.
     */
    public final void loadNextPage() {
        ToastUtil.showToast(this, "正在加载");
        this.pageIndex++;
        loadReplies(this.buildReplyRequest());
    }

    public AdapterView.OnItemClickListener picClickListener = new BussCommentImageClickListener(this);
    
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.title_tipsTextView:
            
            // The target fields are set before the self-reply check, so addReplyModel carries them
            // even when that check returns early.
            if (this.isSpecialMode()) {
                this.addReplyModel.setToUserID(comment.getUserID());
                this.addReplyModel.setToUserName(comment.getUserNiChen());
                this.addReplyModel.setToUserTypeID(1);
                this.addReplyModel.setRepUserTypeID(1);
                
                // Replying to one's own comment stops here, before the popup opens.
                if (AppState.getUserId(BussCommentDetial.this) == comment.getUserID()) {
                    ToastUtil.showToast(BussCommentDetial.this, "自己不能回复自己");
                    return;
                }
                
                String name = comment.getUserNiChen();
                this.replyPopup.showAtLocation((View) this.findViewById(R.id.detial_main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                this.replyInput.setHint("回复" + name + ":");
                // 弹出键盘
                InputMethodManager inputManager =     
                        (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
                // toggleSoftInput flips the keyboard state, so the keyboard is shown only if it
                // was hidden before.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            else {
                this.showLoginTip();
            }
            break;
        case R.id.back_button:
            finish();
            break;
        case R.id.load_next_button:
            this.loadNextPage();
            break;
            
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buss_comment_detail);
        // Example: a 720 px wide screen gives (720 - 30) / 3 = 230 px per grid cell.
        itemWidth = (CommonUtils.getScreenSize(this)[0] - 30) / 3;
        
        TitleView titleBar = (TitleView)this.findViewById(R.id.detial_titlebar);
        titleBar.setTitle("评论详情");
        titleBar.setRightText("回复");
        titleBar.rightText.setOnClickListener(this);
        
        this.comment = (ZuJiModel)getIntent().getSerializableExtra("comment");
        if (this.comment != null) {
            ZuJiModel model = this.comment; 
            // name
            String name = model.getUserNiChen();
            // Both a null nickname and an empty one show as "匿名".
            name = ((name == null) || name.equals("")) ? "匿名" : name;
            this.nameView.setText(name);
            // date
            this.dateView.setText(CommonUtils.formatIsoDate(model.getAddDate()));
            // content
            String content = model.getContentStr();
            // The divider is shown or hidden together with the text, so no divider appears without
            // content.
            if ((content != null) && !content.equals("")) {
                this.contentView.setVisibility(View.VISIBLE);
                this.contentDivider.setVisibility(View.VISIBLE);
                this.contentView.setText(content);
            }
            else {
                this.contentView.setVisibility(View.GONE);
                this.contentDivider.setVisibility(View.GONE);
            }
            // picture
            String picStr = model.getPicStr();
            // Splits the comma-separated URLs, for example "a.jpg,b.jpg" gives two cells. With no
            // pictures, picUrls stays null and the grid gets no adapter.
            if ((picStr != null) && !picStr.equals("")) {
                this.picUrls = picStr.split(",");
                picContainer.setVisibility(View.VISIBLE);
            }
         // picture
            if (this.picUrls != null) {
                BussCommentImageAdapter picAdapter = new BussCommentImageAdapter(this, this, picUrls);
                this.picGrid.setAdapter(picAdapter);
                this.picGrid.setOnItemClickListener(this.picClickListener);
            }
            
            // reply 
            this.replyAdapter = new ReplyListAdapter(this, replies, this.comment, AppState.getUserId(this));
            // Inflated without a parent and not attached here.
            this.anchorView = getLayoutInflater().inflate(R.layout.item_list_more, null);
            this.replyListView.setAdapter(this.replyAdapter);
            this.replyListView.setOnItemClickListener(this.replyItemClickListener);
            
            // The first request is kept in replyListModel and uses pageIndex 1.
            this.replyListModel = buildReplyRequest();
            
            loadReplies(replyListModel);
            
            this.replyPopup = new TextActionPopup(this, this.replyPopupClickListener);
            
            // ADJUST_RESIZE lets the window resize when the keyboard opens under the popup.
            this.replyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            
            // The input lives inside the popup's own content view, so it has to be looked up there
            // rather than in the activity layout.
            this.replyInput = (EditText)this.replyPopup.getContentView().findViewById(R.id.reply_input);
            
            this.replyPopup.setTouchable(true);
            
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            this.finish();
            break;
        }
        // The back key finishes here and then still passes the event to the superclass.
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onResume() {
        // Runs on every resume, so a login made while the screen was in the background takes
        // effect when the user returns.
        UserInfoModel user = AppState.loadUserInfo(this);
        this.userId = AppState.getUserId(this);
        if (user != null) {
            this.addReplyModel = new AddReplyModel();
            this.addReplyModel.setZJID(this.comment.getID());
            this.addReplyModel.setRepUID(user.getUserID());
            // make name
            this.addReplyModel.setRepUserName(user.getUserNiChen());
        }
       
        super.onResume();
    }
}
