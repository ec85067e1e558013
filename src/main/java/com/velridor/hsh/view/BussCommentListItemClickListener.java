/*
 * Opens BussCommentDetial for the tapped comment, passing its ZuJiModel under the key "comment".
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velridor.model.ZuJiModel;
import com.velridor.util.CommonUtils;

final class BussCommentListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final BussCommentList host;

    BussCommentListItemClickListener(BussCommentList busscommentlist)
    {
        super();
        host = busscommentlist;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        ZuJiModel zujimodel = (ZuJiModel)((ListView)adapterview).getItemAtPosition(i);
        // A null item at the tapped position opens nothing.
        if(zujimodel != null)
            CommonUtils.openActivity(host, BussCommentDetial.class, "comment", zujimodel);
    }
}
