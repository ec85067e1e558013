/*
 * Applies an area choice from MapViewActivity's area popup. Every tap closes the popup and clears
 * the markers. Only a different area updates the filter button, stores areaIndex and areaId,
 * builds a ListForAPICondition and runs searchNearby.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.AreaModel;
import com.velridor.model.ListForAPICondition;

import java.util.List;

final class MapAreaItemClickListener implements AdapterView.OnItemClickListener {
    final MapViewActivity activity;
    private final List areas;

    MapAreaItemClickListener(MapViewActivity activity, List list) {
        this.activity = activity;
        areas = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        activity.areaPopup.dismiss();
        activity.clearMapMarkers();
        // the list has a header row, so item positions start at 1
        position--;
        // Example: tapping list position 3 gives index 2. If areaIndex is already 2, the markers
        // stay cleared and no new search runs.
        if (activity.areaIndex != position) {
            activity.areaIndex = position;
            AreaModel areaModel = (AreaModel) areas.get(position);
            activity.filterButton.setText(areaModel.getAreaName());
            activity.areaId = areaModel.getAreaID();
            ListForAPICondition condition = activity.buildCondition(activity.selectedClass.getClassID(), activity.getAreaId(), activity.areaId, activity.distance, activity.pageIndex);
            activity.searchNearby(activity.selectedClass, condition);
        }
    }
}
