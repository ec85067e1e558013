/*
 * Handles the buttons of the detail screen's action popup: the register button opens Register and
 * the login button opens UserLogin.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.hsh.R;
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
        // Dismissing before the switch means a click on any view, even one not listed, closes the
        // popup.
        host.actionPopup.dismiss();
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
