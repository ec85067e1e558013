/*
 * Auth listener that, once a result completes, runs the base handleResult and then calls
 * SubscribeActivity.onSubscribeDone for the activity it holds.
 */
package com.velridor.hsh.view;

import org.json.JSONObject;

final class SubscribeCallbackWithRefresh extends BaseAuthListener
{
    final SubscribeActivity activity3;

    SubscribeCallbackWithRefresh(SubscribeActivity activity)
    {
        super(activity, (byte)0);
        this.activity3 = activity;
    }

    @Override
    public final void onComplete(JSONObject jsonobject)
    {
        super.onComplete(jsonobject);
    }

    @Override
    protected final void handleResult(JSONObject result)
    {
        super.handleResult(result);
        SubscribeActivity.onSubscribeDone(activity3);
    }
}
