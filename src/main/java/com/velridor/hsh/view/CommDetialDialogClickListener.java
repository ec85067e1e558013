package com.velridor.hsh.view;

import android.view.View;

import com.velridor.util.CommonUtils;

final class CommDetialDialogClickListener
    implements android.view.View.OnClickListener
{

    final CommDetial host;

    CommDetialDialogClickListener(CommDetial commdetial)
    {
        super();
        host = commdetial;
    }

    @Override
    public final void onClick(View view)
    {
        // The popup closes on every click. The id then picks register or login, and any other id
        // only closes it.
        host.actionPopup.dismiss();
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
