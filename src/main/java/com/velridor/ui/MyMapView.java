package com.velridor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.mapapi.map.MapView;
import com.velridor.hsh.view.MapSelectMyLoc;

public class MyMapView extends MapView {
	    public MyMapView(Context context, AttributeSet attrs) {  
	        super(context, attrs);  
	    }  
	      
	    @Override  
	    public boolean onTouchEvent(MotionEvent event) {
	    	// Runs on every touch event, after the map has moved: the marker (CenteredBitmapView,
	    	// centred on this map) marks the map's centre.
	    	boolean handled = super.onTouchEvent(event);
	    	MapSelectMyLoc.reverseGeocodeSelected(getProjection().fromPixels(getWidth() / 2, getHeight() / 2));
	        return handled;
	    }  
}
