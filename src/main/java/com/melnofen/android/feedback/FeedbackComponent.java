/*
 * Registers the feedback screen as a navigation component, naming FeedbackNewActivity as the
 * activity to open and a bbkit string resource as its title.
 */
package com.melnofen.android.feedback;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.feedback.activity.FeedbackNewActivity;

public class FeedbackComponent extends BaseComponentImpl {
    public static final String COMPONENT_NAME = "feedback";

    @NonNull
    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        return FeedbackNewActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        // The id comes from the bbkit library's R class, not this module's, so the title text is
        // defined in that library.
        return com.melnofen.mobile.android.bbkit.R.string.bbkit_mobile_app_feedback;
    }
}
