package com.melnofen.android.base;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Field naming strategy which to translate java naming style 'mAbcdEfg' to json naming style
 * 'abcdEfg'.
 */
public class BbFieldNamingStrategy implements FieldNamingStrategy {

  /**
   * java naming style 'mAbcdEfg' ->> json naming style 'abcdEfg'.
   */
  @Override
  public String translateName(Field f) {
    String fieldName = f.getName();
    // Names shorter than two characters cannot carry the prefix and pass through unchanged.
    if (fieldName.length() < 2) {
      return fieldName;
    }

    // Only an 'm' followed by an uppercase letter is stripped: "mUserName" becomes "userName",
    // while "max" and "mx" stay as they are.
    if ('m' == fieldName.charAt(0)) {
      char secondChar = fieldName.charAt(1);
      if (Character.isUpperCase(secondChar)) {
        fieldName = "" + Character.toLowerCase(secondChar) + fieldName.substring(2, fieldName.length());
      }
    }
    return fieldName;
  }
}
