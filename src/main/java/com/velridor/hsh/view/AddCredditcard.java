/*
 * A credit card entry form. Pressing the right title button reads the bank, card number, statement
 * day and repayment day fields and checks them in that order, so only the first problem is shown
 * as a toast and nothing is submitted. If all pass, it fills a CreditcardModel, shows a progress
 * toast and starts AddCreditcardTask with it. The left title button and the back key close the
 * screen.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CreditcardModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class AddCredditcard extends BaseActivity{
	@InjectView(R.id.add_bankname)private EditText bankName;
	@InjectView(R.id.add_cardnum)private EditText cardNumber;
	@InjectView(R.id.add_jizhangday)private EditText accountDay;
	@InjectView(R.id.add_huankuanday)private EditText repaymentDay;

	/**
	 * Returns the stored username from AppState, unchanged.
	 */
	String getLoginId() {
		return AppState.getUsername(this);
	}

	/**
	 * Returns the stored auto-login parameter from AppState, unchanged.
	 */
	String getAutoLogin() {
		return AppState.getAutoLoginParam(this);
	}

	/**
	 * Dispatches on the clicked view's id; ids other than the two title buttons are ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_Btn_rightbtn:
			String bank = bankName.getText().toString();
			String card = cardNumber.getText().toString();
			String jz = accountDay.getText().toString();
			String hk = repaymentDay.getText().toString();

			if (bank == null || bank.equals("")) {
				ToastUtil.showToast(this, "开户行不能为空");
				return;
			}
			if (card == null || card.equals("")) {
				ToastUtil.showToast(this, "账号不能为空");
				return;
			}
			if (jz == null || jz.equals("")) {
				ToastUtil.showToast(this, "记账日不能为空");
				return;
			}
			if (hk == null || hk.equals("")) {
				ToastUtil.showToast(this, "还款日不能为空");
				return;
			}
			// The parsed numbers are used only for the 1–31 range checks; the model receives the
			// text exactly as typed.
			int month = CommonUtils.parseIntSafe(jz);
			int huankuan = CommonUtils.parseIntSafe(hk);
			if (month < 1 || month > 31) {
				ToastUtil.showToast(this, "记账日必需在1--31天");
				return;
			}
			if (huankuan < 1 || huankuan > 31) {
				ToastUtil.showToast(this, "还款日必需在1--31天");
				return;
			}
			CreditcardModel cc = new CreditcardModel();
			// The numeric user id is turned into a string by concatenating it with an empty
			// string.
			cc.setUserID(AppState.getUserId(this) + "");
			cc.setBankName(bank);
			cc.setCardNO(card);
			cc.setAccountDay(jz);
			cc.setHuanKuanDay(hk);
			// Every new card is sent with isactive set to the text "false".
			cc.setIsactive("false");
			ToastUtil.showProgress(this, "正在提交,请稍候...");
			new AddCreditcardTask(this, cc).execute((Void) null);
			break;
		case R.id.title_Button_lefbtn:
			finish();
			break;
		}
	}

	/**
	 * The back key finishes the activity and is still passed to super, so the default handling
	 * runs after finish().
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creditcard_add);
		TitleView title = (TitleView) this.findViewById(R.id.creditcard_add_title);
		title.setTitle("添加");
		title.setRightText("提交");
	}

}
