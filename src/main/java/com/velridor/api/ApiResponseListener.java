/*
 * Adapts Volley's string response callback: it parses the body with
 * VolleyApiRequest.parseResponse, stores the result in the static lastResult, then passes it to
 * the callback.
 */
package com.velridor.api;

import com.android.volley.Response;

final class ApiResponseListener implements Response.Listener<String> {
    private final ApiCallback callback; // each request answers its own caller

    ApiResponseListener(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String result) {
        VolleyApiRequest.lastResult = VolleyApiRequest.parseResponse(result);
        callback.onResult(VolleyApiRequest.lastResult);
    }
}
