/*
 * Contract for the Collaborate integration: login intent extras, launch intents built from a join
 * URI, an avatar URL or an argument bundle, and whether a session is running.
 */
package com.melnofen.android.bblearnshared.feature;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public interface CollaborateFeature {
    Bundle getLoginIntentExtras();

    Intent createLaunchIntent(Context context, Uri joinUri);

    Intent createLaunchIntent(Context context, Uri joinUri, String avatarUrl);

    Intent createLaunchIntent(Context context, Bundle joinArgs);

    boolean isSessionRunning();
}
