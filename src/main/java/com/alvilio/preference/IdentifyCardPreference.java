package com.alvilio.preference;

import android.content.Context;

/**
 * The user's identity card, from the login reply.
 */
public class IdentifyCardPreference extends BasePreference {

	public IdentifyCardPreference(Context ctx) {
		super(ctx, "identify_card");
	}

	public enum IdentifyCardPreferenceType {
		NAME, IDENTIFY_CARD_NO, SEX, NATION, BIRTHDAY
	}
}
