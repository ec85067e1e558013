/*
 * Gson type token for deserializing a user info response into a UserInfoModel, holding its
 * ApiClient.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.UserInfoModel;

final class UserInfoTypeToken extends TypeToken<UserInfoModel> {

    final ApiClient owner;

    UserInfoTypeToken(ApiClient client)
    {
        this.owner = client;
    }
}
