/*
 * Routes externally opened URIs into the student app by naming LaunchActivityStudent as the
 * activity the shared handler starts.
 */
package com.melnofen.android.bbstudentshared.activity;

import android.app.Activity;

import com.melnofen.android.bblearnshared.activity.ExternalUriHandlerActivity;

public class ExternalUriHandlerActivityStudent extends ExternalUriHandlerActivity {

    @Override
    protected Class<? extends Activity> getLaunchActivityClass() {
        return LaunchActivityStudent.class;
    }
}
