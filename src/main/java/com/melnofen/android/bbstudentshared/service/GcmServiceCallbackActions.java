/*
 * Action keys for GcmService's generic Service base, one for each registration operation.
 */
package com.melnofen.android.bbstudentshared.service;

public enum GcmServiceCallbackActions {
    REGISTER_USER,
    DE_REGISTER_USER
}
