/*
 * Shows the session dashboard, a participant roster and control list in a RecyclerView that slides
 * vertically over the session content by animating its translationY between 0 (VISIBLE) and
 * maxDragUp (HIDDEN). The host activity must implement DashboardCallback; during and after each
 * slide the fragment reports the visible top, the secondary view translation, video minimization
 * and overlay hiding to it. Roster and permission events arrive from the shared ZSDK helper, the
 * presenter and the library cache, and are applied to per-participant models that the adapter
 * owns. The helper listener is registered in onViewCreated and removed in onDestroyView, while the
 * library cache listener added in shareFileLibReady is removed, and the cache destroyed, in
 * onDestroy.
 */
package com.melnofen.android.collaborate.session.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.data.CollabLibraryItemHolder;
import com.melnofen.android.collaborate.data.CollabParticipantModel;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.util.CollabAclUtil;
import com.melnofen.android.collaborate.util.CollabLibraryCache;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.view.CollabDashboardView;
import com.melnofen.android.collaborate.view.CollabTrayView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.core.Zebra;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the dashboard viewer for the presenter, the click listener for adapter rows, and a
 * listener for library and ZSDK events, so most callbacks end in a setter that delegates to the
 * adapter.
 */
public class CollabDashboardFragment extends BbFragment<CollabDashboardPresenter> implements
        CollabDashboardAdapter.OnDashboardClickedListener, CollabDashboardViewer, CollabLibraryCache.LibraryChangedListener, CollabZsdkApiHelper.ZsdkListener {
    /**
     * HIDDEN means the view is translated down by maxDragUp and made INVISIBLE once the slide
     * ends; VISIBLE means a translationY of 0.
     */
    public static enum DashboardState {
        HIDDEN, VISIBLE
    }
    /**
     * Owns the roster list and the row flags; it is created in onViewCreated, so the delegating
     * setters below must not run before the view exists.
     */
    protected CollabDashboardAdapter mDashboardAdapter;
    /**
     * Holds the target state, which is written at the start of a transition rather than at its
     * end, so readers see where the dashboard is heading even mid-animation.
     */
    private DashboardState dashboardState;
    private CollabDashboardView dashboardView;
    /**
     * At most one transition runs at a time; animateToDashboardState cancels and replaces the
     * previous set.
     */
    private AnimatorSet transitionAnimator;
    private DashboardCallback callback;
    /**
     * The toggle button, tray view and container are only set through initDashboardDiscription and
     * switchDashboardVisibility; until all three are non-null, the end of a transition skips its
     * accessibility updates.
     */
    private ImageButton dashboardToggleButton;
    private ViewGroup accessibilityContainer;
    private CollabTrayView trayView;

    /**
     * Starting as VISIBLE means a first non-forced request for VISIBLE returns early without
     * animating.
     */
    public CollabDashboardFragment() {
        dashboardState = DashboardState.VISIBLE;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity becomes the callback; any other host fails at attach time with a
        // clearer message than a later ClassCastException.
        try {
            callback = (DashboardCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Context does not implement DashboardCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the layout root is the CollabDashboardView
        // itself, and it needs a layout manager before the adapter is set.
        dashboardView = (CollabDashboardView) inflater.inflate(R.layout.collab_dashboard_fragment_layout, container, false);
        dashboardView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return dashboardView;
    }

    @Override
    protected boolean isOnTheTop() {
        return false;
    }

    @Override
    protected CollabDashboardPresenter createPresenter() {
        // Requires a host that is a BaseComponentActivity whose data provider is a
        // CollabDataProvider; any other combination throws ClassCastException here.
        CollabDataProvider dataProvider = (CollabDataProvider) ((BaseComponentActivity) getActivity()).getDataProvider();
        return new CollabDashboardPresenter(this, dataProvider);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup adapter
        final List<CollabParticipantModel> items = new ArrayList<>();
        // The adapter starts with an empty list, which is filled later through setItems and add.
        mDashboardAdapter = new CollabDashboardAdapter(items, getActivity());
        mDashboardAdapter.setDashboardItemClickListener(this);
        dashboardView.setAdapter(mDashboardAdapter);

        // Extra bottom spacing for the last item, based on the height of the "talking" indicator
        Drawable drawable;
        // The themed getDrawable overload exists only from API 21; older devices use the
        // deprecated single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = getResources().getDrawable(R.drawable.collab_talking, null) ;
        } else {
            //noinspection deprecation
            drawable = getResources().getDrawable(R.drawable.collab_talking);
        }

        if (drawable != null) {
            final int drawableHeight = drawable.getIntrinsicHeight();
            // Only the last row gets extra bottom space, equal to the drawable's intrinsic height
            // plus a dimension; for example, a 24px drawable and a 16px dimension give 40px. Every
            // other row keeps the default offsets.
            final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = drawableHeight + view.getContext().getResources().getDimensionPixelOffset(
                                R.dimen.collab_dashboard_last_item_bottom_extra_spacing);
                    } else {
                        super.getItemOffsets(outRect, view, parent, state);
                    }
                }
            };
            dashboardView.addItemDecoration(itemDecoration);
        }

        // Every scroll step reports the new visible top so the host can lay out the content behind
        // the dashboard.
        dashboardView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                callback.updateCollabViewState(dashboardView.getVisibleTop());
            }
        });

        dashboardView.setOnLayoutChangedListener(new CollabDashboardView.OnLayoutChangedListener() {
            @Override
            public void onVisibleTopChanged(int newTop) {
                // Hook to here only if the layout changed by a manual scroll and not by an automated scroll as the result
                // of a state change (in that case onAnimationEnd is the preferred hook)
                if (!dashboardView.getLayoutManager().isSmoothScrolling()) {
                    callback.updateCollabViewState(newTop);
                }
            }

            // Forces animate=true so the equality check in animateToDashboardState cannot
            // short-circuit, and maxDragUp is recomputed from the new height.
            @Override
            public void onViewSizeChanged(int newWidth, int newHeight) {
                // Re-apply the current state for the new size
                setDashboardStateInternal(dashboardState, true);
            }
        });
        // Paired with removeListener in onDestroyView, so ZSDK events only reach this fragment
        // while its view exists.
        CollabZsdkApiHelper.getInstance().addListener(this);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the view is torn down, so no helper event can touch a
        // destroyed view.
        CollabZsdkApiHelper.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter's classroom features are released first; the library cache is only touched
        // when it is already initialized, and then its listener is dropped and the shared cache
        // destroyed.
        mPresenter.destroyClassroomFeatures();

        if (CollabLibraryCache.isInitialized()) {
            CollabLibraryCache.getInstance().removeListener(this);
            CollabLibraryCache.destroy();
        }

        super.onDestroy();
    }

    /**
     * Recalculates the empty top space for the new orientation and hides the dashboard,
     * moving it off the bottom of the screen by the right number of pixels.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Screen dimensions in the configuration are in dp, so they are converted to pixels before
        // being mixed with pixel dimension resources.
        int height = PixelUtil.getPXFromDIP(getActivity(), newConfig.screenHeightDp);
        int width = PixelUtil.getPXFromDIP(getActivity(), newConfig.screenWidthDp);

        // The empty top space follows a 16:9 area based on the screen width
        if (DeviceUtil.isPortrait(getActivity())) {
            // In portrait the empty top space is the height of a 16:9 area of the full width,
            // minus 2px; for example, a width of 1080px gives 607 - 2 = 605px.
            mDashboardAdapter.setEmptyTopSpaceHeight((int) (width / 1.7777778f) - 2);
        }
        else {
            // In landscape it is half that 16:9 height minus the header and top menu bar; for
            // example, a width of 1920px with a 56px header and a 48px bar gives 540 - 56 - 48 =
            // 436px.
            int topSpacer = (int) (width / 1.7777778f / 2 - getResources().getDimensionPixelSize(
                    R.dimen.collab_session_header_height) -
                    getResources().getDimensionPixelSize(R.dimen.collab_session_top_menu_bar_height));

            mDashboardAdapter.setEmptyTopSpaceHeight(topSpacer);
        }

        // The slide distance is the screen height minus the header, the menu bar and the empty top
        // space; for example, 1080 - 56 - 48 - 436 = 540px.
        int maxDragUp = height   - getResources().getDimensionPixelSize(R.dimen.collab_session_header_height) -
                getResources().getDimensionPixelSize(R.dimen.collab_session_top_menu_bar_height) -
                mDashboardAdapter.getEmptyTopSpaceHeight();

        // A forced hide applies the new distance immediately, so after each rotation the dashboard
        // ends up hidden.
        animateToDashboardState(CollabDashboardFragment.DashboardState.HIDDEN, true, maxDragUp);
    }

    /**
     * Public entry point that never forces, so requesting the current state again does nothing.
     */
    public void setDashboardState(final DashboardState newState) {
        setDashboardStateInternal(newState, false);
    }

    private void setDashboardStateInternal(DashboardState newState, final boolean animate) {
        // Does nothing until both the view and the adapter exist; maxDragUp is the view height
        // minus the empty top space, e.g. 1600 - 605 = 995px.
        if (dashboardView != null && mDashboardAdapter != null) {
            int maxDragUp = dashboardView.getHeight() - mDashboardAdapter.getEmptyTopSpaceHeight();
            animateToDashboardState(newState, animate, maxDragUp);
        }
    }

    /**
     * Handles animating the dashboard view in and out of its required state
     * @param newState Which direction is the request
     * @param animate Whether to force-animate the dashboard (used when the value of {maxDragUp} changes)
     * @param maxDragUp The distance in px to move the view
     */
    private void animateToDashboardState(DashboardState newState, final boolean animate, final int maxDragUp) {
        // Returns early only when the state is unchanged and no re-animation is forced; a forced
        // call replays the current state with a possibly new distance.
        if (newState == dashboardState && !animate) {
            // No change whatsoever in state
            return;
        }
        // Written before animating, so isShown and switchDashboardVisibility report the target
        // state during the transition.
        dashboardState = newState;

        AnimatorListenerAdapter animatorListenerAdapter = null;
        // Stays 0 for VISIBLE, which slides the view back to its untranslated position.
        float valueTo = 0;
        switch (newState) {
            case HIDDEN: {
                valueTo = maxDragUp;
                animatorListenerAdapter = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The force flag also chooses how the list returns to its first row: it
                        // jumps there when forced and scrolls smoothly otherwise.
                        if (animate) {
                            // Forced updates snap to the top, regular state changes scroll smoothly
                            dashboardView.scrollToPosition(0);
                        } else {
                            dashboardView.smoothScrollToPosition(0);
                        }
                        if (callback != null) {
                            // Hiding the dashboard asks the host to restore the video to full
                            // size.
                            callback.minimizeVideo(false);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Guards against the callback running after the fragment is detached, when
                        // getResources would fail.
                        if (isAdded()) {
                            // INVISIBLE rather than GONE keeps the view laid out, so its height
                            // stays usable for later maxDragUp calculations.
                            dashboardView.setVisibility(View.INVISIBLE);
                            if ((null != dashboardToggleButton) && (null != trayView) && (null != accessibilityContainer)) {
                                // With the dashboard hidden, the tray and container become
                                // reachable by accessibility services again.
                                dashboardToggleButton.setContentDescription(getResources().getString(R.string.bbcollab_session_invoke_dashboard_ax));
                                ViewCompat.setImportantForAccessibility(trayView,
                                        ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                                ViewCompat.setImportantForAccessibility(accessibilityContainer, ViewCompat
                                        .IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                            }
                        }
                    }
                };
                break;
            }
            case VISIBLE: {
                animatorListenerAdapter = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Made visible at the start so the slide-in itself can be seen.
                        dashboardView.setVisibility(View.VISIBLE);
                        // When the dashboard is shown, hide the overlays
                        callback.hideVideoOverlay();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isAdded()) {
                            // Reports the visible top once the slide settles; the layout listener
                            // skips smooth-scroll changes and defers to this hook.
                            callback.updateCollabViewState(dashboardView.getVisibleTop());
                            if ((null != dashboardToggleButton) && (null != trayView) && (null != accessibilityContainer)) {
                                // While the dashboard is shown, the tray and container are hidden
                                // from accessibility services along with their descendants, so
                                // screen readers stay on the dashboard.
                                dashboardToggleButton.setContentDescription(getResources().getString(R.string.bbcollab_session_dismiss_dashboard_ax));
                                ViewCompat.setImportantForAccessibility(trayView,
                                        ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                                ViewCompat.setImportantForAccessibility(accessibilityContainer, ViewCompat
                                        .IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                            }
                        }
                    }
                };
                break;
            }
        }

        // Animates from the current translationY, so a reversal mid-slide continues from wherever
        // the view is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(dashboardView, "translationY", valueTo);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction runs from 0 when shown to 1 when hidden; for example, 497.5px out
                // of 995px gives 0.5, which drives the dashboard's own layout.
                final float animationPercentComplete = (Float) animation.getAnimatedValue() / maxDragUp;
                dashboardView.updateLayout(animationPercentComplete);

                if (callback != null) {
                    // The host receives the raw translation each frame, so the secondary view
                    // moves in step with the dashboard.
                    callback.translateAndScaleSecondaryView(maxDragUp, (Float) animation.getAnimatedValue());
                }
            }
        });

        // cancel() runs while the old listeners are still attached, so the previous transition's
        // end callback can fire before the new one starts; its listeners are then dropped.
        if (transitionAnimator != null) {
            transitionAnimator.cancel();
            transitionAnimator.removeAllListeners();
            transitionAnimator = null;
        }
        // Each transition gets a fresh set with an ease-in-out curve and exactly one
        // state-specific listener.
        transitionAnimator = new AnimatorSet();
        transitionAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        transitionAnimator.addListener(animatorListenerAdapter);
        transitionAnimator.play(animator);
        transitionAnimator.start();
    }

    /**
     * Toggles the dashboard between visible and hidden
     * @param container the view holder whose accessibility follows the dashboard state
     * @param collabTrayView the tray view whose accessibility follows the dashboard state
     */
    public void switchDashboardVisibility(ViewGroup container, CollabTrayView collabTrayView) {
        // The accessibility references are refreshed on every toggle, so later transitions update
        // the views passed most recently.
        accessibilityContainer = container;
        trayView= collabTrayView;
        // Toggles by target state, so a tap during a hide animation brings the dashboard back.
        if (dashboardState == DashboardState.HIDDEN) {
            setDashboardState(DashboardState.VISIBLE);
        } else {
            setDashboardState(DashboardState.HIDDEN);
        }
    }

    /**
     * Handle "background" clicks of the Dashboard
     */
    @Override
    public void onDashboardEmptySpaceClicked() {
        setDashboardState(DashboardState.HIDDEN);
    }

    @Override
    public void onOpenCloseWhiteboardClicked() {
        callback.toggleWhiteboard();
    }

    @Override
    public void onSharedFilesClicked() {
        callback.onSharedFilesClicked();
    }

    /**
     * Handle recording media
     */
    @Override
    public void onRecordingClicked() {
        // Recording is toggled only when the classroom allows changing the recorder state, but the
        // dashboard hides either way.
        Classroom classroom = Classroom.getSharedClassroom();
        if (classroom.mayChangeRecorderState()) {
            if (classroom.isRecording()) {
                classroom.stopRecording();
            } else {
                classroom.startRecording();
            }
        }
        setDashboardState(DashboardState.HIDDEN);
    }

    /**
     * Changes only the adapter's spacer; the slide distance picks it up at the next
     * setDashboardStateInternal call.
     */
    public void setEmptyTopSpaceHeight(int newEmptyTopSpaceHeight) {
        mDashboardAdapter.setEmptyTopSpaceHeight(newEmptyTopSpaceHeight);
    }

    /**
     * @return if dashboard is on screen
     */
    public boolean isShown() {
        // Becomes false as soon as a hide starts, not when it finishes.
        return dashboardState == DashboardState.VISIBLE;
    }

    /**
     * @return number of participants
     */
    public int getParticipantsCount() {
        return  mDashboardAdapter.getParticipantsCount();
    }

    /**
     * Sets shared files count
     * @param count - shared files count
     */
    public void setSharedFilesCount(int count) {
        mDashboardAdapter.setSharedFilesCount(count);
    }

    /**
     * @return participant for update
     */
    public CollabParticipantModel findParticipantForUpdate(int participantId) {
        // Returns null when the adapter has no row for the id, so every caller here checks before
        // using it.
        return mDashboardAdapter.findParticipantForUpdate(participantId);
    }

    public void update(CollabParticipantModel participant) {
        // Pushes an edited model back into the adapter; the event handlers below mutate the model
        // first and then call this.
        mDashboardAdapter.update(participant);
    }

    /**
     * Notify that data changed
     */
    public void notifyDataSetChanged() {
        mDashboardAdapter.notifyDataSetChanged();
    }

    /**
     * Sets whiteboard allowed
     * @param isAllowed - whiteboard is allowed
     */
    public void setWhiteboardAllowed(boolean isAllowed) {
        mDashboardAdapter.setWhiteboardAllowed(isAllowed);
    }

    /**
     * Sets large session mode
     * @param isLarge - big collab session
     */
    public void setLargeSession(boolean isLarge) {
        mDashboardAdapter.setLargeSession(isLarge);
    }


    /**
     * @param items Sets the list of participants to display
     */
    public void setItems(@Nullable final List<CollabParticipantModel> items) {
        // The list may be null; the adapter decides how to handle it.
        mDashboardAdapter.setItems(items);
    }

    /**
     * Sets whether or not to show the start recording button
     * @param isModerator Whether or not recording controls is allowed
     */
    public void setRecordingControlAllowed(boolean isModerator) {
        mDashboardAdapter.setRecordingControlAllowed(isModerator);
    }

    /**
     * Whether or not the UI should reflect the "stop recording" buttons
     * @param isRecording Is recording going on now?
     */
    public void setIsRecording(boolean isRecording) {
        mDashboardAdapter.setIsRecording(isRecording);
    }

    /**
     * Sets the "open/close whiteboard" state of the dashboard
     * @param isWhiteboardActive Whether or not the whiteboard is active
     */
    public void setWhiteboardActive(boolean isWhiteboardActive) {
        mDashboardAdapter.setWhiteboardActive(isWhiteboardActive);
    }

    /**
     * Sets the text to show as breakout room name
     * @param breakoutRoomName The text to set
     */
    public void setBreakoutRoomName(String breakoutRoomName) {
        mDashboardAdapter.setBreakoutRoomName(breakoutRoomName);
    }

    /**
     * Removes the Breakout Room
     */
    public void clearBreakoutRoomName() {
        mDashboardAdapter.clearBreakoutRoomName();
    }

    /**
     * Adds the specified participant to the roster
     * @param collabParticipantModel Participant to add
     */
    public void add(CollabParticipantModel collabParticipantModel) {
        mDashboardAdapter.add(collabParticipantModel);
    }

    /*
     * Remove user
     */
    public CollabParticipantModel remove(int participantId) {
        return mDashboardAdapter.remove(participantId);
    }

    @Override
    public void onBroadcastReceived(Intent aIntent) {
        Logr.info(getClass().getSimpleName(), "RECEIVED EVENT: " + aIntent.getAction());
        // The USER_INFO extra is passed on only when it is a Zebra; any other or missing value
        // reaches the presenter as null.
        Serializable serializable = aIntent.getSerializableExtra("USER_INFO");
        mPresenter.onZSDKEvent(aIntent.getAction(), serializable instanceof Zebra ? (Zebra) serializable : null);
    }

    @Override
    public void setCallStatus(ObrinexSDKConstants.CallState state, String aValue, CollabZsdkApiHelper.ErrorType aType) {
        // Only CONNECTED is handled, and other call states are ignored; the presenter is
        // initialised before permissions are applied because applyUserPermissions reads its
        // roster.
        switch (state) {
            case CONNECTED: {
                mPresenter.init();
                applyUserPermissions();
                break;
            }
        }
    }

    @Override
    public void shareFileLibReady(int libSize) {
        // Registering here means library changes are only tracked once the shared library is
        // ready; onDestroy removes the listener.
        CollabLibraryCache.getInstance().addListener(this);
        setSharedFilesCount(libSize);
    }

    @Override
    public void connectivityIssues(int aParticipantId, String aValue) {
        CollabParticipantModel participant = findParticipantForUpdate(aParticipantId);
        if (null != participant) {
            // Stores the connectivity text on the matching row and redraws it; unknown ids are
            // ignored.
            participant.setLowBandwidthPrecaution(aValue);
            update(participant);
        }
    }

    @Override
    public void onLibraryChanged(int changeType, @Nullable CollabLibraryItemHolder oldHolder,
                                 @Nullable CollabLibraryItemHolder newHolder) {
        // Refreshes the count only when exactly one holder is null, i.e. an item was added or
        // removed: null to X refreshes, while X to Y or null to null does not.
        if (oldHolder != newHolder && (oldHolder == null || newHolder == null)) {
            // Exactly one of the holders is present
            setSharedFilesCount(CollabLibraryCache.getInstance().getLibraryItemsCount());
        }
    }

    protected void applyUserPermissions() {
        // The local participant may be null, and then nothing is applied; the whiteboard is
        // allowed for moderators and presenters, and recording control only in the main room.
        Participant participant = mPresenter.getParticipantRoster().getMe();
        if (null != participant) {
            setWhiteboardAllowed(participant.isModerator() || participant.isPresenter());
            Classroom classroom = Classroom.getSharedClassroom();
            setRecordingControlAllowed(
                    classroom.mayChangeRecorderState() && (participant.getRoomID() == APIConstants.SpecialGroupIds.MAIN.getValue()));
            setIsRecording(classroom.isRecording());
            // The participant object is disposed once its values have been read.
            participant.dispose();
        }
    }

    @Override
    public void roomRemoved() {
        // Leaving a breakout room clears its name and re-evaluates recording control, this time
        // without the main-room check.
        clearBreakoutRoomName();

        Classroom classroom = Classroom.getSharedClassroom();
        setRecordingControlAllowed(classroom.mayChangeRecorderState());
    }

    @Override
    public void handRaised(int aParticipantId, Participant participant) {
        CollabParticipantModel participantUpdate = findParticipantForUpdate(aParticipantId);
        if (participantUpdate != null) {
            // The raised-hand position comes from the participant's hand index annotation.
            participantUpdate.setHandRaisedIndex(participant.getIntegerValueForAnnotation("hand.index.annotation"));
            update(participantUpdate);
        }
    }

    @Override
    public void profileImageChanged(int participantId, Participant participant) {
        CollabParticipantModel participantUpdate = findParticipantForUpdate(participantId);
        if (participantUpdate != null) {
            participantUpdate.setAvatarUrl(CollabAclUtil.getInstance().getAvatarUriForParticipant(participant));
            update(participantUpdate);
        }
    }

    @Override
    public void moderatorPermissionChanged(int participantId, Participant participant) {
        CollabParticipantModel participantUpdate = findParticipantForUpdate(participantId);
        if (participantUpdate != null) {
            participantUpdate.setIsModerator(participant.isModerator());
            participantUpdate.setIsPresenter(participant.isPresenter());
            update(participantUpdate);
        }

        // When the change concerns the local user, the whiteboard and recording rules from
        // applyUserPermissions are applied again to the new roles.
        if (participant.isMe()) {
            setWhiteboardAllowed(participant.isModerator() || participant.isPresenter());
            final Classroom classroom = Classroom.getSharedClassroom();
            setRecordingControlAllowed(classroom.mayChangeRecorderState() &&
                    (participant.getRoomID() == APIConstants.SpecialGroupIds.MAIN.getValue()));
        }
    }

    @Override
    public void recordingStatusChanged() {
        Classroom classroom = Classroom.getSharedClassroom();
        // The recording flag is re-read from the shared classroom instead of coming from the
        // event.
        setIsRecording(classroom.isRecording());
    }

    @Override
    public void statusChanged(int aParticipantId, Participant participant) {
        CollabParticipantModel participantUpdate = findParticipantForUpdate(aParticipantId);
        if (participantUpdate != null) {
            // The away flag is read from the participant's away annotation.
            participantUpdate.setAway(participant.getBooleanValueForAnnotation("participant.away.annotation"));
            update(participantUpdate);
        }
    }

    @Override
    public void initBreakoutGroups() {
        // When breakout groups start, the subtitle shows the main room.
        setBreakoutRoomName(getSafeString(R.string.bbcollab_breakout_groups_dashboard_subtitle_main_room));
    }

    @Override
    public void mainTalkerChanged() {
        // Redraws every row instead of a single one.
        notifyDataSetChanged();
    }

    protected String getSafeString(@StringRes int key, Object... params) {
        // Formats a string resource with the given arguments, so the fragment must be attached.
        return getResources().getString(key, params);
    }

    /**
     * Sets a reference to the dashboard toggle button and its content description. Used for accessibility.
     *
     * @param anImageButton the button
     */
    public void initDashboardDiscription(ImageButton anImageButton) {
        dashboardToggleButton = anImageButton;

        // The description follows the target state: it invites opening while hidden and dismissing
        // while shown.
        dashboardToggleButton.setContentDescription(
                dashboardState == DashboardState.HIDDEN
                        ? getResources().getString(R.string.bbcollab_session_invoke_dashboard_ax)
                        : getResources().getString(R.string.bbcollab_session_dismiss_dashboard_ax));
    }

    /**
     * Implemented by the host activity: it receives the visible top after scrolls and slides,
     * per-frame translations together with maxDragUp, and requests to toggle the whiteboard or
     * open shared files.
     */
    public interface DashboardCallback {
        void updateCollabViewState(int visibleTop);
        void minimizeVideo(boolean minimized);
        void translateAndScaleSecondaryView(int maxDragUp, float newTranslationY);
        void hideVideoOverlay();
        void toggleWhiteboard();
        void onSharedFilesClicked();
    }
}
