/*
 * Gives Gson the UserInfoModel type for parsing the login reply; the callback field is only
 * stored.
 */
package com.velridor.hsh;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.UserInfoModel;

final class UserInfoTypeToken extends TypeToken<UserInfoModel> {
    final AutoLoginCallback callback;

    UserInfoTypeToken(AutoLoginCallback callback) {
        this.callback = callback;
    }
}
