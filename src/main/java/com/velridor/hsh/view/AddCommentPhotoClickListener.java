/*
 * Handles the buttons of the photo popup of AddComment. One starts the camera and the other a
 * picker for any image type, each expecting a result.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.view.View;

import com.velridor.hsh.R;

final class AddCommentPhotoClickListener implements View.OnClickListener
{
   final AddComment activity;
   
   AddCommentPhotoClickListener(AddComment activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View view)
   {
      // The popup closes first, whichever button was pressed.
      activity.photoPopup.dismiss();
      switch(view.getId())
      {
         case R.id.item_select_pic_popup_window_take_photo:
         {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Request codes 3 for the camera and 4 for the picker let the activity tell the two
            // results apart.
            activity.startActivityForResult(intent, 3);
            break;
         }
         case R.id.item_select_pic_popup_window_pick_photo:
         {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            activity.startActivityForResult(intent, 4);
            break;
         }
      }
   }
}
