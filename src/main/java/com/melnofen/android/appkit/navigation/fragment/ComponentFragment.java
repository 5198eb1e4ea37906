/*
 * Base fragment for app components. In onCreate it reads its component id, name and root flag from
 * the arguments. From onAttach until onDetach it treats the host activity as an
 * OnFragmentInteractionListener. Toolbar title, color and shadow bars, results and component
 * launches are forwarded to that listener and silently skipped while it is null. The loading and
 * live-session helpers are built lazily on the first call that finds an activity, then reused.
 * Child fragments go through one commit routine that picks an animation set, add or replace, and
 * an optional back-stack entry. Bottom-bar changes are posted to the UI thread as runnables chosen
 * by the host activity's type.
 */
package com.melnofen.android.appkit.navigation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.OnBackEventListener;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.activity.PhoneComponentActivity;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.util.LocaleHelper;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.base.util.PermissionUtil;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;
import com.melnofen.mobile.android.bbkit.view.CollabLiveSessionsHelper;
import com.google.android.gms.common.util.ArrayUtils;

import unnamed.BottomMenuRunnable;
import unnamed.UiVisibilityRunnable;

public abstract class ComponentFragment<P extends RxPresenter> extends BbFragment<P> implements ComponentFragmentViewer, OnBackEventListener {
    /**
     * Created on first use by getBbKitCollabLiveSessionsHelper and never reset, so it stays bound
     * to the view chosen at that moment for the rest of the fragment's life.
     */
    private CollabLiveSessionsHelper mCollabLiveSessionsHelper;
    private String mComponentId;
    private String mComponentName;
    /**
     * Null before onAttach, after onDetach, or when the host does not implement the interface; in
     * those cases every method that delegates to it becomes a no-op or returns null.
     */
    private OnFragmentInteractionListener mInteractionListener;
    /**
     * Changed only when the arguments carry "is_root_fragment", so it defaults to false.
     */
    private boolean mIsRootFragment;

    public ComponentFragment() {
    }

    /**
     * Adds on top of the container's current content, using the horizontal announcement
     * animations.
     */
    public void addFragment(Bundle arguments, boolean addToBackStack, Fragment fragment, int containerId) {
        commitFragment(arguments, addToBackStack, fragment, containerId, false, true);
    }

    /**
     * pullFromLeft is passed through as commitFragment's replace flag, so true replaces the
     * container's content and false adds to it; either way the enter-from-bottom animation set is
     * used.
     */
    public void addFragmentCustomAnimation(Bundle arguments, boolean addToBackStack, Fragment fragment, int containerId, boolean pullFromLeft) {
        commitFragment(arguments, addToBackStack, fragment, containerId, pullFromLeft, false);
    }

    public void finish() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    /**
     * Runs one transaction on the fragment manager that holds this fragment, so the new fragment
     * becomes a sibling of this one, not a child. requireFragmentManager throws
     * IllegalStateException when this fragment is not in a manager. commit() runs asynchronously
     * and throws if the host has already saved its state. A non-null bundle replaces the target's
     * arguments; a null one leaves them as they are.
     */
    public final void commitFragment(Bundle bundle, boolean addToBackStack, Fragment fragment, int containerId, boolean replace, boolean isFromAnnouncement) {
        FragmentManager fragmentManager = this.requireFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(bundle != null) {
            fragment.setArguments(bundle);
        }

        // The four ids follow setCustomAnimations order: enter, exit, popEnter, popExit. The
        // announcement set slides sideways, and the other set moves vertically from the bottom.
        if(isFromAnnouncement) {
            transaction.setCustomAnimations(R.animator.bbcourse_announcement_enter_from_right, R.animator.bbcourse_announcement_exit_to_left, R.animator.bbcourse_announcement_pop_enter_from_left, R.animator.bbcourse_announcement_pop_exit_to_right);
        } else {
            transaction.setCustomAnimations(R.animator.fragment_transition_enter_from_bottom, R.animator.fragment_transition_exit_from_top, R.animator.fragment_transiation_pop_enter_from_bottom, R.animator.fragment_transition_pop_exit_to_bottom);
        }

        if(replace) {
            transaction.replace(containerId, fragment);
        } else {
            transaction.add(containerId, fragment);
        }

        if(addToBackStack) {
            // The entry is named after the fragment's class, so repeated pushes of the same class
            // share one name and popping by that name reaches the most recent of them.
            transaction.addToBackStack(fragment.getClass().getName());
        }

        transaction.commit();
    }

    @NonNull
    public AppKit getAppKit() {
        return AppKit.getInstance();
    }

    /**
     * Returns null and builds nothing while no activity is attached. The offline bar handed to the
     * helper is whatever the listener reports at creation time, which may be null.
     */
    @Override
    @Nullable
    public CollabLiveSessionsHelper getBbKitCollabLiveSessionsHelper() {
        if(this.mCollabLiveSessionsHelper == null && this.getActivity() != null) {
            FragmentActivity activity = this.getActivity();
            // The anchor view is the first non-null one in this order: the activity's component
            // content frame, then this fragment's root view, then the window's content view.
            View activeView = activity.findViewById(R.id.activity_component_content_fl);
            if(activeView == null) {
                activeView = this.getView();
            }

            if(activeView == null) {
                activeView = activity.findViewById(android.R.id.content);
            }

            this.mCollabLiveSessionsHelper = new CollabLiveSessionsHelper(activeView, this.getOfflineMsgBarFl(), this.requireActivity());
        }

        return this.mCollabLiveSessionsHelper;
    }

    /**
     * Shows the course's live collaborate sessions through the live-sessions helper; a join tapped
     * in the bar goes to collabLiveJoin. Nothing is shown while no activity is attached.
     */
    public void showCollabLive(@Nullable View header, CourseCollabLiveSessions vcsSessions, OfflineMsgViewer.CollabLiveJoin collabLiveJoin) {
        CollabLiveSessionsHelper helper = getBbKitCollabLiveSessionsHelper();
        FragmentActivity activity = getActivity();
        if (helper != null && activity != null) {
            // Each session id the helper reports for a join is passed unchanged to collbJoin.
            helper.showCollabLive(header, vcsSessions, activity, sessionId -> collabLiveJoin.collbJoin(sessionId));
        }
    }

    /**
     * Uses the same lazy creation and anchor fallback order as the live-sessions helper. The
     * instance is kept in the inherited mBbKitLoadingHelper field, which is not declared in this
     * class.
     */
    @Override
    @Nullable
    public BbKitLoadingHelper getBbKitLoadingHelper() {
        if(this.mBbKitLoadingHelper == null && this.getActivity() != null) {
            FragmentActivity activity = this.getActivity();
            View activeView = activity.findViewById(R.id.activity_component_content_fl);
            if(activeView == null) {
                activeView = this.getView();
            }

            if(activeView == null) {
                activeView = activity.findViewById(android.R.id.content);
            }

            this.mBbKitLoadingHelper = new BbKitLoadingHelper(activeView, this.getOfflineMsgBarFl());
        }

        return this.mBbKitLoadingHelper;
    }

    /**
     * An unchecked cast: it throws ClassCastException when the host is not a ComponentActivity,
     * and returns null while detached.
     */
    public ComponentActivity getComponentActivity() {
        return (ComponentActivity)this.getActivity();
    }

    public String getComponentId() {
        return this.mComponentId;
    }

    public String getComponentName() {
        return this.mComponentName;
    }

    /**
     * Looks up the app-wide provider keyed by this component's id and name. Any exception from the
     * lookup is logged under "Navigation" and turned into a null result.
     */
    @Nullable
    public DataProvider getDataProvider() {
        try {
            return this.getAppKit().getDataProviderManager().createOrGetDataProvider(this.mComponentId, this.mComponentName);
        } catch (Exception e) {
            Logr.error("Navigation", e);
            return null;
        }
    }

    @Override
    public View getOfflineMsgBarFl() {
        return this.mInteractionListener != null?this.mInteractionListener.getOfflineMessageBarFl():null;
    }

    /**
     * Camera is checked first, so an array holding both camera and audio permissions gets the
     * camera text; an array holding neither gives the empty string.
     */
    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permission) {
        return ArrayUtils.contains(permission, PermissionUtil.PERMISSION_CAMERA)?this.getString(R.string.appkit_runtime_permission_hint_dialog_camera_msg):(ArrayUtils.contains(permission, PermissionUtil.PERMISSION_AUDIO)?this.getString(R.string.appkit_runtime_permission_hint_dialog_audio_msg):"");
    }

    /**
     * Gives the shared title only when the array holds the camera or audio permission, matching
     * the cases where the message method has text, and the empty string otherwise.
     */
    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permission) {
        return !ArrayUtils.contains(permission, PermissionUtil.PERMISSION_CAMERA) && !ArrayUtils.contains(permission, PermissionUtil.PERMISSION_AUDIO)?"":this.getString(R.string.appkit_runtime_permission_hint_dialog_title);
    }

    @Override
    public BbToolbar getToolbar() {
        return this.mInteractionListener != null?this.mInteractionListener.getToolbar():null;
    }

    public void hideColorBar() {
        if(this.mInteractionListener != null) {
            View colorBarView = this.mInteractionListener.getColorBar();
            if(colorBarView != null) {
                colorBarView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * True only while added to an activity that is not finishing; asynchronous callbacks can check
     * it before touching the UI.
     */
    public boolean isFragmentAvailable() {
        return this.isAdded() && this.getActivity() != null && !this.getActivity().isFinishing();
    }

    /**
     * Reports false unless a subclass overrides it.
     */
    @Override
    public boolean isOnTheTop() {
        return false;
    }

    public boolean isRootFragment() {
        return this.mIsRootFragment;
    }

    /**
     * Results reach onComponentResult after the default handling, so subclasses can override that
     * hook instead of this method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.onComponentResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // If the host does not implement the listener, the ClassCastException is logged and the
        // listener stays null. The fragment still works, but without toolbar, bars or navigation.
        try {
            this.mInteractionListener = (OnFragmentInteractionListener)context;
        } catch (Exception e) {
            Logr.error("ComponentFragment", "Exception caught", e);
        }

    }

    /**
     * Pops this fragment's own child back stack synchronously. True means one entry was consumed;
     * false, which includes an empty stack, leaves back handling to the caller.
     */
    @Override
    public boolean onBackEvent() {
        FragmentManager fm = this.getChildFragmentManager();
        return fm.getBackStackEntryCount() > 0?fm.popBackStackImmediate():false;
    }

    protected void onComponentResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The id, name and root flag are already set when super.onCreate runs. The root flag must be
     * stored as a String: "true" in any letter case sets it, while any other string, or a
     * non-string value (for which getString returns null), leaves it false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle argument = this.getArguments();
        LocaleHelper.languageCheck(this.getContext());
        if(argument != null) {
            this.mComponentId = argument.getString("component_id");
            this.mComponentName = argument.getString("component_name");
            if(argument.containsKey("is_root_fragment")) {
                this.mIsRootFragment = Boolean.parseBoolean(argument.getString("is_root_fragment"));
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared after the base detach, so nothing forwards to the old activity after this point.
        this.mInteractionListener = null;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Posts a BottomMenuRunnable with code 4 for a PhoneComponentActivity, which is checked first,
     * and code 5 for any other ComponentActivity. Any other host, or no host, gets nothing,
     * because instanceof on null is false.
     */
    public void refreshBottomBarMenu() {
        if(this.getActivity() instanceof PhoneComponentActivity) {
            this.getActivity().runOnUiThread(new BottomMenuRunnable(this, 4));
        } else if(this.getActivity() instanceof ComponentActivity) {
            this.getActivity().runOnUiThread(new BottomMenuRunnable(this, 5));
        }

    }

    public void replaceFragment(Bundle arguments, boolean addToBackStask, Fragment fragment, int containerId) {
        this.commitFragment(arguments, addToBackStask, fragment, containerId, true, true);
    }

    /**
     * Reaches the host only while attached; otherwise the result is dropped silently.
     */
    public void setResult(int resultCode, Intent data) {
        if(this.mInteractionListener != null) {
            this.mInteractionListener.setResult(resultCode, data);
        }

    }

    /**
     * Hides with GONE rather than INVISIBLE, so the bar frees its layout space.
     */
    public void setShadowBarVisibility(boolean visible) {
        if(this.mInteractionListener != null) {
            View shadowBarView = this.mInteractionListener.getShadowBar();
            if(shadowBarView != null) {
                shadowBarView.setVisibility(visible?View.VISIBLE:View.GONE);
            }
        }

    }

    @Override
    public void setTitle(CharSequence title) {
        if(this.mInteractionListener != null) {
            BbMarqueeToolBar barToolBar = this.mInteractionListener.getToolbar();
            if(barToolBar != null) {
                barToolBar.setTitle(title);
            }
        }

    }

    /**
     * The checks run in order and the first match posts its runnable and returns. Hiding on a
     * PhoneComponentActivity posts code 0, hiding on a tablet ComponentActivity posts 1, showing
     * on a PhoneComponentActivity posts 2, and showing on a tablet ComponentActivity posts 3.
     * Example: visible=false on a ComponentActivity that is neither the phone type nor on a tablet
     * matches none of these and falls through to the NavigationActivity branch.
     */
    public void showBottomBarMenu(boolean visible) {
        if(this.getActivity() != null) {
            if(!visible && this.getActivity() instanceof PhoneComponentActivity) {
                this.getActivity().runOnUiThread(new BottomMenuRunnable(this, 0));
                return;
            }

            if(!visible && DeviceUtil.isTablet(BbAppKitApplication.getInstance()) && this.getActivity() instanceof ComponentActivity) {
                this.getActivity().runOnUiThread(new BottomMenuRunnable(this, 1));
                return;
            }

            if(visible && this.getActivity() instanceof PhoneComponentActivity) {
                this.getActivity().runOnUiThread(new BottomMenuRunnable(this, 2));
                return;
            }

            if(visible && DeviceUtil.isTablet(BbAppKitApplication.getInstance()) && this.getActivity() instanceof ComponentActivity) {
                this.getActivity().runOnUiThread(new BottomMenuRunnable(this, 3));
                return;
            }

            if(this.getActivity() != null && this.getActivity() instanceof NavigationActivity) {
                // A request to show a bar that is already visible is skipped; hiding always posts
                // UiVisibilityRunnable. Errors thrown while posting are logged, not rethrown.
                if(((NavigationActivity)this.getActivity()).isBottomBarVisible() && visible) {
                    return;
                }

                try {
                    this.getActivity().runOnUiThread(new UiVisibilityRunnable(0, this, visible));
                } catch (Exception e) {
                    Logr.error("ComponentFragment", "Exception caught", e);
                }
            }
        }

    }

    /**
     * The bar is made visible before it is colored. color is an ARGB color int, not a resource id.
     */
    public void showColorBar(int color) {
        if(this.mInteractionListener != null) {
            View colorBarView = this.mInteractionListener.getColorBar();
            if(colorBarView != null) {
                colorBarView.setVisibility(View.VISIBLE);
                colorBarView.setBackgroundColor(color);
            }
        }

    }

    /**
     * Forwards the URI to the host listener; while detached the request is dropped without error.
     */
    public final void startComponent(String componentUri) {
        if(this.mInteractionListener != null) {
            this.mInteractionListener.startComponent(componentUri);
        }

    }

    /**
     * Same as startComponent, with requestCode passed along to the host; dropped while detached.
     */
    public final void startComponentForResult(String componentUri, int requestCode) {
        if(this.mInteractionListener != null) {
            this.mInteractionListener.startComponentForResult(componentUri, requestCode);
        }

    }
}
