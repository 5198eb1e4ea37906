package com.melnofen.android.appkit.exception;

/**
 * A checked failure of the AppKit framework; its message may be shown to the user.
 */
public class AppKitException extends Exception {

    public AppKitException() {
    }

    public AppKitException(String message) {
        super(message);
    }

    public AppKitException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppKitException(Throwable cause) {
        super(cause);
    }
}
