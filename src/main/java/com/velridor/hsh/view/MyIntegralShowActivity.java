/*
 * Shows the signed-in user's points total and links to related screens. onCreate loads the stored
 * user info and puts the user id in an IntegralSumRequest. It signs the URL with the stored
 * auto-login parameter and username, then queues the request through VolleyHelper.
 * IntegralShowCallback handles the reply. onClick handles the back button, opens the rules page in
 * WebViewActivity, or opens MyIntegral with a wealthType extra of 1 or 2.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velridor.api.VolleyApiRequest;
import com.velridor.api.VolleyHelper;
import com.velridor.base.TitleView;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.IntegralSumRequest;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

public class MyIntegralShowActivity extends ListBaseActivity {
	TextView sumView;
	TextView detailView;
	ScrollView scrollView;
	Context context = MyIntegralShowActivity.this;
	private int wealthType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_integral_show_activity);
		TitleView titleView = (TitleView) findViewById(R.id.integral_title_view);
		titleView.setTitle("积分惠豆");
		sumView = (TextView) findViewById(R.id.sum_view);
		detailView = (TextView) findViewById(R.id.detail_view);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);

		// Refreshes the stored user info before the user id is read for the request on the next
		// lines.
		AppState.loadUserInfo(MyIntegralShowActivity.this);
		IntegralSumRequest request = new IntegralSumRequest();
		request.UserId = AppState.getUserId(MyIntegralShowActivity.this);
		// The progress indicator is shown here and is not hidden anywhere in this class.
		ToastUtil.showProgress(context);

		String autoLoginParam = PrefsUtil.getString(
				MyIntegralShowActivity.this, "autologinparamer");
		String username = PrefsUtil.getString(MyIntegralShowActivity.this,
				"username");
		// The result is glued straight after act=getintegralsum in the URL below, so it has to
		// carry its own query separators.
		String sign = CommonUtils.buildRequestParams(autoLoginParam, username);

		String url = "http://portal.example/HttpAPI/IntegralLog.ashx?act=getintegralsum" + sign;
		VolleyApiRequest apireqest = new VolleyApiRequest(url, request,
				new IntegralShowCallback(MyIntegralShowActivity.this));
		VolleyHelper.add(apireqest);
	}

	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.integral_pay_rule:// 规则
			intent = new Intent(MyIntegralShowActivity.this,
					WebViewActivity.class);
			intent.putExtra("url", "http://portal.example/wap/integralrule");
			intent.putExtra("title", "积分惠豆");
			startActivity(intent);
			break;
		case R.id.integral_hbfl_rule:
			// Both buttons open the same MyIntegral screen; only the wealthType extra, 1 here and
			// 2 below, tells them apart.
			CommonUtils.openActivity(this, MyIntegral.class, "wealthType",
					Integer.valueOf(1));
			break;
		case R.id.integrshow:
			CommonUtils.openActivity(this, MyIntegral.class, "wealthType",
					Integer.valueOf(2));
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		default:
			break;
		}
		// Returns false for every key without calling super, so the back key finishes the screen
		// and other keys get no base-class handling from this override.
		return false;
	}

}
