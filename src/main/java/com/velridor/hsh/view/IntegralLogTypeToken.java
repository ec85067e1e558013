/*
 * Captures List<IntegralLogsRModel> as a generic type, so Gson's fromJson in IntegralCallback can
 * build a list of log records.
 */
package com.velridor.hsh.view;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.IntegralLogsRModel;

import java.util.List;

final class IntegralLogTypeToken extends TypeToken<List<IntegralLogsRModel>> {
    final IntegralCallback callback;

    IntegralLogTypeToken(IntegralCallback integralCallback) {
        callback = integralCallback;
    }
}
