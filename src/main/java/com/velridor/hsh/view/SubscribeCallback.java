/*
 * Auth listener that adds no behaviour of its own: onComplete defers to BaseAuthListener, whose
 * handleResult is empty.
 */
package com.velridor.hsh.view;

import org.json.JSONObject;

final class SubscribeCallback extends BaseAuthListener
{
    final SubscribeActivity activity2;

    SubscribeCallback(SubscribeActivity activity)
    {
        super(activity, (byte)0);
        this.activity2 = activity;
    }

    @Override
    public final void onComplete(JSONObject jsonobject)
    {
        super.onComplete(jsonobject);
    }
}
