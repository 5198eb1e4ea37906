package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.graphics.drawable.StateListDrawableCompat;
import androidx.biometric.FingerprintDialogFragment;
import androidx.biometric.R;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.bbcourse.detail.CourseDetailsComponentFragment;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalPresenterImpl;
import com.melnofen.android.bbcoursecontentsettings.util.CourseContentSettingsCreateAccessibilityHelper;
import com.melnofen.android.bbdebugsetting.DebugSettingSingleChoiceListFragment;
import com.melnofen.android.bbfileview.FileViewAllyFragment;
import com.melnofen.android.bbfileview.FileViewComponentFragment;
import com.melnofen.android.bbfileview.FileViewPresenter;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalPresenter;
import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;
import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.list.CourseMessagesTabletListFragment;
import com.melnofen.android.courseoverview.library.CourseOverviewFragment;
import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.crypto.tink.util.KeysDownloader;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of many posted actions: type picks the case, and target must be the object that case
 * casts to, or run() throws ClassCastException. Any type above 28 runs the KeysDownloader branch.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CourseContentSettingsCreateAccessibilityHelper courseContentSettingsCreateAccessibilityHelper = (CourseContentSettingsCreateAccessibilityHelper) this.target;
                Fragment fragment = courseContentSettingsCreateAccessibilityHelper.fragment;
                BbToolbar bbToolbar;
                // The toolbar is read only after the fragment is known to be present and not
                // detached, because the action may run after the fragment has gone.
                if (fragment != null && !fragment.isDetached() && (bbToolbar = courseContentSettingsCreateAccessibilityHelper.toolbar) != null) {
                    bbToolbar.sendAccessibilityFocusedEventToTitle();
                    return;
                }
                return;
            case 1:
                ((CourseDetailsComponentFragment) this.target).dialog.dismiss();
                return;
            case 2:
                RetryCreateDiscussionData retryCreateDiscussionData = (RetryCreateDiscussionData) this.target;
                ((CourseDiscussionGroupPresenter) CourseDiscussionGroupFragment.getPresenterForRetry(retryCreateDiscussionData.fragment)).retryCreateDiscussion(retryCreateDiscussionData.isNewThread ? RetryContentType.START_DISCUSSION_THREAD_WITH_RETRY : RetryContentType.EDIT_DISCUSSION_POST_WITH_RETRY);
                return;
            case 3:
                ((CourseDiscussionGroupPresenter) ((CourseDiscussionGroupFragment) this.target).mPresenter).getCourseDiscussionGroup(false);
                return;
            case 4:
                CourseDiscussionResponseThreadFragment courseDiscussionResponseThreadFragment = ((FragmentRunnable) this.target).fragment;
                // Unread posts are checked only while the fragment is visible and still has its
                // discussion view, since the post can outlive the view.
                if (courseDiscussionResponseThreadFragment.isVisible() && CourseDiscussionResponseThreadFragment.getDiscussionView(courseDiscussionResponseThreadFragment) != null) {
                    ((CourseDiscussionResponseThreadPresenter) courseDiscussionResponseThreadFragment.getPresenter()).checkUnreadPosts();
                    return;
                }
                return;
            case 5:
                ((DiscussionReplyEditorListener) this.target).fragment.editor.expandUltraBbEditor();
                return;
            case 6:
                ((CourseDiscussionsPresenter) (((DiscussionSnackBarHandler) this.target).fragment).mPresenter).retryCreateDiscussion(RetryContentType.START_DISCUSSION_THREAD_WITH_RETRY);
                return;
            case 7:
                CourseDiscussionsFragment courseDiscussionsFragment = (CourseDiscussionsFragment) this.target;
                ((CourseDiscussionsPresenter) courseDiscussionsFragment.mPresenter).getCourseDiscussion(courseDiscussionsFragment.courseId, false);
                return;
            case 8:
                ((FragmentHolder) this.target).fragment.isVisible();
                return;
            case 9:
                JournalInjectionData journalInjectionData = (JournalInjectionData) this.target;
                CourseJournalFragment courseJournalFragment = (CourseJournalFragment) journalInjectionData.fragment;
                // All injection is skipped when there is no navigation presenter, so the web view
                // stays as it was.
                if (courseJournalFragment.mPresenter != null) {
                    CourseJournalFragment.getWebViewForDetail(courseJournalFragment).injectValuesToLoadHtml((BbFragment) courseJournalFragment.getParentFragment(), CourseJournalFragment.getCourseIdForDetail(courseJournalFragment), "", (JSONObject) journalInjectionData.journalJson, (JSONObject) journalInjectionData.entryJson, (JSONArray) journalInjectionData.responsesJson, (JSONArray) journalInjectionData.attachmentsJson, (JSONObject) journalInjectionData.gradeJson, (JSONObject) journalInjectionData.feedbackJson, courseJournalFragment.isResponseItem);
                    courseJournalFragment.dismissSkeletonAndPullToRefreshLoading();
                    // Expand states are applied before the web view is made visible, so it does
                    // not first show with default toggles.
                    CourseJournalFragment.getWebViewForToggle(courseJournalFragment).setExpandedItem(((CourseJournalPresenter) courseJournalFragment.mPresenter).journalState.isContentExpandedStatus(), ((CourseJournalPresenter) courseJournalFragment.mPresenter).journalState.isGradeExpandedStatus(), ((CourseJournalPresenter) courseJournalFragment.mPresenter).journalState.isFeedbackExpandedSatus());
                    // 8 and 0 are View.GONE and View.VISIBLE.
                    if (((CourseJournalPresenter) courseJournalFragment.getPresenter()).journalState.isClosed()) {
                        CourseJournalFragment.getComposeContainer(courseJournalFragment).setVisibility(8);
                    } else {
                        CourseJournalFragment.getComposeContainerAlt(courseJournalFragment).setVisibility(0);
                    }
                    CourseJournalFragment.getWebViewForLazy(courseJournalFragment).setVisibility(0);
                    // The XSRF token is requested last, after the content is shown.
                    CourseJournalFragment.requestXsrfToken(courseJournalFragment);
                    return;
                }
                return;
            case 10:
                LayoutChangeListener2 layoutChangeListener2 = (LayoutChangeListener2) this.target;
                if (((CourseListNormalFragment) layoutChangeListener2.fragment).isScrollableActive()) {
                    CourseListNormalFragment courseListNormalFragment = (CourseListNormalFragment) layoutChangeListener2.fragment;
                    // The FTUE check needs the list scrollable, an anchor view, a presenter, and
                    // the fragment added and not detached; otherwise nothing happens.
                    if (courseListNormalFragment.ftueAnchorView != null && courseListNormalFragment.getPresenter() != null && ((CourseListNormalFragment) layoutChangeListener2.fragment).isAdded() && !((CourseListNormalFragment) layoutChangeListener2.fragment).isDetached()) {
                        // Holds the anchor's x and y in window coordinates, filled by
                        // getLocationInWindow.
                        int[] iArr = new int[2];
                        ((CourseListNormalFragment) layoutChangeListener2.fragment).ftueAnchorView.getLocationInWindow(iArr);
                        ((CourseListNormalPresenterImpl) ((CourseListNormalFragment) layoutChangeListener2.fragment).getPresenter()).checkToShowFtueState(iArr);
                        return;
                    }
                }
                return;
            case 11:
                ((CourseMessageDetailsFragment) this.target).attachmentAddingIndicator.animate().translationY(0.0f).setDuration(200L).start();
                return;
            case 12:
                ((CourseMessageDetailsUltraFragment) this.target).expandComposeMessageEditor();
                return;
            case 13:
                ((CourseMessageEditorListener) this.target).fragment.showExpandedWebEditorStyle();
                return;
            case 14:
                ((CourseMessagesTabletListFragment) this.target).performDetailSelection(false);
                return;
            case 15:
                CourseOverviewFragment courseOverviewFragment = ((SnackBarActionHandler) this.target).fragment;
                ((CourseOverviewFragmentPresenter) CourseOverviewFragment.presenterOf(courseOverviewFragment)).retryCreateMessage(courseOverviewFragment.courseId, courseOverviewFragment.isOrganization());
                return;
            case 16:
                Fragment fragment2 = (DebugSettingSingleChoiceListFragment) this.target;
                // requireFragmentManager throws IllegalStateException if the fragment is not
                // attached. commit() schedules the removal rather than running it at once.
                fragment2.requireFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).remove(fragment2).commit();
                return;
            case 17:
                ((DefaultScrollHandle) this.target).hide();
                return;
            case 18:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                dialogFragment.i.onDismiss(dialogFragment.q);
                return;
            case 19:
                StateListDrawableCompat stateListDrawableCompat = (StateListDrawableCompat) this.target;
                stateListDrawableCompat.a(true);
                // Invalidating after the state change makes the drawable redraw with the new
                // state.
                stateListDrawableCompat.invalidateSelf();
                return;
            case 20:
                androidx.drawerlayout.widget.b dragCallback = (androidx.drawerlayout.widget.b) this.target;
                DrawerLayout drawerLayout = dragCallback.d;
                int edgeSize = dragCallback.b.getEdgeSize();
                int gravity = dragCallback.a;
                // 3 and 5 are Gravity.LEFT and Gravity.RIGHT.
                boolean isLeft = gravity == 3;
                View drawer = isLeft ? drawerLayout.c(3) : drawerLayout.c(5);
                // Target left edge of the peeking drawer. On the left side, a 300 px drawer with a
                // 20 px edge gives -300 + 20 = -280, so 20 px shows. On the right side, a 1080 px
                // layout gives 1080 - 20 = 1060. With no left drawer it is just the edge size.
                int width = isLeft ? (drawer != null ? -drawer.getWidth() : 0) + edgeSize : drawerLayout.getWidth() - edgeSize;
                if (drawer != null) {
                    // Slides only when the drawer is further closed than the peek position, so an
                    // open or already peeking drawer is left alone.
                    boolean needsPeek = isLeft ? drawer.getLeft() < width : drawer.getLeft() > width;
                    // Lock mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED, so locked drawers never
                    // peek.
                    if (needsPeek && drawerLayout.getDrawerLockMode(drawer) == 0) {
                        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
                        dragCallback.b.smoothSlideViewTo(drawer, width, drawer.getTop());
                        layoutParams.b = true;
                        drawerLayout.invalidate();
                        // Only one drawer peeks at a time, so the drawer on the other side is
                        // closed.
                        View otherDrawer = drawerLayout.c(gravity == 3 ? 5 : 3);
                        if (otherDrawer != null) {
                            drawerLayout.closeDrawer(otherDrawer);
                        }
                        if (!drawerLayout.v) {
                            // Cancel any touch already delivered to the children.
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is MotionEvent.ACTION_CANCEL, sent at position 0,0 with the
                            // current uptime.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            for (int i2 = 0; i2 < childCount; i2++) {
                                drawerLayout.getChildAt(i2).dispatchTouchEvent(obtain);
                            }
                            // Recycled only after every child has received the event.
                            obtain.recycle();
                            // While v stays true, later runs skip sending the cancel again.
                            drawerLayout.v = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 21:
                CheckableDrawable checkableDrawable = (CheckableDrawable) this.target;
                // The pending state is cleared first, so drawableStateChanged works from the
                // current state instead of the pending one.
                checkableDrawable.pendingDrawableState = null;
                checkableDrawable.drawableStateChanged();
                return;
            case 22:
                androidx.recyclerview.widget.r fastScroller = (androidx.recyclerview.widget.r) this.target;
                ValueAnimator valueAnimator = fastScroller.E;
                int state = fastScroller.F;
                // State 1 cancels the running animation first. State 2 starts the fade straight
                // away. Any other state does nothing.
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                fastScroller.F = 3;
                // Animates from the current value down to 0 over 500 ms. getAnimatedValue must be
                // a Float, so the animator has to hold float values.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 23:
                FileViewAllyFragment fileViewAllyFragment = (FileViewAllyFragment) this.target;
                if (!StringUtil.isEmpty(fileViewAllyFragment.baseUrl)) {
                    WebView webView = fileViewAllyFragment.webView;
                    // The suffix is appended with no separator, so baseUrl must already end in
                    // one.
                    String url = fileViewAllyFragment.baseUrl + "launchalternativeformats";
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl(url);
                    return;
                }
                // With no base URL, the failure is logged and recorded, about:blank is loaded, and
                // loading is marked finished so the loading state still ends.
                Logr.error("Ally Fragment base URL is null or empty");
                AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("FileViewAllyFragment#initWebViewConfig", "mBaseUrl is null or empty in LAUNCH_ALLY");
                WebView webView2 = fileViewAllyFragment.webView;
                WebViewInstrumentationCallbacks.loadUrlCalled(webView2);
                webView2.loadUrl("about:blank");
                fileViewAllyFragment.loadingFinished();
                return;
            case 24:
                FileViewComponentFragment fileViewComponentFragment = (FileViewComponentFragment) this.target;
                if (fileViewComponentFragment.mPresenter != null) {
                    ((FileViewPresenter) fileViewComponentFragment.mPresenter).processState();
                    return;
                }
                return;
            case 25:
                FingerprintDialogFragment fingerprintDialogFragment = (FingerprintDialogFragment) this.target;
                Context context = fingerprintDialogFragment.getContext();
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                }
                fingerprintDialogFragment.x.e(1);
                fingerprintDialogFragment.x.d(context.getString(R.string.fingerprint_dialog_touch_sensor));
                return;
            case 26:
                SpecialEffectsController specialEffectsController = (SpecialEffectsController) this.target;
                // Runs only while operations are pending, so a duplicate post does nothing.
                if (specialEffectsController.isPendingExecute()) {
                    specialEffectsController.executePendingOperations();
                    return;
                }
                return;
            case 27:
                ((FragmentManager) this.target).y(true);
                return;
            case 28:
                FragmentStateAdapter fragmentStateAdapter = (FragmentStateAdapter) this.target;
                fragmentStateAdapter.n = false;
                fragmentStateAdapter.b();
                return;
            default:
                // a() runs while holding lock c. On success, IOException or any other throwable, f
                // is then cleared under lock d, but only if it still refers to this runnable, so a
                // newer runnable already stored in f is kept. Locks are taken in the order c then
                // d.
                synchronized (((KeysDownloader) this.target).c) {
                    try {
                        ((KeysDownloader) this.target).a();
                    } catch (IOException e) {
                        synchronized (((KeysDownloader) this.target).d) {
                            KeysDownloader keysDownloader2 = (KeysDownloader) this.target;
                            if (keysDownloader2.f == this) {
                                keysDownloader2.f = null;
                            }
                        }
                        return;
                    } catch (Throwable t) {
                        synchronized (((KeysDownloader) this.target).d) {
                            KeysDownloader keysDownloader3 = (KeysDownloader) this.target;
                            if (keysDownloader3.f == this) {
                                keysDownloader3.f = null;
                            }
                        }
                        throw t;
                    }
                    synchronized (((KeysDownloader) this.target).d) {
                        KeysDownloader keysDownloader = (KeysDownloader) this.target;
                        if (keysDownloader.f == this) {
                            keysDownloader.f = null;
                        }
                    }
                }
                return;
        }
    }
}
