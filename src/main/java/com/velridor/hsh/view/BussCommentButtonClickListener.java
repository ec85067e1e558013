/*
 * Submits the host's reply when the view with id pop_op is clicked; clicks on any other view do
 * nothing.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.hsh.R;

final class BussCommentButtonClickListener
    implements android.view.View.OnClickListener
{

    final BussCommentDetial host;

    BussCommentButtonClickListener(BussCommentDetial busscommentdetial)
    {
        super();
        host = busscommentdetial;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.pop_op: 
            host.submitReply();
            return;
        }
    }
}
