/*
 * Applies a distance choice from MapViewActivity's sort popup. It converts the choice into a meter
 * value, saves the resulting search condition and reruns searchNearby. Choosing the already active
 * index only closes the popup.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.hsh.R;
import com.velridor.model.ListForAPICondition;

final class MapFilterItemClickListener implements AdapterView.OnItemClickListener {
    final MapViewActivity activity;

    MapFilterItemClickListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        activity.sortPopup.dismiss();
        // Positions are shifted down by one for the header row, so the first selectable row is
        // index 0.
        position--;
        if (activity.sortIndex != position) {
            activity.sortIndex = position;
            activity.clearMapMarkers();
            if (position == 0) {
                activity.sortButton.setText("全部");
                // Index 0 means no distance limit and is stored as -1.
                activity.distance = -1;
            } else {
                // entries look like "<meters>米"
                String[] distanceSorts = activity.getResources().getStringArray(R.array.map_of_distance);
                activity.sortButton.setText(distanceSorts[position]);
                // Example: an entry "500米" splits to "500" and parses to distance 500. An entry
                // without leading digits would throw NumberFormatException.
                activity.distance = Integer.parseInt(distanceSorts[position].split("米")[0]);
            }
            ListForAPICondition listForAPICondition = activity.buildCondition(activity.selectedClass.getClassID(), activity.getAreaId(), activity.areaId, activity.distance, activity.pageIndex);
            activity.saveCondition(listForAPICondition);
            activity.searchNearby(activity.selectedClass, listForAPICondition);
        }
    }
}
