/*
 * Fetches business detail for host.detailCondition in the background and fills the host on the UI
 * thread. A successful reply makes the scroll view visible, then parses the encrypted list into a
 * GetDetailReModel. That model is stored as host.detailResult before the host renders it; an
 * unsuccessful reply shows its description.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;
import android.view.View;

import com.velridor.model.GetDetailReModel;
import com.velridor.model.OutPutParamer;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class CommDetialLoadTask extends AsyncTask {
    final CommDetial host;

    CommDetialLoadTask(CommDetial commdetial) {
        super();
        host = commdetial;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return AppState.getNetworkService().getBusinessDetail(host.detailCondition);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        OutPutParamer outputparamer = (OutPutParamer)obj;
        // Progress is dismissed for every outcome, including a null result, which shows nothing
        // else.
        ToastUtil.dismissProgress();
        if(outputparamer != null && outputparamer.getSuccess())
        {
            host.scrollView.setVisibility(View.VISIBLE);
            String s = outputparamer.getEncryList();
            GetDetailReModel getdetailremodel = (GetDetailReModel)CommDetial.gson.fromJson(s, GetDetailReModel.class);
            host.detailResult = getdetailremodel;
            // showRelatedList runs only when the related list is non-null; showDetail always.
            if(getdetailremodel.getListXiangGuanModel() != null)
            {
                host.adList = getdetailremodel.getListXiangGuanModel();
                host.showRelatedList();
            }
            host.showDetail(getdetailremodel);
        } else
        if(outputparamer != null)
        {
            ToastUtil.show(host.context, outputparamer.getDes());
        }
        // The AsyncTask default onPostExecute does nothing with the value.
        super.onPostExecute(outputparamer);
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
