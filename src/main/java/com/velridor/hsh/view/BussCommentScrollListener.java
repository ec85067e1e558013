/*
 * Forwards scroll events to the host's list view and drives paging when a scroll settles. If
 * comments exist and host.headerView is the last visible row, tag 1 switches to tag 2, shows the
 * loading text, advances pageIndex and loads. Tag 3 just shows the all-loaded text.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;

import com.velridor.hsh.R;
import com.velridor.util.ConvertUtils;

final class BussCommentScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    final BussCommentList host;

    BussCommentScrollListener(BussCommentList busscommentlist)
    {
        super();
        host = busscommentlist;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        host.listView.onScroll(abslistview, i, j, k);
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
        host.listView.onScrollStateChanged(abslistview, i);
        if(host.comments.size() != 0)
        {
            boolean footerVisible = false;
            try
            {
                // Any exception leaves footerVisible false, so no page is requested.
                footerVisible = abslistview.getPositionForView(host.headerView) == abslistview.getLastVisiblePosition();
            }
            catch(Exception exception)
            {
            }
            int j = ConvertUtils.objectToInt(host.listView.getTag());
            // tag 1: more pages available, 2: loading, 3: all loaded
            if(footerVisible && j == 1)
            {
                // Tag 2 is set before loading so later scroll stops do not request the same page
                // again until the handler sets the tag.
                host.listView.setTag(Integer.valueOf(2));
                host.headerText.setText(R.string.load_ing);
                host.headerProgress.setVisibility(View.VISIBLE);
                // From page 2, this requests page 3.
                host.pageIndex = 1 + host.pageIndex;
                host.loadComments();
            } else
            if(footerVisible && j == 3)
            {
                host.headerText.setText(R.string.all_data_loaded);
                host.headerProgress.setVisibility(View.GONE);
                return;
            }
        }
    }
}
