/*
 * Converts the device's preferred Locale into the language code the app shares with other
 * platforms. getPreferredLocale takes the first configured locale.
 * getCrossPlatformFormatLanguageCode then looks it up in LANGUAGES_MAP, trying the language-region
 * pair before the bare language. getPreferredLanguageCode chains the two calls.
 */
package com.melnofen.android.base.util;

import android.content.Context;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;

import unnamed.MapUtil;

public class LocaleUtil {
    /**
     * Keys are either bare language codes or language-region pairs, and each value is the code
     * returned for that key. Most entries map to themselves. The exceptions are pt-BR to pt, zh-CN
     * to zh-Hans and zh-TW to zh-Hant. Both he and iw are keys, so either Hebrew form passes
     * through unchanged. The map is public and mutable.
     */
    public static final HashMap<String, String> LANGUAGES_MAP;

    static {
        LANGUAGES_MAP = new HashMap<>();
        LANGUAGES_MAP.put("en", "en");
        LANGUAGES_MAP.put("ar", "ar");
        LANGUAGES_MAP.put("bg", "bg");
        LANGUAGES_MAP.put("ca", "ca");
        LANGUAGES_MAP.put("cs", "cs");
        LANGUAGES_MAP.put("cy", "cy");
        LANGUAGES_MAP.put("da", "da");
        LANGUAGES_MAP.put("de", "de");
        LANGUAGES_MAP.put("en-AU", "en-AU");
        LANGUAGES_MAP.put("en-GB", "en-GB");
        LANGUAGES_MAP.put("es", "es");
        LANGUAGES_MAP.put("fi", "fi");
        LANGUAGES_MAP.put("fr", "fr");
        LANGUAGES_MAP.put("fr-CA", "fr-CA");
        LANGUAGES_MAP.put("ga", "ga");
        LANGUAGES_MAP.put("he", "he");
        LANGUAGES_MAP.put("it", "it");
        LANGUAGES_MAP.put("iw", "iw");
        LANGUAGES_MAP.put("ja", "ja");
        LANGUAGES_MAP.put("ko", "ko");
        LANGUAGES_MAP.put("mi", "mi");
        LANGUAGES_MAP.put("ms", "ms");
        LANGUAGES_MAP.put("nb", "nb");
        LANGUAGES_MAP.put("nl", "nl");
        LANGUAGES_MAP.put("nn-NO", "nn-NO");
        LANGUAGES_MAP.put("pl", "pl");
        LANGUAGES_MAP.put("pt-BR", "pt");
        LANGUAGES_MAP.put("pt-PT", "pt-PT");
        LANGUAGES_MAP.put("ru", "ru");
        LANGUAGES_MAP.put("sv", "sv");
        LANGUAGES_MAP.put("th", "th");
        LANGUAGES_MAP.put("tr", "tr");
        LANGUAGES_MAP.put("vi", "vi");
        LANGUAGES_MAP.put("zh-CN", "zh-Hans");
        LANGUAGES_MAP.put("zh-TW", "zh-Hant");
    }

    public LocaleUtil() {
    }

    @NonNull
    public static String getCrossPlatformFormatLanguageCode(@NonNull Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (country != null) {
            // The region-specific key is tried first, so zh with TW gives zh-Hant rather than the
            // bare zh. A pair missing from the map, such as fr with BE, falls through to the
            // language lookup below.
            String languageCountryPair = MapUtil.concat(language, "-", country);
            if (LANGUAGES_MAP.containsKey(languageCountryPair)) {
                return LANGUAGES_MAP.get(languageCountryPair);
            }
        }

        // If neither the pair nor the language is a key, the raw language comes back unchanged.
        // For example, an unlisted xx returns xx, while fr with BE returns fr.
        if (LANGUAGES_MAP.containsKey(language)) {
            return LANGUAGES_MAP.get(language);
        } else {
            return language;
        }
    }

    @NonNull
    public static String getPreferredLanguageCode(@NonNull Context context) {
        return getCrossPlatformFormatLanguageCode(getPreferredLocale(context));
    }

    @NonNull
    public static Locale getPreferredLocale(@NonNull Context context) {
        // Because hasNougat always returns true, the LocaleList branch is the one that runs.
        if (hasNougat()) {
            LocaleList localeList = context.getResources().getConfiguration().getLocales();
            // An empty locale list falls back to Locale.ENGLISH, which the lookup turns into en.
            return localeList.size() > 0 ? localeList.get(0) : Locale.ENGLISH;
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    public static boolean hasNougat() {
        return true;
    }
}
