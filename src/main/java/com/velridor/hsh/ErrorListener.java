/*
 * Dismisses the loading dialog when a Volley request fails; the error itself is not shown to the
 * user.
 */
package com.velridor.hsh;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velridor.util.ToastUtil;

final class ErrorListener implements Response.ErrorListener {
    final BaseActivity activity;

    ErrorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ToastUtil.dismissLoading();
    }
}
