/*
 * Screen-side operations the presenter relies on: launching email and dial intents, showing loaded
 * contact details, producing telemetry JSON and loggers, and the context used for strings.
 */
package com.melnofen.android.contactadvisor;

import android.content.Context;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.Map;

public interface ContactAdvisorViewer extends AbstractViewer {
    void doStartSendEmail(String uri, String subject, String body);
    void doStartDial(String uri);
    void onConnectInfoHandled(String contactEmail, String contactPhone);
    String getTelemetryJsonString(Map<String, String> attributionMap);
    Logger getLogger(String moduleName);
    Context getActivity();
}
