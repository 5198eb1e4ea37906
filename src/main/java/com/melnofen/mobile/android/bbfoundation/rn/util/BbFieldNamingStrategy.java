package com.melnofen.mobile.android.bbfoundation.rn.util;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * GSON doesn't work very well with hungarian notation. This makes sure that objects with fields that
 * start with "m" and then are followed by a uppercase letter to strip off the "m" and downcase the
 * following letter.
 */
public class BbFieldNamingStrategy implements FieldNamingStrategy {

    /**
     * Strips a leading "m" only when an uppercase letter follows it. For example, "mUserName"
     * becomes "userName" and "mX" becomes "x". "mine", "m" and "userName" stay unchanged.
     */
    @Override
    public String translateName(final Field field) {
        String fieldName = field.getName();
        if (fieldName.length() >= 2) {
            if ('m' == fieldName.charAt(0)) {
                final char secondChar = fieldName.charAt(1);
                if (Character.isUpperCase(secondChar)) {
                    fieldName = Character.toLowerCase(secondChar) + fieldName.substring(2, fieldName.length());
                }
            }
        }
        return fieldName;
    }
}
