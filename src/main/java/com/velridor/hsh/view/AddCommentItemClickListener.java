/*
 * Handles taps on the image grid of AddComment. Only a tap on the entry equal to
 * activity.thumbnail removes that first equal entry from bitmaps and opens the photo popup; any
 * other tap does nothing.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

final class AddCommentItemClickListener implements AdapterView.OnItemClickListener
{
   final AddComment activity;
   
   AddCommentItemClickListener(AddComment activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
   {
      if(activity.bitmaps.get(arg2).equals(activity.thumbnail))
      {
         activity.bitmaps.remove(activity.thumbnail);
         activity.showPhotoPopup();
      }
   }
}
