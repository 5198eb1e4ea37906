/*
 * Wraps one private SharedPreferences file named "AndroidPrefs" with typed save and get helpers,
 * plus credential maps stored as JSON strings that CipherUtils encrypts. Every write goes through
 * an editor with apply, so in-memory values change at once while the disk write happens later.
 * String reads default to an empty string, so to callers a missing key and an empty value look the
 * same. The instance registers itself as a change listener and keeps the SharedPreferences object
 * it is handed.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONObject;

@Instrumented
public class AndroidPrefs implements SharedPreferences.OnSharedPreferenceChangeListener {

    // Last domain name to be chosen as current domain to load
    public static final String SCHOOL_DOMAIN_NAME = "school_domain_name";
    // Last school login user id to instance tracking
    public static final String SCHOOL_REGISTER_ID = "school_register_id";
    // Last user id to instance tracking
    public static final String SCHOOL_USER_ID = "school_user_id";
    // Last domain name to client tracking
    public static final String PEOPLE_SOFT_INSTITUTION_ID = "people_soft_institution_id";
    // FTW user name tracking
    public static final String KEY_FTW_USER_NAME = "ftw_user_name";
    // FTW password tracking
    public static final String KEY_FTW_PASSWORD = "ftw_password";
    // Store additional cookies
    public static final String ADDITIONAL_COOKIES = "additionalCookies";
    // Last school login credentials saved for FTW
    public static final String FTW_SCHOOL_CREDENTIALS = "ftw_school_credentials";
    // Last school login credentials
    public static final String SCHOOL_CREDENTIALS = "school_credentials";
    // Keep Me login status
    public static final String KEY_KEEP_ME_LOGIN = "keep_me_login";
    // User name saved for non FTW
    public static final String KEY_USER_NAME = "user_name";
    // Password saved for non FTW
    public static final String KEY_PASSWORD = "password";
    // Last authentication status of Touch ID
    public static final String KEY_TOUCH_ID_AUTHENTICATE = "touch_id_authenticate";
    // Is application locked when Touch ID enabled
    public static final String KEY_TOUCH_ID_IS_LOCKED = "touch_id_is_locked";
    // Resend link end time saved in Profile Page
    public static final String KEY_PROFILE_PAGE_RESEND_EMAIL_END_TIME_MILLIS = "profile_page_resend_email_end_time_millis";

    // Cached value for whether the opt-in dialog has been shown for this school
    protected static Boolean sHasOptInDialogBeenDisplayed;

    public SharedPreferences prefs;

    public AndroidPrefs(Context applicationContext) {
        prefs = applicationContext.getSharedPreferences("AndroidPrefs", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Returns null when nothing is stored under FTW_SCHOOL_CREDENTIALS; otherwise it decrypts the
     * value and parses it into a string map. A decryption failure is logged, and the parser then
     * receives an empty string.
     */
    public HashMap<String, String> getCredentialsFTW(){
        HashMap<String, String> credDict = null;
        String savedCredentials = getString(FTW_SCHOOL_CREDENTIALS);

        if(!savedCredentials.isEmpty()) {
            Gson gson = new Gson();
            Type type = new FtwCredentialsTypeToken().getType();
            String decryptedCredentials = "";
            try {
                decryptedCredentials = CipherUtils.getInstance().decrypt(getString(FTW_SCHOOL_CREDENTIALS));
            } catch (Exception e) {
                Logr.error("AndroidPrefs", "getCredentialsFTW() error", e);
            }
            credDict = GsonInstrumentation.fromJson(gson, decryptedCredentials, type);
        }
        return credDict;
    }

    /**
     * Serializes the map to JSON, encrypts it and stores it; if encryption throws, the error is
     * logged and the previously stored value stays.
     */
    public void setCredentialsFTW(HashMap<String, String> credDict) {
        JSONObject json = new JSONObject(credDict);
        String jsonString = JSONObjectInstrumentation.toString(json);
        try{
            String encryptedCredentials = CipherUtils.getInstance().encrypt(jsonString);
            saveString(FTW_SCHOOL_CREDENTIALS, encryptedCredentials);
        } catch (Exception e) {
            Logr.error("AndroidPrefs", "setCredentialsFTW() error", e);
        }
    }

    public void setSchoolDomainName(String name) {
        saveString(SCHOOL_DOMAIN_NAME, name);
    }

    public String getSchoolDomainName() {
        String name = getString(SCHOOL_DOMAIN_NAME);
        return name;
    }

    /**
     * Sets the school identity keys to empty strings and the resend end time to zero instead of
     * removing them, so contains() still reports them afterwards; the credentials and the opt-in
     * flag are left untouched.
     */
    public void clearPref() {
        saveString(SCHOOL_REGISTER_ID, "");
        saveString(SCHOOL_USER_ID, "");
        saveString(SCHOOL_DOMAIN_NAME, "");
        saveString(PEOPLE_SOFT_INSTITUTION_ID, "");
        saveLong(KEY_PROFILE_PAGE_RESEND_EMAIL_END_TIME_MILLIS, 0l);
    }

    /**
     * Unlike getCredentialsFTW this has no empty check, so an absent value is still passed to
     * decrypt; any failure leaves the parser an empty string.
     */
    public HashMap<String, String> getSchoolCredentials() {
        Gson gson = new Gson();
        Type type = new SchoolCredentialsTypeToken().getType();

        String decryptedCredentials = "";
        try {
            decryptedCredentials = CipherUtils.getInstance().decrypt(getString(SCHOOL_CREDENTIALS));
        } catch (Exception e) {
            Logr.error("AndroidPrefs", "getSchoolCredentials() error", e);
        }
        HashMap<String, String> credDict = GsonInstrumentation.fromJson(gson, decryptedCredentials, type);

        return credDict;
    }

    public void setSchoolCredentials(HashMap<String, String> credDict) {

        // Store institution id into school credentials
        credDict.put(PEOPLE_SOFT_INSTITUTION_ID, getString(PEOPLE_SOFT_INSTITUTION_ID));

        JSONObject json = new JSONObject(credDict);
        String jsonString = JSONObjectInstrumentation.toString(json);

        try{
            String encryptedCredentials = CipherUtils.getInstance().encrypt(jsonString);
            saveString(SCHOOL_CREDENTIALS, encryptedCredentials);
        } catch (Exception e) {
            Logr.error("AndroidPrefs", "setSchoolCredentials() error", e);
        }
    }

    public void remove(String k) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(k);
        editor.apply();
    }

    public void saveBoolean(String k, boolean v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(k, v);
        editor.apply();
    }

    public void saveInt(String k, int v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(k, v);
        editor.apply();
    }

    public void saveFloat(String k, float v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(k, v);
        editor.apply();
    }

    public void saveLong(String k, long v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(k, v);
        editor.apply();
    }

    /**
     * Each save opens its own editor and applies it, so several saves in a row are separate
     * commits.
     */
    public void saveString(String k, String v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(k, v);
        editor.apply();
    }

    public boolean getBoolean(String k, boolean d) {
        // Only the touch id key is migrated: a stored string becomes true when it equals "true"
        // ignoring case, and false for anything else, and it is rewritten as a boolean before the
        // typed read below.
        if (k.equals(KEY_TOUCH_ID_AUTHENTICATE)) {
            Object lastStatus = prefs.getAll().get(KEY_TOUCH_ID_AUTHENTICATE);
            if (lastStatus instanceof String) {
                // This preference may be stored as a String. Convert the stored
                // preference data type to a bool so we don't crash
                remove(KEY_TOUCH_ID_AUTHENTICATE);
                saveBoolean(KEY_TOUCH_ID_AUTHENTICATE, Boolean.valueOf((String) lastStatus));
            }
        }

        // The read sees the migrated value at once, because apply updates the in-memory map
        // immediately.
        return prefs.getBoolean(k, d);
    }

    public boolean getBoolean(String k) {
        return getBoolean(k, false);
    }

    public int getInt(String k, int d) {
        return prefs.getInt(k, d);
    }

    public int getInt(String k) {
        return getInt(k, 0);
    }

    public float getFloat(String k, float d) {
        return prefs.getFloat(k, d);
    }

    public float getFloat(String k) {
        return getFloat(k, 0);
    }

    public long getLong(String k, long d) { return prefs.getLong(k, d); }

    public long getLong(String k) {
        return getLong(k, 0);
    }

    /**
     * d is returned only when the key is absent; a stored empty string comes back as is.
     */
    public String getString(String k, String d) {
        return prefs.getString(k, d);
    }

    public String getString(String k) {
        return getString(k, "");
    }

    public boolean contains(String k) {
        return prefs.contains(k);
    }

    /**
     * The flag is cached in a static field on first read and shared by all instances; once cached,
     * a change made directly to the stored key is not seen, and clearPref does not reset it.
     */
    public boolean hasOptInDialogBeenDisplayed() {
        if (sHasOptInDialogBeenDisplayed == null) {
            sHasOptInDialogBeenDisplayed = prefs.getBoolean("key_is_opt_in_dialog_displayed", false);
        }

        return sHasOptInDialogBeenDisplayed;
    }

    /**
     * Updates the cache and the stored key together so the two stay in step.
     */
    public void setIsOptInDialogAsDisplayed() {
        sHasOptInDialogBeenDisplayed = true;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_is_opt_in_dialog_displayed", true);
        editor.apply();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Logr.info("Shared preference changed: " + key);
        prefs = sharedPreferences;
    }
}
