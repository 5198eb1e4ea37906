package com.melnofen.android.bblearnshared.service;

/**
 * Service specific(PerformanceLog) callback actions.
 *
 */
public enum PerformanceLogServiceCallbackActions {
    /**
     * No constants, so this service has no callback actions to register.
     */
    ;// No actions yet.
}
