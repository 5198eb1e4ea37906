/*
 * Hosts a course picker fragment in a single frame and hands the launching intent's extras to it
 * as arguments. It logs a page-view start event when created and an end event when destroyed, both
 * from one shared parameter map. Back presses go to the fragment first if it implements
 * IBackKeyListener. When a screen opened with request code 100 returns result code 1, the activity
 * passes that data back to its own caller as RESULT_OK and finishes.
 */
package com.melnofen.android.collaborate.sharedfiles.documentpicker;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;

import java.util.HashMap;

public class CourseDocumentPickerActivity extends BbActivity
{

    /**
     * One map serves both events, so the "Result" entry set in onCreate is also sent with the end
     * event; only "Type" changes.
     */
    private HashMap<String, String>     telemetryParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collab_document_picker_activity_layout);
        Bundle bundle = getIntent().getExtras();
        // With no extras the fragment still gets an empty bundle, so its getArguments() is
        // non-null.
        Bundle arg = null == bundle ? new Bundle() : bundle;
        
        telemetryParams.put("Result", "collab_add_file");
        telemetryParams.put("Type", "PAGE_VIEW_START");
        TelemetryLogUtil.logHasMapTelemetry(this, "collab", telemetryParams);
        
        CoursePickerFragment fragment = new CoursePickerFragment();
        fragment.setArguments(arg);
        getSupportFragmentManager().beginTransaction().replace(R.id.course_document_picker_activity_frame, fragment).commit();
    }

    @Override
    protected void onDestroy()
    {
        telemetryParams.put("Type", "PAGE_VIEW_END");
        TelemetryLogUtil.logHasMapTelemetry(this, "collab", telemetryParams);
        super.onDestroy();
    }

    @Override
    protected Presenter createPresenter()
    {
        return null;
    }
    
    @Override
    public void onBackPressed() {
    	
        Fragment coursePickerFragment = getSupportFragmentManager().findFragmentById(R.id.course_document_picker_activity_frame);
        // Only a fragment that implements IBackKeyListener and returns true from onBackKey keeps
        // the activity from doing its default back handling.
        boolean handled = (coursePickerFragment instanceof IBackKeyListener) ? ((IBackKeyListener) coursePickerFragment).onBackKey() : false;
        if (!handled) {
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any other request or result code is ignored and the activity stays open.
        if (requestCode == 100 && resultCode == 1)
        {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
