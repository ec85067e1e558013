/*
 * Gson TypeToken subclass capturing ArrayList<ReplyModel>, letting Gson build that concrete list
 * class from a JSON array.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ReplyModel;

import java.util.ArrayList;

final class ReplyListType extends TypeToken<ArrayList<ReplyModel>> {
    ReplyListType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
