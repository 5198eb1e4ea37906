/*
 * Handles clicks on the debugging tool widget by logging the click and starting a screenshot
 * capture with this service as context.
 */
package com.melnofen.android.bbstudent.tools;

import com.melnofen.android.feature.DebuggingToolService;
import com.melnofen.android.feature.shake.ScreenshotActivity;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class DebuggingToolServiceImpl extends DebuggingToolService {

    @Override
    protected void onWidgetClick() {
        Logr.debug("DebuggingToolService", "onWidgetClick");
        ScreenshotActivity.startCapture(this);
    }
}
