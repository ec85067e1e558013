/*
 * Shows one reservation's details on a read-only screen. onCreate binds the text views, loads the
 * logged-in user through AppState and reads the SubseribeInfo passed under the "sub_detial" extra,
 * then copies its fields into the views. The check-date row appears only for state 2; for any
 * other state the whole status layout is hidden. onClick either closes the screen or opens
 * CQRCodeUserActivity with the user's number and the reservation's OPWD value in a bundle, so it
 * expects onCreate to have set both userInfo and subscribeInfo.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.SubseribeInfo;
import com.velridor.model.UserInfoModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;

/**
 * 预约详情
 *
 */
public class SubDetial extends BaseActivity {

	/**
	 * Loaded from AppState in onCreate and read again when the OK button opens the code screen.
	 */
	private UserInfoModel userInfo;
	/**
	 * Reservation taken from the intent; when it is null every field keeps its layout text.
	 */
	private SubseribeInfo subscribeInfo;

	private TextView comNameView;
	private TextView orderNoView;
	private TextView orderTelView;
	private TextView countView;
	private TextView xfDateView;

	private TextView addDateView;
	private TextView remarkView;
	private TextView pwdView;
	private TextView checkDateView;
	private TextView overDateView;
	/**
	 * Row holding the check date; it stays visible only when the reservation's state id is 2.
	 */
	private LinearLayout statusLayout;

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel: // back
			this.finish();
			break;
		case R.id.btn_ok:
			// The user's number is read at click time from the user loaded in onCreate.
			String xfno = userInfo.getUserNO();
			Intent intent = new Intent(this, CQRCodeUserActivity.class);
			
            Bundle bundle = new Bundle();   
            bundle.putString("", xfno);
            // The reservation's OPWD value goes under "powd" for the next screen to read.
            bundle.putString("powd", subscribeInfo.getOPWD());
                             
            intent.putExtras(bundle); 
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sub_detial);
		TitleView titleView = (TitleView) findViewById(R.id.sub_detial_title);
		titleView.setTitle("");
		titleView.setRightText("");

		comNameView = (TextView) findViewById(R.id.inputTitle);
		orderNoView = (TextView) findViewById(R.id.input_test);
		orderTelView = (TextView) findViewById(R.id.input_phone);
		countView = (TextView) findViewById(R.id.input_count);
		xfDateView = (TextView) findViewById(R.id.input_xfDate);
		pwdView = (TextView) findViewById(R.id.inputXFPwd);
		addDateView = (TextView) findViewById(R.id.input_adddate);
		checkDateView = (TextView) findViewById(R.id.input_checkdate);
		overDateView = (TextView) findViewById(R.id.input_overdate);
		remarkView = (TextView) findViewById(R.id.input_remark);
		statusLayout = (LinearLayout) findViewById(R.id.layoutStatus);

		userInfo = AppState.loadUserInfo(this);
		// Cast back from the Serializable the caller stored under "sub_detial"; a missing extra
		// gives null and skips the whole block below.
		subscribeInfo = (SubseribeInfo) getIntent()
				.getSerializableExtra("sub_detial");
		if (subscribeInfo != null) {
			comNameView.setText(subscribeInfo.getComName());
			orderNoView.setText(subscribeInfo.getOrderNo());

			// Strips ".0" so that a count held as a decimal, such as "3.0", shows as "3".
			String count = subscribeInfo.getXFCount().replace(".0", "");
			countView.setText(count + "");

			String xfDate = subscribeInfo.getXFDATESTR();
			xfDateView.setText(xfDate);

			orderTelView.setText(subscribeInfo.getOrderTel());

			pwdView.setText(subscribeInfo.getOPWD());

			String s = subscribeInfo.getAddDate();
			// A null date is skipped, and the view keeps its layout text.
			if (s != null) {
				s = s.substring(0, s.indexOf(""));
				addDateView.setText(s + "");
			}

			remarkView.setText(subscribeInfo.getORemark());

			s = subscribeInfo.getOverDate();
			if (s != null) {
				s = s.substring(0, s.indexOf(""));
				overDateView.setText(s + "");
			}

			s = subscribeInfo.getCheckdate();
			// State id 2 is the only case that shows a check date, formatted by
			// CommonUtils.formatIsoDate; any other state hides the whole status row rather than
			// showing an empty value.
			if (subscribeInfo.getStateid() == 2) {
				s = CommonUtils.formatIsoDate(s);
				checkDateView.setText(s);
			} else {
				statusLayout.setVisibility(View.GONE);
			}
		}
	}

}
