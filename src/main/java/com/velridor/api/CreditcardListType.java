/*
 * Gson TypeToken subclass capturing List<CreditcardModel>, so Gson can deserialise a JSON array
 * into that list.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.CreditcardModel;

import java.util.List;

final class CreditcardListType extends TypeToken<List<CreditcardModel>> {
    CreditcardListType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
