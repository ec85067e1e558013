/*
 * Process-wide holder of one Volley RequestQueue. init creates it once from the given context. add
 * enqueues requests and throws IllegalStateException if init never ran. cancelAll cancels the
 * requests tagged with that same context object.
 */
package com.velridor.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class VolleyHelper {
  private static VolleyHelper instance;
  private static RequestQueue requestQueue;
  private static Context appContext;

  private VolleyHelper(Context context) {
    VolleyHelper.requestQueue = Volley.newRequestQueue(context);
    VolleyHelper.appContext = context;
  }

  /**
   * Needs init to have run first, because requestQueue is set only there.
   */
  public static void cancelAll() {
    VolleyHelper.requestQueue.cancelAll(VolleyHelper.appContext);
  }

  public static void init(Context context) {
    // Later calls are ignored, so the context from the first call stays in use.
    if (VolleyHelper.instance == null) {
      VolleyHelper.instance = new VolleyHelper(context);
    }
  }

  public static void add(Request<?> request) {
    if (VolleyHelper.instance == null) {
      throw new IllegalStateException("MyVolley尚未初始化，在使用前应该执行init()");
    }
    VolleyHelper.requestQueue.add(request);
  }
}
