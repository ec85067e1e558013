/*
 * Handles a tap on a class entry in MapViewActivity's filter popup. It closes the popup and loads
 * the child classes of "1" from ServeClassOperation if the activity has none yet. It then shows
 * the chosen class name in the title and starts a nearby search built from the activity's area,
 * distance and page fields.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.database.ServeClassOperation;
import com.velridor.model.ClassModel;
import com.velridor.model.ListForAPICondition;

final class MapClassItemClickListener implements AdapterView.OnItemClickListener {
	  final MapViewActivity mapViewActivity;

	  MapClassItemClickListener(MapViewActivity mapViewActivity)
	  {
	    this.mapViewActivity = mapViewActivity;
	  }

	  @Override
	  public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id)
	  {
	    this.mapViewActivity.filterPopup.dismiss();
	    // The child class list is loaded once and kept on the activity, so later taps reuse it.
	    if (this.mapViewActivity.childClasses == null)
	      this.mapViewActivity.childClasses = ServeClassOperation.getInstance(this.mapViewActivity).queryChildClasses("1");
	    if (this.mapViewActivity.childClasses != null)
	    {
	      // The tapped position is shifted down by one, so position 1 selects the first child
	      // class, at index 0.
	      ClassModel classModel = (ClassModel)this.mapViewActivity.childClasses.get(position - 1);
	      mapViewActivity.titleText.setText(classModel.getClassName());
	      ListForAPICondition condition = this.mapViewActivity.buildCondition(classModel.getClassID(), mapViewActivity.getAreaId(), mapViewActivity.areaId, mapViewActivity.distance, mapViewActivity.pageIndex);
	      this.mapViewActivity.searchNearby(classModel, condition);
	    }
	  }
}
