package com.alvilio.preference;

import android.content.Context;

/**
 * The signed-in user and the values the server hands out.
 */
public class InfArgPreference extends BasePreference {

	public InfArgPreference(Context ctx) {
		super(ctx, "inf_arg");
	}

	public enum InfArgPreferenceType {
		LOGIN_UUID, NICK_NAME, LOGIN_NAME, UNIT, MOBILE, PHONE, EMAIL, IS_LOGIN, PWD, CURR_LOAD_BG, NEW_VERSION
	}
}
