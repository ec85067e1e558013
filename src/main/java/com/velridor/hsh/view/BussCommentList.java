/*
 * Lists customer comments for one business, optionally narrowed to a dish, ten per page. onCreate
 * reads the "BID" and "DID" extras into static fields, wires the list's scroll, refresh and item
 * listeners and its adapter over the comments list, then loads page 1. loadComments packs
 * pageIndex, the ids and the user id into a BussCommentModel and hands it to
 * BussCommentFetchThread with a BussCommentListHandler. The listener and handler helpers receive
 * this activity and can reach comments and pageIndex. The title's "添加" opens AddComment with the
 * same ids, or a login popup when isSpecialModeCheck fails.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.velridor.adapter.CommentListAdapter;
import com.velridor.base.ActionCallback;
import com.velridor.base.ConfirmMenuPopup;
import com.velridor.base.MyListView;
import com.velridor.base.TitleView;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.BussCommentModel;
import com.velridor.model.ZuJiModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

public class BussCommentList extends ListBaseActivity implements View.OnClickListener {
    MyListView listView;
    
    ImageView emptyView;
    
    /**
     * Shared with commentAdapter; it is cleared before the first load in onCreate.
     */
    ArrayList<ZuJiModel> comments = new ArrayList<ZuJiModel>();
    
    int pageIndex = 1;
    
    /**
     * Static, so every instance of this screen reads the value written by the most recent
     * onCreate.
     */
    private static int businessId;
    
    /**
     * getStringExtra returns null when "DID" is absent, so this can become null rather than empty.
     */
    private static String dishId = "";
    
    /**
     * Reads pageIndex and the static ids at call time; callers set pageIndex before calling.
     */
    final void loadComments() {
        // build model
        BussCommentModel model = new BussCommentModel();
        
        model.pageindex = pageIndex;
        model.pagesize = 10;
        model.BID = businessId;
        model.UID = AppState.getUserId(this);
        model.DID = dishId;
        
        // The blocking loading indicator appears only when the list is empty, that is for the
        // first page or after a clear; later pages load without it.
        if (this.comments.size() == 0) {
            ToastUtil.showLoading(this, "正在加载,请稍候..");
        }
        
        // A new handler is made for each load and passed to the worker thread together with the
        // request.
        BussCommentListHandler handler = new BussCommentListHandler(this); 
        
        BussCommentFetchThread fetchCommentThread = new BussCommentFetchThread(BussCommentList.this, model, handler);
        fetchCommentThread.start();
    }
    
    CommentListAdapter commentAdapter = null;

    ConfirmMenuPopup loginPopup = null;
    private AbsListView.OnScrollListener scrollListener = new BussCommentScrollListener(this);
    
    private ActionCallback refreshListener = new BussCommentRefreshListener(this);
     //监听item 
    private AdapterView.OnItemClickListener itemClickListener = new BussCommentListItemClickListener(this);
    
    private View.OnClickListener clickListener = new BussCommentListDialogClickListener(this);
    
    public void onClick(View view) {
       switch (view.getId()) {
           case R.id.back_button:
               finish();
               break;
           case R.id.title_tipsTextView:
               // 判断是否登录
               if (!isSpecialModeCheck()) {
                   // A new popup is created on each tap by a logged-out user, and the method
                   // returns before AddComment is opened.
                   loginPopup = new ConfirmMenuPopup(this, clickListener);
                   loginPopup.showAtLocation((View) findViewById(R.id.buess_detial_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                   return;
               }
               // 添加评论
               Intent intent = new Intent(this, AddComment.class);
               intent.putExtra("BID",businessId);
               intent.putExtra("DID", dishId);
               startActivity(intent);
               break;
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buss_comment_list);
        TitleView titleView = (TitleView) findViewById(R.id.abstract_title_bar);
        titleView.setTitle("客户评论");
        titleView.setRightText("添加");
        titleView.rightText.setOnClickListener(this);
        AppState.getUserId(this);
        this.commentAdapter = new CommentListAdapter(this, comments);
        
        emptyView = (ImageView) findViewById(R.id.empty_view);
        this.listView = (MyListView) findViewById(R.id.abstract_list_view);
        
        this.listView.setCacheColorHint(getResources().getColor(R.color.list_cache_hint));
        // headerView comes from ListBaseActivity and is added here as the list's footer.
        this.listView.addFooterView(super.headerView);
        this.listView.setOnScrollListener(scrollListener);
        
        this.listView.setRefreshListener(refreshListener);
        // 设置监听器
        this.listView.setOnItemClickListener(itemClickListener);
        this.listView.applyAdapter(commentAdapter);
        
        Intent intent = getIntent();
        // The ids are read after the listeners are set but before loadComments, which needs them.
        dishId = intent.getStringExtra("DID");
        businessId = intent.getIntExtra("BID", 0);
        
        // Restarts at page 1 with an empty list so the first load shows the loading indicator.
        this.pageIndex = 1;
        this.comments.clear();
        this.loadComments();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            this.finish();
            break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
