/*
 * Gives Gson the full generic type List<ADInfoModelForList> for parsing the ad list in
 * ADListCallback.
 */
package com.velridor.hsh.fragment;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ADInfoModelForList;

import java.util.List;

final class ADListToken extends TypeToken<List<ADInfoModelForList>> {
    final ADListCallback parent;

    ADListToken(ADListCallback callback) {
        this.parent = callback;
    }
}
