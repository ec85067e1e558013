/*
 * Gson TypeToken subclass capturing List<AreaModel>, so getType() yields that parameterised list
 * type.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.AreaModel;

import java.util.List;

final class AreaListType extends TypeToken<List<AreaModel>> {
    AreaListType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
