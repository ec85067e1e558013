/*
 * A date picker listener that ignores the chosen date; it keeps a reference to the subscribe
 * activity that nothing in this class reads.
 */
package com.velridor.hsh.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class EmptyDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final SubscribeActivity activity;

    EmptyDateSetListener(SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
    }
}
