/*
 * Gson TypeToken subclass capturing List<CommModel>, so getType() yields that parameterised list
 * type.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.CommModel;

import java.util.List;

final class CommListType extends TypeToken<List<CommModel>> {
    CommListType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
