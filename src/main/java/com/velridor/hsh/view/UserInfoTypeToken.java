/*
 * Gson type token whose getType yields UserInfoModel, which RegisterTask uses to parse the
 * returned user.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.UserInfoModel;

final class UserInfoTypeToken extends TypeToken<UserInfoModel> {
    final RegisterTask registerTask;

    UserInfoTypeToken(RegisterTask rt) {
        registerTask = rt;
    }
}
