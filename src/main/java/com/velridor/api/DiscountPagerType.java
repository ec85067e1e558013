/*
 * Gson TypeToken subclass capturing DiscountActivityPagerModel, so getType() yields that type for
 * deserialising one reply object.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.DiscountActivityPagerModel;

final class DiscountPagerType extends TypeToken<DiscountActivityPagerModel> {
    DiscountPagerType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
