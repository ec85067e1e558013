/*
 * Shows the details of the CreditcardModel passed in the "xinyong" extra and finishes when it is
 * absent. The "操作" title action opens a ShareMenuPopup that reports to menuClickListener. Deleting
 * goes through showDeleteDialog, whose ConfirmDialog reports to deleteClickListener, and then
 * deleteCreditcard, which shows a loading toast and runs DeleteCreditcardTask. These two methods
 * are package-level, so the listener classes built with this activity can call them.
 */
package com.velridor.hsh.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.velridor.base.ShareMenuPopup;
import com.velridor.base.TitleView;
import com.velridor.dialog.ConfirmDialog;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CreditcardModel;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class CredditcardDetial extends BaseActivity {
	@InjectView(R.id.creditcard_detial_bankname)
	private TextView bankNameView;
	@InjectView(R.id.creditcard_detial_cardnumber)
	private TextView cardNoView;
	@InjectView(R.id.creditcard_detial_accountdate)
	private TextView accountDayView;
	@InjectView(R.id.creditcard_detial_repaymentdate)
	private TextView repayDayView;
	@InjectView(R.id.creditcard_detial_status)
	private TextView statusView;

	CreditcardModel creditcard;
	Dialog deleteDialog;
	ShareMenuPopup menuPopup = null;

	/**
	 * Receives the clicks of the ShareMenuPopup opened from the title's right button.
	 */
	private OnClickListener menuClickListener = new CreditcardDetialClickListener(this);

	/**
	 * Passed to the ConfirmDialog, so it receives that dialog's button clicks.
	 */
	OnClickListener deleteClickListener = new CreditcardDeleteClickListener(this);

	void showDeleteDialog() {
		deleteDialog = new ConfirmDialog(this, "提示", "确定要删除吗?", "删除",
				"取消", deleteClickListener);
		deleteDialog.show();
	}

	void deleteCreditcard() {
		ToastUtil.showLoadingToast(this, "正在删除,请稍候...");
		new DeleteCreditcardTask(this).execute((Void) null);
	}

	public void onClick(View paramView) {
		switch (paramView.getId()) {
		default:
			// Any other view is ignored; the return exits before the break of the other cases.
			return ;
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_title_right:
			menuPopup = new ShareMenuPopup(this, menuClickListener);
			menuPopup.showAtLocation((View) findViewById(R.id.creditcard_detial_parent),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creditcard_detial_ui);
		TitleView titleView = (TitleView) this.findViewById(R.id.creditcard_detial_title);
		titleView.setTitle("信用卡");
		titleView.setRightText("操作");
		this.creditcard = (CreditcardModel) this.getIntent().getSerializableExtra("xinyong");
		// The else branch keeps the fields from being filled when there is no card.
		if (this.creditcard == null) {
			finish();
		} else {
			CreditcardModel creditcard = this.creditcard;
			bankNameView.setText(creditcard.getBankName());
			cardNoView.setText("卡号:   " + creditcard.getCardNO());
			accountDayView.setText("记账日:   " + creditcard.getAccountDay());
			repayDayView.setText("还款日:   " + creditcard.getHuanKuanDay());
			
			String status;
			// Only the exact string "true" shows "激活"; any other value shows "禁用".
			if(creditcard.getIsactive().equals("true")){
				status = "激活";
			}else{
				status = "禁用";
			}
			statusView.setText(status);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		default:
			break;
		// Back finishes explicitly and still passes the key on to super.
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
