/*
 * Lists the signed-in user's credit cards and opens AddCredditcard from the title's "添加" action.
 * loadCards runs on every onResume, so the list is read again after returning from adding a card.
 * It first asks CreditcardDao by user ID; a null result starts LoadCreditcardTask with a loading
 * toast instead.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.velridor.adapter.CreditcardAdapter;
import com.velridor.base.MyListView;
import com.velridor.base.TitleView;
import com.velridor.database.CreditcardDao;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CreditcardModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

import java.util.List;

import roboguice.inject.InjectView;

public class CreditcardList extends BaseActivity {
	/**
	 * Looked up in onCreate rather than injected.
	 */
	MyListView listView;
	@InjectView(R.id.btn_add_creditcard)
	ImageView imageView;

	/**
	 * Created in onCreate, before the first onResume calls loadCards.
	 */
	private CreditcardAdapter adapter = null;

	AdapterView.OnItemClickListener itemClickListener = new CreditcardItemClickListener(this);

	final void loadCards() {
		CreditcardDao creditcardDao = CreditcardDao.getInstance(this);
		List<CreditcardModel> creditcards = creditcardDao
				.findByUserId(""+AppState.getUserId(this));
		// An empty but non-null list still hides the add image and shows the list.
		if (creditcards != null) {
			imageView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setCards(creditcards);
			adapter.notifyDataSetChanged();
			// The adapter is attached again on each load, after its cards have been replaced.
			listView.applyAdapter(adapter);
		} else {
			ToastUtil.showLoadingToast(this, "正在加载,请稍候..");
			LoadCreditcardTask task = new LoadCreditcardTask(this);
			task.execute((Void) null);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_right:
			CommonUtils.openActivity(this, AddCredditcard.class);
			break;
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.creditcard_list_ui);
		TitleView titleView = (TitleView) this.findViewById(R.id.creditcard_list_title);
		titleView.setTitle("信用卡");
		titleView.setRightText("添加");
		listView = (MyListView) findViewById(R.id.creditcard_list);
		listView.setCacheColorHint(getResources().getColor(R.color.list_cache_hint));
		adapter = new CreditcardAdapter(this);
		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();

		loadCards();
	}
}
