/*
 * Translucent dialog that shows a spinning image and optional text. The constructor inflates the
 * layout and attaches the rotation animation. showMessage sets the text and then shows the dialog,
 * and hide dismisses it completely.
 */
package com.velridor.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.velridor.hsh.R;

public final class LoadingDialog extends Dialog {

	private Context context;
	
	public LoadingDialog(Context context) {
		// The translucent no-title theme lets the activity show through behind the layout.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.context = context;
		setContentView(R.layout.loading_dialog);
		Window window = this.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// Centers the window. The attributes read above are written back unchanged.
		window.setGravity(Gravity.CENTER);
		window.setAttributes(wl);
		Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_dialog_anim);
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		// A linear interpolator keeps the rotation at a constant speed, with no easing at the
		// start or end of each turn.
		rotateAnimation.setInterpolator(linearInterpolator);
		View progressBar = findViewById(R.id.loading_dialog_loadimg);
		progressBar.setAnimation(rotateAnimation);
	}
	
	/**
	 * 加载动画时带有文字提示
	 * @param message 文字提示内容
	 */
	public final void showMessage(String message) {
		// A null message keeps whatever text the tips view already shows.
		if (message != null) {
			TextView messageView = (TextView) findViewById(R.id.loading_dialog_tips);
			messageView.setText(message);
		}
		show();
	}
	
	/**
	 * 隐藏
	 */
	@Override
	public final void hide() {
		// Overridden to dismiss, so hide and dismiss do the same thing.
		dismiss();
	}
	
	
}
