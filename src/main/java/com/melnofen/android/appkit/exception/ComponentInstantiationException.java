package com.melnofen.android.appkit.exception;

/**
 * Thrown when a registered component class cannot be instantiated.
 */
public class ComponentInstantiationException extends AppKitRuntimeException {

    public ComponentInstantiationException(Throwable cause) {
        super(cause);
    }
}
