/*
 * Shows the personal page's avatar full size when it is tapped, reading the image URL from the
 * view's tag, which FragPesonal sets before attaching this listener.
 */
package com.velridor.hsh.fragment;

import android.view.View;

import com.velridor.util.CommonUtils;

final class AvatarClickListener implements View.OnClickListener {
    final FragPesonal fragment;

    AvatarClickListener(FragPesonal fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        String path = view.getTag().toString();
        CommonUtils.showZoomImage(this.fragment.getActivity(), path); // an Activity: the zoom screen starts without FLAG_ACTIVITY_NEW_TASK
    }
}
