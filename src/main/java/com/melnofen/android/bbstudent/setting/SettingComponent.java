/*
 * Declares a ReactComponent whose module name, returned by getModuleName, is the constant
 * "settings".
 */
package com.melnofen.android.bbstudent.setting;

import android.support.annotation.NonNull;

import com.melnofen.android.appkit.rn.ReactComponent;

public class SettingComponent extends ReactComponent {

    public final static String COMPONENT_NAME = "settings";

    @NonNull
    @Override
    public String getModuleName() {
        return COMPONENT_NAME;
    }
}
