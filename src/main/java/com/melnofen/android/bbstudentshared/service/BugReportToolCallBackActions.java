package com.melnofen.android.bbstudentshared.service;

/**
 * Actions a bug report tool service callback can report.
 */
public enum BugReportToolCallBackActions {
    BUG_REPORT_UPLOAD
}
