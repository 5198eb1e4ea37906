/*
 * Runs one small UI action chosen by type, casting target to the class that case expects, so type
 * and target must agree or run throws ClassCastException. The actions retry a failed discussion or
 * message post, reload discussions, expand an editor, dismiss or animate views, finish a journal
 * or file view, or run pending fragment operations. Many cases first check that a fragment is
 * attached, visible or has a presenter, and do nothing otherwise. A type with no case also does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;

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
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;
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
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;


import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the case in run; a value with no case makes run do nothing.
     */
    public final int type;
    /**
     * Object the chosen case casts and acts on; its class is never checked before the cast.
     */
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    // Cases 18 to 20, 22, 25, 27, 28 and the key download reached only AndroidX's, the biometric
    // library's and Tink's internals, and no project code created them: they were taken out.
    public final void run() {
        switch (this.type) {
            case 0:
                CourseContentSettingsCreateAccessibilityHelper courseContentSettingsCreateAccessibilityHelper = (CourseContentSettingsCreateAccessibilityHelper) this.target;
                Fragment fragment = courseContentSettingsCreateAccessibilityHelper.fragment;
                BbToolbar bbToolbar;
                // The title focus event is sent only while the helper's fragment exists and is not
                // detached and a toolbar is set; otherwise nothing happens.
                if (fragment != null && !fragment.isDetached() && (bbToolbar = courseContentSettingsCreateAccessibilityHelper.toolbar) != null) {
                    bbToolbar.sendAccessibilityFocusedEventToTitle();
                    return;
                }
                return;
            case 1:
                ((CourseDetailsComponentFragment) this.target).loadingBar.dismiss();
                return;
            case 2:
                RetryCreateDiscussionData retryCreateDiscussionData = (RetryCreateDiscussionData) this.target;
                ((CourseDiscussionGroupPresenter) retryCreateDiscussionData.fragment.mPresenter).retryCreateDiscussion(retryCreateDiscussionData.isNewThread ? RetryContentType.START_DISCUSSION_THREAD_WITH_RETRY : RetryContentType.EDIT_DISCUSSION_POST_WITH_RETRY);
                return;
            case 3:
                ((CourseDiscussionGroupPresenter) ((CourseDiscussionGroupFragment) this.target).mPresenter).getCourseDiscussionGroup(false);
                return;
            case 4:
                CourseDiscussionResponseThreadFragment courseDiscussionResponseThreadFragment = ((FragmentRunnable) this.target).fragment;
                // Unread posts are checked only while the fragment is visible and its discussion
                // view exists, so a hidden fragment skips the check.
                if (courseDiscussionResponseThreadFragment.isVisible() && CourseDiscussionResponseThreadFragment.getDiscussionView(courseDiscussionResponseThreadFragment) != null) {
                    courseDiscussionResponseThreadFragment.getPresenter().checkUnreadPosts();
                    return;
                }
                return;
            case 5:
                ((DiscussionReplyEditorListener) this.target).controller.fragment.expandUltraBbEditor();
                return;
            case 6:
                (((DiscussionSnackBarHandler) this.target).fragment).mPresenter.retryCreateDiscussion(RetryContentType.START_DISCUSSION_THREAD_WITH_RETRY);
                return;
            case 7:
                CourseDiscussionsFragment courseDiscussionsFragment = (CourseDiscussionsFragment) this.target;
                courseDiscussionsFragment.mPresenter.getCourseDiscussion(courseDiscussionsFragment.courseId, false);
                return;
            case 8:
                ((FragmentHolder) this.target).fragment.isVisible();
                return;
            case 9:
                JournalInjectionData journalInjectionData = (JournalInjectionData) this.target;
                CourseJournalFragment courseJournalFragment = journalInjectionData.fragment;
                // Without a presenter nothing runs. The JSON fields are cast to JSONObject or
                // JSONArray as each parameter needs, so journalInjectionData must hold those types
                // or null, and the parent fragment must be a BbFragment.
                if (courseJournalFragment.mPresenter != null) {
                    CourseJournalFragment.getWebViewForDetail(courseJournalFragment).injectValuesToLoadHtml((BbFragment) courseJournalFragment.getParentFragment(), CourseJournalFragment.getCourseIdForDetail(courseJournalFragment), "", (JSONObject) journalInjectionData.journalJson, (JSONObject) journalInjectionData.entryJson, (JSONArray) journalInjectionData.responsesJson, (JSONArray) journalInjectionData.attachmentsJson, (JSONObject) journalInjectionData.gradeJson, (JSONObject) journalInjectionData.feedbackJson, courseJournalFragment.isResponseItem);
                    // Skeleton and pull-to-refresh loading are dismissed only after the HTML
                    // values have been injected.
                    courseJournalFragment.dismissSkeletonAndPullToRefreshLoading();
                    // The content, grade and feedback expanded states are read from the
                    // presenter's journal detail so the web view matches them.
                    CourseJournalFragment.getWebViewForToggle(courseJournalFragment).setExpandedItem(courseJournalFragment.mPresenter.journalDetail.isContentExpandedStatus(), courseJournalFragment.mPresenter.journalDetail.isGradeExpandedStatus(), courseJournalFragment.mPresenter.journalDetail.isFeedbackExpandedSatus());
                    // A closed journal hides the container from getComposeContainer with GONE; an
                    // open one sets the container from getComposeContainerAlt to VISIBLE.
                    if (courseJournalFragment.getPresenter().journalDetail.isClosed()) {
                        CourseJournalFragment.getComposeContainer(courseJournalFragment).setVisibility(View.GONE);
                    } else {
                        CourseJournalFragment.getComposeContainerAlt(courseJournalFragment).setVisibility(View.VISIBLE);
                    }
                    CourseJournalFragment.getWebViewForLazy(courseJournalFragment).setVisibility(View.VISIBLE);
                    // The XSRF token request comes last, after the lazy web view has been made
                    // visible.
                    CourseJournalFragment.requestXsrfToken(courseJournalFragment);
                    return;
                }
                return;
            case 10:
                LayoutChangeListener2 layoutChangeListener2 = (LayoutChangeListener2) this.target;
                // The FTUE check needs the list to be scroll-active, to have an anchor view and a
                // presenter, and to be added and not detached; if any of these fails, nothing
                // runs.
                if (((CourseListNormalFragment) layoutChangeListener2.target).isScrollableActive()) {
                    CourseListNormalFragment courseListNormalFragment = (CourseListNormalFragment) layoutChangeListener2.target;
                    if (courseListNormalFragment.ftueAnchorView != null && courseListNormalFragment.getPresenter() != null && ((CourseListNormalFragment) layoutChangeListener2.target).isAdded() && !((CourseListNormalFragment) layoutChangeListener2.target).isDetached()) {
                        // getLocationInWindow fills this two-slot array with the anchor's x and y
                        // in window pixels, and the presenter takes that array for its FTUE
                        // decision.
                        int[] iArr = new int[2];
                        ((CourseListNormalFragment) layoutChangeListener2.target).ftueAnchorView.getLocationInWindow(iArr);
                        ((CourseListNormalPresenterImpl) ((CourseListNormalFragment) layoutChangeListener2.target).getPresenter()).checkToShowFtueState(iArr);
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
                // Retries message creation for the overview's course id, passing its
                // isOrganization result along.
                CourseOverviewFragment courseOverviewFragment = ((SnackBarActionHandler) this.target).fragment;
                ((CourseOverviewFragmentPresenter) CourseOverviewFragment.presenterOf(courseOverviewFragment)).retryCreateMessage(courseOverviewFragment.courseId, courseOverviewFragment.isOrganization());
                return;
            case 16:
                Fragment fragment2 = (DebugSettingSingleChoiceListFragment) this.target;
                // Removes this debug list fragment itself with a fade-in and fade-out animation;
                // requireFragmentManager throws IllegalStateException when the fragment has no
                // manager.
                fragment2.requireFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).remove(fragment2).commit();
                return;
            case 17:
                ((DefaultScrollHandle) this.target).hide();
                return;
            // (Case 21, the pending drawable-state refresh of Material's checkable drawable, reached
            // only Material's internals, and no project code created it: it was taken out.)
            case 23:
                FileViewAllyFragment fileViewAllyFragment = (FileViewAllyFragment) this.target;
                // A base URL that StringUtil.isEmpty rejects is logged and reported to analytics,
                // then about:blank is loaded and loadingFinished is still called.
                if (!StringUtil.isEmpty(fileViewAllyFragment.allyBaseUrl)) {
                    WebView webView = fileViewAllyFragment.webView;
                    // The suffix is appended with no separator, so allyBaseUrl must already end in
                    // one.
                    String url = fileViewAllyFragment.allyBaseUrl + "launchalternativeformats";
                    // Each loadUrl is preceded by New Relic's loadUrlCalled notice, on both this
                    // path and the fallback below.
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl(url);
                    return;
                }
                Logr.error("Ally Fragment base URL is null or empty");
                AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("FileViewAllyFragment#initWebViewConfig", "mBaseUrl is null or empty in LAUNCH_ALLY");
                WebView webView2 = fileViewAllyFragment.webView;
                WebViewInstrumentationCallbacks.loadUrlCalled(webView2);
                webView2.loadUrl("about:blank");
                fileViewAllyFragment.loadingFinished();
                return;
            case 24:
                FileViewComponentFragment fileViewComponentFragment = (FileViewComponentFragment) this.target;
                // processState runs only once the fragment has a presenter; before that, this case
                // does nothing.
                if (fileViewComponentFragment.mPresenter != null) {
                    ((FileViewPresenter) fileViewComponentFragment.mPresenter).processState();
                    return;
                }
                return;
            case 26:
                SpecialEffectsController specialEffectsController = (SpecialEffectsController) this.target;
                // Pending operations run only if the controller reports some as pending.
                if (specialEffectsController.isPendingExecute()) {
                    specialEffectsController.executePendingOperations();
                    return;
                }
                return;
        }
    }
}
