/*
 * Jumps the city list to the position stored for a chosen index letter and shows that section's
 * title in an overlay. The activity's overlayHider hides the overlay again after 1.5 seconds.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.base.StringResultCallback;

final class CitySearchResultListener implements StringResultCallback
{

    final SelectCityList activity;

    private CitySearchResultListener(SelectCityList activityreference)
    {
        this.activity = activityreference;
    }

    CitySearchResultListener(SelectCityList activityreference, byte unused)
    {
        this(activityreference);
    }

    @Override
    public final void onResult(String result)
    {
        // Letters with no entry in letterPositions are ignored.
        if(activity.letterPositions.get(result) != null)
        {
            int index = ((Integer)this.activity.letterPositions.get(result)).intValue();
            this.activity.cityListView.setSelection(index);
            SelectCityList activity = this.activity;
            String title = this.activity.sections[index];
            activity.overlayText.setText(title);
            this.activity.overlayText.setVisibility(View.VISIBLE);
            // Removing any pending hide first restarts the 1500 ms countdown, so quick repeated
            // picks keep the overlay up until 1.5 s after the last one.
            this.activity.handler.removeCallbacks(this.activity.overlayHider);
            this.activity.handler.postDelayed(this.activity.overlayHider, 1500L);
        }
    }

}
