/*
 * Gson TypeToken subclass capturing List<ADInfoModelForList>, so Gson can deserialise a JSON array
 * into that list.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ADInfoModelForList;

import java.util.List;

final class AdInfoListType extends TypeToken<List<ADInfoModelForList>> {
    AdInfoListType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
