/*
 * Registers the course timeline screen with the navigation framework: it names the fragment class
 * that hosts the screen, supplies the marquee toolbar layout, and picks the title from the name of
 * the current path segment. The public constants are the component names and the request and
 * bundle keys used with this screen.
 */
package com.melnofen.android.bbcourse.timeline;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbcourse.R;

public class CourseTimelineComponent extends BaseFragmentComponentImpl {

    public static final int REQUEST_CODE_START_TIMELINE = 1999;

    public static final String COMPONENT_NAME = "course_timeline";
    public static final String COMPONENT_NAME_ORGANIZATION = "organization_timeline";
    public static final String COMPONENT_NAME_FEEDBACK = "feedback";
    public static final String KEY_LOAD_IN_GLOBAL_WEB_VIEW = "load_in_global_web_view";

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        return CourseTimelineComponentFragment.class;
    }

    @LayoutRes
    @Override
    public int getToolbarLayoutResId() {
        return com.melnofen.android.appkit.R.layout.appkit_marquee_toolbar;
    }

    @StringRes
    @Override
    public int getComponentTitleRes() {
        // Only the "organization_timeline" segment gets the organization title; "course_timeline",
        // "feedback" and any other name get the plain timeline title. TextUtils.equals is
        // null-safe, so a null segment name also falls through to the plain title.
        return TextUtils.equals(COMPONENT_NAME_ORGANIZATION, getPathSegment().getName()) ?
                R.string.bbcourse_timeline_title_organization : R.string.bbcourse_timeline_title;
    }
}
