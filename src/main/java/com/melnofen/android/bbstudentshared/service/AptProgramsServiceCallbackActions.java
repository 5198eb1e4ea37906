/*
 * Callback action keys, one per AptProgramsService method, listed in the same order.
 */
package com.melnofen.android.bbstudentshared.service;

public enum AptProgramsServiceCallbackActions {
    // apt
    GET_APT_ALL_PROGRAMS,
    REFRESH_APT_ALL_PROGRAMS,
    GET_APT_PROGRAM_BATCH_BY_ID,
    REFRESH_APT_PROGRAM_BATCH_BY_ID,
    REFRESH_GENERAL_ELECTIVE_LIST_BY_ID,
}
