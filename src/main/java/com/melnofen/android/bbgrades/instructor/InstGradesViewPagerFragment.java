/*
 * Shows an instructor's grades as a vertical pager with one page per term, each page holding
 * course cards, plus a toolbar toggle that switches into an edit mode for showing or hiding
 * courses. Term data comes in through the update and append methods, which push each term into the
 * page fragment at its position through the adapter and then rebuild the indicator. Entering edit
 * mode snapshots each card's hidden flag in the presenter and stacks an edit fragment over the
 * content. A save and cancel bar slides in at the bottom during edit mode. Terms, page position,
 * the edit flag and the changed-course list are written to the saved state and passed back to the
 * presenter when the fragment is recreated.
 */
package com.melnofen.android.bbgrades.instructor;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.base.InstGradesItemFragment;
import com.melnofen.android.bbgrades.instructor.base.ModeSwitcher;
import com.melnofen.android.feature.vertical.fragment.VerticalViewPagerIndicatorFragment;
import com.melnofen.mobile.android.bbfoundation.data.PagingModel;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.MultiModeAnimatorListener;
import unnamed.ViewAccessibilityDelegate;
import unnamed.DismissOnPrimaryClickListener;
import unnamed.InstGradesPageListener;
import unnamed.InstGradesOfflineRetryAction;
import unnamed.MultiModeLayoutChangeListener;

/**
 * 课程成绩视图
 */
public class InstGradesViewPagerFragment extends VerticalViewPagerIndicatorFragment<InstGradesViewPagerPresenter, InstGradesViewPagerAdapter> implements InstGradesViewPagerViewer, ModeSwitcher,View.OnClickListener {
    public static final int COMPONENT_RESULT_ASSESSMENT_OVERVIEW = 2;
    public static final int COMPONENT_RESULT_COURSE_ASSESSMENT = 1;
    public static final String RWD_FILE_VIEW_COMPONENT_NAME = "course_rwd_file_View";
    /**
     * Toolbar action image used as the edit-mode toggle; onClick matches its id. It is assigned in
     * initCustomView, so every method that shows or hides it relies on that having run first.
     */
    public ImageView actionView;
    /**
     * True from showLoading until loadingFinished; exposed through isLoadingInProgress.
     */
    public boolean loadingInProgress;
    /**
     * Edit page stacked over the pager while editing. It is set by switchEditMode or recovered by
     * tag after recreation, and cleared in onBackEvent; the save branch of onClick reads its term.
     */
    public InstGradesItemFragment editFragment;

    public InstGradesViewPagerFragment() {
    }

    @Override
    public InstGradesViewPagerPresenter createPresenter() {
        // The data provider must be an InstGradesViewPagerDataProvider, or this cast throws
        // ClassCastException.
        return new InstGradesViewPagerPresenter(this, (InstGradesViewPagerDataProvider)getDataProvider());
    }

    @Override
    public InstGradesViewPagerAdapter createViewPagerAdapter() {
        // The child fragment manager keeps the page fragments nested in this fragment's lifecycle.
        return new InstGradesViewPagerAdapter(getChildFragmentManager(), this);
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        ViewCompat.setAccessibilityDelegate(mViewPager, new ViewAccessibilityDelegate(6, this));
        setTitle(this.getString(com.melnofen.android.bbgrades.R.string.bb_grade_base_title));
        actionView = this.getToolbar().getActionView();
        actionView.setImageResource(com.melnofen.android.bbgrades.R.drawable.bbgrades_ic_invisible_light);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(this);
        // Forcing left-to-right keeps the toggle icon from being mirrored in right-to-left
        // locales.
        actionView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        getToolbar().hideNavigationIcon(false);
        // Dispatches to the override below, so the header also gets its focusability and arrow
        // descriptions.
        this.setHeaderView(R.layout.bb_fragment_instructor_grades_header_content_layout, com.melnofen.android.bbgrades.R.id.course_timeline_header_text);
        getContentView().setBackgroundColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_bg_grey));
        setBottomView(com.melnofen.android.bbgrades.R.layout.bb_fragment_instructor_grades_show_hide_buttons);
        getBottomView().addOnLayoutChangeListener(new MultiModeLayoutChangeListener(4, this));
        BbKitButton updateBtn = (BbKitButton) findViewById(com.melnofen.android.bbgrades.R.id.bb_grades_show_hide_btn_save);
        BbKitButton cancelBtn = (BbKitButton) findViewById(com.melnofen.android.bbgrades.R.id.bb_grades_show_hide_btn_cancel);
        updateBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // After recreation the edit fragment still lives in the child fragment manager, so it is
        // found again by tag and relinked to this fragment as its mode switcher. The bundle keys
        // must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            Fragment fragment = this.getChildFragmentManager().findFragmentByTag("EDIT_FRAGMENT_TAG");
            if (fragment instanceof InstGradesItemFragment) {
                editFragment = (InstGradesItemFragment)fragment;
                ((InstGradesItemFragment)fragment).setModeSwitcher(this);
            }
            ArrayList<Term> terms = savedInstanceState.getParcelableArrayList("CACHED_TERMS");
            ArrayList<Integer> termStatus = savedInstanceState.getIntegerArrayList("CACHED_TERMS_STATE");
            ((InstGradesViewPagerPresenter)getPresenter()).checkRestore(savedInstanceState.getBoolean("IS_EDIT_MODE"),terms,termStatus,savedInstanceState.getInt("EXTRA_PAGER_PREV_POSITION"),savedInstanceState.getStringArrayList("COURSE_CHANGED_IDX_LIST"));
        } else {
            ((InstGradesViewPagerPresenter)getPresenter()).checkRestore(false,null,null,0,null);
        }

    }

    public void scrollToHeader(String termId) {
        mAdapter.scrollToHeader(termId);
        show();
    }

    public void appendCourseCardToTerm(String termId, List<CourseCard> courseCards, boolean hintText, boolean hasNextPage)
    {
        mAdapter.appendToTerm(termId, courseCards, hintText, hasNextPage);
        if (hintText)
        {
            show();
        }
    }

    public void updateCourseCardOfTerm(String termId, List<CourseCard> courseCards, boolean hasNextPage)
    {
        mAdapter.updateTermCourses(termId, courseCards,hasNextPage);
    }

    public void updateCourseStarted()
    {
        // Save is disabled but left at full alpha, unlike setUpdateButtonEnabled(false), which
        // dims it to 0.5. The toggle is hidden while the update runs.
        BbKitButton updateBtn = (BbKitButton) findViewById(com.melnofen.android.bbgrades.R.id.bb_grades_show_hide_btn_save);
        updateBtn.setEnabled(false);
        updateBtn.setAlpha(1.0F);
        setActionViewVisibility(false);
        show();
    }

    public void showEmptyPage(String termId)
    {
        // This can be null when no page holds that term; the toggle is hidden either way.
        InstGradesItemFragment fragment = mAdapter.getFragmentByTermId(termId);
        setActionViewVisibility(false);
        if (fragment != null)
        {
            fragment.showEmptyPage();
        }
    }

    public void setHeaderView(int layoutId, int textViewId)
    {
        super.setHeaderView(layoutId, textViewId);
        // Makes the dot row and the header text reachable by accessibility focus and gives the
        // previous and next arrows spoken labels.
        findViewById(com.melnofen.android.appkit.R.id.ll_dot_layout).setFocusable(true);
        findViewById(textViewId).setFocusable(true);
        findViewById(com.melnofen.android.appkit.R.id.iv_left).setContentDescription(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_page_scroller_header_accessibility_page_previous));
        findViewById(com.melnofen.android.appkit.R.id.iv_right).setContentDescription(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_page_scroller_header_accessibility_page_next));
    }

    public void updateLazyTerms(@NonNull List<? extends Term> terms, int startPosition, PagingModel page)
    {
        // The loop index is used as the pager position, so the list order must match the pages
        // starting at 0.
        for (int i = 0; i < terms.size(); i++)
        {
            ((InstGradesItemFragment) mAdapter.instantiateItem(mViewPager, i)).setLazyLoadTerms((Term)terms.get(i));
        }
        ((InstGradesViewPagerPresenter)getPresenter()).setHasNextPage((page != null) && (!StringUtil.isEmpty(page.getNextPage())));
        if ((page != null) && (!StringUtil.isEmpty(page.getNextPage()))) {
            ((InstGradesViewPagerPresenter)getPresenter()).setLimitOffset(page.getOffset());
        }
    }

    public void updateTerm(Term term, int position, int newTermCount) {
        // Only the page at this position gets the term; the pager then jumps without animation and
        // the indicator is rebuilt for newTermCount.
        updateChildItem(position, term, true);
        mViewPager.setCurrentItem(mAdapter.getDefaultStartIndex(position), false);
        notifyBuildIndicator(newTermCount);
        applyEditHeaderState(((InstGradesViewPagerPresenter)getPresenter()).isEdit());
        // Each call adds another page listener to the pager.
        mViewPager.addOnPageChangeListener(new InstGradesPageListener(this));
    }

    public void updateTerms(@NonNull List<? extends Term> terms, int startPosition, PagingModel page) {
        for (int i = 0; i < terms.size(); i++)
        {
            ((InstGradesItemFragment) mAdapter.instantiateItem(mViewPager, i)).setTerm((Term)terms.get(i));
        }

        ((InstGradesViewPagerPresenter)getPresenter()).setHasNextPage((page != null) && (!StringUtil.isEmpty(page.getNextPage())));
        if ((page != null) && (!StringUtil.isEmpty(page.getNextPage()))) {
            ((InstGradesViewPagerPresenter)getPresenter()).setLimitOffset(page.getOffset());
        }
        // The adapter takes the new list only after each page fragment has received its term. The
        // pager then jumps, without smooth scrolling, to the adapter's start index for
        // startPosition.
        mAdapter.dataUpdated(terms);
        mViewPager.setCurrentItem(mAdapter.getDefaultStartIndex(startPosition), false);
        notifyBuildIndicator(com.melnofen.mobile.android.bbfoundation.util.CollectionUtil.size(terms));
        applyEditHeaderState(((InstGradesViewPagerPresenter)getPresenter()).isEdit());
        mViewPager.addOnPageChangeListener(new InstGradesPageListener(this));
    }

    public void setActionViewVisibility(boolean visibility)
    {
        // INVISIBLE rather than GONE, so the toolbar keeps the icon's space and the layout does
        // not shift.
        actionView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    public void showLoading()
    {
        super.showLoading();
        loadingInProgress = true;
        setActionViewVisibility(false);
    }

    public void loadingFinished()
    {
        super.loadingFinished();
        loadingInProgress = false;
        // The presenter sets the action view first; showEditStatus then makes the toggle visible,
        // so it always ends up shown after loading.
        getParentPresenter().setActionView();
        showEditStatus();
    }

    public void showEditStatus() {
        setActionViewVisibility(true);
        // The adapter may have no current page yet; in that case the hidden-item step is skipped
        // and an error is logged.
        InstGradesItemFragment fragment = mAdapter.getCurrentFragment();
        if (fragment != null) {
            fragment.addHiddenItem();
        }else {
            Logr.error("mAdapter.getCurrentFragment() is Null");
        }
    }

    /**
     * With no header view, only the final hideNavigationIcon(false) runs. In edit mode the
     * navigation view keeps its space (INVISIBLE) while the header collapses (GONE).
     */
    public final void applyEditHeaderState(boolean isEditMode) {
        if (getHeaderView() != null) {
            if (isEditMode) {
                getToolbar().getNavigationView().setVisibility(View.INVISIBLE);
                getHeaderView().setVisibility(View.GONE);
            } else {
                getHeaderView().setVisibility(View.VISIBLE);
                getToolbar().getNavigationView().setVisibility(View.VISIBLE);
            }
        }

        getToolbar().hideNavigationIcon(false);
    }

    public final void updateContentHeaderRule(boolean bottomViewShown) {
        // The header container's parent must be a RelativeLayout, or this cast fails.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getContentHeaderParentContainer().getLayoutParams();
        if (bottomViewShown) {
            // While the bottom bar is shown, the content is laid out above it. Removing the rule
            // lets the content reach the bottom again; requestLayout applies the change.
            params.addRule(RelativeLayout.ABOVE, getBottomView().getId());
        } else {
            params.removeRule(RelativeLayout.ABOVE);
        }

        getContentView().requestLayout();
    }

    public void updateBottomView(final boolean shown) {
        // Target translation is 0 to show the bar and the bar's own height to push it below the
        // edge. For example, a 120 px bar being hidden animates from 0 to 120.
        int start = shown ? 0 : getBottomView().getHeight();
        float startPosition = getBottomView().getTranslationY();
        // Already at the target, so no animation is started or restarted.
        if (startPosition == (float) start) {
            return;
        }

        ObjectAnimator animation = ObjectAnimator.ofFloat(getBottomView(), "translationY", getBottomView().getTranslationY(), start).setDuration(400L);
        // The listener receives the shown flag and runs when the 400 ms animation reaches its
        // callbacks.
        animation.addListener(new MultiModeAnimatorListener(3, this, shown));
        animation.start();

    }

    public void updateBottomViewImmediately(boolean shown) {
        // Same targets as updateBottomView, applied at once, with the header rule updated directly
        // instead of through an animator listener.
        int start = shown ? 0 : getBottomView().getHeight();
        getBottomView().setTranslationY((float) start);
        updateContentHeaderRule(shown);
    }

    public boolean isEditMode() {
        return ((InstGradesViewPagerPresenter)getPresenter()).isEdit();
    }

    public void setUpdateButtonEnabled(boolean enabled) {
        BbKitButton updateBtn = (BbKitButton) findViewById(com.melnofen.android.bbgrades.R.id.bb_grades_show_hide_btn_save);
        updateBtn.setEnabled(enabled);
        // A disabled save button is drawn at half opacity.
        updateBtn.setAlpha(enabled ? 1.0F : 0.5F);

    }

    /**
     * instantiateItem returns the page fragment at this position, creating it if needed, so the
     * page receives the term even if it has not been shown.
     */
    public void updateChildItem(int position,Term term,boolean needInstantize){
        ((InstGradesItemFragment)mAdapter.instantiateItem(mViewPager,position)).updateCourseList(term,needInstantize);
    }

    /**
     * In edit mode the back event is consumed here, card states are restored, view mode is forced
     * and the edit fragment reference is dropped; super is not called.
     */
    public boolean onBackEvent() {
        if (isEditMode()) {
            ((InstGradesViewPagerPresenter)getPresenter()).restoreCourseCardStatus();
            ((InstGradesViewPagerPresenter)getPresenter()).switchMode(false);
            editFragment = null;
            return true;
        }
        return super.onBackEvent();
    }

    public void onStart() {
        super.onStart();
        // onStart can run many times while the fragment lives, and unregistering happens only in
        // onDestroy, so this check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        showSearchView(false);
    }

    public OfflineMsgViewer.RetryAction createOfflineRetryAction() {
        return new InstGradesOfflineRetryAction(this);
    }

    public BbKitAlertDialog.AlertDialogListenerAdapter createForbiddenExceptionDialogListener() {
        // Supplies the listener used for the forbidden-error dialog.
        return new DismissOnPrimaryClickListener();
    }

    public void onComponentResult(int requestCode, int resultCode, Intent data) {
    }

    @Subscribe
    public void showSnackBar(SnackBarBean bean) {
        // Events are ignored once the fragment has no activity. The activity must be a
        // NavigationActivity so the snackbar can be placed relative to its bottom navigation.
        if (this.getActivity() != null) {
            SnackBarBean.Type type = bean.getSnackBarType();
            if (type == SnackBarBean.Type.COURSE_FEEDBACK_SENT_SUCCESS) {
                BbKitBottomNavigationView bottomNavigationView = this.getActivity() == null ? null : ((NavigationActivity)this.getActivity()).getBottomNavigationView();
                BbKitSnackBar.showMessage(this.getActivity(), this.findViewById(com.melnofen.android.bbgrades.R.id.root_feedback_snackbar), this.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snackbar_feedback_success_content), bottomNavigationView);
            } else {
                // Any snackbar type other than feedback-sent is only logged as an error.
                Logr.error(this.getString(R.string.bbfeedback_snackbar_error_message));
            }

        }
    }

    public void onResume() {
        super.onResume();
        ((InstGradesViewPagerPresenter)getPresenter()).checkResume();
    }

    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void editCourse(String termId) {
        ((InstGradesViewPagerPresenter)getPresenter()).checkItemSelected(termId);
    }

    public void allowEditCourse() {
        // editFragment is non-null only while an edit page exists, so outside edit mode this does
        // nothing.
        if (editFragment != null) {
            editFragment.enableEdit();
        }
    }

    public void disableEditCourse() {
        if (editFragment != null) {
            editFragment.disableEdit();
        }
    }

    public void switchEditMode(boolean editMode) {
        // The toggle is hidden while editing and shown again when leaving edit mode.
        setActionViewVisibility(!editMode);
        applyEditHeaderState(editMode);
        // With no current page, neither the edit fragment transaction nor the back-stack pop runs,
        // although the toggle and header still change.
        if (mAdapter.getCurrentFragment() != null) {
            if (editMode) {
                Term editTerm = ((InstGradesViewPagerPresenter)mPresenter).getEditTerm();
                List<CourseCard> courseCards = editTerm.getCards();
                // Snapshots each card's hidden flag keyed by course id before editing, so the
                // presenter holds the original states. With duplicate ids the last card wins; an
                // empty card list leaves the presenter's earlier map in place.
                if (CollectionUtil.isNotEmpty(courseCards)) {
                    HashMap<String,Boolean> hiddenMap = new HashMap<>();
                    for (CourseCard card : courseCards) {
                        hiddenMap.put(card.getCourseId(),card.isHidden());
                    }
                    ((InstGradesViewPagerPresenter)mPresenter).setCourseCardOldHiddenMap(hiddenMap);
                }
                editFragment = InstGradesItemFragment.createEditFragment(editTerm, this,getScrollableBarHeight());
                // The edit fragment goes on the back stack under the same tag used to find it
                // after recreation. Leaving edit mode pops it synchronously with
                // popBackStackImmediate.
                getChildFragmentManager().beginTransaction().addToBackStack("EDIT_FRAGMENT_TAG").add(getContentHeaderParentContainer().getId(), editFragment, "EDIT_FRAGMENT_TAG").commit();
            } else {
                getChildFragmentManager().popBackStackImmediate();
            }
        }
    }

    public void onClick(View v) {
        // Save sends the edit fragment's term to the presenter.
        if (v.getId() == R.id.bb_grades_show_hide_btn_save){
            Term saveTerm = editFragment.getTerm();
            ((InstGradesViewPagerPresenter)getPresenter()).updateCourseVisibility(saveTerm);
        }else if (v.getId() == R.id.bb_grades_show_hide_btn_cancel) {
            ((InstGradesViewPagerPresenter)getPresenter()).restoreCourseCardStatus();
            ((InstGradesViewPagerPresenter)getPresenter()).switchMode(false);
        }else if (v.getId() == getToolbar().getActionView().getId()) {
            // Leaving edit mode through the toggle restores the card states first, matching what
            // cancel and back do; entering edit mode just toggles.
            if (isEditMode()) {
                ((InstGradesViewPagerPresenter)getPresenter()).restoreCourseCardStatus();
            }
            ((InstGradesViewPagerPresenter)getPresenter()).switchMode();
        }
    }

    public InstGradesViewPagerPresenter getParentPresenter() {
        return (InstGradesViewPagerPresenter)getPresenter();
    }

    /**
     * Each key written here is read back in initCustomView when the fragment is recreated.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("CACHED_TERMS", ((InstGradesViewPagerPresenter)getPresenter()).getTerms());
        outState.putIntegerArrayList("CACHED_TERMS_STATE", ((InstGradesViewPagerPresenter)getPresenter()).getTermsState());
        outState.putBoolean("IS_EDIT_MODE", isEditMode());
        outState.putInt("EXTRA_PAGER_PREV_POSITION", ((InstGradesViewPagerPresenter)getPresenter()).getPagePosition());
        outState.putStringArrayList("COURSE_CHANGED_IDX_LIST", ((InstGradesViewPagerPresenter)getPresenter()).getChangedCourseIdxList());
    }

    /**
     * Unlike the toggle, this always asks the presenter for edit mode.
     */
    public void switchToEdit() {
        ((InstGradesViewPagerPresenter)getPresenter()).switchMode(true);
    }

    public boolean isLoadingInProgress() {
        return loadingInProgress;
    }
}
