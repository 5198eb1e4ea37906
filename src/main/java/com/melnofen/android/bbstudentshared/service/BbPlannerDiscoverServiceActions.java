package com.melnofen.android.bbstudentshared.service;

/**
 * One tag per BbPlannerDiscoverService request kind.
 */
public enum BbPlannerDiscoverServiceActions {
    GET_DISCOVER_MODULES,
    REFRESH_DISCOVER_MODULES,
    GET_DISCOVER_MODULES_BY_ID,
    REFRESH_DISCOVER_MODULES_BY_ID,
}
