/*
 * Configures telemetry logging by giving the base LogConfiguration its own newly created appender
 * and dispatcher each time it is constructed.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.mobile.android.bbfoundation.telemetry.tools.LogConfiguration;

import unnamed.SwitchCaseDispatcher;
import unnamed.MobilyticsLogAppender;

public class TelemetryLogConfiguration extends LogConfiguration {

    public TelemetryLogConfiguration() {
        super(new MobilyticsLogAppender(), new SwitchCaseDispatcher(16));
    }
}
