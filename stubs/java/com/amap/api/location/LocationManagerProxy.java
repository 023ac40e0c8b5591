/*
 * Stand-in for the AMap location SDK (a location service on the device), which no registry serves:
 * it keeps the listeners that ask for updates and has no position to give them.
 */
package com.amap.api.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {
	private List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();

	private LocationManagerProxy() {
	}

	public static LocationManagerProxy getInstance(Context ctx) {
		return new LocationManagerProxy();
	}

	public void requestLocationUpdates(String provider, long minTime, float minDistance,
			AMapLocationListener listener) {
		listeners.add(listener);
	}

	public void removeUpdates(AMapLocationListener listener) {
		listeners.remove(listener);
	}

	public void destory() {
		listeners.clear();
	}
}
