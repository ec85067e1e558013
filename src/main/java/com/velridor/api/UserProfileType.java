/*
 * Gson TypeToken subclass capturing UserInfoModel, the same target type that UserInfoType
 * captures.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.UserInfoModel;

final class UserProfileType extends TypeToken<UserInfoModel> {
    UserProfileType(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
