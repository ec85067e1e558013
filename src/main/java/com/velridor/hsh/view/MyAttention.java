/*
 * Shows a paged list of the businesses the current user follows. onCreate wires the list with its
 * adapter, footer and the scroll, refresh and item listeners that receive this activity, then
 * calls loadAttentions for the first page. loadAttentions builds a query from the user id,
 * pageIndex and a page size of 10, and runs it on AttentionQueryThread with an AttentionHandler.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velridor.adapter.ShopListAdapter;
import com.velridor.base.MyListView;
import com.velridor.base.TitleView;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CommModel;
import com.velridor.model.GuanZhuSearchCondition;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: the businesses the logged-in user follows, 10 per page, with pull to refresh.
 */
public class MyAttention extends ListBaseActivity implements View.OnClickListener {

	MyListView attentionList;
	ImageView emptyImage;
	List<CommModel> attentionItems = new ArrayList<CommModel>();
	ShopListAdapter attentionAdapter;
	/**
	 * The page sent by loadAttentions; it starts at 1, and loadAttentions reads it without
	 * changing it.
	 */
	int pageIndex = 1;

	final void loadAttentions() {
		GuanZhuSearchCondition condition = new GuanZhuSearchCondition();
		condition.setUID(AppState.getUserId(this));
		condition.setPageindex(pageIndex);
		condition.setPagesize(10);
		// The progress toast appears only while no rows are shown, so later pages or a refresh of
		// a filled list load without it.
		if (attentionItems.size() == 0) {
			ToastUtil.showProgress(this, "正在加载,请稍候...");
		}
		new AttentionQueryThread(this, condition, new AttentionHandler(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_attention);
		TitleView titleView = (TitleView) findViewById(R.id.myattention_title);
		titleView.setTitle("我的关注");
		titleView.backButton.setOnClickListener(this);
		emptyImage = (ImageView) findViewById(R.id.myattention_list_in_null);
		attentionList = (MyListView) findViewById(R.id.my_attention_listview);
		attentionAdapter = new ShopListAdapter(this, attentionItems);
		attentionList.addFooterView(headerView);
		attentionList.setOnScrollListener(new AttentionScrollListener(this));
		attentionList.setRefreshListener(new AttentionRefreshListener(this));
		attentionList.setOnItemClickListener(new AttentionItemClickListener(this));
		attentionList.applyAdapter(attentionAdapter);
		loadAttentions();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_Button) {
			finish();
		}
	}
}
