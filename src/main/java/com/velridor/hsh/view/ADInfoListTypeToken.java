/*
 * Captures the generic type List<ADInfoModelForList> so Gson can turn a JSON string into that
 * list.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ADInfoModelForList;

import java.util.List;

final class ADInfoListTypeToken extends TypeToken<List<ADInfoModelForList>>
{
   final ActivityListResultCallback callback;
   
   ADInfoListTypeToken(ActivityListResultCallback callback)
   {
      this.callback = callback;
   }
}
