/*
 * Action keys for GradesService's generic Service base, one for each grade operation.
 */
package com.melnofen.android.bbstudentshared.service;

public enum GradesServiceCallbackActions {
    GET_ALL_GRADES,
    REFRESH_ALL_GRADES
}
