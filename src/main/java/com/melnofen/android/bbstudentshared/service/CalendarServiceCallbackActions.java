/*
 * One constant per request kind: get or refresh, forward or backward.
 */
package com.melnofen.android.bbstudentshared.service;

public enum CalendarServiceCallbackActions {
    GET_DEADLINE_DAILY_LIST_FORWARD, REFRESH_DEADLINE_DAILY_LIST_FORWARD, GET_DEADLINE_DAILY_LIST_BACKWARD, REFRESH_DEADLINE_DAILY_LIST_BACKWARD
}
