/*
 * Shows the course discussion screen. onCreate inflates the activity layout, applies window insets
 * to its root view, and keeps the launching intent's extras in the inherited bundle field.
 * onActivityResult only forwards to the base class.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.base.ContentBaseActivity;

public class CourseDiscussionActivity extends ContentBaseActivity {

    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        super.onActivityResult(request, result, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbcourse_discussion_activity);
        CommonUtil.setWindowInset(findViewById(R.id.course_discussion_activity_root));
        // getExtras returns null when the intent carries no extras, so code reading bundle must
        // handle null.
        this.bundle = getIntent().getExtras();
    }
}
