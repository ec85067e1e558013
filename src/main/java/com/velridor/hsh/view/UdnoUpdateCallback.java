/*
 * Receives the result of an update request from ValidationActivity. On success it parses an
 * ActivityPage from the JSON, shows its UDNO, turns the prefixed UDNO into a QR code and switches
 * from the login panel to the validate panel. On error or failure it only shows a toast.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.api.ApiCallback;
import com.velridor.hsh.R;
import com.velridor.model.ActivityPage;
import com.velridor.model.OutPutParamer;
import com.velridor.util.ToastUtil;

import java.lang.reflect.Type;

final class UdnoUpdateCallback implements ApiCallback
{
   final ValidationActivity activity;
   
   UdnoUpdateCallback(ValidationActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onError()
   {
      ToastUtil.showToast(activity.context, "修改失败");
      ToastUtil.hideLoading();
   }
   
   @Override
   public final void onResult(OutPutParamer paramer)
   {
      if(!paramer.getSuccess())
      {
         ToastUtil.hideLoading();
         ToastUtil.showToast(activity.context, paramer.getDes());
      }
      else
      {
         String encry = paramer.getEncryList();
         Type type = new ActivityPageTypeToken(this).getType();
         ActivityPage activityPage = ValidationActivity.gson.fromJson(encry, type);
         ToastUtil.hideLoading();
         activity.udnoText.setText(activityPage.UDNO);
         // The QR content is the fixed prefix followed by the UDNO, passed through
         // activity.encoder before it is displayed.
         String data = "HSH_HUIQUAN_UDNO:" + activityPage.UDNO;
         String verifyCodeData = activity.encoder.encode(data);
         ValidationActivity.displayQrCode(activity, verifyCodeData);
         ToastUtil.showToast(activity.context, "修改成功");
         activity.findViewById(R.id.login_panel).setVisibility(View.GONE);
         activity.findViewById(R.id.validate_panel).setVisibility(View.VISIBLE);
      }
   }
}
