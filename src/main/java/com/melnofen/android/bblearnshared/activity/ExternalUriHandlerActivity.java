package com.melnofen.android.bblearnshared.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Pass-through entry for URIs opened from outside the app (links, other apps): it hands the
 * incoming URI, action and extras to the app's launch activity, then finishes.
 */
public abstract class ExternalUriHandlerActivity extends Activity {

    protected abstract Class<? extends Activity> getLaunchActivityClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent source = getIntent();
        if (source != null) {
            Intent launchIntent = new Intent(this, getLaunchActivityClass());
            launchIntent.setAction(source.getAction());
            launchIntent.setData(source.getData());
            if (source.getExtras() != null) {
                launchIntent.putExtras(source.getExtras());
            }
            // An existing launch activity is brought to the top instead of stacking another.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
        }
        finish();
    }
}
