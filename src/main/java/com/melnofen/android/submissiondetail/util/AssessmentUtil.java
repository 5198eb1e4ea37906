/*
 * Shared helpers for submission screens: null-safe access to a submission's additional items,
 * null-to-empty string conversion, the attempt title, a performance log call, and the modal
 * grading_criteria component URI.
 */
package com.melnofen.android.submissiondetail.util;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.List;

public class AssessmentUtil {

    public static List<AdditionalContent.AdditionalItem> getAdditionalItems(Submission additionalContent){
        // Returns null, not an empty list, when either the submission or its additional content is
        // missing.
        if(additionalContent != null && additionalContent.getAdditionalContent() != null) {
            return additionalContent.getAdditionalContent().getItems();
        }
        return null;
    }

    public static String getString(Object object) {
        // null becomes an empty string; any other object uses String.valueOf, e.g. 3 gives "3".
        return (object == null) ? "" : String.valueOf(object);
    }

    public static String getSubmissionTitle(String assessmentDocId, String title, int attempt) {
        String label = (title == null ? "" : title);
        // The preview document id shows the bare title. Otherwise a non-empty title is formatted
        // with the attempt number, and an empty one yields empty text.
        if ("preview".equals(assessmentDocId)) {
            return label;
        } else {
            return StringUtil.isEmpty(label) ? "" : AssessmentResUtil.getString(R.string.bbassessment_attempt_title, label, attempt);
        }
    }

    public static boolean performanceLog(String identifier, String message) {
        // Logs at perf level to the logger named by identifier; the result is always true.
        TelemetryKit.getInstance().getLogManager().getLogger(identifier).perf(message, null);
        return true;
    }

    public static String getGradeCriteriaComponent(String gradingCriteriaId) {
        ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment.obtain("grading_criteria")
                .parameter("grading_criteria_id", AssessmentUtil.getString(gradingCriteriaId)).build();

        // The criteria id is null-safe through getString, so a null id becomes an empty parameter.
        return ComponentURI.obtain(false).append(pathSegment, Component.Mode.MODAL).build();
    }
}
