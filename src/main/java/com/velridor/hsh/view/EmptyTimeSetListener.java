/*
 * A time picker listener that ignores the chosen time; it keeps a reference to the subscribe
 * activity that nothing in this class reads.
 */
package com.velridor.hsh.view;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class EmptyTimeSetListener implements TimePickerDialog.OnTimeSetListener
{
    final SubscribeActivity activity;

    EmptyTimeSetListener(SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
    }
}
