/*
 * Gson TypeToken subclass capturing List<NotifactionModel>, so Gson can deserialise a JSON array
 * into that list.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.NotifactionModel;

import java.util.List;

final class NotifactionListType extends TypeToken<List<NotifactionModel>> {
    NotifactionListType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
