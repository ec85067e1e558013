/*
 * Gives Gson the ActivityPage type through a TypeToken subclass; the stored handler is never read
 * here.
 */
package com.velridor.hsh;

import com.google.gson.reflect.TypeToken;
import com.velridor.model.ActivityPage;

final class ActivityPageTypeToken extends TypeToken<ActivityPage> {
    final ActivityPageHandler handler;

    ActivityPageTypeToken(ActivityPageHandler handler) {
        this.handler = handler;
    }
}
