/*
 * Gson TypeToken subclass capturing SubseribeInfo, so getType() yields that type for one reply
 * object.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.SubseribeInfo;

final class SubscribeInfoType extends TypeToken<SubseribeInfo> {
    SubscribeInfoType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
