/*
 * Turns the device's current locale into a cross-platform language code through languageCodeMap. A
 * lookup tries "language-COUNTRY" first, then the bare language, and otherwise returns the
 * language code unchanged. getDefaultLocale takes the first entry of the LocaleList on Nougat and
 * later, or the legacy configuration locale on older versions; a null locale yields a null code.
 */
package com.melnofen.android.appkit.util;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.HashMap;
import java.util.Locale;

public class LocaleUtil {

    /**
     * Most keys map to themselves, but some normalize: "iw", the legacy Java code for Hebrew,
     * becomes "he", "pt-BR" becomes "pt", and "zh-CN"/"zh-TW" become "zh-Hans"/"zh-Hant".
     */
    public final static HashMap<String, String> languageCodeMap = new HashMap<String, String>() {{
        put("ar", "ar");
        put("bg", "bg");
        put("ca", "ca");
        put("cs", "cs");
        put("cy", "cy");
        put("da", "da");
        put("de", "de");
        put("en", "en");
        put("en-GB", "en-GB");
        put("es", "es");
        put("fi", "fi");
        put("fr", "fr");
        put("ga", "ga");
        put("he", "he");
        put("iw", "he");
        put("it", "it");
        put("ja", "ja");
        put("ko", "ko");
        put("mi", "mi");
        put("ms", "ms");
        put("nb", "nb");
        put("nl", "nl");
        put("nn-NO", "nn-NO");
        put("pl", "pl");
        put("pt-BR", "pt");
        put("pt-PT", "pt-PT");
        put("ru", "ru");
        put("sv", "sv");
        put("th", "th");
        put("tr", "tr");
        put("vi", "vi");
        put("zh-CN", "zh-Hans");
        put("zh-TW", "zh-Hant");
    }};

    /**
     * Transforms the locale into the cross-platform language code:
     * the mapped value of "LANGUAGE-COUNTRY" if present, else the mapped value of the
     * language, else the language code itself.
     */
    public static String getCrossPlatformFormatLanguageCode(Locale locale) {
        if (locale == null) {
            return null;
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String languageCode = language;

        // Locale.getCountry returns "" rather than null, so this branch is taken even without a
        // region: Locale("en") tries "en-", misses, then maps "en" to "en".
        if (country != null) {
            String languageCountryCode = language + "-" + country;
            // Examples: en_GB gives "en-GB"; en_US misses "en-US" and falls back to "en"; zh_TW
            // gives "zh-Hant"; an unmapped "xx" is returned as "xx".
            if (languageCodeMap.containsKey(languageCountryCode)) {
                languageCode = languageCodeMap.get(languageCountryCode);
            } else if (languageCodeMap.containsKey(language)) {
                languageCode = languageCodeMap.get(language);
            }
        } else if (languageCodeMap.containsKey(language)) {
            languageCode = languageCodeMap.get(language);
        }

        return languageCode;
    }

    /**
     * get the cross platform format language code from the app
     */
    public static String getCrossPlatformFormatLanguageCode(Context context) {
        return getCrossPlatformFormatLanguageCode(getDefaultLocale(context));
    }

    /**
     * get default locale, could be null when the locale list is empty
     */
    public static @Nullable Locale getDefaultLocale(Context context) {
        Locale defaultLocale = null;
        if (BuildVersionUtil.hasNougat()) {
            LocaleList localeList = getLocaleList(context);
            // An empty locale list leaves the result null, and the string overload then returns
            // null as well.
            if (localeList.size() > 0) {
                defaultLocale = localeList.get(0);
            }
        } else {
            defaultLocale = context.getResources().getConfiguration().locale;
        }

        return defaultLocale;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static LocaleList getLocaleList(Context context) {
        return context.getResources().getConfiguration().getLocales();
    }
}
