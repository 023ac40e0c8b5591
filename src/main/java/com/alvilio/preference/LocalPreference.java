/*
 * Opens the "local" preference file; its enum lists the file's two keys.
 */
package com.alvilio.preference;

import android.content.Context;

/**
 * Settings of this installation.
 */
public class LocalPreference extends BasePreference {

	public LocalPreference(Context ctx) {
		super(ctx, "local");
	}

	public enum LocalPreferenceType {
		IS_AUTO_CHECK_VERSION, IS_FIRST_LOGIN
	}
}
