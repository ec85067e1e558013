/*
 * Handles taps in the reply list of a comment detail. A tap on the last row while one footer
 * exists loads the next page. Otherwise, when BussCommentDetial.isSpecialMode() is true, the
 * tapped reply's author becomes the target of host.addReplyModel and the reply popup opens, unless
 * that author is the current user. When it is false, the login tip is shown.
 */
package com.velridor.hsh.view;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.velridor.hsh.R;
import com.velridor.model.ReplyModel;
import com.velridor.util.ToastUtil;

final class BussCommentItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final BussCommentDetial host;

    BussCommentItemClickListener(BussCommentDetial busscommentdetial)
    {
        super();
        host = busscommentdetial;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // With 10 replies and the footer added, getCount is 11, so position 10 is the footer row.
        if(host.replyListView.getFooterViewsCount() == 1 && i == -1 + host.replyListView.getCount())
        {
            host.loadNextPage();
        } else
        {
            if(BussCommentDetial.isSpecialMode())
            {
                ReplyModel replymodel = (ReplyModel)host.replies.get(i);
                host.addReplyModel.setToUserID(replymodel.getRepUID());
                host.addReplyModel.setToUserName(replymodel.getRepUserName());
                host.addReplyModel.setToUserTypeID(replymodel.getRepUserTypeID());
                // The sender's type id is set to 1, the same value the self-check below treats as
                // the current user's type.
                host.addReplyModel.setRepUserTypeID(1);
                // Self-reply is blocked only when the author's type id is 1 and its id equals
                // host.userId; the target fields set above stay set.
                if(replymodel.getRepUserTypeID() == 1 && host.userId == replymodel.getRepUID())
                {
                    ToastUtil.show(host, "\u81EA\u5DF1\u4E0D\u80FD\u56DE\u590D\u81EA\u5DF1");
                    return;
                } else
                {
                    // The popup sits at the bottom center.
                    host.replyPopup.showAtLocation((View) host.findViewById(R.id.comm_detial_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // The hint joins a fixed prefix, the target's name and a colon.
                    host.replyInput.setHint((new StringBuilder()).append("\u56DE\u590D").append(host.addReplyModel.getToUserName()).append(":").toString());
                    host.replyInput.requestFocus();
                    return;
                }
            } else
            {
                host.showLoginTip();
                return;
            }
        }
    }
}
