package com.velridor.hsh.view;

/**
 * Posted by CitySearchResultListener 1500 ms after a letter is shown.
 */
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
        // 8 is View.GONE.
        this.activity.overlayText.setVisibility(8);
    }
}
