/*
 * Adapts Volley's error callback to ApiCallback, reporting any VolleyError as a bare onError
 * without passing on its details.
 */
package com.velridor.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ApiErrorListener implements Response.ErrorListener {
    private final ApiCallback callback;

    ApiErrorListener(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError result) {
        callback.onError();
    }
}
