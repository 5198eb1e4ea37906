/*
 * Supplies the two URI schemes this launch activity accepts, taken from string resources, and tags
 * deep-link intents with a component segment.
 */
package com.melnofen.android.bbstudent.launch;

import android.content.Intent;

import com.melnofen.android.bblaunch.ExternalUriHandlerActivity;
import com.melnofen.android.bbstudent.R;
import com.melnofen.android.bbstudent.deeplinking.DeepLinkingHelper;

import java.util.Arrays;
import java.util.List;

public class ExternalUrlHandlerActivityImpl extends ExternalUriHandlerActivity {
    @Override
    public List<String> getSchemes() {
        return Arrays.asList(getString(R.string.bbstudent_scheme_blackboard), getString(R.string.bbstudent_scheme_bbstudent));
    }

    @Override
    public Intent handleDeepLinking(Intent intent) {
        // The segment is derived from the data URI of the intent that started this activity, not
        // from the intent passed in.
        intent.putExtra("default_component_segment", DeepLinkingHelper.getComponentNameByUri(getIntent().getData()));
        return intent;
    }
}
