package com.melnofen.mobile.android.bbfoundation.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Type Tokon for {@link AndroidPrefs#getCredentialsFTW()} Json parsing
 */
class FtwCredentialsTypeToken extends TypeToken<HashMap<String, String>> {
}
