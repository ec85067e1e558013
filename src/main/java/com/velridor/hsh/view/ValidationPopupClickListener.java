/*
 * Handles the buttons of the sharePopup of ValidationActivity. The popup always closes; the login
 * button opens UserLogin, the register button opens Register, and any other id only closes the
 * popup.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.hsh.R;
import com.velridor.util.CommonUtils;

final class ValidationPopupClickListener implements View.OnClickListener
{
   final ValidationActivity activity;
   
   ValidationPopupClickListener(ValidationActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View v)
   {
      activity.sharePopup.dismiss();
      switch(v.getId())
      {
         case R.id.login:
         {
            CommonUtils.openActivity(activity, UserLogin.class);
            break;
         }
         case R.id.register:
         {
            CommonUtils.openActivity(activity, Register.class);
            break;
         }
      }
   }
}
