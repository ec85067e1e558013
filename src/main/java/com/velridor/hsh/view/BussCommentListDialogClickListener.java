/*
 * Handles the buttons of the comment list's login popup: the register button opens Register and
 * the login button opens UserLogin.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.hsh.R;
import com.velridor.util.CommonUtils;

final class BussCommentListDialogClickListener
    implements android.view.View.OnClickListener
{

    final BussCommentList host;

    BussCommentListDialogClickListener(BussCommentList busscommentlist)
    {
        super();
        host = busscommentlist;
    }

    @Override
    public final void onClick(View view)
    {
        // Dismissing before the switch means a click on any view, even one not listed, closes the
        // popup.
        host.loginPopup.dismiss();
        switch(view.getId())
        {
        case R.id.register: 
            CommonUtils.openActivity(host, Register.class);
            break;

        case R.id.login: 
            CommonUtils.openActivity(host, UserLogin.class);
            break;
        }
    }
}
