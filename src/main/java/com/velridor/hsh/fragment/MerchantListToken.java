/*
 * Gives Gson the full generic type List<CommModel> for parsing the merchant reply in
 * MerchantInfoCallback.
 */
package com.velridor.hsh.fragment;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.CommModel;

import java.util.List;

final class MerchantListToken extends TypeToken<List<CommModel>> {
    final MerchantInfoCallback parent;

    MerchantListToken(MerchantInfoCallback callback) {
        this.parent = callback;
    }
}
