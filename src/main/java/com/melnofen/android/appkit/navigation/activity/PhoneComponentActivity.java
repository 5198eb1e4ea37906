package com.melnofen.android.appkit.navigation.activity;

/**
 * The component activity used on phones, where a component fragment shows and hides the bottom
 * menu directly.
 */
public class PhoneComponentActivity<P extends ComponentActivityPresenter> extends ComponentActivity<P> {
}
