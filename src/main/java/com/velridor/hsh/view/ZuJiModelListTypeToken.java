/*
 * Captures the generic type List<ZuJiModel> so ZuJiCommentHandler can parse the fetched JSON with
 * Gson.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ZuJiModel;

import java.util.List;

final class ZuJiModelListTypeToken extends TypeToken<List<ZuJiModel>>
{
   final ZuJiCommentHandler handler;
   
   ZuJiModelListTypeToken(ZuJiCommentHandler handler)
   {
      this.handler = handler;
   }
}
