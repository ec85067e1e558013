/*
 * Puts a tapped POI into the start or destination field, chosen by activity.isStartSearch. The
 * PoiSearchModel goes into the field's tag and its name into the text, keeping the whole model
 * beside the displayed name. Rows with no item are ignored.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velridor.model.PoiSearchModel;

final class TaxiPoiItemClickListener implements AdapterView.OnItemClickListener {
    final TaxiPositionSelect activity;
    TaxiPoiItemClickListener(TaxiPositionSelect activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PoiSearchModel item = (PoiSearchModel)((ListView)parent).getItemAtPosition(position);
        if(item != null) {
            if(activity.isStartSearch){
                activity.startEdit.setTag(item);
                activity.startEdit.setText(item.getName());
            }else {
                activity.aimEdit.setTag(item);
                activity.aimEdit.setText(item.getName());
            }
          
        }
    }
}
