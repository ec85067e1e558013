/*
 * Gson TypeToken subclass capturing AddTaxiSuccessReturn, so getType() yields it for the taxi
 * reply.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.AddTaxiSuccessReturn;

final class TaxiSuccessType extends TypeToken<AddTaxiSuccessReturn> {
    TaxiSuccessType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
