/*
 * Hosts a vertical, non-looping pager with one page per submission id held in the shared
 * AssessmentGradingDataHelper singleton. It starts on the helper's current submission index.
 * initCustomView loads the ids into the adapter before choosing the start page and building the
 * indicator. Static helpers give other code access to the pager and adapter. refreshGradingPage
 * reloads a given page and can tell the separate component fragment, found by the helper's
 * componentId tag, to refresh its rubric. Grade-pill callbacks go to whichever page is current.
 * The set of drafted submission ids survives recreation through the instance-state bundle.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbassessmentgrading.library.adapter.AssessmentGradingSubmissionsViewPagerAdapter;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.feature.scrollable.CustomViewPager;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.android.feature.vertical.fragment.VerticalScrollableBaseFragment;
import com.melnofen.android.feature.vertical.fragment.VerticalViewPagerIndicatorFragment;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import unnamed.AssessmentGradingRetryAction;
import unnamed.ChoiceAnimationRunnable;

public class AssessmentGradingViewPagerFragment extends VerticalViewPagerIndicatorFragment<BbPresenter, AssessmentGradingSubmissionsViewPagerAdapter> implements GradePillInterface.Callback {
    /**
     * Stays null until initCustomView looks it up, so both header methods check it first.
     */
    public BbKitTextView headerText;

    public AssessmentGradingViewPagerFragment() {
    }

    @Override
    public AssessmentGradingSubmissionsViewPagerAdapter createViewPagerAdapter() {
        // The child fragment manager ties page fragments to this fragment's lifecycle. Passing
        // this gives the adapter a link back to its host.
        return new AssessmentGradingSubmissionsViewPagerAdapter(this.getChildFragmentManager(), this);
    }

    /**
     * Pages are held through weak references, so a page that has been collected is skipped.
     * compareIndex is the trailing page: 0 in right-to-left layouts, otherwise the last real
     * index. For example, with four submissions in left-to-right layout it is 3, so index 3 is
     * never refreshed.
     */
    public static void refreshGradingPage(AssessmentGradingViewPagerFragment fragment, int index) {
        AssessmentGradingSubmissionsViewPagerAdapter adapter = fragment.mAdapter;
        VerticalScrollableBaseFragment oldFrag = (VerticalScrollableBaseFragment)((WeakReference) adapter.getFragments().get(index)).get();
        if (oldFrag != null) {
            Fragment componentFrag = fragment.getComponentFragment();
            int compareIndex = BbRtlUtil.isRtl(fragment.getView()) ? 0 : fragment.mAdapter.getRealCount() - 1;
            if (componentFrag != null && index != compareIndex && oldFrag instanceof AssessmentGradingRecycleFragment) {
                AssessmentGradingRecycleFragment recycleFragment = (AssessmentGradingRecycleFragment)oldFrag;
                recycleFragment.fetchAssessmentGrading();
                AssessmentGradingStickyData data = recycleFragment.getStickyData();
                // The component is only notified when the refreshed page's data is criteria-based
                // and the main fragment is showing its rubric. Action code 5 is passed along with
                // that data.
                if (data != null && data.isCriteria() && componentFrag instanceof AssessmentGradingMainFragment && ((AssessmentGradingMainFragment)componentFrag).isGradeRubricFragmentShown()) {
                    ((GradePillInterface.Action)componentFrag).onGradePillAction(5, data);
                }
            }
        }

    }

    /**
     * Same value as pagerAdapterOf. Both expose the inherited adapter field to code outside the
     * class.
     */
    public static VerticalViewPagerAdapter adapterOf(AssessmentGradingViewPagerFragment fragment) {
        return fragment.mAdapter;
    }

    public static CustomViewPager viewPagerOf(AssessmentGradingViewPagerFragment fragment) {
        return fragment.mViewPager;
    }

    public static VerticalViewPagerAdapter pagerAdapterOf(AssessmentGradingViewPagerFragment fragment) {
        return fragment.mAdapter;
    }

    /**
     * Same field as viewPagerOf and customViewPagerOf.
     */
    public static CustomViewPager pagerOf(AssessmentGradingViewPagerFragment fragment) {
        return fragment.mViewPager;
    }

    public static CustomViewPager customViewPagerOf(AssessmentGradingViewPagerFragment fragment) {
        return fragment.mViewPager;
    }

    @Override
    public OfflineMsgViewer.RetryAction createOfflineRetryAction() {
        // The retry action gets this fragment, so a retry runs against this pager.
        return new AssessmentGradingRetryAction(this);
    }

    /**
     * The cast assumes every page the adapter creates is a VerticalScrollableBaseFragment.
     */
    public VerticalScrollableBaseFragment getCurrentShowingFragment() {
        return (VerticalScrollableBaseFragment)this.mAdapter.getCurrentPrimaryItem();
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        this.setHeaderView(R.layout.assessment_grading_view_pager_list_header_content_layout, R.id.assessment_grading_view_pager_list_header_text);
        this.getContentView().setBackgroundColor(this.getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_bg_grey));
        this.headerText = (BbKitTextView)this.findViewById(R.id.assessment_grading_view_pager_list_header_text);
        // ViewPager keeps one page on each side of the current one alive. This is why neighbours
        // still exist for refreshGradingPage.
        this.mViewPager.setOffscreenPageLimit(1);
        // The ids must be in the adapter before the start index is computed and before the
        // indicator count is built from the same list.
        this.mAdapter.dataUpdated(AssessmentGradingDataHelper.getInstance().submissionIds);
        this.mAdapter.enableCarousel(false);
        this.mViewPager.setCurrentItem(this.mAdapter.getDefaultStartIndex(AssessmentGradingDataHelper.getInstance().submissionIndex));
        PageChangeListener changeListener = new PageChangeListener(this);
        this.mViewPager.addOnPageChangeListener(changeListener);
        // The post defers the runnable until the pager has been through the message queue, after
        // this setup finishes.
        this.mViewPager.post(new ChoiceAnimationRunnable(4, this));
        this.getAppKitIndicatorView().setStyleStrategy(new StyleStrategy(this));
        this.notifyBuildIndicator(CollectionUtil.size(AssessmentGradingDataHelper.getInstance().submissionIds));
        this.showFeedbackBanner(false);
        this.showSearchView(false);
    }

    /**
     * Returns null when the fragment has no activity, or when no fragment carries the helper's
     * componentId tag.
     */
    public final Fragment getComponentFragment() {
        FragmentActivity activity = this.getAppCompatActivity();
        return activity != null ? activity.getSupportFragmentManager().findFragmentByTag(AssessmentGradingDataHelper.getInstance().componentId) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Brings the drafted-id set back into the singleton only on recreation. The key must match
        // the one written in onSaveInstanceState. The raw cast accepts whatever Serializable was
        // stored.
        if (savedInstanceState != null) {
            AssessmentGradingDataHelper.getInstance().gradeDraftedSubmissionIds = (HashSet)savedInstanceState.getSerializable("grade_drafted_submission_ids");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips hiding the keyboard once the activity is gone.
        if (this.getActivity() != null) {
            KeyboardUtil.hideKeyboard(this.getActivity(), this.getView());
        }

    }

    /**
     * The call is dropped when the current page does not implement the callback interface.
     */
    @Override
    public void onGradePillCallback(int action, AssessmentGradingStickyData info) {
        Object currentFrag = this.mAdapter.getCurrentPrimaryItem();
        if (currentFrag != null && currentFrag instanceof GradePillInterface.Callback) {
            ((GradePillInterface.Callback)currentFrag).onGradePillCallback(action, info);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the singleton's current drafted ids so onCreate can restore them if the process or
        // fragment is recreated.
        outState.putSerializable("grade_drafted_submission_ids", AssessmentGradingDataHelper.getInstance().gradeDraftedSubmissionIds);
    }

    public void showSubmissionHeaderAccommodations() {
        if (this.headerText != null) {
            // The 5 dp gap is turned into pixels for the current screen density. The relative
            // setter puts the icon at the start edge, which flips in right-to-left layouts.
            this.headerText.setCompoundDrawablePadding(PixelUtil.getPXFromDIP(this.getActivity(), 5));
            this.headerText.setCompoundDrawablesRelativeWithIntrinsicBounds(this.getResources().getDrawable(R.drawable.bbassessment_grading_accommodations), null, null, null);
        }

    }

    @Override
    public void updateHeaderText(CharSequence text) {
        if (this.headerText != null) {
            // Removes any accommodations icon before setting new text, so the icon does not carry
            // over to a header that should not show it.
            this.headerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        super.updateHeaderText(text);
    }

}
