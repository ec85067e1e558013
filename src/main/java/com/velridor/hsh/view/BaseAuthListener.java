package com.velridor.hsh.view;

import org.json.JSONObject;

/**
 * Sends a JSON result to handleResult, which subclasses override; the other two callbacks do
 * nothing.
 */
class BaseAuthListener implements com.tencent.tauth.c
{
    final SubscribeActivity activity;

    @Override
    public void a(JSONObject jsonobject)
    {
       this.handleResult(jsonobject);
    }

    /**
     * final, so subclasses cannot react to this callback.
     */
    @Override
    public final void a()
    {
    }

    @Override
    public final void a(com.tencent.tauth.f uierror)
    {
    }

    /**
     * Does nothing by default.
     */
    protected void handleResult(JSONObject result)
    {
    }

    private BaseAuthListener(SubscribeActivity activityreference)
    {
        this.activity = activityreference;
    }

    /**
     * The byte argument is ignored; subclasses go through this constructor.
     */
    BaseAuthListener(SubscribeActivity activityreference, byte unused)
    {
        this(activityreference);
    }
}
