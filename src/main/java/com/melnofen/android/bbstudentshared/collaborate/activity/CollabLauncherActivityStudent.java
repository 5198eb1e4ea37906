/*
 * Chooses how a student enters a Collaborate session once the collab permission check has passed.
 * With a course id it shows the session under the stored username, or the non-Learn-user login
 * when there is no username. A guest launch with a username instead requests the user's profile
 * through ProfileService, and the handler registered for that request is removed in onDestroy.
 * Every other case goes to the base launcher. Back presses with no session fragment, and requests
 * to log in to Learn, go back to LaunchActivityStudent carrying the original intent data.
 */
package com.melnofen.android.bbstudentshared.collaborate.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.collaborate.launch.CollabExitActivity;
import com.melnofen.android.bblearnshared.collaborate.activity.CollabLauncherActivity;
import com.melnofen.android.bblearnshared.collaborate.data.CollabSessionInfo;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabNonLearnUserLoginFragment;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.activity.LaunchActivityStudent;
import com.melnofen.android.bbstudentshared.collaborate.fragment.CollabNonLearnUserLoginFragmentStudent;
import com.melnofen.android.bbstudentshared.collaborate.fragment.CollabSessionFragmentStudent;
import com.melnofen.android.bbstudentshared.service.ProfileService;
import com.melnofen.android.bbstudentshared.service.ProfileServiceCallbackActions;

import unnamed.UserInfoListHandler;

/**
 * Student implementation of the collaborate session launcher
 */
public class CollabLauncherActivityStudent extends CollabLauncherActivity
{
    private String mCourseId;
    private ProfileService mProfileService;
    private UserInfoListHandler mUserInfoListHandler;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Read before super.onCreate so that mCourseId is already set while the base class runs
        // its own setup.
        mCourseId = getIntent().getExtras().getString("courseId");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void startSessionAndLoginIfNeeded()
    {
        // If the check fails, nothing launches here; permissionGranted and permissionDenied below
        // both lead back into launching.
        if (!checkPermission(CollabLauncherActivityStudent.PERMISSION_COLLAB))
        {
            return;
        }
        launchCollab();
    }

    private void launchCollab()
    {
        // A course id takes precedence over any session info, so a guest session that also carries
        // a course id still takes this branch.
        if (mCourseId != null)
        {
            if (!StringUtil.isEmpty(mUsername))
            {
                showCollab(mUsername);
            }
            else
            {
                displayNonUserLogin();
            }
        }
        else if (mSessionInfo != null && mSessionInfo.getLaunchType() == CollabSessionInfo.LaunchType.GUEST && !StringUtil.isEmpty(mUsername))
        {
            // The handler is registered for GET_MY_USER_INFO_LIST before the request is sent, so
            // the reply matched to its id has somewhere to go.
            mProfileService = ServiceManagerBase.getInstance().get(ProfileService.class);
            mUserInfoListHandler = new UserInfoListHandler(this, null);

            mProfileService.addHandler(ProfileServiceCallbackActions.GET_MY_USER_INFO_LIST, mUserInfoListHandler);
            mProfileService.getMyProfile(mUserInfoListHandler.getId());
        }
        else
        {
            super.startSessionAndLoginIfNeeded();
        }
    }

    @Override
    public void onDestroy()
    {
        // mProfileService is only assigned in the guest branch of launchCollab, so for other
        // launches there is no handler to remove.
        if (mProfileService != null)
        {
            mProfileService.removeHandler(ProfileServiceCallbackActions.GET_MY_USER_INFO_LIST, mUserInfoListHandler);
        }

        super.onDestroy();
    }

    @Override
    public void onUnhandledBackPress()
    {
        if(getFragmentManager().findFragmentByTag("collab_nlua_help") != null)
        {
            //If the help fragment is showing, propagate up and let the fragment deal with it at its end
            super.onUnhandledBackPress();
        }
        else if (mCollabSessionFragment == null)
        {
            // With no session fragment yet, back leaves Collaborate for the launch activity
            // instead of going to the base handling.
            returnToLaunchActivity();
        }
        else
        {
            super.onUnhandledBackPress();
        }
    }

    @Override
    public CollabSessionFragment getSessionFragment()
    {
        return new CollabSessionFragmentStudent();
    }

    @Override
    public void finishCollab(CollabSessionInfo sessionInfo)
    {
        // When this activity is the root of its task, CollabExitActivity is started before
        // finishing, and the exit animation is turned off afterwards.
        boolean shouldOverridePendingTransaction = isTaskRoot();

        if (shouldOverridePendingTransaction)
        {
            Intent collabExitActivityIntent = new Intent(this, CollabExitActivity.class);
            startActivity(collabExitActivityIntent);
        }

        finish();

        // just dont play any animation when exiting to the collab exit activity
        if (shouldOverridePendingTransaction)
        {
            // Called after finish(); passing 0 for both animations means no transition plays.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onLoginToLearnRequested()
    {
        returnToLaunchActivity();
    }

    private void returnToLaunchActivity()
    {
        // makeMainActivity builds an ACTION_MAIN intent with the launcher category, aimed at
        // LaunchActivityStudent; the extras skip the splash and the permission check and flag a
        // Learn login request.
        Intent launchActivity = Intent.makeMainActivity(new ComponentName(this, LaunchActivityStudent.class));
        launchActivity.putExtra("showSplash", false);
        launchActivity.putExtra("loginToLearnRequested", true);
        launchActivity.putExtra("shouldCheckPermission", false);
        // The original intent's data URI is forwarded so the launch activity receives the same
        // link.
        launchActivity.setData(getIntent().getData());
        startActivity(launchActivity);
        // Finishing removes this launcher from the back stack once the launch activity starts.
        finish();
    }

    @Override
    public CollabNonLearnUserLoginFragment getNonLearnUserLoginFragment()
    {
        return new CollabNonLearnUserLoginFragmentStudent();
    }

    @Override
    protected void permissionGranted() {
        startSessionAndLoginIfNeeded();
    }

    @Override
    protected void permissionDenied() {
        // Calls launchCollab directly rather than startSessionAndLoginIfNeeded, so the launch goes
        // ahead without the permission instead of repeating the check.
        launchCollab();
    }

    @Override
    protected String getPermissionDialogTitle(String[] permissions) {
        // The title comes from the bblaunch module's resources, while the message below comes from
        // this module's own resources.
        return getString(com.melnofen.android.bblaunch.R.string.bblaunch_permission_hint_dialog_title);
    }

    @Override
    protected String getPermissionDialogMsg(String[] permissions) {
        return getString(R.string.permission_hint_video_audio_msg);
    }
}
