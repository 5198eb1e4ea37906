/*
 * Registers the course messages landing list as a navigable fragment component, pairing
 * CourseMessageLandingListFragment with a toolbar layout.
 */
package com.melnofen.android.coursemessages.library.host;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageLandingListFragment;

public class CourseMessagesLandingListComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "course_messages_landing_list";
    public static final String KEY_LOAD_IN_GLOBAL_WEB_VIEW = "load_in_global_web_view";

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        return CourseMessageLandingListFragment.class;
    }

    @Override
    @LayoutRes
    public int getToolbarLayoutResId() {
        // The layout comes from appkit's R class, imported above, not from this library's own
        // resources.
        return R.layout.appkit_base_toolbar;
    }
}
