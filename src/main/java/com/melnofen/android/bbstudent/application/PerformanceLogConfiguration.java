/*
 * A LogConfiguration whose callback and dispatcher are fixed in the constructor;
 * StudentApplication.onCreate adds one to the telemetry log manager.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.mobile.android.bbfoundation.telemetry.tools.LogConfiguration;

import unnamed.DelegatingCallback;
import unnamed.SwitchCaseDispatcher;

public class PerformanceLogConfiguration extends LogConfiguration {
    public PerformanceLogConfiguration(){
        super(new DelegatingCallback(10), new SwitchCaseDispatcher(6));
    }
}
