/*
 * Click handler from CommItemOverlay's bubble that opens LineList with a DaoHangParamModel built
 * from the tapped model's short name, address and coordinates, with route type "dri".
 */
package com.velridor.base;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.velridor.hsh.view.LineList;
import com.velridor.model.CommModel;
import com.velridor.model.DaoHangParamModel;

final class LineListIntentClickListener implements OnClickListener {
	final CommItemOverlay owner;
	private final CommModel model;

	LineListIntentClickListener(CommItemOverlay owner, CommModel model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.owner.context, LineList.class);
		// This also changes the model itself, which is the same object the overlay's models list
		// holds, so the type stays "dri" after the click.
		model.setDaoHangType("dri");
		DaoHangParamModel daoParam = new DaoHangParamModel();
		daoParam.setDaoHangType("dri");
		daoParam.setShortName(model.getShortName());
		daoParam.setBAdress(model.getBAdress());
		daoParam.setLoc_latitude(model.getLoc_latitude());
		daoParam.setLoc_longitude(model.getLoc_longitude());
		
		// Only daoParam travels in the intent, under "businessinfo"; the model is not sent.
		intent.putExtra("businessinfo", daoParam);
		this.owner.context.startActivity(intent);
	}
}
