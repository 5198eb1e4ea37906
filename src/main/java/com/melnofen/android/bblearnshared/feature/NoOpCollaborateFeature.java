/*
 * Collaborate feature that does nothing. Each launch method returns null instead of an intent,
 * login extras are a new empty bundle, and no session is ever reported as running, so callers get
 * null and must check for it.
 */
package com.melnofen.android.bblearnshared.feature;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class NoOpCollaborateFeature implements CollaborateFeature {
    @Override
    public Bundle getLoginIntentExtras() {
        return new Bundle();
    }

    @Override
    public Intent createLaunchIntent(Context context, Uri joinUri) {
        return null;
    }

    @Override
    public Intent createLaunchIntent(Context context, Uri joinUri, String avatarUrl) {
        return null;
    }

    @Override
    public Intent createLaunchIntent(Context context, Bundle joinArgs) {
        return null;
    }

    @Override
    public boolean isSessionRunning() {
        return false;
    }
}
