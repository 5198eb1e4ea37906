package com.melnofen.android.bbstudentshared.service;

/**
 * One tag per BbPlannerFTUEService request kind.
 */
public enum BbPlannerFTUEServiceActions {
    GET_PERSONAL_PREFERENCE,
    REFRESH_PERSONAL_PREFERENCE,
    UPDATE_PERSONAL_PREFERENCE,
}
