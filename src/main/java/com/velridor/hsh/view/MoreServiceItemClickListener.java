/*
 * Opens the screen for a tapped subcategory in MoreService, choosing the destination by its
 * DisTypeID. 2 opens CommList with the ClassModel under fenlei, 3 opens InfoListActivity and 1
 * opens ActivityList, each with typeID, title and classID extras. Any other DisTypeID opens
 * nothing.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.ClassModel;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;

final class MoreServiceItemClickListener implements AdapterView.OnItemClickListener {
    final MoreService service;

    MoreServiceItemClickListener(MoreService service) {
        this.service = service;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        // Positions are offset by one, so position 1 reads subCategories index 0. setCityName
        // changes the ClassModel stored in subCategories itself.
        ClassModel classModel = (ClassModel) service.subCategories.get(position - 1);
        classModel.setCityName(PrefsUtil.getString(service, "NowCityName"));
        if (classModel.DisTypeID == 2) {
            Intent intent = new Intent(service, CommList.class);
            intent.putExtra("fenlei", classModel);
            service.startActivity(intent);
        } else if (classModel.DisTypeID == 3) {
            CommonUtils.openActivity(service, InfoListActivity.class, "typeID", 3, "title", classModel.ClassName, "classID", classModel.ClassID);
        } else if (classModel.DisTypeID == 1) {
            CommonUtils.openActivity(service, ActivityList.class, "typeID", 1, "title", classModel.ClassName, "classID", classModel.ClassID);
        }
    }
}
