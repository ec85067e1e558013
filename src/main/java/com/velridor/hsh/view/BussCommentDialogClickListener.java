package com.velridor.hsh.view;

import android.view.View;

import com.velridor.util.CommonUtils;

final class BussCommentDialogClickListener
    implements android.view.View.OnClickListener
{

    final BussCommentDetial host;

    BussCommentDialogClickListener(BussCommentDetial busscommentdetial)
    {
        super();
        host = busscommentdetial;
    }

    @Override
    public final void onClick(View view)
    {
        // The popup closes on every click. The id then picks register or login, and any other id
        // only closes it.
        host.loginPopup.dismiss();
        switch(view.getId())
        {
        case 2131362211: 
            CommonUtils.openActivity(host, Register.class);
            break;

        case 2131362212: 
            CommonUtils.openActivity(host, UserLogin.class);
            break;
        }
    }
}
