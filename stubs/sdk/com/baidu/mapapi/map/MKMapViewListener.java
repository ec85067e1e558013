// Stand-in for the Baidu map SDK's MKMapViewListener: map event callbacks; the app only ever registers null.
package com.baidu.mapapi.map;

public interface MKMapViewListener {
}
