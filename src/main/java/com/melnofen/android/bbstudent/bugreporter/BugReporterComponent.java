/*
 * Identifies a ReactComponent subclass by the module name "bug_reporter", which getModuleName
 * returns from the public COMPONENT_NAME constant so other code can use the same string.
 */
package com.melnofen.android.bbstudent.bugreporter;

import android.support.annotation.NonNull;

import com.melnofen.android.appkit.rn.ReactComponent;

public class BugReporterComponent extends ReactComponent {

    public static final String COMPONENT_NAME = "bug_reporter";

    @NonNull
    @Override
    public String getModuleName() {
        return COMPONENT_NAME;
    }


}
