/*
 * Gson TypeToken subclass capturing UserInfoModel, so getType() yields that type for
 * deserialising.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.UserInfoModel;

final class UserInfoType extends TypeToken<UserInfoModel> {
    UserInfoType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
