/*
 * Shows a dismissible alert saying an assessment is blocked and logs telemetry around it.
 * showUnsupportedDialog builds the dialog, shows it under the tag "DIALOG_TAG" and logs a start
 * event. logAssessmentBlockage logs the matching end event. restoreDialogListener finds a dialog
 * the fragment manager still holds under that same tag and attaches a new listener to it.
 */
package com.melnofen.android.appkit.util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.HashMap;
import java.util.Map;

import unnamed.AssessmentBlockageListener;
import unnamed.DismissAlertDialogListener;
import unnamed.MapUtil;

public class AssessmentUnsupportedDialogHelper {
    /**
     * Both telemetry calls log under the event name passed as type. Here the map's Type attribute
     * carries the network status from getNetworkStatusViewedEnd, while showUnsupportedDialog uses
     * getNetworkStatusViewedStart.
     */
    public static void logAssessmentBlockage(Context context, String contextId, String objectId, String type) {

        HashMap<String, String> attributeMap = MapUtil.mapOf("Result", "ASSESSMENT_BLOCKAGE", "ContextId" , contextId);
        attributeMap.put("ObjectId", objectId);
        attributeMap.put("Type", TelemetryUtil.getNetworkStatusViewedEnd(context));
        TelemetryLogUtil.logHasMapTelemetry(context, type, attributeMap);
    }

    public static void restoreDialogListener(FragmentManager fragmentManager) {
        // Any fragment stored under "DIALOG_TAG" must be a BbKitAlertDialog, or this cast throws
        // ClassCastException. When no fragment is found, nothing happens.
        BbKitAlertDialog dialog = (BbKitAlertDialog) fragmentManager.findFragmentByTag("DIALOG_TAG");
        if(dialog != null) {
            dialog.setAlertDialogListener(new DismissAlertDialogListener());
        }
    }

    public static void showUnsupportedDialog(Context context, FragmentManager fragmentManager, String contextId, String objectId, String type) {
        BbKitAlertDialog dialog = new BbKitAlertDialog.Builder(context)
                .title(context.getString(R.string.appkit_blockage_dialog_title))
                .canceledOnTouchOutside(true)
                .message(context.getString(R.string.appkit_blockage_dialog_content))
                .primary(context.getString(R.string.appkit_blockage_dialog_button))
                .build();

        AssessmentBlockageListener listener = new AssessmentBlockageListener(contextId, objectId, context, type, dialog);
        dialog.setAlertDialogListener(listener);

        // This tag must match the lookup in restoreDialogListener.
        dialog.show(fragmentManager, "DIALOG_TAG");

        HashMap<String, String> attributeMap = new HashMap<>();
        attributeMap.put("Result", "ASSESSMENT_BLOCKAGE");
        attributeMap.put("ContextId", contextId);
        attributeMap.put("ObjectId", objectId);
        attributeMap.put("Type", TelemetryUtil.getNetworkStatusViewedStart(context));
        TelemetryLogUtil.logHasMapTelemetry(context, type, attributeMap);
    }
}
