/*
 * Receives BussCommentFetchThread's messages on the handler's thread and updates the comment list.
 * Only what == 1 is handled: the OutPutParamer's encrypted list is parsed as a ZuJiModel list and
 * merged into host.comments. The list's tag then records whether more pages exist, and either the
 * empty view or the list is shown.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.hsh.R;
import com.velridor.model.OutPutParamer;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class BussCommentListHandler extends Handler {
    final BussCommentList host;

    BussCommentListHandler(BussCommentList busscommentlist) {
        super();
        host = busscommentlist;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // Progress and the pull header are reset for every message, including failures, which are
        // otherwise ignored.
        ToastUtil.dismissProgress();
        host.listView.resetHeader();
        if(message.what == 1)
        {
            String s = ((OutPutParamer)message.obj).getEncryList();
            ArrayList arraylist = (ArrayList)BussCommentList.gson.fromJson(s, (new ZuJiListTypeToken(this)).getType());
            // When host.loading is set and new items arrived, the old comments are dropped first,
            // so a reload replaces rather than appends.
            if(host.loading && arraylist != null && arraylist.size() > 0)
                host.comments.clear();
            if(arraylist != null)
                host.comments.addAll(arraylist);
            if(host.comments.size() > 0)
            {
                // A page of 10 or more sets tag 1, more to load; fewer, say 7, sets tag 3 and
                // shows the all-loaded text.
                if(arraylist != null && arraylist.size() >= 10)
                {
                    host.listView.setTag(Integer.valueOf(1));
                } else
                {
                    host.listView.setTag(Integer.valueOf(3));
                    host.headerProgress.setVisibility(View.GONE);
                    host.headerText.setText(R.string.all_data_loaded);
                }
                host.emptyView.setVisibility(View.GONE);
                host.listView.setVisibility(View.VISIBLE);
                host.commentAdapter.notifyDataSetChanged();
                return;
            } else
            {
                host.emptyView.setVisibility(View.VISIBLE);
                host.listView.setVisibility(View.GONE);
                return;
            }
        }
    }
}
