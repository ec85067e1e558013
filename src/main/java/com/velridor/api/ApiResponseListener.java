package com.velridor.api;

import com.android.volley.Response;

final class ApiResponseListener implements Response.Listener<String> {
    @Override
    public final void onResponse(String result) {
        VolleyApiRequest.lastResult = VolleyApiRequest.parseResponse(result);
        VolleyApiRequest.callback.onResult(VolleyApiRequest.lastResult);
    }
}
