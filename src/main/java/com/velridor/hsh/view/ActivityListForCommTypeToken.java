/*
 * Captures the generic type List<ADInfoModelForList> for Gson, for use in the callback of
 * ActivityListForComm.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ADInfoModelForList;

import java.util.List;

final class ActivityListForCommTypeToken extends TypeToken<List<ADInfoModelForList>>
{
   final ActivityListForCommCallback callback;
   
   ActivityListForCommTypeToken(ActivityListForCommCallback callback)
   {
      this.callback = callback;
   }
}
