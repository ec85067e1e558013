/*
 * Gson TypeToken subclass capturing ActivPageDetailsModel, so getType() yields that type for
 * deserialising replies.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ActivPageDetailsModel;

final class ActivityDetailsType extends TypeToken<ActivPageDetailsModel> {
    ActivityDetailsType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
