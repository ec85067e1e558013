/*
 * Backs a view of the selected photos. getView inflates a new row or reuses a recycled one, shows
 * the bitmap at that position, and tags the row's delete button with the position.
 * DeleteClickListener later reads that tag to remove the entry from AddComment and refresh its
 * adapter.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velridor.hsh.R;

import java.util.List;

public final class PhotoAdapter extends BaseAdapter {
	final AddComment comment;
	 List<Bitmap> bitmaps = null;
	 private Context context;
	 ViewHolder holder;
	 LayoutInflater  inflater;
	
	public PhotoAdapter(AddComment comment,Context context,List<Bitmap> bitmaps) {
		this.comment = comment;
		this.context = context;
        // This holder is only a placeholder; getView replaces it with the holder of whichever row
        // it is binding.
        this.holder = new ViewHolder(comment);
		this.bitmaps = bitmaps;
		inflater=LayoutInflater.from(this.context);
	}
	
	 @Override
     public int getCount() {
             return this.bitmaps.size(); 
     }
     @Override
     public Object getItem(int position) {
             // Returns the position itself, not the bitmap, so a caller that needs the image must
             // index bitmaps.
             return position;
     }
     @Override
     public long getItemId(int position) {
             return position;
     }
     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
    	 // A recycled row already carries its holder as its tag, so only new rows inflate the
    	 // layout and look up their views.
    	 if (convertView==null) {
             convertView=this.inflater.inflate(R.layout.select_photo_item_layout, null);
             // each row needs its own holder
             holder=new ViewHolder(comment);
             holder.photoView=((ImageView) convertView.findViewById(R.id.img_photo_item));
             holder.deleteButton=((TextView) convertView.findViewById(R.id.btn_delete));
             convertView.setTag(holder);
     }else {
             holder=(ViewHolder) convertView.getTag();
     }
     BitmapFactory. Options options = new BitmapFactory. Options();
     options.inSampleSize = 2;
     holder.photoView.setImageBitmap(bitmaps.get(position));
     // The position is boxed as an Integer, and DeleteClickListener casts it back, so this type
     // must stay Integer.
     holder.deleteButton.setTag(position);
     holder.deleteButton.setOnClickListener(new DeleteClickListener(comment));
     return convertView;
     }
}
