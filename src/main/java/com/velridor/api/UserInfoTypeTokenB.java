/*
 * Second Gson type token with the same UserInfoModel target, also holding an ApiClient.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.UserInfoModel;

final class UserInfoTypeTokenB extends TypeToken<UserInfoModel> {

    final ApiClient owner;

    UserInfoTypeTokenB(ApiClient client)
    {
        this.owner = client;
    }
}
