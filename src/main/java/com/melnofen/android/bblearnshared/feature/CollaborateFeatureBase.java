/*
 * Partial Collaborate feature whose URI-only launch returns null and which reports no running
 * session; subclasses supply the extras and the other two launch methods.
 */
package com.melnofen.android.bblearnshared.feature;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

abstract public class CollaborateFeatureBase implements CollaborateFeature {

    @Override
    public Intent createLaunchIntent(@NonNull Context context, @NonNull Uri joinUri) {
        return null;
    }

    @Override
    public boolean isSessionRunning() {
        return false;
    }
}
