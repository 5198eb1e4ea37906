/*
 * The single callback action key for server-parameter services.
 */
package com.melnofen.android.bblearnshared.service;

public enum ServerServiceCallbackActions {
    SERVER_PARAMETERS;
}
