/*
 * A click on any view opens BussAlbum with the host's commModel under the key "album".
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.util.CommonUtils;

final class CommDetialAlbumClickListener
    implements android.view.View.OnClickListener
{

    final CommDetial host;

    CommDetialAlbumClickListener(CommDetial commdetial)
    {
        super();
        host = commdetial;
    }

    @Override
    public final void onClick(View view)
    {
        CommonUtils.openActivity(host, BussAlbum.class, "album", host.commModel);
    }
}
