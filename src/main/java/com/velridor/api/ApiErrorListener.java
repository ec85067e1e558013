package com.velridor.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ApiErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError result) {
        VolleyApiRequest.callback.onError();
    }
}
