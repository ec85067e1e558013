/*
 * Loads a page of replies for a comment in the background and appends them to host.replies on the
 * UI thread. loadReplies logs any exception and turns it into null. The footer anchor view is
 * removed when a page has fewer than 10 replies and added back when a full page arrives without
 * one. Whether the reply area shows depends on whether any replies are held.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.velridor.model.ReplyModel;
import com.velridor.model.ToGetReplyListModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;

final class ReplyListLoadTask extends AsyncTask {
    final BussCommentDetial host;
    private final ToGetReplyListModel model;

    ReplyListLoadTask(BussCommentDetial busscommentdetial, ToGetReplyListModel togetreplylistmodel) {
        super();
        host = busscommentdetial;
        model = togetreplylistmodel;
    }

    private ArrayList loadReplies()
    {
        ArrayList arraylist;
        try
        {
            arraylist = AppState.getNetworkService().getReplyList(model);
        }
        catch(Exception exception)
        {
            Log.e("cp", (new StringBuilder("CommentDetial ----  \u6709\u5F02\u5E38,")).append(exception.toString()).toString());
            exception.printStackTrace();
            // Null is the failure signal: onPostExecute shows a fixed toast and leaves the list as
            // it is.
            arraylist = null;
        }
        return arraylist;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return loadReplies();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        ArrayList arraylist = (ArrayList)obj;
        ToastUtil.dismissProgress();
        // The loading bar is hidden and the label reset before the result is checked, so this also
        // happens on failure.
        host.loadingBar.setVisibility(View.GONE);
        host.loadingText.setText("\u56DE\u590D\u5217\u8868");
        if(arraylist != null)
        {
            if(arraylist.size() > 0)
            {
                ReplyModel replymodel;
                // Items are appended, never replaced, so earlier pages stay in the list.
                for(Iterator iterator = arraylist.iterator(); iterator.hasNext(); host.replies.add(replymodel))
                    replymodel = (ReplyModel)iterator.next();

            }
            if(host.replies.size() > 0)
            {
                // The page size is 10: a page of 4 removes the footer and shows a fixed toast,
                // while a page of 10 keeps the footer or re-adds it. An empty page after earlier
                // replies also removes it.
                if(arraylist.size() < 10)
                {
                    host.replyListView.removeFooterView(host.anchorView);
                    ToastUtil.show(host, "\u6240\u6709\u56DE\u590D\u5DF2\u7ECF\u52A0\u8F7D\u5B8C");
                } else
                if(host.replyListView.getFooterViewsCount() == 0)
                    host.replyListView.addFooterView(host.anchorView);
                host.replyLayout.setVisibility(View.VISIBLE);
                host.replyListView.setVisibility(View.VISIBLE);
                host.replyAdapter.notifyDataSetChanged();
            } else
            {
                // Reached only when no replies are held: no earlier pages and an empty result.
                ToastUtil.show(host, "\u6682\u65E0\u56DE\u590D\u6570\u636E");
                host.replyLayout.setVisibility(View.GONE);
            }
        } else
        {
            ToastUtil.show(host, "\u83B7\u53D6\u56DE\u590D\u5217\u8868\u5931\u8D25");
        }
    }
}
