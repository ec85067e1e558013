/*
 * Handles the server reply to a delete request. An error shows a failure toast and an unsuccessful
 * reply does nothing. A successful reply shows a success toast, deletes the record with the stored
 * UDID from the local database, removes the row at the stored position from the activity's list
 * and refreshes the adapter.
 */
package com.velridor.hsh.view;

import android.widget.Toast;

import com.velridor.api.ApiCallback;
import com.velridor.database.MyHuiQuanDao;
import com.velridor.model.OutPutParamer;

final class DeleteActivityCallback implements ApiCallback
{
    final DeleteActivityListener listener;
    private final String udid;
    private final int position;

    DeleteActivityCallback(DeleteActivityListener deleteactivitylistener, String udid, int i)
    {
        this.listener = deleteactivitylistener;
        this.udid = udid;
        this.position = i;
    }

    @Override
    public final void onError()
    {
        Toast.makeText(this.listener.activity.context, "\u5220\u9664\u5931\u8d25  ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(OutPutParamer response)
    {
        if(response.getSuccess())
        {
            Toast.makeText(this.listener.activity.context, "\u5220\u9664\u6210\u529f  ", Toast.LENGTH_SHORT).show();
            MyHuiQuanDao.getInstance(this.listener.activity.context);
            MyHuiQuanDao.deleteHuiQuan(this.udid);
            // Removes the row by the index captured when the delete was requested, then gives the
            // shortened list back to the adapter.
            this.listener.activity.huiQuanList.remove(this.position);
            this.listener.activity.adapter.setItems(this.listener.activity.huiQuanList);
            this.listener.activity.adapter.notifyDataSetChanged();
        }
    }
}
