/*
 * Stores and reads the is_organization flag in an Android Bundle, so organization-versus-course
 * mode can travel with screen arguments.
 */
package com.melnofen.android.bbcourse.util;

import android.os.Bundle;

import androidx.annotation.RestrictTo;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * put bundle and get organization information from bundle
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@SuppressWarnings({"PMD.AccessorClassGeneration", "PMD.UseUtilityClass"})
public class OrganizationUtil {

    public static final String KEY_IS_ORGANIZATION = "is_organization";

    // A null bundle, or one without the key, gives false; only the null case is logged.
    public static boolean isOrganization(Bundle bundle) {
        if (bundle != null) {
            return bundle.getBoolean(KEY_IS_ORGANIZATION);
        }
        Logr.debug("OrganizationUtil", "bundle is NULL, isOrganization is always false!");
        return false;
    }

    // For a null bundle nothing is stored and an error is logged, so a later read gives false.
    public static void putOrganization(Bundle bundle, boolean isOrganization) {
        if (bundle != null) {
            bundle.putBoolean(KEY_IS_ORGANIZATION, isOrganization);
        } else {
            Logr.error("bundle is NULL, put nothing");
        }
    }
}
