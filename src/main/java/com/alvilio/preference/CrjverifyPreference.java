package com.alvilio.preference;

import android.content.Context;

/**
 * The user's entry-exit permit, from the login reply.
 */
public class CrjverifyPreference extends BasePreference {

	public CrjverifyPreference(Context ctx) {
		super(ctx, "crjverify");
	}

	public enum CrjverifyPreferenceType {
		CAPPLAREACODE, CHNNAME, CPASSTYPE, P_APPRDATE, P_PASSNO, P_PASSVALI
	}
}
