/*
 * Holds the component names, parameter keys and request/result codes that submission detail code
 * uses to open other screens. Two builders turn arguments into a string-to-string map and then
 * into a component URI, using different URI utilities.
 */
package com.melnofen.android.submissiondetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.MapUtil;

public class AssessmentOuterComponents {
    public static class FileView {
        public static final String COMPONENT_NAME = "file_view";
        public static final String COURSE_ID = "course_id";
        public static final String CONTENT_ID = "content_id";
        public static final String KEY_ALLY_FILE_ID = "ally_file_id";
        public static final String PARAM_VIEW_URL = "view_url";
        public static final String PARAM_FILE_NAME = "file_name";
        public static final String PARAM_FILE_TITLE = "title";
        public static final String PARAM_CONTENT_TYPE = "content_type";
        public static final String PARAM_FILE_EXT = "file_extension";
        public static final String PARAM_IS_ORGANIZATION = "is_organization";

        public FileView() {
        }

        /**
         * Every value is stored as a string. Title, organization flag and ally id are always put
         * in the map, even when they are null.
         */
        public static String componentUri(String courseId, String contentId, @NonNull String file, @NonNull String fileName, @Nullable String customFileName, @Nullable String customFileExt, boolean isOrganization,  String keyAllyFileId) {
            HashMap<String, String> params = MapUtil.hashMapOf(COURSE_ID, courseId, CONTENT_ID, contentId);
            params.put(PARAM_VIEW_URL, file);
            params.put(PARAM_FILE_NAME, fileName);
            params.put(PARAM_FILE_TITLE, customFileName);
            // The content type and extension are added only as a pair, and only when a custom
            // extension is given. A null or empty extension leaves both keys out.
            if (!StringUtil.isEmpty(customFileExt)) {
                params.put(PARAM_CONTENT_TYPE, String.valueOf(ContentType.DOCUMENT.getValue()));
                params.put(PARAM_FILE_EXT, customFileExt);
            }
            // The flag becomes "true" or "false".
            params.put(PARAM_IS_ORGANIZATION, String.valueOf(isOrganization));
            params.put(KEY_ALLY_FILE_ID, keyAllyFileId);
            // The file view is requested in pushed mode.
            return ComponentURI.buildUri(COMPONENT_NAME, Component.Mode.PUSHED, params);
        }
    }

    public static class AssessmentDetail {
        public static final String OPTIONAL_PARAMETER_MODE_EDIT = "edit";
        public static final String OPTIONAL_PARAMETER_MODE_PREVIEW = "preview";
        public static final String OPTIONAL_PARAMETER_MODE_VIEW = "review";
        public static final String OPTIONAL_PARAMETER_IS_OVERTIME = "is_overtime";

        public static final String COURSE_CONTENT_SETTINGS_COMPONENT_NAME = "coursecontentsettings";

        /**
         * Each of these codes has its own value, so request and result handlers can tell them
         * apart by equality alone.
         */
        public static final int REQUEST_CODE_CONTENT_SETTINGS = 0xf002;
        public static final int RESULT_CODE_SAVING_SUBMISSION = 0xf001;
        public static final int RESULT_CODE_SUBMITTING_SUBMISSION = 0xf000;
        public static final int RESULT_CODE_SETTINGS_DELETE = 0xf003;
        public static final int RESULT_CODE_SETTINGS_SUBMIT = 0xf004;
        public static final int REQUEST_CODE_START_SUBMISSION = 0xf0ff;

        public AssessmentDetail() {

        }
    }


    public static class Criteria {
        public static final String COMPONENT_NAME = "grading_criteria";
        public static final String PARAMS_CRITERIA_ID = "grading_criteria_id";

        public Criteria() {
        }
    }


    /**
     * Limited to the same library by the annotation.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class MultiAttachmentFileViewer {

        public static final String COMPONENT_NAME = "multi_attachment_file_view";
        public static final String KEY_MULTI_ATTACHMENT_PARAS = "multi_attachment_files";
        public static final String KEY_MULTI_ATTACHMENT_INDEX = "multi_attachment_index";

        /**
         * The whole list goes into one string entry, and the starting index is stored as decimal
         * text, so 2 becomes "2". This URI is built with no mode, unlike the file view one.
         */
        public static String componentUri(List<FileViewUtil.FilePara> filePara, int index) {
            Map<String, String> map = new HashMap<>();
            map.put(KEY_MULTI_ATTACHMENT_PARAS, FileViewUtil.serialize(filePara));
            map.put(KEY_MULTI_ATTACHMENT_INDEX, "" + index);
            return ComponentUriUtil.buildComponentUri(COMPONENT_NAME, map);
        }
    }
}
