package com.melnofen.android.appkit.exception;

/**
 * Thrown when an override of a lifecycle callback did not call through to super.
 */
public class SuperNotCalledException extends AppKitRuntimeException {

    public SuperNotCalledException(String message) {
        super(message);
    }
}
