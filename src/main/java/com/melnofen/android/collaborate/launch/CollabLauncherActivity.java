/*
 * Hosts the Collab flow. createPresenter turns the launch intent's extras into a
 * CollabLauncherPresenter. startSessionAndLoginIfNeeded then leads to the session fragment, the
 * non-Learn login fragment or the Learn login component. Both fragments are swapped into
 * collab_fragment_container. The session fragment is kept in mCollabSessionFragment so callbacks
 * from the dashboard, shared files and video controls can be forwarded to it. onStart and onStop
 * set a foreground or background status and broadcast it to registered listeners. When this
 * activity is the task root, finishing hands off to CollabExitActivity.
 */
package com.melnofen.android.collaborate.launch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.dalrarel.classroom.Classroom;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.base.Constants;
import com.melnofen.android.collaborate.data.CollabSessionInfo;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.data.event.CollabExitEvent;
import com.melnofen.android.collaborate.login.CollabNonLearnUserLoginFragment;
import com.melnofen.android.collaborate.session.CollabSessionFragment;
import com.melnofen.android.collaborate.session.dashboard.CollabDashboardFragment;
import com.melnofen.android.collaborate.sharedfiles.CollabSharedFilesFragment;
import com.melnofen.android.collaborate.util.CollabMessageUtil;
import com.melnofen.android.collaborate.util.CollabVisibilityStateProvider;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.obrinex.sdk.data.LibraryItem;
import com.obrinex.sdk.util.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CollabLauncherActivity extends
        BaseComponentActivity<CollabLauncherPresenter> implements CollabLauncherViewer,
        CollabNonLearnUserLoginFragment.LoginCallback, CollabDashboardFragment.DashboardCallback,
        CollabSharedFilesFragment.CollabOnFileSharedCallback,
        CollabVisibilityStateProvider, AppInfo {
    /**
     * Stays null until showCollab runs. The forwarding callbacks check it, and
     * onUnhandledBackPress uses null to choose the Learn login path.
     */
    protected CollabSessionFragment mCollabSessionFragment;
    private FragmentManager.OnBackStackChangedListener backStackListener;

    /**
     * An ArrayList, so adding the same listener twice makes it get notified twice.
     */
    private List<CollabVisibilityStateProvider.CollabVisibilityStateChangeListener> visibilityListeners = new ArrayList<>();

    /**
     * Null until the first onStart, so isInForeground returns false before then.
     */
    private CollabVisibilityStateProvider.ActivityStatus activityStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the device sensor choose the orientation instead of the manifest default.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        setContentView(R.layout.collab_launcher_activity_layout);

        // Start right away when permissions are already granted; otherwise the permission
        // callbacks start the session.
        if (checkPermission(Constants.PERMISSION_COLLAB)) {
            mPresenter.startSessionAndLoginIfNeeded();
        }

        // While other entries sit above the session, the session view is hidden from accessibility
        // services; it is exposed again when only the session is left.
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                if (mCollabSessionFragment == null) {
                    return;
                }

                View sessionView = mCollabSessionFragment.getView();
                if (sessionView == null) {
                    return;
                }

                // A count of 1 means only the session transaction is on the stack, because
                // showCollab adds it with addToBackStack. For example, a count of 2 after another
                // entry is pushed sets NO_HIDE_DESCENDANTS.
                final boolean backStackIsEmpty = getSupportFragmentManager().getBackStackEntryCount() == 1;

                ViewCompat.setImportantForAccessibility(sessionView,
                    backStackIsEmpty ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                            : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

                try {
                    // On API 23 and lower, focus is also cleared from the hidden view. The method
                    // is looked up by name at run time, and any failure is swallowed so the
                    // listener never throws.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && !backStackIsEmpty) {
                        View.class.getMethod("clearAccessibilityFocus")
                                .invoke(sessionView);
                    }
                } catch (Exception ex) {
                    // ignore
                }
            }
        };
        // Paired with the removal in onDestroy.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    protected CollabLauncherPresenter createPresenter() {
        // Missing extras are treated as an empty bundle. A missing or unrecognised "type" falls
        // back to JOIN.
        Bundle data = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        CollabSessionInfo.LaunchType launchType;

        try {
            // For example, "guest" becomes GUEST. An absent key gives "", and valueOf then throws,
            // so the catch picks JOIN.
            launchType = CollabSessionInfo.LaunchType.valueOf(data.getString("type", "").toUpperCase(Locale.ENGLISH));
        } catch (IllegalArgumentException e) {
            launchType = CollabSessionInfo.LaunchType.JOIN;
        }

        // host, token and inviteToken are null when the extras lack them.
        CollabSessionInfo collabSessionInfo = new CollabSessionInfo(data.getString("host"),
                launchType, data.getString("token"), data.getString("inviteToken"));

        // A null courseId makes the presenter decide from the launch type instead.
        return new CollabLauncherPresenter(this, (CollabDataProvider)getDataProvider(),
                collabSessionInfo, data.getString("courseId"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logr.debug("Collab in foreground");
        // The status is set before listeners are called, so a listener that calls isInForeground
        // already sees the new value.
        activityStatus = CollabVisibilityStateProvider.ActivityStatus.FOREGROUND;
        for (CollabVisibilityStateProvider.CollabVisibilityStateChangeListener listener : visibilityListeners) {
            listener.onStatusChange(activityStatus);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logr.debug("Collab backgrounded");
        // Mirrors onStart, so isInForeground turns false as soon as the activity stops.
        activityStatus = CollabVisibilityStateProvider.ActivityStatus.BACKGROUND;
        for (CollabVisibilityStateProvider.CollabVisibilityStateChangeListener listener : visibilityListeners) {
            listener.onStatusChange(activityStatus);
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the process-wide CollabMessageUtil instance before the activity is torn down.
        CollabMessageUtil.getInstance().clear();
        super.onDestroy();
        if(backStackListener != null) {
            getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
    }

    @Override
    public void onBackPressed() {
        // get current top-level fragment and let it handle the back key first
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.collab_fragment_container);
        // isAdded is checked before onBackKey is called. A true return consumes the key; anything
        // else falls through to the activity's own handling.
        if (fragment instanceof IBackKeyListener
                && fragment.isAdded()
                && ((IBackKeyListener) fragment).onBackKey()) {
            return;
        }
        onUnhandledBackPress();
    }

    @Override
    public boolean isInForeground() {
        return activityStatus == CollabVisibilityStateProvider.ActivityStatus.FOREGROUND;
    }

    @Override
    public void addCollabVisibilityStateChangeListener(CollabVisibilityStateProvider.CollabVisibilityStateChangeListener listener) {
        visibilityListeners.add(listener);
    }

    @Override
    public void removeCollabVisibilityStateChangeListener(CollabVisibilityStateProvider.CollabVisibilityStateChangeListener listener) {
        visibilityListeners.remove(listener);
    }

    protected void onUnhandledBackPress() {
        // without a session fragment, go to the Learn login
        if (mCollabSessionFragment == null) {
            startLoginComponent();
        } else {
            // Default handling pops the top back-stack entry, or finishes the activity when the
            // stack is empty.
            super.onBackPressed();
        }
    }

    @Override
    public void showCollab(String userName) {
        showCollab(userName, false);
    }

    @Override
    public void showCollab(String userName, boolean loggedInToLearnAsGuest) {
        Classroom.createSharedClassroom(this, "cacerts");
        // A hook for subclasses, called on every showCollab, so each call builds a fresh fragment.
        mCollabSessionFragment = getSessionFragment();
        if (mCollabSessionFragment != null) {
            Bundle newBundle;
            Bundle intentExtras = getIntent().getExtras();
            if (intentExtras != null) {
                newBundle = intentExtras;
            } else {
                newBundle = new Bundle();
            }

            Bundle fragmentArguments = mCollabSessionFragment.getArguments();
            // Existing fragment arguments override intent extras with the same key. The userName,
            // login and sessionInfo keys written next then override both.
            if (fragmentArguments != null) {
                // preserve arguments already set on the fragment
                newBundle.putAll(fragmentArguments);
            }
            newBundle.putString("userName", userName);
            newBundle.putBoolean("login", loggedInToLearnAsGuest);
            BundleUtil.saveIntoBundle(newBundle, "sessionInfo", mPresenter.getSessionInfo());
            mCollabSessionFragment.setArguments(newBundle);

            // Added to the back stack, which the back-stack listener counts as the single base
            // entry.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.collab_fragment_container, mCollabSessionFragment)
                    .addToBackStack(CollabSessionFragment.class.getName())
                    .commit();
        }
    }

    /**
     * Sub-class should implement this if they have their own extended version of session fragment.
     */
    protected CollabSessionFragment getSessionFragment() {
        return new CollabSessionFragment();
    }

    @Override
    public void displayNonUserLogin() {
        // Added by tag and not to the back stack, so startLoginComponent can find it and remove
        // it. The arguments are null when the intent has no extras.
        CollabNonLearnUserLoginFragment notLoggedInFragment = getNonLearnUserLoginFragment();
        notLoggedInFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.collab_fragment_container, notLoggedInFragment, CollabNonLearnUserLoginFragment.class.getName())
                .commit();
    }


    /**
     * Called when the session should close. Only when no other activity sits below this one does
     * it route through CollabExitActivity to relaunch the app.
     */
    public void finishCollab(CollabSessionInfo sessionInfo) {
        boolean rootTask = isTaskRoot();
        if (rootTask) {
            // Started before finish so the exit screen takes over the task instead of the task
            // emptying.
            Intent exitCollabIntent = new Intent(this, CollabExitActivity.class);
            startActivity(exitCollabIntent);
        }

        finish();
        if(rootTask) {
            // A zero transition hides the switch from this screen to the exit animation.
            overridePendingTransition(0, 0);
        } else {
            // Some other activity still exist on stack, just notify that user closed collab session
            EventBus.getDefault().post(new CollabExitEvent());
        }
    }

    @Override
    public void onFileShared(LibraryItem item) {
        // Share events that arrive before a session exists are dropped.
        if (mCollabSessionFragment != null) {
            mCollabSessionFragment.shareFile(item);
        }
    }

    @Override
    public void onFileShareStopped() {
        if (mCollabSessionFragment != null) {
            mCollabSessionFragment.toggleWhiteboard();
        }
    }

    @Override
    public void onUserLogin(String userName) {
        // A non-Learn login always opens the session with the guest flag false.
        showCollab(userName);
    }

    @Override
    public void onLoginToLearnRequested() {
        startLoginComponent();
    }

    private void startLoginComponent() {
        // Removes any non-Learn login fragment first, so it is not left behind the Learn login.
        // The commit is asynchronous.
        Fragment nonLearnUserLoginFragment = getSupportFragmentManager().findFragmentByTag(CollabNonLearnUserLoginFragment.class.getName());
        if (nonLearnUserLoginFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(nonLearnUserLoginFragment).commit();
        }

        // Passed to the login component as URI parameters: no splash animation, and the source
        // marked as "collab".
        HashMap<String, String> loginParas = new HashMap<>();
        loginParas.put("splash_animation", "false");
        loginParas.put("from", "collab");

        // The outcome comes back through onComponentResult with the same request code.
        startComponentForResult(ComponentURI.createComponentUri("login", loginParas), Constants.COLLAB_LOGIN_REQUEST_CODE);
    }

    /**
     * Handles the result of the Learn login component (request code 1001).
     */
    @Override
    protected void onComponentResult(int requestCode, int resultCode, Intent data) {
        super.onComponentResult(requestCode, resultCode, data);
        if(requestCode == Constants.COLLAB_LOGIN_REQUEST_CODE) {
            // RESULT_CANCELED is 0, RESULT_OK is -1, and 1 is a code specific to this flow. Any
            // other code is ignored.
            if (resultCode == RESULT_CANCELED) {
                // user backed out from Learn login screen. We should close this flow
                finish();
            } else if(resultCode == RESULT_OK) {
                // user logged in to Learn. We should restart the session and login process now.
                mPresenter.startSessionAndLoginIfNeeded();
            } else if(resultCode == 1) {
                // not a Learn user. Continue with Collab flow.
                displayNonUserLogin();
            }
        }
    }

    @Override
    public String getAppName() {
        return BbBaseApplication.getInstance().getAppName();
    }

    @Override
    public String getAppVersion() {
        // Produces three lines, each ending in "\n", including a trailing newline after the last
        // one.
        StringBuilder appVersions = new StringBuilder();
        appVersions.append("Foundation: ")
                .append(getString(R.string.android_bbfoundation2_component_version)).append("\n");
        appVersions.append("Kit: ")
                .append(getString(R.string.android_bbkit2_component_version)).append("\n");
        appVersions.append("ZSDK: ")
                .append(getString(R.string.zsdk_version)).append("\n");

        return appVersions.toString();
    }

    /**
     * A hook for subclasses that want their own login fragment.
     */
    protected CollabNonLearnUserLoginFragment getNonLearnUserLoginFragment() {
        return new CollabNonLearnUserLoginFragment();
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {
        // Granted and denied both go on to start the session, so a denial does not block the flow.
        mPresenter.startSessionAndLoginIfNeeded();
    }

    @Override
    public void onRequestPermissionsDenied(@NonNull String[] permissions) {
        mPresenter.startSessionAndLoginIfNeeded();
    }

    /**
     * Title of the permission hint dialog
     */
    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        return getString(R.string.bbcollab_permission_hint_dialog_title);
    }

    /**
     * Message of the permission hint dialog
     */
    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions)  {
        // The message is formatted with the application name.
        return getString(R.string.bbcollab_permission_hint_video_audio_msg, BbBaseApplication.getInstance().getAppName());
    }

    @Override
    public void onSharedFilesClicked() {
        // Forwards straight to the session fragment, so it relies on showCollab having already
        // run.
        mCollabSessionFragment.onSharedFilesClicked();
    }

    @Override
    public void toggleWhiteboard() {
        // Same precondition as onSharedFilesClicked: the session fragment must exist.
        mCollabSessionFragment.toggleWhiteboard();
    }

    @Override
    public void updateCollabViewState(int viewState) {
        // View-state, video and overlay requests are forwarded only while a session fragment
        // exists; otherwise they are dropped.
        if (mCollabSessionFragment != null) {
            mCollabSessionFragment.updateCollabViewState(viewState);
        }
    }

    // <editor-fold desc="Video visibility">
    @Override
    public void minimizeVideo(boolean minimize) {
        if (mCollabSessionFragment != null) {
            mCollabSessionFragment.minimizeVideo(minimize);
        }
    }

    @Override
    public void hideVideoOverlay() {
        if (mCollabSessionFragment != null) {
            mCollabSessionFragment.hideVideoOverlay();
        }
    }

    @Override
    public void translateAndScaleSecondaryView(int viewId, float viewScale) {
        if (mCollabSessionFragment != null) {
            mCollabSessionFragment.translateAndScaleSecondaryView(viewId, viewScale);
        }
    }

    // </editor-fold>
}
