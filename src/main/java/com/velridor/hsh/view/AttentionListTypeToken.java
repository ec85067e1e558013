/*
 * Captures the generic type List<CommModel> so that Gson's fromJson can decode the attention JSON
 * into CommModel elements.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.CommModel;

import java.util.List;

final class AttentionListTypeToken extends TypeToken<List<CommModel>> {
    final AttentionHandler handler;

    AttentionListTypeToken(AttentionHandler handler) {
        this.handler = handler;
    }
}
