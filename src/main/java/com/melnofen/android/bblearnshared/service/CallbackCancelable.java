/*
 * Lets a callback target report that results should stop reaching it.
 */
package com.melnofen.android.bblearnshared.service;

public interface CallbackCancelable {

    boolean shouldCancelCallbacks();
}
