/*
 * Gives a ViewPager one page per image URL for an ImagePagerActivity. Each page is inflated from
 * item_pager_image, sized with the activity's layoutParams and filled by the activity's image
 * loader, and the load listener shows and hides the page's spinner. Tapping an image closes the
 * activity. The inflated layout is the page's key object, which is why destroyItem removes the
 * object directly and isViewFromObject compares with equals.
 */
package com.velridor.hsh.view;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velridor.hsh.R;

final class ImagePagerAdapter extends PagerAdapter
{
	final ImagePagerActivity activity;
	
	/**
	 * getCount returns this array's length, so it must not be null.
	 */
	private String[] imageUrls;
    private LayoutInflater inflater;
    
    ImagePagerAdapter(ImagePagerActivity activity, String[] imageUrls)
    {
        this.activity = activity;
    	this.imageUrls = imageUrls;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) 
    {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public final void finishUpdate(View container) 
    {
    	// Do nothing
    }

    @Override
    public final int getCount() 
    {
        return imageUrls.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        // Inflating with attachToRoot set to false leaves adding the page to addView below.
        View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        imageView.setLayoutParams(this.activity.layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);   
        final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

        imageView.setOnClickListener(new ImagePagerClickListener(this));
        
        // Each page's listener gets that page's own spinner, so one page's loading state never
        // touches another's.
        activity.imageLoader.displayImage(imageUrls[position], imageView, activity.displayOptions, new ImagePagerLoadListener(this,spinner));

        ((ViewPager) container).addView(imageLayout, 0);
        // Returning the layout as the key lets isViewFromObject match it against the page view.
        return imageLayout;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) 
    {
        return view.equals(object);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader)
    {
    	// Do nothing
    }

    @Override
    public final Parcelable saveState() 
    {
        // No adapter state is saved, and restoreState ignores what it is given, in line with this.
        return null;
    }

    @Override
    public final void startUpdate(View container) 
    {
    	// Do nothing
    }
}
