package com.melnofen.android.bbstudentshared.collaborate.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bblearnshared.feature.CollaborateFeature;
import com.melnofen.android.bblearnshared.login.activity.LoginActivityBase;
import com.melnofen.android.bbstudentshared.util.CollabToastUtil;
import com.melnofen.android.collaborate.base.CollabComponent;
import com.melnofen.android.collaborate.data.CollabSessionInfo;

/**
 * The student app's Collaborate feature: sessions open in the "collab" component
 * (com.melnofen.android.collaborate's CollabLauncherActivity), from a join link or from join
 * arguments, and a login started for a session may be skipped (guests join without a Learn account).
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
        return createLaunchIntent(context, joinUri, null);
    }

    /**
     * The link's host, launch type, launch token and invite token become the component's "host",
     * "type", "token" and "inviteToken"; the avatar URL, when given, becomes the avatar the user
     * shows in the session.
     */
    @Override
    public Intent createLaunchIntent(Context context, Uri joinUri, String avatarUrl) {
        ComponentURI.PathSegment.Builder segment = ComponentURI.PathSegment.obtain(CollabComponent.COMPONENT_NAME);
        String launchType = joinUri.getQueryParameter(CollabSessionInfo.SESSION_URI_PARAM_LAUNCH_TYPE);
        if (launchType != null && launchType.matches("\\d+")) {
            // a numeric launch type is the type's code
            CollabSessionInfo.LaunchType type = CollabSessionInfo.LaunchType.getTypeFromValue(Integer.parseInt(launchType));
            launchType = type != null ? type.name() : null;
        }
        segment.parameter("type", StringUtil.isEmpty(launchType) ? CollabSessionInfo.LaunchType.JOIN.name() : launchType)
                .parameter("host", joinUri.getQueryParameter(CollabSessionInfo.SESSION_URI_PARAM_HOST))
                .parameter("token", joinUri.getQueryParameter(CollabSessionInfo.SESSION_URI_PARAM_LAUNCH_TOKEN))
                .parameter("inviteToken", joinUri.getQueryParameter(CollabSessionInfo.SESSION_URI_PARAM_INVITE_TOKEN))
                .parameter("courseId", joinUri.getQueryParameter("courseId"));
        if (!StringUtil.isEmpty(avatarUrl)) {
            segment.parameter("avatar", avatarUrl);
        }
        return createComponentIntent(context, segment);
    }

    /**
     * The arguments' "type", "host", "token", "inviteToken" and "courseId" go to the component as
     * they are.
     */
    @Override
    public Intent createLaunchIntent(Context context, Bundle joinArgs) {
        ComponentURI.PathSegment.Builder segment = ComponentURI.PathSegment.obtain(CollabComponent.COMPONENT_NAME);
        String type = joinArgs != null ? joinArgs.getString("type") : null;
        segment.parameter("type", StringUtil.isEmpty(type) ? CollabSessionInfo.LaunchType.JOIN.name() : type);
        if (joinArgs != null) {
            segment.parameter("host", joinArgs.getString("host"))
                    .parameter("token", joinArgs.getString("token"))
                    .parameter("inviteToken", joinArgs.getString("inviteToken"))
                    .parameter("courseId", joinArgs.getString("courseId"));
        }
        return createComponentIntent(context, segment);
    }

    /**
     * The intent of a new "collab" component: its activity, id and name, and the given parameters as
     * extras, as the navigator starts a component.
     */
    private static Intent createComponentIntent(Context context, ComponentURI.PathSegment.Builder segment) {
        CollabComponent component = new CollabComponent();
        component.initState(segment.build(), false);
        component.attach(AppKit.getInstance());
        return component.newIntent(context);
    }

    @Override
    public boolean isSessionRunning() {
        return StringUtil.isNotEmpty(CollabToastUtil.getOngoingSession());
    }
}
