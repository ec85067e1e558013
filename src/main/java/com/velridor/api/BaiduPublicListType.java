/*
 * Gson TypeToken subclass capturing ArrayList<BaiduPublicModel>, letting Gson build that concrete
 * list class from a JSON array.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.BaiduPublicModel;

import java.util.ArrayList;

final class BaiduPublicListType extends TypeToken<ArrayList<BaiduPublicModel>> {
    BaiduPublicListType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
