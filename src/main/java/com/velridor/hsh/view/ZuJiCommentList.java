/*
 * Lists the signed-in user's comments in a pull-to-refresh list, ten per page. loadComments builds
 * the query from the stored user id and pageIndex, then starts ZuJiCommentFetchThread. That
 * thread's results come back through a ZuJiCommentHandler created on the calling thread. onCreate
 * attaches the refresh, scroll and item-click listeners, and the first page loads only when
 * checkNetwork passes.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velridor.adapter.FootprintListAdapter;
import com.velridor.base.ActionCallback;
import com.velridor.base.MyListView;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.ZJUserSearchCondition;
import com.velridor.model.ZuJiModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ZuJiCommentList extends ListBaseActivity{
	MyListView listView;
	ImageView emptyImage;
	// 足迹列表
	List<ZuJiModel> comments = new ArrayList<ZuJiModel>();
	/**
	 * Page number sent with each query, starting at 1.
	 */
	int pageIndex = 1;
	// Adapter
	FootprintListAdapter adapter = null;
	private ActionCallback loadListener = new ZuJiCommentRefreshListener(this);
	private AbsListView.OnScrollListener scrollListener = new ZuJiCommentScrollListener(this);
	//列表项点击监听
	private AdapterView.OnItemClickListener itemClickListener = new ZuJiCommentItemClickListener(this);

	static String userNameOf(ZuJiCommentList list) {
		return AppState.getUsername(list);
	}

	static String userPhoneOf(ZuJiCommentList list) {
		// Returns AppState's auto-login parameter for this activity.
		return AppState.getAutoLoginParam(list);
	}

	/**
	 * 获取评论
	 * */
	final void loadComments() {
		ZJUserSearchCondition zjSearchCondition = new ZJUserSearchCondition();
		zjSearchCondition.setUid(AppState.getUserId(this));
		zjSearchCondition.setPageindex(pageIndex);
		zjSearchCondition.setPagesize(10);
		// The progress dialog appears only while the list is empty, so later pages load without
		// it.
		if(comments.size() == 0){
			//显示加载样式
			ToastUtil.showProgress(this,"正在加载,请稍候..");
		}
		//通过handler获得查询结果
		ZuJiCommentHandler handler = new ZuJiCommentHandler(this);
		//加载评论的线程
		ZuJiCommentFetchThread zuJiCommentFetchThread = new ZuJiCommentFetchThread(this, zjSearchCondition, handler);
		zuJiCommentFetchThread.start();
	}
	
	
	public void onClick(View v) {
		switch (v.getId()) {
		   case R.id.imageBack:
			   this.finish();
			   break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.zujicomment);
		//设置标题
		((TextView) this.findViewById(R.id.tvTitle)).setText("我的评论");
		
		adapter = new FootprintListAdapter(this,comments);
		
		listView = (MyListView) findViewById(R.id.zycPullDownListView);
		
		listView.setOnItemClickListener(itemClickListener);
		
		//滚动监听
		listView.setOnScrollListener(scrollListener);
		
		//刷新监听
		listView.setRefreshListener(loadListener);
		
		//初始化底部摁扭
		listView.addFooterView(headerView);
		//设置ListView
		listView.applyAdapter(adapter);
		
		//初始化数据为空的图片显示
		emptyImage = (ImageView) findViewById(R.id.empty);
		// Without a network the list stays empty and no request is made.
		if(checkNetwork()){
			loadComments();
		}
		
	}
		
	
	//监听手机键盘按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
            // Back closes the screen, and the key is still passed on to the superclass.
            this.finish();
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}
