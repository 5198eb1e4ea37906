/*
 * Builds navigation URIs for the submission detail, file view and grading criteria screens from
 * assessment data, and maps attempt statuses, errors and grading strategies to modes, error styles
 * and localized text. A submission route starts in getSubmissionParams, which gathers string
 * values into a map, then picks a mode, then ends in getSubmissionDetailComponent, which copies
 * the map into a modal "submission_detail" segment. Every file-view route in this class ends in
 * the seven-argument getFileViewComponentWithContentType. getString turns null into an empty
 * string for most parameters. Localized text comes from AssessmentResUtil, so those calls need the
 * application to exist.
 */
package com.melnofen.android.assessmentdetail.util;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradeStrategyType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AssessmentUtil {

    public static final String PARAM_PREVIEW = "PREVIEW";
    public static final String PARAM_START = "START";
    public static final String PARAM_CONTINUE = "CONTINUE";

    public static final String PARAM_NO_ATTEMPT_LEFT = "NO_ATTEMPT_LEFT";
    public static final String PARAM_SAVING = "SAVING";
    public static final String PARAM_RETRY_SAVE = "RETRY_SAVE";
    public static final String PARAM_RETRY_SUBMIT = "RETRY_SUBMIT";
    public static final String PARAM_SUBMITTING = "SUBMITTING";

    /**
     * Logs the message at performance level through TelemetryKit, passing null as the second
     * argument.
     */
    public static void performanceLog(String name, String message) {
        TelemetryKit.getInstance().getLogManager().getLogger(name).perf(message, null);
    }

    /**
     * The attempt count becomes startIndex, or 0 for a null list, and getSubmissionParams uses it
     * to pick the last attempt's responsive URL. The title is later sent as the "submission_id"
     * parameter, after the map's own "submission_id" entry.
     */
    public static String getSubmissionUrl(AssessmentDetail detail,
                                          AssessmentInitParameter param,
                                          String title,
                                          AssessmentOperationMode mode) {
        String submissionMode;
        HashMap<String, String> extraParams;
        if (detail.getAttempts() != null) {
            extraParams = getSubmissionParams(detail, param, detail.getAttempts().size());
        } else {
            extraParams = getSubmissionParams(detail, param, 0);
        }

        // PREVIEW maps to "preview", and START, CONTINUE and both retry modes map to "edit". Any
        // other mode, and a null mode, maps to "review".
        if (mode != null) {
            switch (mode) {
                case PREVIEW:
                    submissionMode = "preview";
                    break;
                case START:
                case RETRY_SAVE:
                case RETRY_SUBMIT:
                case CONTINUE:
                    submissionMode = "edit";
                    break;
                default:
                    submissionMode = "review";
            }
        } else {
            submissionMode = "review";
        }
        return getSubmissionDetailComponent(title, submissionMode, extraParams);
    }

    /**
     * Every value is a string. String.valueOf turns a null parameter field into the text "null".
     * The raw submission id and single-attempt values stay null until getSubmissionDetailComponent
     * turns them into empty strings.
     */
    public static HashMap<String, String> getSubmissionParams(AssessmentDetail detail,
                                                              AssessmentInitParameter param,
                                                              int startIndex) {
        HashMap<String, String> extraParams = new HashMap<>();
        extraParams.put("is_organization", String.valueOf(param.isOrganization()));
        extraParams.put("course_id", String.valueOf(param.getCourseId()));
        extraParams.put("column_id", String.valueOf(param.getColumnId()));
        extraParams.put("course_work_id", String.valueOf(param.getCourseworkId()));
        extraParams.put("submission_id", detail.getSubmissionId());
        extraParams.put("outline_type", String.valueOf(detail.getOutlineTypeId()));
        extraParams.put("require_password", String.valueOf(param.isRequirePassword()));
        extraParams.put("force_complete", String.valueOf(param.isForceComplete()));
        extraParams.put("submission_number", String.valueOf(detail.getDisplayAttemptIndex()));
        extraParams.put("coursework_name", String.valueOf(param.getDetailTitle()));
        extraParams.put("skip_force_complete", String.valueOf(detail.isSkipForceComplete()));
        // The settings, single-attempt and responsive-URL keys are added only when
        // CommonUtil.isRwd accepts the course id and preview URL.
        if (CommonUtil.isRwd(param.getCourseId(), detail.getPreviewRwdUrl())) {
            extraParams.put("is_settings_supported", String.valueOf(detail.isShowSettingsOption()));
            extraParams.put("single_attempt", param.getSingleAttempt());
            // A non-empty responsive URL set on the parameter wins. Otherwise startIndex counts
            // attempts: 0 gives an empty URL, and 3 reads getRwdUrls().get(2), the third entry, so
            // the list must hold at least startIndex entries.
            if (StringUtil.isEmpty(param.getAttemptRwdUrl())) {
                if (startIndex == 0) {
                    extraParams.put("responsive_url", "");
                } else {
                    extraParams.put("responsive_url", String.valueOf(detail.getRwdUrls().get(startIndex - 1)));
                }
            } else {
                extraParams.put("responsive_url", param.getAttemptRwdUrl());
            }
        }
        return extraParams;
    }

    /**
     * The SCORM view reuses the file-view route. detail.getContentType() must not be null, and its
     * value and the title are turned into strings with getString.
     */
    public static String getScormUrl(AssessmentDetail detail, AssessmentInitParameter parameter) {

        String title = AssessmentUtil.getString(parameter.getDetailTitle());
        String contentType = AssessmentUtil.getString(detail.getContentType().getValue());

        return AssessmentUtil.getFileViewComponentWithContentType(
                title, detail.getViewUrl(), detail.getDisplayAttemptIndex(), contentType,
                parameter.getCourseId(), parameter.getCourseworkId(), parameter.isOrganization()
        );
    }

    /**
     * A null criteria id is sent as an empty string.
     */
    public static String getGradeCriteriaComponent(String gradingCriteriaId) {
        ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment
                .obtain("grading_criteria")
                .parameter("grading_criteria_id", getString(gradingCriteriaId))
                .build();

        return ComponentURI.obtain(true)
                .append(pathSegment, Component.Mode.MODAL)
                .build();
    }

    /**
     * This overload and the four-argument one forward to the seven-argument form with display
     * index 0 and null course and coursework ids. This one also passes a null content type.
     */
    public static String getFileViewComponent(String title, String viewUrl, boolean isOrganization) {
        return getFileViewComponentWithContentType(title, viewUrl, null, isOrganization);
    }

    public static String getFileViewComponentWithContentType(String title,
                                                             String viewUrl,
                                                             String contentType,
                                                             boolean isOrganization) {
        return getFileViewComponentWithContentType(title, viewUrl, 0, contentType, null, null, isOrganization);
    }

    /**
     * Title, view URL and display index pass through getString, so nulls become "" and index 0
     * becomes "0". Content type, course id and coursework id reach the builder as given, which may
     * be null.
     */
    public static String getFileViewComponentWithContentType(String title,
                                                             String viewUrl,
                                                             int displayIndex,
                                                             String contentType,
                                                             String courseId,
                                                             String courseworkId,
                                                             boolean isOrganization) {
        ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment
                .obtain("file_view")
                .parameter("title", getString(title))
                .parameter("view_url", getString(viewUrl))
                .parameter("display_index", getString(displayIndex))
                .parameter("content_type", contentType)
                .parameter("is_organization", String.valueOf(isOrganization))
                .parameter("course_id", courseId)
                .parameter("coursework_id", courseworkId)
                .build();

        return ComponentURI.obtain(false)
                .append(pathSegment, Component.Mode.MODAL)
                .build();
    }

    /**
     * Null becomes an empty string, and anything else uses String.valueOf: for example, 5 becomes
     * "5".
     */
    public static String getString(Object value) {
        if (value == null) {
            return "";
        }
        return String.valueOf(value);
    }

    /**
     * Returns null when the map, the attempt or its status is missing. The caller's map is
     * changed: its "submission_number" becomes the attempt number. The attempt's submission id
     * goes out as "submission_id", and detailTitle is used only on the file-view route.
     */
    public static String getSubmissionUrl(HashMap<String, String> params, Attempt attempt, String detailTitle) {
        if (params == null || attempt == null || attempt.getAttemptStatus() == null) {
            return null;
        }
        String mode = null;
        switch (attempt.getAttemptStatus()) {
            case NEW:
            case DRAFT:
                mode = "edit";
                break;
            case SUBMITTED:
            case GRADED:
                // A submitted or graded attempt with its own view URL opens as a file instead of a
                // submission detail. is_organization is read back from the map, and a missing key
                // parses as false.
                if (!StringUtil.isEmpty(attempt.getViewUrl())) {
                    return AssessmentUtil.getFileViewComponent(detailTitle, attempt.getViewUrl(), Boolean.valueOf(params.get("is_organization")));
                } else {
                    mode = "review";
                }
                break;
            // Other statuses leave mode null, which getSubmissionDetailComponent sends as an empty
            // "mode" parameter.
            default:
                break;
        }
        params.put("submission_number", String.valueOf(attempt.getAttemptNumber()));
        return getSubmissionDetailComponent(attempt.getSubmissionId(), mode, params);
    }

    /**
     * The raw map is read as String keys to String values, and a null value is added as an empty
     * string. "mode" and "submission_id" are added after the map's entries, from mode and title,
     * and each is empty when null.
     */
    public static String getSubmissionDetailComponent(String title, String mode, HashMap extraParams) {

        ComponentURI.PathSegment.Builder builder = ComponentURI.PathSegment
                .obtain("submission_detail");
        if (CollectionUtil.isNotEmpty(extraParams)) {
            for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) extraParams.entrySet()) {
                builder.parameter(entry.getKey(), getString(entry.getValue()));
            }
        }
        ComponentURI.PathSegment pathSegment = builder.parameter("mode", getString(mode))
                .parameter("submission_id", getString(title))
                .build();
        return ComponentURI.obtain(true)
                .append(pathSegment, Component.Mode.MODAL)
                .build();
    }

    public static boolean isUnsupported(String rawFlowUrl, AssessmentDetail.UnSupportReason reason) {
        // Runs the same check without the group-only restriction.
        return isUnsupported(rawFlowUrl, reason, false);
    }

    /**
     * Only the last path segment of rawFlowUrl counts. A flow ending in "file_view" is unsupported
     * when reason is not NONE, or, with checkGroupReason, only when reason is ASSIGNED_TO_GROUP. A
     * URL with no segments returns false, and one ending in "submission_detail" returns false for
     * any reason.
     */
    public static boolean isUnsupported(String rawFlowUrl, AssessmentDetail.UnSupportReason reason, boolean checkGroupReason) {

        ComponentURI componentURI = new ComponentURI(rawFlowUrl);
        if (CollectionUtil.size(componentURI.getPathSegments()) > 0) {
            boolean isUnsupported = StringUtil.equals(componentURI.getPathSegments().get(CollectionUtil.size(componentURI.getPathSegments()) - 1).getName(), "file_view");
            if (checkGroupReason) {
                return isUnsupported && reason == AssessmentDetail.UnSupportReason.ASSIGNED_TO_GROUP;
            } else {

                boolean support = isUnsupported && reason != AssessmentDetail.UnSupportReason.NONE;
                return support;
            }
        }

        return false;
    }

    public static boolean isScorm(AssessmentDetail detail) {
        // Compares the outline type id with the numeric value of ContentType.SCORM.
        return detail.getOutlineTypeId() == ContentType.SCORM.getValue();
    }


    public static boolean isUnsupportedSco(AssessmentDetail detail) {
        // A missing launch type, or any launch type other than "FRAMESET" (matched ignoring case),
        // counts as unsupported. getScormAttribute() must not be null.
        return detail.getScormAttribute().getScoLaunchType() == null || !detail.getScormAttribute().getScoLaunchType().equalsIgnoreCase("FRAMESET");
    }

    /**
     * Only the CommonException network and server codes get their own styles. Every other code and
     * every other exception type falls back to CriticalError.
     */
    public static BbKitErrorBar.ErrorStyle getErrorStyle(BaseException exception) {
        if (exception instanceof CommonException) {
            CommonErrorCode code = ((CommonException) exception).getCode();
            switch (code) {
                case NETWORK_ERROR:
                    return BbKitErrorInfo.NETWORK_ERROR.style();
                case SERVER_ERROR:
                    return BbKitErrorInfo.SERVER_ERROR.style();
            }
        }
        return BbKitErrorBar.ErrorStyle.CriticalError;
    }

    public static String getErrorTextForUpload(@NonNull BaseException exception, boolean isSubmit) {
        // Only a network failure is replaced by localized text, with isSubmit choosing between the
        // submit and save wording. Any other failure shows the exception's own message, which may
        // be null.
        if (exception instanceof CommonException &&
                ((CommonException) exception).getCode() == CommonErrorCode.NETWORK_ERROR) {
            return AssessmentResUtil.getString(isSubmit ?
                    R.string.bbassessment_detail_upload_error_network_submit :
                    R.string.bbassessment_detail_upload_error_network_save);
        }
        return exception.getMessage();
    }

    /**
     * Maps each listed strategy to its localized label. Null, and any value not listed, gives an
     * empty string.
     */
    public static String getStrategyCopy(GradeStrategyType typeId) {
        if (typeId == null) {
            return "";
        }
        switch (typeId) {
            case HIGHEST:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_grade_strategy_highest);
            case FIRST:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_grade_strategy_first);
            case LAST:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_grade_strategy_last);
            case AVERAGE:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_grade_strategy_average);
            case LOWEST:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_grade_strategy_lowest);
        }
        return "";
    }
}
