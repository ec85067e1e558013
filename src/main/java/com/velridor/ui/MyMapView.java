/*
 * Map view that, on every touch event, reverse-geocodes the map point under the marker's top-left
 * corner as CenteredBitmapView last drew it, then lets the map handle the touch as usual.
 */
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
	    	MapSelectMyLoc.reverseGeocodeSelected(getProjection().fromPixels(CenteredBitmapView.offsetX, CenteredBitmapView.offsetY));
	        return super.onTouchEvent(event);  
	    }  
}
