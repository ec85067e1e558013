/*
 * Singleton installed by init as the default uncaught-exception handler. On a crash it finds the
 * top activity, builds a text report, starts a CrashReportThread that calls sendException, and
 * shows a ConfirmDialog with the exception text. sendException gathers user and device details and
 * runs an ExceptionSendTask, which posts the report and exits the process. The dialog's buttons
 * also exit. When there is no top activity, the previously installed handler receives the
 * exception.
 */
package com.velridor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.velridor.dialog.ConfirmDialog;
import com.velridor.model.ExceptionAddModel;
import com.velridor.model.UserInfoModel;

public class UncaughtExceptionHandler extends Exception  implements
		Thread.UncaughtExceptionHandler {

	
	public static final String TAG = "CrashHandler";

	private Thread.UncaughtExceptionHandler mDefaultHandler;
	private static UncaughtExceptionHandler INSTANCE = new UncaughtExceptionHandler();
	private Context mContext;
	
	private UncaughtExceptionHandler() {
		
	}

	public static UncaughtExceptionHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		mContext = context;
		// Keeps the previous handler so crashes this class declines still reach it. init must run
		// before any crash so that mContext is set.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}


	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		boolean handle = handleException(ex);
		if (!handle && mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}

	private boolean handleException(Throwable ex) {
		if (ex == null) {
			// A null throwable counts as handled, so the previous handler is not called.
			return true;
		} else {
			AppExitHelper.refresh();
			Activity topActivity = AppExitHelper.getTopActivity();
			// Without a top activity, the crash is left to the previous handler.
			if(topActivity==null)
				return false;
			String ezsh = getCrashReport(topActivity, ex);
			new CrashReportThread(this, ezsh).start();
			dialog_excep =new ConfirmDialog(mContext,"",ex.toString()+"", "", "", onClickListener);
			dialog_excep.show();
			return true;
		}
	}
	
	Dialog dialog_excep;
	private View.OnClickListener onClickListener;
	{
		onClickListener = new DialogClickListener(this);
	}




	private String getCrashReport(Context context, Throwable ex) {

		StringBuffer exceptionStr = new StringBuffer();
		// Report layout: the OS release and device model, then the exception message, then one
		// stack frame per line. Causes are not included.
		exceptionStr.append("Android: " + android.os.Build.VERSION.RELEASE + "(" + android.os.Build.MODEL + ")" + "\n");
		exceptionStr.append("Exception: " + ex.getMessage() + "\n");
		StackTraceElement[] elements = ex.getStackTrace();
		for (int i = 0; i < elements.length; i++) {
			exceptionStr.append(elements[i].toString() +"\n");
		}
		return exceptionStr.toString();
	}
	
	void sendException(String exceptionString)
	{
		UserInfoModel userInfo = AppState.loadUserInfo(mContext);
		// Without a stored user, the report is sent with "-1" as both the number and the password.
		String userNo="-1", userPwd="-1";
		if(userInfo!=null)
		{
			userNo=userInfo.getUserNO();
			userPwd=userInfo.getUserPWD();
		}
		
		String deviceInfo = CommonUtils.getDeviceInfo(mContext);
		ExceptionAddModel exceptionModel = new ExceptionAddModel();
		exceptionModel.setUserInfo(deviceInfo);
		exceptionModel.setExceptionString(exceptionString);
		
		sendExceptionRequest(exceptionModel, userNo, userPwd);
	}
	
	private void sendExceptionRequest(ExceptionAddModel exceptionModel, String userNo, String userPwd)
	{
		new ExceptionSendTask(this, exceptionModel, userNo, userPwd).execute((Void)null);
	}
}
