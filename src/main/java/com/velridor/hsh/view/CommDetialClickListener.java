package com.velridor.hsh.view;

import android.view.View;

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
        // Confirm runs performConfirm and then dismisses; cancel only dismisses.
        switch(view.getId())
        {
        case 2131362099: 
            host.cancelFavorite();
            // falls through: confirming also closes the dialog

        case 2131362100: 
            host.confirmDialog.dismiss();
            break;
        }
    }
}
