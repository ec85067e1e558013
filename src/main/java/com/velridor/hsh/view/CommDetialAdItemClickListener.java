/*
 * Opens ActivityDetial for a tapped related item, passing its ADInfoModelForList under the key
 * "tejia"; a null item at the position opens nothing.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.hsh.ActivityDetial;
import com.velridor.model.ADInfoModelForList;
import com.velridor.util.CommonUtils;

final class CommDetialAdItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final CommDetial host;

    CommDetialAdItemClickListener(CommDetial commdetial)
    {
        super();
        host = commdetial;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The item is whatever the list's adapter holds at the tapped position.
        ADInfoModelForList adinfomodelforlist = (ADInfoModelForList)adapterview.getItemAtPosition(i);
        if(adinfomodelforlist != null)
            CommonUtils.openActivity(host, ActivityDetial.class, "tejia", adinfomodelforlist);
    }
}
