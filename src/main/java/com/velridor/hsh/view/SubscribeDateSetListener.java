/*
 * Writes a picked date into the activity's date field as year-month-day, with month and day padded
 * to two digits.
 */
package com.velridor.hsh.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class SubscribeDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final SubscribeActivity activity;

    SubscribeDateSetListener(SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day)
    {
        String str2;
        // The picker's month is zero-based, so 1 is added before padding; month 0 becomes 01,
        // month 11 becomes 12.
        if(month + 1 < 10)
        {
            str2 = (new StringBuilder("0")).append(month + 1).toString();
        }
        else
        {
            str2 = (new StringBuilder(String.valueOf(month + 1))).toString();
        }

        String str3;

        // Day needs no offset; day 5 becomes 05 and day 23 stays 23.
        if(day < 10)
        {
            str3 = (new StringBuilder("0")).append(day).toString();
        }
        else
        {
            str3 = (new StringBuilder(String.valueOf(day))).toString();
        }

        activity.dateView.setText((new StringBuilder(String.valueOf(year))).append("-").append(str2).append("-").append(str3).toString());
    }
}
