/*
 * Posts host.addReplyModel in the background and, on the UI thread, puts the returned reply at the
 * top of host.replies. It creates and attaches the ReplyListAdapter if none exists yet. On success
 * it shows the reply area, clears the input and closes the popup; a null reply shows a fixed
 * failure toast.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;
import android.view.View;

import com.velridor.adapter.ReplyListAdapter;
import com.velridor.model.ReplyModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class ReplySubmitTask extends AsyncTask {
    final BussCommentDetial host;

    ReplySubmitTask(BussCommentDetial busscommentdetial) {
        super();
        host = busscommentdetial;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return AppState.getNetworkService().addReply(host.addReplyModel);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        ReplyModel replymodel = (ReplyModel)obj;
        ToastUtil.dismissProgress();
        if(replymodel != null)
        {
            // The list is capped at 10 on insert: with 10 items, the last is dropped before the
            // new one goes in at index 0, leaving 10.
            if(host.replies.size() >= 10)
                host.replies.remove(-1 + host.replies.size());
            host.replies.add(0, replymodel);
            // The adapter is created here when host.replyAdapter is still null, so the first reply
            // can show even if no list was loaded.
            if(host.replyAdapter == null)
            {
                host.replyAdapter = new ReplyListAdapter(host, host.replies, host.comment, host.userId);
                host.replyListView.setAdapter(host.replyAdapter);
            }
            host.replyLayout.setVisibility(View.VISIBLE);
            host.replyListView.setVisibility(View.VISIBLE);
            host.loadingBar.setVisibility(View.GONE);
            host.loadingText.setText("\u56DE\u590D\u5217\u8868");
            host.replyAdapter.notifyDataSetChanged();
            ToastUtil.show(host, "\u56DE\u590D\u6210\u529F");
            host.replyInput.setText("");
            host.replyPopup.dismiss();
        } else
        {
            ToastUtil.show(host, "\u56DE\u590D\u5931\u8D25");
        }
    }
}
