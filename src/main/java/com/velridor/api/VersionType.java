/*
 * Gson TypeToken subclass capturing VersionModel, so getType() yields that type for deserialising.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.VersionModel;

final class VersionType extends TypeToken<VersionModel> {
    VersionType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
