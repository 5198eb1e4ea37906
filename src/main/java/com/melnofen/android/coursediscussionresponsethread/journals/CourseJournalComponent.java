package com.melnofen.android.coursediscussionresponsethread.journals;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;

import java.util.HashMap;

import unnamed.MapUtil;

/**
 * Navigation component registered as "coursejournal". It shows CourseJournalFragment and builds
 * the URI of a journal's content settings screen.
 */
public class CourseJournalComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "coursejournal";

    @Override
    public int getComponentTitleRes() {
        return com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_title_journal;
    }

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return CourseJournalFragment.class;
    }

    /**
     * Builds a pushed URI for the "coursecontentsettings" component of a journal. The journal id
     * goes under "coursework_id" and the item type is always JOURNAL.
     */
    public static String componentUri(String courseId, String journalId, boolean isOrganization, boolean isCourseContentDiscussion) {
        HashMap<String, String> params = MapUtil.of("course_id", courseId, "coursework_id", journalId);
        params.put("is_organization", String.valueOf(isOrganization));
        params.put("settings_content_item_type", String.valueOf(ContentItemType.JOURNAL));
        params.put("course_content_discussion", String.valueOf(isCourseContentDiscussion));
        return ComponentURI.buildUri("coursecontentsettings", Component.Mode.PUSHED, params);
    }
}
