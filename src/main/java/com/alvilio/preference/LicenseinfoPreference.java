package com.alvilio.preference;

import android.content.Context;

/**
 * The user's driving licence, from the login reply.
 */
public class LicenseinfoPreference extends BasePreference {

	public LicenseinfoPreference(Context ctx) {
		super(ctx, "licenseinfo");
	}

	public enum LicensePreferenceType {
		XM, SFZMHM, DABH
	}
}
