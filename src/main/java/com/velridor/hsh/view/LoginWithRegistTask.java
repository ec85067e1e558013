/*
 * Logs in with a UserLoginRegistModel on a background thread, then reports the result on the UI
 * thread. After a successful login, a stored list of favorite ids is sent to the server under the
 * user's id, and a successful upload binds the local favorites to that id. Push registration runs
 * before the screen closes, and any failure in it is only logged.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;
import android.util.Log;

import com.velridor.api.ApiClient;
import com.velridor.database.FavoriteDao;
import com.velridor.hsh.PersonalCenterActivity;
import com.velridor.model.OutPutParamer;
import com.velridor.model.ShouCangDiscountActivityCondition;
import com.velridor.model.UserLoginRegistModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

/**
 * Same flow as UserLoginTask with a UserLoginRegistModel. An exception from login becomes a failed
 * result instead of leaving doInBackground.
 */
final class LoginWithRegistTask extends AsyncTask
{
	private final UserLoginRegistModel model;
   final UserLogin login;
	
	LoginWithRegistTask(UserLogin login, UserLoginRegistModel model)
	{
		this.login = login;
      this.model = model;
	}
   
   /**
    * Only the login call sits inside the try; the favorites upload that follows does not.
    */
   private OutPutParamer doLogin()
   {
      // This fresh OutPutParamer is kept when login throws, and the catch fills it with a false
      // success and the exception message.
      OutPutParamer paramer = new OutPutParamer();
      try
      {
         paramer = AppState.getNetworkService().loginRegist(login, model);
      }
      catch(Exception e)
      {
         paramer.setSuccess("false");
         paramer.setDes("异常：" + e.getMessage());
         Log.i("UserLogin", String.valueOf(e.getMessage()));
      }
      
      if(paramer.getSuccess())
      {
         // The DAO instance is obtained before each static DAO call, and a null id list means
         // there is nothing to upload.
         FavoriteDao.getInstance(login.appContext);
         String didList = FavoriteDao.getDidList();
         if(didList != null)
         {
            // upload favorites saved before login to the logged-in account
            ShouCangDiscountActivityCondition shouCangDiscountActivityCondition = new ShouCangDiscountActivityCondition();
            shouCangDiscountActivityCondition.DID = didList;
            shouCangDiscountActivityCondition.UserID = UserLogin.userIdOf(login);
            shouCangDiscountActivityCondition.IMIE = login.imei;
            OutPutParamer FavoriteActivity = AppState.getNetworkService().addFavoriteActivity(shouCangDiscountActivityCondition);
            // Only a successful upload calls bindGuestFavorites with the user id. A failed upload
            // does not change the login result.
            if(FavoriteActivity.getSuccess())
            {
               FavoriteDao.getInstance(login.appContext);
               FavoriteDao.bindGuestFavorites(shouCangDiscountActivityCondition.UserID);
            }
         }
      }
      return paramer;
   }
	
	@Override
   protected final Object doInBackground(Object... arg0)
	{
      return doLogin();
	}
	
	@Override
   protected final void onPostExecute(Object result)
	{
		OutPutParamer paramer = (OutPutParamer) result;
		ToastUtil.hideLoading();
		// On success the task registers push info and shows a toast. It opens
		// PersonalCenterActivity when loginFlag is -1 and always closes the login screen. On
		// failure the screen stays open and shows the description.
		if(paramer.getSuccess())
		{
			try
			{
				Log.i("UserLogin", "登录成功,注册百度监听");
				AppState.getNetworkService();
				ApiClient.registerPushInfo(login);
			}
			catch(Exception e)
			{
				Log.i("UserLogin", "登录成功,注册百度监听异常：" + e.getMessage());
			}
			ToastUtil.showToast(login, "登录成功");
			if(login.loginFlag == -1)
			   CommonUtils.openActivity(login.appContext, PersonalCenterActivity.class);
			login.finish();
		}
		else
		{
			ToastUtil.showToast(login, paramer.getDes());
		}
	}
}
