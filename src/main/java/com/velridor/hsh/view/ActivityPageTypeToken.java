/*
 * Captures the type ActivityPage for Gson; UdnoUpdateCallback uses it to parse its result.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ActivityPage;

final class ActivityPageTypeToken extends TypeToken<ActivityPage>
{
   final UdnoUpdateCallback callback;
   
   ActivityPageTypeToken(UdnoUpdateCallback callback)
   {
      this.callback = callback;
   }
}
