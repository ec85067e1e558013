/*
 * Builds a new ConfirmMenuPopup on each click, using the activity's shareClickListener, and shows
 * it at the bottom center over the verify view.
 */
package com.velridor.hsh.view;

import android.view.Gravity;
import android.view.View;

import com.velridor.base.ConfirmMenuPopup;
import com.velridor.hsh.R;

final class ValidationPopupOpenListener implements View.OnClickListener
{
   final ValidationActivity activity;
   
   ValidationPopupOpenListener(ValidationActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View arg0)
   {
      // Storing the popup in sharePopup lets ValidationPopupClickListener dismiss this same popup.
      activity.sharePopup = new ConfirmMenuPopup(activity, activity.shareClickListener);
      activity.sharePopup.showAtLocation((View) activity.findViewById(R.id.verify), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
   }
}
