/*
 * Loads a shop's picture list in the background through the network service using the search
 * condition, keyword and shop id. On the UI thread a non-empty list goes to host.showAlbums; a
 * null or empty one shows a fixed toast, reveals the background image and hides the grid.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;
import android.view.View;

import com.velridor.model.BusinessPicSearchCondition;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class BussAlbumLoadTask extends AsyncTask {
    final BussAlbum host;
    private final BusinessPicSearchCondition condition;
    private final String keyword;
    private final String shopId;

    BussAlbumLoadTask(BussAlbum bussalbum, BusinessPicSearchCondition businesspicsearchcondition, String s, String s1) {
        super();
        host = bussalbum;
        condition = businesspicsearchcondition;
        keyword = s;
        shopId = s1;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        // There is no try/catch here, so an exception from getBusinessPicList is not turned into
        // null by this task.
        return AppState.getNetworkService().getBusinessPicList(condition, keyword, shopId);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        ArrayList arraylist = (ArrayList)obj;
        if(arraylist != null && arraylist.size() > 0)
        {
            host.showAlbums(arraylist);
        } else
        {
            ToastUtil.show(host, "\u8BE5\u5546\u6237\u8FD8\u6CA1\u6709\u4E0A\u4F20\u56FE\u7247");
            host.backgroundImage.setVisibility(View.VISIBLE);
            host.grid.setVisibility(View.GONE);
        }
    }
}
