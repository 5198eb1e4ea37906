/*
 * Wraps one private preferences file named "AndroidPrefs" with typed save and get helpers. Each
 * save opens an editor, writes one key and commits synchronously, so the value is stored when the
 * call returns. Getters fall back to 0, an empty string or false for an absent key unless a
 * default is passed. The opt-in dialog flag is also cached in a static field, so after the first
 * read or write every instance answers it from memory.
 */
package com.melnofen.android.bblearnshared.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnofen.android.BbFoundation.log.Logr;

/**
 * This is a wrapper around the app's shared preferences for simple reads and writes.
 */
public class AndroidPrefs implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Null means not loaded yet; being static, the cached value is shared by all instances for the
	 * life of the process.
	 */
	protected static Boolean sHasOptInDialogBeenDisplayed = null;

	private SharedPreferences preferences;

	public AndroidPrefs(Context context) {
		preferences = context.getSharedPreferences("AndroidPrefs", Context.MODE_PRIVATE);
		// The instance registers itself, so each key change in this file reaches
		// onSharedPreferenceChanged.
		preferences.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		Logr.info("Shared preference changed: " + key);
		preferences = sharedPreferences;
	}

	public void saveInt(String key, int value) {
		SharedPreferences.Editor edit = preferences.edit();
		edit.putInt(key, value);
		edit.commit();
	}

	public int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public int getInt(String key) {
		return preferences.getInt(key, 0);
	}

	public void saveString(String key, String value) {
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString(key, value);
		edit.commit();
	}

	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public void saveBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public void saveFloat(String key, float value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	public void saveLong(String key, long value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public void setIsOptInDialogAsDisplayed() {
		sHasOptInDialogBeenDisplayed = true;
		// The cache is set before the commit, so hasOptInDialogBeenDisplayed returns true even if
		// the write fails.
		preferences.edit().putBoolean("key_is_opt_in_dialog_displayed", true).commit();
	}

	public boolean hasOptInDialogBeenDisplayed() {
		if (sHasOptInDialogBeenDisplayed == null) {
			// Only the first call reads storage; writes to this key through saveBoolean do not
			// update the cache, so later calls do not see them.
			sHasOptInDialogBeenDisplayed = preferences.getBoolean("key_is_opt_in_dialog_displayed", false);
		}
		return sHasOptInDialogBeenDisplayed;
	}

}
