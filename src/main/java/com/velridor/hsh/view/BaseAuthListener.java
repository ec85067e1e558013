/*
 * Base listener for Tencent UI callbacks: onComplete passes the JSON result to handleResult, an
 * empty hook that subclasses override, while cancel and error are ignored.
 */
package com.velridor.hsh.view;

import org.json.JSONObject;

class BaseAuthListener implements com.tencent.tauth.IUiListener
{
    final SubscribeActivity activity;

    @Override
    public void onComplete(JSONObject jsonobject)
    {
       this.handleResult(jsonobject);
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onError(com.tencent.tauth.UiError uierror)
    {
    }

    protected void handleResult(JSONObject result)
    {
    }

    private BaseAuthListener(SubscribeActivity activityreference)
    {
        this.activity = activityreference;
    }

    /**
     * The byte argument is ignored; it only gives this package-visible constructor a signature
     * distinct from the private one.
     */
    BaseAuthListener(SubscribeActivity activityreference, byte unused)
    {
        this(activityreference);
    }
}
