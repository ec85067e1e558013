/*
 * Gson TypeToken subclass capturing ArrayList<CommModel>, the concrete-list counterpart of
 * CommListType for the same element.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.CommModel;

import java.util.ArrayList;

final class CommArrayType extends TypeToken<ArrayList<CommModel>> {
    CommArrayType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
