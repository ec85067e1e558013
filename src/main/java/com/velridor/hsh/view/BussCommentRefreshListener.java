/*
 * On a refresh trigger, resets paging to page 1, clears the comments and reloads them through
 * host.loadComments.
 */
package com.velridor.hsh.view;

import com.velridor.base.ActionCallback;

final class BussCommentRefreshListener
    implements ActionCallback
{

    final BussCommentList host;

    BussCommentRefreshListener(BussCommentList busscommentlist)
    {
        super();
        host = busscommentlist;
    }

    @Override
    public final void onTrigger()
    {
        host.pageIndex = 1;
        host.comments.clear();
        host.loadComments();
    }
}
