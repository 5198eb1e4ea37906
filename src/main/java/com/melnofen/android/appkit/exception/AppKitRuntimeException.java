package com.melnofen.android.appkit.exception;

/**
 * An unchecked failure of the AppKit framework, such as a component or data provider that
 * cannot be built.
 */
public class AppKitRuntimeException extends RuntimeException {

    public AppKitRuntimeException(String message) {
        super(message);
    }

    public AppKitRuntimeException(Throwable cause) {
        super(cause);
    }
}
