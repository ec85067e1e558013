/*
 * Runnable that hides the city picker's letter overlay by setting it to GONE, which also removes
 * it from layout; the constructor's byte argument is ignored.
 */
package com.velridor.hsh.view;

import android.view.View;

final class HideLetterOverlayTask implements Runnable
{

    final SelectCityList activity;

    private HideLetterOverlayTask(SelectCityList activityreference)
    {
        this.activity = activityreference;
    }

    HideLetterOverlayTask(SelectCityList activityreference, byte unused)
    {
        this(activityreference);
    }

    @Override
    public final void run()
    {
        this.activity.overlayText.setVisibility(View.GONE);
    }
}
