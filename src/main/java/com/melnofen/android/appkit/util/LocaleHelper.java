/*
 * Applies an app language from strings such as "fr" or "pt_br", two of which are kept in default
 * shared preferences: the user's selected language and the phone language. setLocale resolves the
 * string against LocaleUtil.LANGUAGES_MAP, falls back to en_US, records the result through
 * CommonUtil.setUserLang and saves it as the selected language. It then applies the Locale to the
 * given context and to three application singletons. Both entry checks treat an empty stored value
 * as "nothing saved" and leave the locale unchanged.
 */
package com.melnofen.android.appkit.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.Locale;

import unnamed.InstitutionPrefixFilter;

public class LocaleHelper {

    public static final String KEY_SELECTED_LANGUAGE = "CUSTOM_LANGUAGE";
    public static final String KEY_PHONE_LANGUAGE = "PHONE_LANGUAGE";

    /**
     * Applies the language previously selected in the app, if one was saved.
     * Language format follow:  LANGUAGE_CODE & COUNTRY_CODE
     */
    public static void languageCheck(Context context) {
        final String language = getCustomLanguage(context);
        if (!language.isEmpty()) {
            setLocale(context, language);
        }
    }

    /*
        Applies the stored phone language, if one was saved
         */
    public static void defPhoneLangUpdate(Context context) {
        final String language = getPhoneLanguage(context);
        if (!language.isEmpty()) {
            setLocale(context, language);
        }
    }

    /*
    Method to set selected language in app
     */
    public static void setLocale(Context context, String language) {
        Logr.debug(" LOCALE Helper before ==> " + language);

        Locale requiredLocale;
        // Resolve the language code against the supported languages map; unsupported ones fall back to en_US.
        String languageString = language.split("_")[0];
        long matchCount = com.melnofen.android.base.util.LocaleUtil.LANGUAGES_MAP.keySet().stream()
                .filter(new InstitutionPrefixFilter(languageString, 4)).count();
        // Any nonzero count of map keys accepted by InstitutionPrefixFilter counts as supported.
        if (matchCount != 0L) {
            String[] localeSplit = language.split("_");
            // "pt_br" becomes Locale("pt", "BR") and user language "pt_BR"; "fr" becomes
            // Locale("fr"). Parts after the second are ignored.
            if (localeSplit.length > 1) {
                requiredLocale = new Locale(localeSplit[0], localeSplit[1].toUpperCase());
                CommonUtil.setUserLang(localeSplit[0] + "_" + localeSplit[1].toUpperCase());
            } else {
                requiredLocale = new Locale(language);
                CommonUtil.setUserLang(language);
            }
        } else {
            requiredLocale = new Locale("en", "US");
            CommonUtil.setUserLang("en_US");
            // Reassigned so the saved selection and the log show en_US too.
            language = "en_US";
        }

        Logr.debug(" LOCALE Helper after ==> " + language);

        // A supported language is saved as passed in, so "pt_br" is stored as "pt_br" even though
        // the user language is "pt_BR".
        setCustomLanguage(context, language);
        applyLocale(context,requiredLocale);
        // The same locale is pushed into each application-level context so that resources read
        // through any of these singletons follow the new language.
        applyLocale(BbAppKitApplication.getInstance(),requiredLocale);
        applyLocale(BbBaseApplication.getInstance(),requiredLocale);
        applyLocale(com.melnofen.mobile.android.bbfoundation.BbBaseApplication.getInstance(),requiredLocale);
    }

    /*
       Method to update the selected language locale in the shared preferences
    */
    public static void setCustomLanguage(Context context, String language) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_SELECTED_LANGUAGE, language);
        editor.apply();
    }

    /*
    * Method to update the phone language in the shared preferences
    * */
    public static void setPhoneLanguage(Context context, String language){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PHONE_LANGUAGE, language);
        editor.apply();
    }

    /*
     * Method to get the previously selected language in the app
     * */
    public static String getCustomLanguage(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(KEY_SELECTED_LANGUAGE, "");
    }

    /*
     * Method to get the stored phone language
     * */
    public static String getPhoneLanguage(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A null check keeps the empty-string result used for "nothing saved".
        if(prefs != null)
            return prefs.getString(KEY_PHONE_LANGUAGE, "");
        else
            return "";
    }

    public static void applyLocale(Context context, Locale locale) {
        // This changes the JVM-wide default locale, which affects formatting everywhere in the
        // process, not just this context.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Layout direction follows the locale, so Arabic or Hebrew switch layouts to
        // right-to-left.
        configuration.setLayoutDirection(locale);
        context.createConfigurationContext(configuration);
        // updateConfiguration changes this Resources object in place, so later string lookups
        // through it use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

}
