package com.melnofen.mobile.android.bbfoundation.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Type Tokon for {@link AndroidPrefs#getSchoolCredentials()} Json parsing
 */
class SchoolCredentialsTypeToken extends TypeToken<HashMap<String, String>> {
}
