/*
 * Builds the route parameters for the offline content selection screen from the current path
 * segment and tells the navigation framework to show OfflineContentSelectFragment modally with the
 * marquee toolbar. The course id is always put in the map. Content id and title are put only when
 * present. The two flags are put only when they parse as true, and the content type only when it
 * is all digits. The fragment reads the same key constants back from its arguments in
 * createPresenter.
 */
package com.melnofen.android.offlinecontentselect;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

public class OfflineContentSelectComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "offline_content_select";
    public static final String OPTIONAL_PARAMETER_CONTENT_ID = "content_id";
    public static final String OPTIONAL_PARAMETER_TITLE = "title";
    public static final String OPTIONAL_PARAMETER_IS_ORGANIZATION = "is_organization";
    public static final String OPTIONAL_PARAMETER_NEED_LOAD_DETAIL = "need_load_detail";
    public static final String OPTIONAL_PARAMETER_CONTENT_TYPE = "content_type";
    public static final String REQUIRED_PARAMETER_COURSE_ID = "course_id";

    @NonNull
    @Override
    public Class<? extends ComponentFragment> getFragmentClass() {
        return OfflineContentSelectFragment.class;
    }

    @Override
    public HashMap<String, String> getKeyParameters() {
        // Each value comes from the same params map of the path segment; a key that is absent is
        // simply not forwarded by the checks below, except the course id.
        String courseId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_COURSE_ID);
        String contentId = getPathSegment().getParamsMap().get(OPTIONAL_PARAMETER_CONTENT_ID);
        String title = getPathSegment().getParamsMap().get(OPTIONAL_PARAMETER_TITLE);
        String isOrganization = getPathSegment().getParamsMap().get(OPTIONAL_PARAMETER_IS_ORGANIZATION);
        String needLoadDetail = getPathSegment().getParamsMap().get(OPTIONAL_PARAMETER_NEED_LOAD_DETAIL);
        String contentType = getPathSegment().getParamsMap().get(OPTIONAL_PARAMETER_CONTENT_TYPE);

        HashMap<String, String> parameters = new HashMap<>();
        // The course id goes in unconditionally, so the key exists even when the path carried no
        // value for it.
        parameters.put(REQUIRED_PARAMETER_COURSE_ID, courseId);

        if (contentId != null) {
            parameters.put(OPTIONAL_PARAMETER_CONTENT_ID, contentId);
        }

        if (title != null) {
            parameters.put(OPTIONAL_PARAMETER_TITLE, title);
        }

        // Only a true flag is forwarded: parseBoolean ignores case, so "True" is kept as written,
        // while "false", "1" or "yes" are dropped and the fragment falls back to false.
        if (!StringUtil.isEmpty(isOrganization) && Boolean.parseBoolean(isOrganization)) {
            parameters.put(OPTIONAL_PARAMETER_IS_ORGANIZATION, isOrganization);
        }

        if (!StringUtil.isEmpty(needLoadDetail) && Boolean.parseBoolean(needLoadDetail)) {
            parameters.put(OPTIONAL_PARAMETER_NEED_LOAD_DETAIL, needLoadDetail);
        }

        // The fragment parses the content type as a number, so a type name such as "SCORM" is
        // left out.
        if (!StringUtil.isEmpty(contentType) && TextUtils.isDigitsOnly(contentType)) {
            parameters.put(OPTIONAL_PARAMETER_CONTENT_TYPE, contentType);
        }

        return parameters;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        // Modal mode pairs with the fragment setting its toolbar navigation icon to the modal
        // style.
        return Component.Mode.MODAL;
    }

    @Override
    public int getToolbarLayoutResId() {
        return com.melnofen.android.appkit.R.layout.appkit_marquee_toolbar;
    }
}
