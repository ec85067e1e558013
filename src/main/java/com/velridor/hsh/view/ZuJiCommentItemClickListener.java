/*
 * Opens BussCommentDetial for a tapped comment, passing the ZuJiModel as the "comment" extra. A
 * row with no item, for which getItemAtPosition gives null, is ignored.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velridor.model.ZuJiModel;

final class ZuJiCommentItemClickListener implements AdapterView.OnItemClickListener
{
   final ZuJiCommentList commentList;
   
   ZuJiCommentItemClickListener(ZuJiCommentList commentList)
   {
      this.commentList = commentList;
   }
   
   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
   {
      ListView adapterView = (ListView) parent;
      ZuJiModel item = (ZuJiModel) adapterView.getItemAtPosition(position);
      if(item != null)
      {
         Intent i = new Intent(commentList, BussCommentDetial.class);
         // This putExtra overload requires ZuJiModel to be Serializable or Parcelable.
         i.putExtra("comment", item);
         commentList.startActivity(i);
      }
   }
}
