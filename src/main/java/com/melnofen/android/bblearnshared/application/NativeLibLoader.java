/*
 * Loader used on Android that passes the library name straight to System.loadLibrary.
 */
package com.melnofen.android.bblearnshared.application;

public final class NativeLibLoader implements BbLearnApplication.LibLoader
{
    @Override
    public final void loadLibrary(String libname) {
        System.loadLibrary(libname);
    }
}
