package com.melnofen.android.bbstudentshared.collaborate.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.feature.CollaborateFeature;
import com.melnofen.android.bblearnshared.login.activity.LoginActivityBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.collaborate.activity.CollabLauncherActivityStudent;
import com.melnofen.android.bbstudentshared.util.CollabToastUtil;

/**
 * The student app's Collaborate feature: sessions open in CollabLauncherActivityStudent, from a
 * join link or from join arguments, and a login started for a session may be skipped (guests join
 * without a Learn account).
 */
public class CollaborateFeatureImpl implements CollaborateFeature {

    @Override
    public Bundle getLoginIntentExtras() {
        Bundle extras = new Bundle();
        extras.putBoolean(LoginActivityBase.KEY_ALLOW_CANCEL, true);
        return extras;
    }

    @Override
    public Intent createLaunchIntent(Context context, Uri joinUri) {
        Intent intent = new Intent(context, CollabLauncherActivityStudent.class);
        intent.setData(joinUri);
        return intent;
    }

    /**
     * The avatar URL, when given, becomes the avatar the user shows in the session.
     */
    @Override
    public Intent createLaunchIntent(Context context, Uri joinUri, String avatarUrl) {
        Intent intent = createLaunchIntent(context, joinUri);
        if (!StringUtil.isEmpty(avatarUrl)) {
            BundleUtil.saveIntoBundle(intent, "sessionAvatar", avatarUrl);
        }
        return intent;
    }

    @Override
    public Intent createLaunchIntent(Context context, Bundle joinArgs) {
        Intent intent = new Intent(context, CollabLauncherActivityStudent.class);
        if (joinArgs != null) {
            intent.putExtras(joinArgs);
        }
        return intent;
    }

    @Override
    public boolean isSessionRunning() {
        return StringUtil.isNotEmpty(CollabToastUtil.getOngoingSession());
    }
}
