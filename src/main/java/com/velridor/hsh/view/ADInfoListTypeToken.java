package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ADInfoModelForList;

import java.util.List;

/**
 * Keeps List<ADInfoModelForList> for Gson.
 */
final class ADInfoListTypeToken extends TypeToken<List<ADInfoModelForList>>
{
   final ActivityListCallback2 callback;
   
   ADInfoListTypeToken(ActivityListCallback2 callback)
   {
      this.callback = callback;
   }
}
