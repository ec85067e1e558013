/*
 * Adapter that shows a comment's picture urls as square image cells. Each cell first shows a
 * placeholder decoded once in the constructor. It then shows the bitmap ImageStoreManager returns
 * for the full address; when there is none, an ImageLoadTask is started for the view.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velridor.hsh.R;
import com.velridor.util.BitmapHelper;
import com.velridor.util.ImageLoadTask;
import com.velridor.util.ImageStoreManager;

public final class BussCommentImageAdapter extends BaseAdapter {
    final BussCommentDetial detail;
    private Context context;
    LayoutInflater inflater;
    /**
     * Relative paths; getView prefixes each with a fixed base address.
     */
    String urls[];
    private Bitmap placeholder;

    public BussCommentImageAdapter(BussCommentDetial busscommentdetial, Context context1, String saimagesurl[]) {
        super();
        detail = busscommentdetial;
        context = context1;
        urls = saimagesurl;
        inflater = LayoutInflater.from(context);
        placeholder = BitmapFactory.decodeResource(busscommentdetial.getResources(), R.drawable.my_dialywork_photo);
    }

    @Override
    public final int getCount()
    {
        // urls must be non-null; its length is the cell count.
        return urls.length;
    }

    @Override
    public final Object getItem(int i)
    {
        return urls[i];
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageView imageview;
        if(view == null)
        {
            imageview = new ImageView(context);
            // Width and height both use detail.itemWidth, so each cell is square; recycled views
            // keep the params they were created with.
            imageview.setLayoutParams(new AbsListView.LayoutParams(detail.itemWidth, detail.itemWidth));
            imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else
        {
            imageview = (ImageView)view;
        }
        // Setting the placeholder first keeps a recycled view from showing its previous picture
        // while this one loads.
        imageview.setImageBitmap(placeholder);
        String s = (new StringBuilder()).append("http://shop-images.example/").append(urls[i]).toString();
        // The lookup key is the full prefixed address, not the relative path.
        Bitmap bitmap = ImageStoreManager.getInstance().getBitmap(s, context);
        // the tag lets the loader find the view for this url
        imageview.setTag(s);
        if(bitmap != null)
            BitmapHelper.setBitmap(imageview, bitmap);
        else
            (new ImageLoadTask(context)).execute(new ImageView[] {
                imageview
            });
        return imageview;
    }
}
