package com.melnofen.android.appkit.exception;

/**
 * Thrown when no component is registered under the requested name.
 */
public class ComponentNotExistException extends AppKitRuntimeException {

    public ComponentNotExistException(String message) {
        super(message);
    }
}
