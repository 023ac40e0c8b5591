/*
 * Stand-in for the AMap location SDK (a location service on the device), which no registry serves:
 * a Location with the administrative names that the app reads. The stand-in locates nothing, so no
 * names are known.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	public AMapLocation(String provider) {
		super(provider);
	}

	public String getProvince() {
		return null;
	}

	public String getCity() {
		return null;
	}

	public String getDistrict() {
		return null;
	}

	public String getAdCode() {
		return null;
	}
}
