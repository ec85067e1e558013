/*
 * Handles the two buttons of the host's confirmDialog; a click on any other view id does nothing.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.hsh.R;

final class CommDetialClickListener
    implements android.view.View.OnClickListener
{

    final CommDetial host;

    CommDetialClickListener(CommDetial commdetial)
    {
        super();
        host = commdetial;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.dialog_button_ok: 
            // cancelFavorite runs before the dialog is dismissed.
            host.cancelFavorite();
            // falls through: confirming also closes the dialog

        case R.id.dialog_button_cancel: 
            host.confirmDialog.dismiss();
            break;
        }
    }
}
