/*
 * Gson TypeToken subclass capturing UserBusTuiSongInfo; ResponseHandler creates one per parse and
 * passes itself as owner.
 */
package com.velridor.api;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.UserBusTuiSongInfo;

final class UserTuiSongType extends TypeToken<UserBusTuiSongInfo> {
    UserTuiSongType(ResponseHandler owner) {
        this.owner = owner;
    }

    final ResponseHandler owner;
}
