/*
 * Wraps one SharedPreferences file, opened once in the constructor, behind typed get and set calls
 * keyed by plain strings. Every write goes through its own editor and commit, so it is stored
 * before the call returns.
 */
package com.alvilio.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file; the subclasses name the file and list its keys in an enum.
 */
public class BasePreference {
	/**
	 * Opened with MODE_PRIVATE, so the file is readable only by this app.
	 */
	private SharedPreferences sp;

	protected BasePreference(Context ctx, String fileName) {
		sp = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	/**
	 * An absent key reads as "".
	 */
	public String getString(String key) {
		return sp.getString(key, "");
	}

	public void setString(String key, String value) {
		// commit writes synchronously; its true or false result is not passed back to the caller.
		sp.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public void setBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return sp.getInt(key, defValue);
	}

	public void setInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	public void remove(String key) {
		sp.edit().remove(key).commit();
	}

	/**
	 * Empties only this file; other preference files keep their keys.
	 */
	public void clear() {
		sp.edit().clear().commit();
	}
}
