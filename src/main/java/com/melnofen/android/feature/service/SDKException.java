/*
 * A checked exception that carries an integer code; without a cause it uses a fixed generic
 * message, and with one it wraps that cause.
 */
package com.melnofen.android.feature.service;

@Deprecated
public class SDKException extends Exception {
    public final int code;

    public SDKException(int code) {
        super("Some unknown exception happened in SDK.");
        this.code = code;
    }

    public SDKException(int code, Throwable throwable) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
