/*
 * Click handler for InfoDetial's login prompt dialog: closes the dialog, then register_button
 * opens Register and react_bind_button opens UserLogin.
 */
package com.velridor.hsh;

import android.view.View;

import com.velridor.hsh.view.Register;
import com.velridor.hsh.view.UserLogin;
import com.velridor.util.CommonUtils;

final class InfoDetailLoginClickListener implements View.OnClickListener{

	final InfoDetial activity;
	
	InfoDetailLoginClickListener(InfoDetial activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Dismissal comes first, so any view using this listener closes the dialog even when its
		// id matches neither case.
		activity.dialog.dismiss();
		switch (v.getId()) {
		case R.id.register_button:
			CommonUtils.openActivity(activity, Register.class);
			break;
		case R.id.react_bind_button:
			CommonUtils.openActivity(activity, UserLogin.class);
			break;
		default:
			break;
		}
	}

}
