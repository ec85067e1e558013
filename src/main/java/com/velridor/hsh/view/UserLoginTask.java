/*
 * Logs in with a UserLoginModel on a background thread. After a success it uploads any stored
 * favorite ids under the user's id and binds them locally when the upload succeeds. On the UI
 * thread a success registers push info, shows a toast, opens PersonalCenterActivity when loginFlag
 * is -1 and closes the login screen, while a failure shows the server's description.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.api.ApiClient;
import com.velridor.database.FavoriteDao;
import com.velridor.hsh.PersonalCenterActivity;
import com.velridor.model.OutPutParamer;
import com.velridor.model.ShouCangDiscountActivityCondition;
import com.velridor.model.UserLoginModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

final class UserLoginTask extends AsyncTask
{
   private final UserLoginModel model;
	final UserLogin login;
   
   UserLoginTask(UserLogin login, UserLoginModel model)
   {
      this.login = login;
	   this.model = model;
   }
	
	@Override
   protected final Object doInBackground(Object... arg0)
	{
		// Nothing here catches exceptions, so an exception from login or from the upload leaves
		// doInBackground.
		OutPutParamer paramer = AppState.getNetworkService().login(login, model);
		if(paramer.getSuccess())
      {
         // The DAO instance is obtained before each static DAO call, and a null id list skips the
         // upload.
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
            // The login counts as successful whether or not the upload succeeds; only a successful
            // upload binds the favorites to the user id.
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
   protected final void onPostExecute(Object result)
	{
		OutPutParamer paramer = (OutPutParamer) result;
		ToastUtil.hideLoading();
		if(paramer.getSuccess())
		{
			AppState.getNetworkService();
			// Unlike LoginWithRegistTask, an exception from push registration is not caught here.
			ApiClient.registerPushInfo(login);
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
