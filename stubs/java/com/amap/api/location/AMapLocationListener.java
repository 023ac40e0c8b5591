/*
 * Stand-in for the AMap location SDK (a location service on the device), which no registry serves:
 * only the members that the app calls.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
