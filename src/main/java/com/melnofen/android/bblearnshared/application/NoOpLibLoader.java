/*
 * Loader for non-Android platforms whose loadLibrary ignores the name and loads nothing.
 */
package com.melnofen.android.bblearnshared.application;

public final class NoOpLibLoader implements BbLearnApplication.LibLoader
{
    @Override
    public final void loadLibrary(String libname) {}
}
