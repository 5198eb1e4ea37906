/*
 * Called each time a debounced accelerometer shake is detected.
 */
package com.melnofen.android.bbstudentshared.util;

public interface ShakerUtil$ShakerCallback {
    void onShaking();
}
