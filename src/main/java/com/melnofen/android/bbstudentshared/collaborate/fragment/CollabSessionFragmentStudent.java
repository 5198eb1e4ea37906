/*
 * Student session fragment that sets the call status to connecting and then, if its arguments
 * carry a course id, asks CollabService to refresh that course's session before joining. The
 * refreshed bean comes back through the static onSessionRefreshed, which rebuilds mSessionInfo
 * from the host, launch type and launch token, then joins. Without a course id it joins at once
 * with the session info it already has. The help link comes from a CollabHelpUriHelper, which
 * safeDestroy releases.
 */
package com.melnofen.android.bbstudentshared.collaborate.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.collaborate.data.CollabSessionInfo;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSharedFilesFragment;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper$ErrorType;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.collaborate.util.CollabHelpUriHelper;
import com.melnofen.android.bbstudentshared.service.CollabService;
import com.melnofen.mobile.models.student.collab.bean.CollabSessionBean;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;

import unnamed.SessionRefreshCallback;

/**
 * Implementation of the shared session fragment for Student.
 */
public class CollabSessionFragmentStudent extends CollabSessionFragment implements CollabHelpUriHelper.HelpUrlCallback
{
    private String mCourseId;
    private CollabService mCollabService;
    private SessionRefreshCallback mRefreshCallback;
    private CollabHelpUriHelper mHelpUriHelper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Falls back to an empty string when the argument is missing, which sends
        // getSessionParamsAndJoinSession straight to joinSession.
        mCourseId = BundleUtil.getSafeString(getArguments(), "courseId", "");
        mHelpUriHelper = new CollabHelpUriHelper(this);
        mRefreshCallback = new SessionRefreshCallback(null);
        mCollabService = ServiceManagerBase.getInstance().get(CollabService.class);
    }

    @Override
    public void getSessionParamsAndJoinSession()
    {
        // The status is set first, so the UI shows connecting while the refresh is still pending.
        setCallStatus(ObrinexSDKConstants.CallState.CONNECTING, null, CollabZsdkApiHelper$ErrorType.NONE);

        if (!StringUtil.isEmpty(mCourseId))
        {
            mCollabService.refreshCollabSessionById(this, mRefreshCallback, mCourseId);
        }
        else
        {
            joinSession();
        }
    }

    // Accessor used by the session refresh callback
    public static void onSessionRefreshed(CollabSessionFragmentStudent fragment, CollabSessionBean collabSessionBean)
    {
        // Forwards to the private handler, so the callback can deliver the bean without
        // handleSessionBean being public.
        fragment.handleSessionBean(collabSessionBean);
    }

    // Called with the refreshed session once the refresh callback returns
    private void handleSessionBean(@NonNull CollabSessionBean collabSessionBean)
    {
        // The launch type is converted from the bean's raw value with getTypeFromValue before the
        // session info is built.
        mSessionInfo = new CollabSessionInfo(collabSessionBean.getHost(),
                CollabSessionInfo.LaunchType.getTypeFromValue(collabSessionBean.getLaunchType()),
                collabSessionBean.getLaunchToken());

        // The refresh completes later, so the fragment may already have been removed; mSessionInfo
        // is still updated, but the join only happens while attached.
        if (isAdded())
        {
            joinSession();
        }
    }

    @Override
    public CollabSharedFilesFragment getSharedFilesFragment()
    {
        return new CollabSharedFilesFragmentStudent();
    }

    @Override
    public void onHelpUriLoaded(String lastReason)
    {
        // NO-OP.
    }

    @Override
    public Uri getHelpUri()
    {
        return mHelpUriHelper.getHelpUri();
    }

    @Override
    public void safeDestroy()
    {
        // Base cleanup runs first, then the help helper is released.
        super.safeDestroy();
        mHelpUriHelper.safeDestroy();
    }
}
