/*
 * Responds to taps on the integral log list by reading the IntegralLogsRModel at the tapped
 * position through ListView.getItemAtPosition. The cast means the listener must be attached to a
 * ListView.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velridor.model.IntegralLogsRModel;

final class IntegralItemClickListener implements AdapterView.OnItemClickListener {
    final MyIntegral integral;

    IntegralItemClickListener(MyIntegral myIntegral) {
        integral = myIntegral;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        IntegralLogsRModel integralLogsRModel = (IntegralLogsRModel) ((ListView) adapterView).getItemAtPosition(position);
        if (integralLogsRModel == null) {
        }
    }
}
