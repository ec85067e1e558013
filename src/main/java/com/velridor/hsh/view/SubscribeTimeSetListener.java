/*
 * Writes a picked time into the activity's time field as hour:minute, with each part padded to two
 * digits.
 */
package com.velridor.hsh.view;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class SubscribeTimeSetListener implements TimePickerDialog.OnTimeSetListener
{
    final SubscribeActivity activity;

    SubscribeTimeSetListener(SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute)
    {
        String s = (new StringBuilder(String.valueOf(hour))).toString();
        String s1 = (new StringBuilder(String.valueOf(minute))).toString();

        // Each part below 10 gets a leading zero; hour 9 and minute 5 give 09:05, while 14 and 30
        // give 14:30.
        if(minute < 10)
        {
            s1 = (new StringBuilder("0")).append(minute).toString();
        }
        if(hour < 10)
        {
            s = (new StringBuilder("0")).append(hour).toString();
        }
        activity.timeView.setText((new StringBuilder(String.valueOf(s))).append(":").append(s1).toString());
    }
}
