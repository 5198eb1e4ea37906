/*
 * Abstract activity that hosts a Collab session. It reads the session info and an optional guest
 * name from the launching Intent, then puts either the session fragment supplied by a subclass or
 * a guest login fragment into a single container. It also acts as a hub for the session's parts.
 * It caches chat messages under the activity lock and passes shared-files events on to the current
 * session fragment. It tells registered listeners about foreground and background changes on
 * onStart and onStop. Back presses go first to the fragment in the container.
 */
package com.melnofen.android.bblearnshared.collaborate.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import com.dalrarel.classroom.Classroom;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.activity.PermissionCheckActivity;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;
import com.melnofen.android.bblearnshared.collaborate.data.CollabSessionInfo;
import com.melnofen.android.bblearnshared.collaborate.data.CollabSessionInfo;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabNonLearnUserLoginFragment;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabNonLearnUserLoginFragment$LoginCallback;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSharedFilesFragment;
import com.melnofen.android.collaborate.launch.CollabExitActivity;
import com.melnofen.android.bblearnshared.collaborate.util.CollabVisibilityStateProvider;
import com.melnofen.android.bblearnshared.collaborate.util.CollabVisibilityStateProvider$ActivityStatus;
import com.melnofen.android.bblearnshared.collaborate.util.CollabVisibilityStateProvider$CollabVisibilityStateChangeListener;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.obrinex.sdk.data.LibraryItem;
import com.obrinex.sdk.util.AppInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Hosts the shared Collab UI.
 * <p/>
 * <ol>
 * <li>
 * Launching is done via {@link #startSessionAndLoginIfNeeded()}
 * <li>
 * Guests without a user name log in first; {@link #onUserLogin(String)} then shows the session
 * <li>
 * Closing collab is handled by {@link #finishCollab(CollabSessionInfo)}
 * </ol>
 */
public abstract class CollabLauncherActivity extends PermissionCheckActivity implements CollabNonLearnUserLoginFragment$LoginCallback, CollabSharedFilesFragment.CollabOnFileSharedCallback, CollabVisibilityStateProvider, AppInfo {

    public static final String TAG_COLLAB_NLUA_HELP = "collab_nlua_help";

    /**
     * Null until the first onStart, so isInForeground is false and finishCollab skips the exit
     * screen before then.
     */
    private CollabVisibilityStateProvider$ActivityStatus activityStatus;

    /**
     * Taken from the "sessionInfo" extra; when it is absent, startSessionAndLoginIfNeeded shows
     * the session with no user name.
     */
    public CollabSessionInfo mSessionInfo;
    /**
     * Guest name from the "userName" extra, null when missing.
     */
    public String mUsername;
    /**
     * Set by showCollab; stays null if the subclass returns no fragment, and file-share events are
     * then ignored.
     */
    public CollabSessionFragment mCollabSessionFragment;

    /**
     * Replaced wholesale by storeChatMessages; all three chat methods lock on the activity.
     */
    private Collection<CollabChatMessageModel> chatMessages = new ArrayList<>();

    /**
     * Plain list: adding a listener twice makes it hear each change twice, and remove drops only
     * one occurrence.
     */
    private List<CollabVisibilityStateProvider$CollabVisibilityStateChangeListener> visibilityStateListeners = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collab_launcher_activity_layout);

        final Bundle extras = getIntent().getExtras();
        mSessionInfo = BundleUtil.getFromBundle(extras, "sessionInfo", CollabSessionInfo.class);
        mUsername = BundleUtil.getSafeString(extras, "userName", null);

        // Runs on every create, including one with saved state, so the container's fragment is
        // replaced each time.
        startSessionAndLoginIfNeeded();
    }

    @Override
    protected void onStart() {
        super.onStart();

        Logr.debug("Collab in foreground");
        // The status is set before notifying, so listeners that call isInForeground see the new
        // value.
        activityStatus = CollabVisibilityStateProvider$ActivityStatus.FOREGROUND;
        for (CollabVisibilityStateProvider$CollabVisibilityStateChangeListener listener: visibilityStateListeners){
            listener.onStatusChange(activityStatus);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logr.debug("Collab backgrounded");
        activityStatus = CollabVisibilityStateProvider$ActivityStatus.BACKGROUND;

        for (CollabVisibilityStateProvider$CollabVisibilityStateChangeListener listener: visibilityStateListeners){
            listener.onStatusChange(activityStatus);
        }
    }

    /**
     * @return The session fragment to display.
     */
    public abstract CollabSessionFragment getSessionFragment();

    public CollabNonLearnUserLoginFragment getNonLearnUserLoginFragment() {
        return new CollabNonLearnUserLoginFragment();
    }

    public void startSessionAndLoginIfNeeded() {

        // Missing session info or launch type falls back to a session with no user name.
        if (mSessionInfo == null || mSessionInfo.getLaunchType() == null) {
            showCollab(null);
            return;
        }

        switch (mSessionInfo.getLaunchType()) {
            case JOIN:
                showCollab(null);
                break;
            // A guest needs a name: a non-empty Intent name is used directly, otherwise the login
            // fragment appears and onUserLogin later calls showCollab.
            case GUEST:
                if (!StringUtil.isEmpty(mUsername)) { // user name already known
                    showCollab(mUsername);
                } else {
                    displayNonUserLogin();
                }
                break;
            // Other launch types only log an error and leave the container empty.
            default:
                Logr.error(CollabLauncherActivity.class.getSimpleName(), "Unhandled value of " + CollabSessionInfo.LaunchType.class.getSimpleName());
        }
    }

    @Override
    public void onBackPressed() {
        final Fragment currentFragment = getFragmentManager().findFragmentById(R.id.collab_fragment_container);
        boolean backKeyNotConsumed = true;

        // Only an added fragment that implements IBackKeyListener can consume the key, by
        // returning true from onBackKey.
        if (currentFragment instanceof IBackKeyListener && currentFragment.isAdded()) {
            backKeyNotConsumed = !((IBackKeyListener) currentFragment).onBackKey();
        }

        if (backKeyNotConsumed) {
            onUnhandledBackPress();
        }
    }

    /**
     * A separate method so subclasses can replace the fallback; the default pops the fragment back
     * stack or finishes the activity.
     */
    public void onUnhandledBackPress() {
        super.onBackPressed();
    }

    /*
     * Chat messages are cached in the activity.
     */
    public synchronized Collection<CollabChatMessageModel> getStoredChatMessages() {
        // Hands out the stored collection itself, not a copy.
        return chatMessages;
    }

    public synchronized void storeChatMessages(Collection<CollabChatMessageModel> messages) {
        chatMessages = new ArrayList<>(messages);
    }

    /**
     * Removes in place every message whose isToRoom is true; for example, three messages with one
     * sent to the room leave two.
     */
    public synchronized void resetCurrentRoomMessages() {
        Iterator<CollabChatMessageModel> messageIterator = chatMessages.iterator();
        while (messageIterator.hasNext()) {
            if (messageIterator.next().isToRoom()) {
                messageIterator.remove();
            }
        }
    }

    @Override
    public boolean isInForeground() {
        return activityStatus == CollabVisibilityStateProvider$ActivityStatus.FOREGROUND;
    }

    @Override
    public void addCollabVisibilityStateChangeListener(final CollabVisibilityStateProvider$CollabVisibilityStateChangeListener listener) {
        visibilityStateListeners.add(listener);
    }

    @Override
    public void removeCollabVisibilityStateChangeListener(final CollabVisibilityStateProvider$CollabVisibilityStateChangeListener listener) {
        visibilityStateListeners.remove(listener);
    }

    /**
     * Creates the shared classroom and shows the session fragment. The fragment's arguments are the
     * Intent extras merged with its own arguments and the given user name.
     *
     * @param username The user name for the session, may be null.
     */
    public void showCollab(final String username) {
        // Runs even when getSessionFragment returns null.
        Classroom.createSharedClassroom(this, "cacerts");

        mCollabSessionFragment = getSessionFragment();

        if (mCollabSessionFragment != null) {
            // Arguments are layered: Intent extras first, then the fragment's own arguments
            // overwriting equal keys, then "userName" last, so the parameter always wins, even
            // when it is null.
            Bundle args = getIntent().getExtras();
            if (args == null) {
                args = new Bundle();
            }

            final Bundle subclassArguments = mCollabSessionFragment.getArguments();
            if (subclassArguments != null) {
                args.putAll(subclassArguments);
            }

            args.putString("userName", username);
            mCollabSessionFragment.setArguments(args);

            final FragmentManager manager = getFragmentManager();

            // Added to the back stack under the session fragment's class name, so an unhandled
            // back press pops this entry.
            manager.beginTransaction()
                    .replace(R.id.collab_fragment_container, mCollabSessionFragment)
                    .addToBackStack(CollabSessionFragment.class.getName())
                    .commit();
        }
    }

    public void displayNonUserLogin() {
        final CollabNonLearnUserLoginFragment mLoginFragment = getNonLearnUserLoginFragment();

        // The login fragment gets the raw Intent extras and, unlike the session fragment, is not
        // put on the back stack.
        mLoginFragment.setArguments(getIntent().getExtras());

        final FragmentManager manager = getFragmentManager();

        manager.beginTransaction()
                .replace(R.id.collab_fragment_container, mLoginFragment)
                .commit();
    }

    public void finishCollab(final CollabSessionInfo sessionInfo) {
        // If collab is not in foreground we don't need to do anything, we shut everything down
        if (activityStatus == CollabVisibilityStateProvider$ActivityStatus.FOREGROUND) {
            final Intent intent = new Intent(this, CollabExitActivity.class);
            startActivity(intent);
        }

        finish();
    }

    @Override
    public void onFileShared(final LibraryItem fileItem) {
        // Dropped when no session fragment exists, for example while the guest login is shown.
        if (mCollabSessionFragment != null) {
            mCollabSessionFragment.shareFile(fileItem);
        }
    }

    @Override
    public void onFileShareStopped() {
        if (mCollabSessionFragment != null) {
            mCollabSessionFragment.toggleWhiteboard();
        }
    }

    @Override
    public void onUserLogin(final String username) {
        showCollab(username);
    }

    @Override
    public String getAppName() {
        return BbLearnApplication.getInstance().getAppName();
    }

    @Override
    public String getAppVersion() {
        return BbLearnApplication.getInstance().getAppBuildInfo();
    }
}
