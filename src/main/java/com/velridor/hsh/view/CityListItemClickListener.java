/*
 * Handles a tap on a city in the city picker. It stores the chosen name in preferences, looks up
 * the matching area and records it as the app's selected area, and starts a portal reload for that
 * city. It then returns the name to the caller and closes the picker.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velridor.database.AreaDao;
import com.velridor.model.AreaModel;
import com.velridor.model.CityModel;
import com.velridor.model.ProtalCondition;
import com.velridor.util.AppState;
import com.velridor.util.PrefsUtil;

import java.util.ArrayList;

final class CityListItemClickListener implements AdapterView.OnItemClickListener
{
    final SelectCityList activity;

    CityListItemClickListener(SelectCityList activityreference)
    {
        this.activity = activityreference;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        CityModel city = (CityModel)this.activity.cityListView.getAdapter().getItem(position);
        Bundle bundle  = new Bundle();
        String name    = city.getCityName();
        bundle.putString("cityname", name);
        PrefsUtil.putString(this.activity, "city", name);
        PrefsUtil.putString(this.activity, "NowCityName", name);
        ProtalCondition condition = new ProtalCondition();
        
        // The returned instance is discarded; the call is made before the static lookup that
        // follows.
        AreaDao.getInstance(this.activity);
        AreaModel areaModel = AreaDao.getAreaByName(name);
        AppState.setSelectedArea(areaModel); // getAreaId() reads the selected area before the prefs

        if(areaModel != null)
        {
            this.activity.currentIndex = areaModel.getAreaID();
        }
        else
        {
            // -1 marks a city with no matching area and is passed on as the portal's city id.
            this.activity.currentIndex = -1;
        }

        condition.setCityid(this.activity.currentIndex);
        // Drops the cached main images before the portal is loaded for the new city.
        AppState.setMainImages((ArrayList)null);
        AppState.getNetworkService().loadPortal(this.activity, condition);
        Intent returnIntent = this.activity.getIntent();
        returnIntent.putExtras(bundle);
        // -1 equals Activity.RESULT_OK, so the caller receives the bundle carrying cityname.
        this.activity.setResult(-1, returnIntent);
        this.activity.finish();
    }
}
