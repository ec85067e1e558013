/*
 * Gson TypeToken subclass capturing List<V_IntegralInfo>, so Gson can deserialise a JSON array
 * into that list.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.V_IntegralInfo;

import java.util.List;

final class IntegralListType extends TypeToken<List<V_IntegralInfo>> {
    IntegralListType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
