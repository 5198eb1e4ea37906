/*
 * Shows no UI of its own: it opens the content attribution page that matches the data URI it was
 * started with, then finishes. It compares the intent's data string with "scheme:value" for each
 * of the two attribution values, taking the scheme from a string resource. On a match it opens the
 * attribution component modally; missing or unmatched data opens nothing.
 */
package com.melnofen.android.plannerbase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;

public class PoweredByTransitionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only on a fresh launch; after a recreation with saved state the activity just
        // finishes, so the attribution does not open twice.
        if (savedInstanceState == null) {
            String scheme = getString(R.string.bbplanner_base_powered_by_scheme);
            Intent caller = getIntent();
            String uriString = null;
            if (caller != null) {
                uriString = caller.getDataString();
            }

            // TextUtils.equals returns false for a null uriString, so a missing intent or missing
            // data falls through both branches.
            if (TextUtils.equals(uriString, buildUri(scheme, PlannerBaseModuleList.CONTENT_ATTRIBUTION_PARAMETER_NAME_VALUE_ROADTRIP_NATION))) {
                openContentAttribution(PlannerBaseModuleList.CONTENT_ATTRIBUTION_PARAMETER_NAME_VALUE_ROADTRIP_NATION);
            } else if (TextUtils.equals(uriString, buildUri(scheme, PlannerBaseModuleList.CONTENT_ATTRIBUTION_PARAMETER_NAME_VALUE_BURNING_GLASS))) {
                openContentAttribution(PlannerBaseModuleList.CONTENT_ATTRIBUTION_PARAMETER_NAME_VALUE_BURNING_GLASS);
            }
        }

        // Called on every path, so the activity never stays on screen.
        finish();
    }

    private static String buildUri(@NonNull String scheme, @NonNull String id) {
        // For example, scheme s and id ROADTRIP_NATION give "s:ROADTRIP_NATION".
        return scheme + ":" + id;
    }

    private void openContentAttribution(String type) {
        // The component name and attribution_name parameter form the path segment; the segment is
        // appended in MODAL mode and opened through AppKit's navigator with this activity as
        // context.
        ComponentURI.PathSegment segment = ComponentURI.PathSegment.obtain(PlannerBaseModuleList.COMPONENT_NAME_CONTENT_ATTRIBUTION)
                .parameter(PlannerBaseModuleList.CONTENT_ATTRIBUTION_PARAMETER_NAME, type)
                .build();
        String uri = ComponentURI.obtain().append(segment, Component.Mode.MODAL).build();
        AppKit.getInstance().getNavigator().open(this, uri);
    }
}
