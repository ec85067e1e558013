/*
 * Handles taps on the avatar-source popup. It closes the popup, then starts either a camera
 * capture or a gallery image pick. PersonInfoModify receives the picture through its activity
 * result, with request code 3 for the camera and 4 for the gallery.
 */
package com.velridor.hsh.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.velridor.hsh.R;

final class AvatarSourceClickListener implements OnClickListener {
    final PersonInfoModify activity;

    AvatarSourceClickListener(PersonInfoModify act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        // The popup is dismissed before the switch, so it closes whichever row was tapped, even an
        // id that no case matches.
        activity.popupWindow.dismiss();
        switch (v.getId()) {
        case R.id.item_select_pic_popup_window_take_photo:
            try {
                // If no app can take the photo, the exception is swallowed and the tap simply does
                // nothing.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                activity.startActivityForResult(intent, 3);
            } catch (ActivityNotFoundException e) {
                // no camera app available, nothing to do
            }
            break;
        case R.id.item_select_pic_popup_window_pick_photo:
            Intent picture = new Intent("android.intent.action.GET_CONTENT");
            picture.setType("image/*");
            activity.startActivityForResult(picture, 4);
            break;
        }
    }
}
