package com.melnofen.android.bbcourse.timeline;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.ModeSwitcher;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.adapter.CourseTimelineAdapter;
import com.melnofen.android.bbcourse.list.data.CourseAvailabilityUpdateModel;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.CourseFilter;
import com.melnofen.android.bbcourse.list.data.LandingFilterSelection;
import com.melnofen.android.bbcourse.list.edit.CourseListEditFragment;
import com.melnofen.android.bbcourse.list.event.FtueDialogEvent;
import com.melnofen.android.bbcourse.list.event.ReviewPromptCompleteEvent;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.timeline.data.TimelinePreferences;
import com.melnofen.android.bbcourse.util.FtueUtil;
import com.melnofen.android.bottomsheet.BbLandingTermsAndFiltersBottomSheetDialog;
import com.melnofen.android.bottomsheet.EventType;
import com.melnofen.android.bottomsheet.LandingScreenType;
import com.melnofen.android.feature.scrollable.CustomViewPager;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.android.feature.vertical.fragment.VerticalViewPagerIndicatorFragment;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.SearchKeywordUpdateEvent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitFtueDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitPopupMenuDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogListener;
import unnamed.AnimationEndListener;
import unnamed.AnimatorHolder;
import unnamed.CourseFilterConsumer;
import unnamed.CourseTimelinePageListener;
import unnamed.DialogDismissListener2;
import unnamed.DropDownItemClickListener;
import unnamed.FieldClickListener;
import unnamed.FilterModelMapper;
import unnamed.FtueSliderListener;
import unnamed.InstitutionPrefixFilter;
import unnamed.LayoutChangeListener2;
import unnamed.MultiplexedCallback;
import unnamed.SearchBroadcastReceiver;
import unnamed.TermPositionPredicate;
import unnamed.ViewAccessibilityDelegate;

/**
 * Fragment for Course Timeline View _component.
 */
public class CourseTimelineComponentFragment extends VerticalViewPagerIndicatorFragment<CourseTimelineComponentFragmentPresenter, CourseTimelineAdapter>
        implements CourseTimelineComponentFragmentViewer, ModeSwitcher, View.OnClickListener {

    /**
     * Log tag used by the debug messages in findDefaultFilterPosition and updateSearchTerm.
     */
    private static final String TAG = "CourseTimelineFragment";
    /**
     * Action of the local broadcast sent at the end of updateCourseTimeline, which carries the
     * resolved filterPosition under the "position" extra.
     */
    private static final String SEARCH_KEYWORD_BROADCAST = "custom_search_event";

    /**
     * Created anew by each showTermsAndFiltersDialog call. It is dismissed in onPause and
     * refreshed by onTermsItemClicked whenever it is non-null.
     */
    public BbLandingTermsAndFiltersBottomSheetDialog termsAndFiltersDialog;
    /**
     * A list of terms containing term id,term name and course info, etc.
     */
    public List<? extends Term> terms;
    /**
     * Raw list built in updateCourseTimeline by mapping the resolved term's filter models with
     * FilterModelMapper(22). It is an empty list when that term has no filters, and it is handed
     * to the terms-and-filters dialog.
     */
    public List filterItems;
    /**
     * When non-null this takes priority over termPosition in resolveSelectedTerm. It is set by
     * onTermsItemClicked and by state restoration.
     */
    public Term selectedTerm;
    /**
     * Index into terms. updateCourseTimeline falls back to 0, and on UPSIDE_DOWN_CAKE or newer it
     * is saved as 0.
     */
    public int termPosition;
    /**
     * Index into the resolved term's filter models, 0 when the preferred filter is not found.
     * getFilterValue uses it directly, so it must stay below that term's filter count.
     */
    public int filterPosition;
    /**
     * Term id from the saved preferences, looked up through indexOfTerm.
     */
    public String preferredTermFilterOption;
    /**
     * Filter id from the saved preferences, looked up through findDefaultFilterPosition.
     */
    public String preferredCourseFilterOption;
    /**
     * True when findDefaultFilterPosition returned -1, which happens with no term, no filters or
     * no match.
     */
    public boolean filterNotFound;
    /**
     * True only when indexOfTerm returned -1, which it does just for a null or empty terms list.
     * An unmatched id yields 0, so this flag stays false.
     */
    public boolean termNotFound;
    /**
     * Keyword copied from the preferences and written into the search box by
     * handleSearchViewDefaults.
     */
    public String preferredSearchKeyword;

    /**
     * FTUE dialog.
     */
    public BbKitAlertDialog ftueDialog;
    /**
     * Final so that the instance registered in onCreate is the same one unregistered in onDestroy.
     * It listens for "course_terms_click" local broadcasts.
     */
    public final SearchBroadcastReceiver termsClickReceiver = new SearchBroadcastReceiver(2, this);

    @Override
    public CourseTimelineAdapter createViewPagerAdapter() {
        // The adapter receives this fragment in two parameter roles plus the presenter, so child
        // pages call back into both.
        CourseTimelineAdapter adapter = new CourseTimelineAdapter(getChildFragmentManager(),
            this, this, (CourseTimelineComponentFragmentPresenter) mPresenter);
        adapter.getCarouselAdapterHelper().disableCourseTimelineRtlMode();
        return adapter;
    }

    @Override
    public CourseTimelineComponentFragmentPresenter createPresenter() {
        // TextUtils.equals returns false for a null component name, so only an exact
        // "organization_timeline" marks the presenter as organization mode.
        boolean isOrganization = TextUtils.equals("organization_timeline", getComponentName());
        CourseTimelineComponentFragmentPresenter presenter = new CourseTimelineComponentFragmentPresenter(this,
            (CourseTimelineDataProvider) getDataProvider());
        // Defaults set before any init call: mode 0, no changed courses, no selected position and
        // empty preferences.
        presenter.currentMode = 0;
        presenter.changedCourseIdxList = new ArrayList<>();
        // This -1 is replaced a few lines below by the next value of the shared idCounter, so each
        // presenter gets its own eventFilterId.
        presenter.eventFilterId = -1L;
        presenter.prevPosition = 0;
        presenter.selectedPosition = -1;
        presenter.timelinePreferences = new TimelinePreferences("", "", "");
        presenter.restore = false;
        presenter.organization = isOrganization;
        presenter.eventFilterId = CourseTimelineComponentFragmentPresenter.idCounter.incrementAndGet();
        return presenter;
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        // An edit fragment can only already be attached after recreation. Handing it this fragment
        // as its ModeSwitcher lets it switch modes through the current instance.
        if(savedInstanceState != null) {
            if (findEditFragment() instanceof CourseListEditFragment)
                ((CourseListEditFragment) findEditFragment()).setModeSwitcher(this);
        }
        // Custom accessibility handling for the pager, built as ViewAccessibilityDelegate(5,
        // this).
        ViewCompat.setAccessibilityDelegate(mViewPager, new ViewAccessibilityDelegate(5, this));
        setTitle(getString(((CourseTimelineComponentFragmentPresenter) mPresenter).isOrganization() ?
                R.string.bbcourse_timeline_title_organization : R.string.bbcourse_timeline_title));
        // The overridden setHeaderView below also sets focus and content descriptions for the
        // header controls.
        setHeaderView(R.layout.course_list_header_content_layout, R.id.course_timeline_header_text);
        configureSearchToggleIcon();
        showPersistentFieldIndicator();
        setOrganization(((CourseTimelineComponentFragmentPresenter)mPresenter).isOrganization());
        getContentView().setBackgroundColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_bg_grey));
        // The bottom layout holds the update and cancel buttons found next. It is slid in and out
        // by the show/hide methods.
        setBottomView(R.layout.course_timeline_show_hide_buttons);

        View updateBtn = findViewById(R.id.show_hide_btn_update);
        View cancelBtn = findViewById(R.id.show_hide_btn_cancel);
        // Both buttons route to onClick, which tells them apart by view id.
        updateBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // Only tablets get side padding, chosen from the current orientation.
        if (DeviceUtil.isTablet(getContext())) {
            setPaddingForTabletView(isLandscape());
        }
        // Page changes are reported to a CourseTimelinePageListener built with this fragment.
        mViewPager.addOnPageChangeListener(new CourseTimelinePageListener(this));
        // Restoration path. The presenter gets the SDK check (true only below UPSIDE_DOWN_CAKE),
        // the saved edit term id (default ""), the previous pager position, the changed course
        // list, and the saved header and pager visibilities, which default to the views' current
        // visibilities.
        if (savedInstanceState != null) {
            ((CourseTimelineComponentFragmentPresenter) getPresenter()).
                    init(Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE,
                        savedInstanceState.getString("save_state_edit_term_id", ""),
                        savedInstanceState.getInt("extra_pager_prev_position"),
                        savedInstanceState.getStringArrayList("course_changed_idx_list"),
                        savedInstanceState.getInt("last_head_view_visibility", getHeaderView().getVisibility()),
                        savedInstanceState.getInt("last_view_pager_visibility", mViewPager.getVisibility()));
            // terms stays null until updateCourseTimeline has run, so this guard skips the lookup
            // when no data has arrived or the saved index is out of range.
            termPosition = savedInstanceState.getInt("current_term_position");
            if(terms!=null && termPosition < terms.size())
            {
                selectedTerm = terms.get(termPosition);
            }
            // Restored without a bounds check. It is only validated when getFilterValue indexes
            // the filter list.
            filterPosition = savedInstanceState.getInt("current_filter_position");
        } else {
            ((CourseTimelineComponentFragmentPresenter) getPresenter()).
                    init(false, "", 0, null, getHeaderView().getVisibility(), mViewPager.getVisibility());
        }
        ((CourseTimelineComponentFragmentPresenter) getPresenter()).
                setFtueDialogShowed(FtueUtil.isFtueFinished(((CourseTimelineComponentFragmentPresenter) mPresenter).isOrganization()));
        // Search view callbacks go through an AnimatorHolder built with 24 and this fragment.
        setSearchViewListener(new AnimatorHolder(24, this));
        // The search edit text can be null, so the hint is only set when it exists.
        if (getSearchEditText() != null) {
            getSearchEditText().setHint(getString(R.string.bbcoursetimeline_search_box_placeholder));
        }
        getToolbar().hideNavigationIcon(false);
    }

    /**
     * Set tablet device's padding as specification.
     */
    public void setPaddingForTabletView(boolean isLandscape) {
        int tabletViewPadding;
        // Ultra instances clip children to the padding and use the tile-view dimensions; other
        // instances draw into the padding and use the timeline dimensions.
        if (((CourseTimelineComponentFragmentPresenter) mPresenter).isUltraEnabledInstance()) {
            mViewPager.setClipToPadding(true);
            if (isLandscape) {
                tabletViewPadding = getResources().getDimensionPixelSize(R.dimen.courses_tile_view_landscape_viewpager_padding);
            } else {
                tabletViewPadding = getResources().getDimensionPixelSize(R.dimen.courses_tile_view_portrait_viewpager_padding);
            }
        } else {
            mViewPager.setClipToPadding(false);
            if (isLandscape) {
                tabletViewPadding = getResources().getDimensionPixelSize(R.dimen.courses_time_line_landscape_viewpager_padding);
            } else {
                tabletViewPadding = getResources().getDimensionPixelSize(R.dimen.courses_time_line_portrait_viewpager_padding);
            }
        }
        // Padding is applied to the left and right only, with the same value on both sides.
        // requestLayout makes the new padding take effect immediately.
        getView().setPadding(tabletViewPadding, 0, tabletViewPadding, 0);
        getView().requestLayout();
    }

    /**
     * Reads the configuration orientation, which does not depend on the device's natural
     * orientation.
     */
    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        super.onComponentResult(requestCode, resultCode, data);
        // Only a successful result on an ultra instance asks the presenter to restore, with
        // checkRestore(true).
        if (resultCode == Activity.RESULT_OK &&
        ((CourseTimelineComponentFragmentPresenter)mPresenter).isUltraEnabledInstance()){
            ((CourseTimelineComponentFragmentPresenter)mPresenter).checkRestore(true);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The static FTUE dialog is told about every configuration change, even on phones.
        BbKitFtueDialog.onConfigurationChanged();
        // Any tablet change to landscape or portrait recomputes the padding, re-runs the ultra
        // restore, and rebinds every page through notifyDataSetChanged.
        if (DeviceUtil.isTablet(getContext()) && (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            setPaddingForTabletView(isLandscape());

            if ((((CourseTimelineComponentFragmentPresenter) mPresenter).isUltraEnabledInstance())) {
                ((CourseTimelineComponentFragmentPresenter) mPresenter).checkRestore(true);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives single CourseCard events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doUltraCourseVisibilityEvent(CourseCard courseCard) {
        // Ignored unless this component is the timeline named by CommonUtil. The single card is
        // wrapped in a one-element list for the presenter's list-based method.
        if (CommonUtil.getTimeLineName().equals(getComponentName())) {
            ArrayList<CourseCard> courseCardList = new ArrayList<>();
            courseCardList.add(courseCard);
            ((CourseTimelineComponentFragmentPresenter) getPresenter()).changeCourseVisibility(courseCardList);
        }
    }

    @Override
    public boolean onBackEvent() {
        // The presenter gets the first chance to consume back presses, for example to leave edit
        // mode. Only unconsumed presses reach the base class.
        if (((CourseTimelineComponentFragmentPresenter) getPresenter()).checkBackEvent()) {
            return true;
        }
        return super.onBackEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard is needed because onStart also registers, and EventBus rejects a
        // second registration of the same subscriber.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Context context = getContext();
        // requireNonNull throws at once if the fragment has no context, instead of failing inside
        // LocalBroadcastManager.
        Objects.requireNonNull(context);
        LocalBroadcastManager.getInstance(context).registerReceiver(termsClickReceiver, new IntentFilter("course_terms_click"));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the adapter's real index for the pager's current item, not the raw pager item.
        outState.putInt("extra_pager_prev_position", mAdapter.getRealPosition(mViewPager.getCurrentItem()));
        outState.putInt("last_head_view_visibility", ((CourseTimelineComponentFragmentPresenter) getPresenter()).getLastHeadViewVisibility());
        outState.putInt("last_view_pager_visibility", ((CourseTimelineComponentFragmentPresenter) getPresenter()).getLastViewPagerVisibility());
        outState.putStringArrayList("course_changed_idx_list", ((CourseTimelineComponentFragmentPresenter) getPresenter()).getChangedCourseIdxList());
        // terms and filter position
        outState.putInt("current_term_position", Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? 0 : termPosition);
        outState.putInt("current_filter_position", Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? 0 : filterPosition);
        // The edit term id is saved only while the presenter holds a target term. On restore it
        // defaults to "".
        if (((CourseTimelineComponentFragmentPresenter) getPresenter()).getTargetTerm() != null) {
            outState.putString("save_state_edit_term_id", ((CourseTimelineComponentFragmentPresenter) getPresenter()).getTargetTerm().getTermId());
        }
    }

    @Override
    public void onDestroy() {
        // The static FTUE dialog is dismissed before teardown so it does not outlive the fragment.
        BbKitFtueDialog.dismissIfShowing();
        super.onDestroy();
        // Normally already unregistered by onStop. The guard avoids unregistering a subscriber
        // that is not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        Context context = getContext();
        Objects.requireNonNull(context);
        // Pairs with the registration in onCreate, using the same receiver instance.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(termsClickReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CourseTimelineComponentFragmentPresenter) mPresenter).setNotVisibleToUser(false);
        AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPages(((CourseTimelineComponentFragmentPresenter) mPresenter).isOrganization() ?
                AnalyticsConstants.NavigationItemType.ORGANISATION : AnalyticsConstants.NavigationItemType.COURSES);
        // The hint and title are reapplied on every resume, as in initCustomView.
        if (getSearchEditText() != null) {
            getSearchEditText().setHint(R.string.bbcoursetimeline_search_box_placeholder);
        }
        setTitle(getString(((CourseTimelineComponentFragmentPresenter) mPresenter).isOrganization() ?
                R.string.bbcourse_timeline_title_organization : R.string.bbcourse_timeline_title));
        ((CourseTimelineComponentFragmentPresenter) mPresenter).checkResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-registers after onStop unregistered, so events arrive only between onStart and onStop
        // (and from onCreate on the first run).
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((CourseTimelineComponentFragmentPresenter) mPresenter).setNotVisibleToUser(true);
        // The terms-and-filters sheet is dismissed on pause. Later showTermsAndFiltersDialog calls
        // create a new one.
        if(termsAndFiltersDialog!=null) {
            termsAndFiltersDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops EventBus delivery while the fragment is stopped. This pairs with onStart.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void notifyUpdatedFavoriteCourseList(HashMap<String, Boolean> prepareFavoriteCourseList) {
        ((CourseTimelineComponentFragmentPresenter) getPresenter()).updateCourseFavorite(prepareFavoriteCourseList);
    }

    /**
     * Saves the header and pager visibilities in the presenter before hiding them, so
     * restoredHeadViewViewPagerVisibilityState can bring them back. The edit fragment is added
     * over the content container and put on the back stack under its class name, which is the tag
     * findEditFragment looks up.
     */
    @Override
    public void showEditPage(Term term) {
        View headerView = getHeaderView();
        ((CourseTimelineComponentFragmentPresenter) getPresenter()).setLastHeadViewVisibility(headerView.getVisibility());
        headerView.setVisibility(View.INVISIBLE);
        ((CourseTimelineComponentFragmentPresenter) getPresenter()).setLastViewPagerVisibility(mViewPager.getVisibility());
        mViewPager.setVisibility(View.INVISIBLE);
        CourseListEditFragment fragment = CourseListEditFragment.createFragment(term, this, getScrollableBarHeight(),
            ((CourseTimelineComponentFragmentPresenter) mPresenter).isOrganization());
        getChildFragmentManager().beginTransaction()
                .addToBackStack(CourseListEditFragment.class.getName())
                .add(getContentHeaderParentContainer().getId(), fragment, CourseListEditFragment.class.getName())
                .commit();
    }

    @Override
    public void restoreEditPage(Term term) {
        if (findEditFragment() instanceof CourseListEditFragment)
            ((CourseListEditFragment) findEditFragment()).restore(term);
    }

    @Override
    public void hideEditPage() {
        // Visibilities are restored before the synchronous pop, so the timeline is shown again as
        // soon as the edit fragment is removed.
        restoredHeadViewViewPagerVisibilityState();
        getChildFragmentManager().popBackStackImmediate();
    }

    public final Fragment findEditFragment() {
        // Returns null when no edit fragment is attached under the class-name tag.
        return getChildFragmentManager().findFragmentByTag(CourseListEditFragment.class.getName());
    }

    public void handleSearchViewDefaults(String searchTerm) {
        if (getSearchEditText() != null) {
            // A null or empty term clears the box and sends "". Otherwise the text is set, the
            // cursor moves to the end (for "bio", selection 3), and the term is sent.
            if (TextUtils.isEmpty(searchTerm)) {
                getSearchEditText().setText("");
                sendMessage("");
            } else {
                getSearchEditText().setText(searchTerm);
                getSearchEditText().setSelection(searchTerm.length());
                sendMessage(searchTerm);
            }
        }
    }

    @Override
    public void showBottomView() {
        // A translation of 0 means the bar is already fully shown, so no animation is started.
        if (getBottomView().getTranslationY() == 0) {
            return;
        }
        int animeDuration = 400;
        // Slides over 400 ms from wherever the bar currently sits, so an interrupted hide resumes
        // smoothly. AnimationEndListener gets 0 for show and 1 for hide.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getBottomView(), "translationY", getBottomView().getTranslationY(), 0)
                .setDuration(animeDuration);
        animator.addListener(new AnimationEndListener(this, 0));
        animator.start();
    }

    @Override
    public void hideBottomView() {
        // Hidden means translated down by its own height. For example, a 120-pixel bar is hidden
        // at translationY 120.
        int height = getBottomView().getHeight();
        if (getBottomView().getTranslationY() == height) {
            return;
        }
        int animeDuration = 400;
        ObjectAnimator animator = ObjectAnimator.ofFloat(getBottomView(), "translationY", getBottomView().getTranslationY(), height)
                .setDuration(animeDuration);
        animator.addListener(new AnimationEndListener(this, 1));
        animator.start();
    }

    @Override
    public void showBottomViewImmediately() {
        // Placing the content container ABOVE the bottom bar keeps the bar from covering the list
        // while it is shown.
        getBottomView().setTranslationY(0);
        ((RelativeLayout.LayoutParams) getContentHeaderParentContainer().getLayoutParams()).addRule(RelativeLayout.ABOVE,
                getBottomView().getId());
        getContentView().requestLayout();
    }

    @Override
    public void hideBottomViewImmediately() {
        int height = getBottomView().getHeight();
        // A height of 0 means the bar has not been laid out yet. Translating by 0 would leave it
        // visible, so the hide waits for a layout change through LayoutChangeListener2.
        if (height > 0) {
            getBottomView().setTranslationY(height);
        } else {
            getBottomView().addOnLayoutChangeListener(new LayoutChangeListener2(3, this));
        }
        ((RelativeLayout.LayoutParams) getContentHeaderParentContainer().getLayoutParams()).removeRule(RelativeLayout.ABOVE);
        getContentView().requestLayout();
    }

    @Override
    public void changeCourseStarted() {
        disableUpdateButton();
        show();
    }

    @Override
    public void onClick(View v) {
        // Update commits the visibility changes. Cancel calls checkSwitchMode with null, which
        // passes no term, unlike switchToEdit.
        if (v.getId() == R.id.show_hide_btn_update) {
            ((CourseTimelineComponentFragmentPresenter) getPresenter()).changeCourseVisibility();
            return;
        } else if (v.getId() == R.id.show_hide_btn_cancel) {
            ((CourseTimelineComponentFragmentPresenter) getPresenter()).checkSwitchMode(null);
            return;
        }

        // Handles the toolbar's filter action view. When the pager item is beyond the real count,
        // the last default term wins because the loop does not break. For example, real count 3,
        // item 5, defaults at 0 and 2 gives position 2.
        if (getToolbar()!=null && v.getId() == getToolbar().getActionView().getId()) {
            int targetPosi = 0;
            if (mAdapter.getRealCount() < mViewPager.getCurrentItem()) {
                for (int i = 0; i < mAdapter.getRealCount(); i++) {
                    CourseListNormalFragment fragment = mAdapter.getItemImpl(i);
                    if (fragment.getTerm().isDefault()) {
                        targetPosi = i;
                    }
                }
            } else {
                targetPosi = mViewPager.getCurrentItem();
            }
            CourseListNormalFragment fragment = mAdapter.getItemImpl(targetPosi);
            // The CourseFilter posted here is received by showFilterOption below.
            EventBus.getDefault().post(new CourseFilter(fragment.getTerm()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFilterOption(CourseFilter filter) {
        VerticalViewPagerAdapter adapter = (VerticalViewPagerAdapter) mAdapter;
        // instantiateItem returns the page for the current item, creating it if necessary.
        CourseListNormalFragment fragment = (CourseListNormalFragment) adapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
        Term term = fragment.getTerm();
        BbKitDoubleTapChecker bbKitDoubleTapChecker = fragment.getmDoubleTapChecker();
        // Events for another term are dropped, so only the page on screen opens a filter menu.
        if (term == null || !StringUtil.equals(filter.getFilterTerm().getTermId(), term.getTermId())) {
            return;
        }
        // The double-tap checker stops repeated taps from opening several menus. Tablets get a
        // popup anchored to the filter icon, phones a bottom sheet.
        if (term.getFilterModels() != null && !bbKitDoubleTapChecker.isMultipleTap()) {
            if (DeviceUtil.isTablet(getContext())) {
                String popupMenuTitle = ((CourseTimelineComponentFragmentPresenter) mPresenter).isOrganization() ?
                        getString(R.string.bbcourse_timeline_organization_filter) : getString(R.string.bbcourse_timeline_course_filter);
                BbKitPopupMenuDialog bbKitPopupMenuDialog = new BbKitPopupMenuDialog(popupMenuTitle, requireActivity());
                bbKitPopupMenuDialog.updateData(term.getFilterModels());
                // Popup item clicks are handled by MultiplexedCallback(2, this, dialog).
                bbKitPopupMenuDialog.addClickListener(new MultiplexedCallback(2, this, bbKitPopupMenuDialog));
                bbKitPopupMenuDialog.showDialog(getToolbar().getActionView());
            } else {
                String filterDialogTitle = ((CourseTimelineComponentFragmentPresenter) mPresenter).isOrganization() ?
                        getString(R.string.bbcourse_timeline_organization_filter) : getString(R.string.bbcourse_timeline_course_filter);
                BbKitBottomFilterDialog filterBottomFilterDialog = new BbKitBottomFilterDialog(filterDialogTitle, requireActivity());
                filterBottomFilterDialog.updateData(term.getFilterModels());
                // Bottom-sheet item clicks are handled by DropDownItemClickListener(10, this,
                // dialog).
                filterBottomFilterDialog.addClickListener(new DropDownItemClickListener(10, this, filterBottomFilterDialog));
                filterBottomFilterDialog.show();
            }
        }
    }

    @Override
    public void enableUpdateButton() {
        View updatebtn = findViewById(R.id.show_hide_btn_update);
        // Full alpha pairs with the 0.5 alpha set in disableUpdateButton, so the button looks
        // dimmed while disabled.
        updatebtn.setEnabled(true);
        updatebtn.setAlpha(1.0f);
    }


    @Override
    public void disableUpdateButton() {
        View updatebtn = findViewById(R.id.show_hide_btn_update);
        updatebtn.setEnabled(false);
        updatebtn.setAlpha(0.5f);
    }

    @Override
    public void notifyItemSelected(List<String> selectedIds) {
        ((CourseTimelineComponentFragmentPresenter) getPresenter()).checkItemSelected(selectedIds);
    }

    @Override
    public void onCourseVisibilityChangeError() {
        // A generic error message is shown for any failed visibility change.
        showError(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_common_error_general));
    }

    @Override
    public void onCourseVisibilityChangeUpdated(String termId, CourseCard courseCard) {
        // A null card leaves everything untouched. Otherwise only the first term accepted by
        // InstitutionPrefixFilter(termId, 0) is passed, with the card, to CourseFilterConsumer.
        if (courseCard == null) {
            return;
        }
        terms.stream()
                .filter(new InstitutionPrefixFilter(termId, 0))
                .findFirst()
                .ifPresent(new CourseFilterConsumer(this, courseCard, 1));
        // The whole terms list is handed back to the adapter and every page is rebound.
        mAdapter.dataUpdated(terms);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * These two accessors only return this fragment's mAdapter or mViewPager.
     */
    public static CourseTimelineAdapter adapterOf(CourseTimelineComponentFragment fragment) {
        return fragment.mAdapter;
    }

    public static CustomViewPager viewPagerOf(CourseTimelineComponentFragment fragment) {
        return fragment.mViewPager;
    }

    /**
     * Copies the visibility and availability state of one course card onto another.
     */
    public static void copyCourseVisibilityState(CourseCard target, CourseCard source) {
        // Copies six flags and mutates target in place. The source is only read.
        target.setIsClosed(source.isClosed());
        target.setAvailable(source.isAvailable());
        target.setPrivateAccessible(source.isPrivateAccessible());
        target.setIsCoursePrivateState(source.showCoursePrivateState());
        target.setIsCoursePrivate(source.isCoursePrivate());
        target.setDisplayHiddenFromStudents(source.isDisplayHiddenFromStudents());
    }

    @Override
    public String getScreenTag() {
        // The base "courses" tag is extended with the network status tag for the current context.
        return "courses" + TelemetryUtil.getPageNetworkStatusTag(requireContext());
    }

    /**
     * Listens to the event bus for course availability updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseAvailabilityUpdateModel courseAvailabilityUpdateModel) {
        ((CourseTimelineComponentFragmentPresenter) getPresenter()).changeCourseAvailability(courseAvailabilityUpdateModel.getTermId(),
                courseAvailabilityUpdateModel.getCourseCard(), courseAvailabilityUpdateModel.getCourseAvailability(),
                courseAvailabilityUpdateModel.isIsOrganisation());
    }

    public EditText getSearchEditText() {
        // Returns the base class's search field, which can be null; callers check for that.
        return this.mEtCourseSearch;
    }


    public void setFilterIconVisibility(boolean isVisible) {

        // Without a toolbar there is no action view to change.
        if (getToolbar() == null) {
            return;
        }

        ImageView actionView = getToolbar().getActionView();

        // Ultra instances never show the filter icon. INVISIBLE keeps its space in the toolbar,
        // and clicks are turned off with it.
        if (isVisible && !((CourseTimelineComponentFragmentPresenter) mPresenter).isUltraEnabledInstance()) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setClickable(true);
        } else {
            actionView.setVisibility(View.INVISIBLE);
            actionView.setClickable(false);
        }
    }

    /**
     *  Handles the filter selection posted on the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterSelection(LandingFilterSelection filterSelection) {

        // The title drives the on-screen indicator and the id drives the API. For example,
        // position 1 with filters [All, Starred] shows "Starred" and sends the id of that second
        // filter only when isApiUpdateRequired is true.
        filterPosition = filterSelection.getFilterPosition();
        String finalPreferredCourseFilterOption = getFilterValue(resolveSelectedTerm(terms), filterPosition, false);
        refreshFilterFieldPersistIndicator(finalPreferredCourseFilterOption);
        if (filterSelection.isApiUpdateRequired()) {
            String courseFilterOption = getFilterValue(resolveSelectedTerm(terms), filterPosition, true);
            ((CourseTimelineComponentFragmentPresenter) getPresenter()).updateCourseFilterOption(courseFilterOption);
        }
    }

    /**
     * Returns the id or the title of the term's filter at the given position, or "" if the term has no filters.
     */
    public static String getFilterValue(Term term, int position, boolean returnId) {
        // position must be within the filter list whenever the list is non-empty. A null or empty
        // list yields "".
        List<BbKitFilterModel> filterModels = term.getFilterModels();
        if (filterModels != null && !filterModels.isEmpty()) {
            BbKitFilterModel filterModel = filterModels.get(position);
            if (returnId) {
                return filterModel.getFilterId();
            }
            return filterModel.getFilterTitle();
        }
        return "";
    }

    /**
     * Returns the position of the given filter in the term's filters, or -1 if it is not found.
     */
    public static int findDefaultFilterPosition(Term term, String filterId) {
        // Returns -1 for no filters, for no match, and for any exception thrown during matching,
        // which is only logged.
        if (term.getFilterModels() != null && !term.getFilterModels().isEmpty()) {
            try {
                // Each index is tested with TermPositionPredicate(term, filterId), and the first
                // accepted index wins.
                return IntStream.range(0, term.getFilterModels().size())
                        .filter(new TermPositionPredicate(term, filterId))
                        .findFirst()
                        .orElse(-1);
            } catch (Exception e) {
                Logr.debug(TAG, "Error while fetching default filter position: " + e.getMessage());
                return -1;
            }
        }
        return -1;
    }

    public final Term resolveSelectedTerm(List<? extends Term> terms) {
        // When selectedTerm is null, terms must be non-null and termPosition must be within its
        // range.
        return selectedTerm != null ? selectedTerm : terms.get(termPosition);
    }

    public static void showTermsAndFiltersDialog(CourseTimelineComponentFragment fragment, List<? extends Term> terms) {
        VerticalViewPagerAdapter adapter = (VerticalViewPagerAdapter) fragment.mAdapter;
        CourseListNormalFragment currentFragment = (CourseListNormalFragment) adapter.instantiateItem(fragment.mViewPager, fragment.mViewPager.getCurrentItem());
        BbKitDoubleTapChecker bbKitDoubleTapChecker = currentFragment.getmDoubleTapChecker();
        // A multiple tap on the current page returns before any dialog is built.
        if (bbKitDoubleTapChecker.isMultipleTap()) {
            return;
        }
        String title = fragment.getString(((CourseTimelineComponentFragmentPresenter) fragment.mPresenter).isOrganization() ? R.string.bbcourse_filter_organisation_view : R.string.bbcourse_filter_courses_view);
        Term selectedTerm = fragment.resolveSelectedTerm(terms);
        // The selected term's index is found with TermPositionPredicate. If it is absent, the
        // dialog preselects position 0.
        OptionalInt finalSelectedTerm = IntStream.range(0, terms.size())
                .filter(new TermPositionPredicate(terms, selectedTerm))
                .findFirst();
        int selectedPosition = finalSelectedTerm.isPresent() ? finalSelectedTerm.getAsInt() : 0;
        // A new dialog replaces the field each time, so onPause and onTermsItemClicked act on the
        // latest one.
        fragment.termsAndFiltersDialog = BbLandingTermsAndFiltersBottomSheetDialog.newInstance(LandingScreenType.COURSE, title);
        // Terms are mapped with FilterModelMapper(21); filterItems was built with
        // FilterModelMapper(22).
        List termItems = terms.stream().map(new FilterModelMapper(21)).collect(Collectors.toList());
        fragment.termsAndFiltersDialog.setTermItemsList(termItems);
        fragment.termsAndFiltersDialog.setFilterItemsList(fragment.filterItems);
        fragment.termsAndFiltersDialog.setFilterPosition(EventType.TERM_SELECTION, selectedPosition);
        fragment.termsAndFiltersDialog.setFilterPosition(EventType.FILTER_SELECTION, fragment.filterPosition);
        // The dismiss callback receives the term that was selected when the sheet opened.
        fragment.termsAndFiltersDialog.setOnFilterSheetDismissListener(new MultiplexedCallback(1, fragment, selectedTerm));
        fragment.termsAndFiltersDialog.show(fragment.getChildFragmentManager(), "course_timeline_terms_and_filters_dialog");
    }

    /**
     * The lint suppression covers passing plain ints from the presenter to setVisibility.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void restoredHeadViewViewPagerVisibilityState() {
        getHeaderView().setVisibility(((CourseTimelineComponentFragmentPresenter) getPresenter()).getLastHeadViewVisibility());
        mViewPager.setVisibility(((CourseTimelineComponentFragmentPresenter) getPresenter()).getLastViewPagerVisibility());
    }

    @Override
    public void hideHeadViewViewPagerVisibilityState() {
        // INVISIBLE rather than GONE keeps the header and pager in the layout while the edit page
        // covers them.
        getHeaderView().setVisibility(View.INVISIBLE);
        mViewPager.setVisibility(View.INVISIBLE);
    }

    @Override
    public void switchToEdit(Term term) {
        ((CourseTimelineComponentFragmentPresenter) getPresenter()).checkSwitchMode(term);
    }

    @Override
    public void setHeaderView(int headerViewId, int headerTextId) {
        super.setHeaderView(headerViewId, headerTextId);
        // The dot row and header text become focusable, the previous and next arrows get spoken
        // labels, and the terms search field is labelled as filters.
        findViewById(com.melnofen.android.appkit.R.id.ll_dot_layout).setFocusable(true);
        findViewById(headerTextId).setFocusable(true);
        findViewById(com.melnofen.android.appkit.R.id.iv_left).setContentDescription(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_page_scroller_header_accessibility_page_previous));
        findViewById(com.melnofen.android.appkit.R.id.iv_right).setContentDescription(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_page_scroller_header_accessibility_page_next));
        mTermsSearch.setContentDescription(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filters));
    }

    @Override
    public void updateCourseTimeline(@NonNull List<? extends Term> terms, int currentTab, TimelinePreferences timelineUserPreferences) {
        // Fields and the adapter are updated before the view work below, which reads them.
        this.terms = terms;
        this.preferredTermFilterOption = timelineUserPreferences.getPreferredTermFilterOption();
        this.preferredCourseFilterOption = timelineUserPreferences.getPreferredCourseFilterOption();
        this.preferredSearchKeyword = timelineUserPreferences.getPreferredSearchKeyword();
        mAdapter.dataUpdated(terms);

        // Ultra instances with terms get the term picker. Otherwise the search and filter controls
        // are hidden.
        if (((CourseTimelineComponentFragmentPresenter) mPresenter).isUltraEnabledInstance() && !terms.isEmpty()) {
            setUltraEnabledInstanceData((List<Term>) this.terms);
        } else {
            hideSearchAndFilter();
        }
        // hide filter icon when there are no courses
        if (terms.isEmpty() || terms.get(currentTab).getCards() == null || terms.get(currentTab).getCards().isEmpty()) {
            setFilterIconVisibility(false);
        }
        // Moves the pager to the adapter's start index for currentTab without animation.
        mViewPager.setCurrentItem(mAdapter.getDefaultStartIndex(currentTab), false);
        notifyBuildIndicator(CollectionUtil.size(terms));
        // Cleared weak references and non-editable pages are skipped. Each remaining page is
        // refreshed with every term flagged show/hide editable.
        SparseArray<WeakReference<CourseListNormalFragment>> fragments = mAdapter.getFragments();
        if (fragments != null && fragments.size() > 0 && CollectionUtil.size(terms) > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                WeakReference<CourseListNormalFragment> weakReference = fragments.get(i);
                CourseListNormalFragment fragment = null;
                if (weakReference != null) {
                    fragment = weakReference.get();
                }
                if (fragment == null || !fragment.isEditable()) {
                    continue;
                }
                for (Term term : terms) {
                    if (term.isShowHideEditable()) {
                        fragment.updateCourseList(term);
                    }
                }
            }
        }

        // Only an empty list gives -1 and termNotFound; an unmatched preferred id maps to 0.
        int termPos = indexOfTerm(this.preferredTermFilterOption);
        this.termNotFound = termPos == -1;
        this.termPosition = this.termNotFound ? 0 : termPos;
        // With no terms and no selected term, the term is null, so filterItems is empty and
        // filterPosition falls back to 0. A previously selected term still wins over the new
        // termPosition.
        Term term = this.terms.isEmpty() && selectedTerm == null ? null : resolveSelectedTerm(this.terms);
        this.filterItems = term != null && term.getFilterModels() != null && !term.getFilterModels().isEmpty() ? term.getFilterModels().stream()
                .map(new FilterModelMapper(22))
                .collect(Collectors.toList()) : new ArrayList<>();
        int findDefaultFilterPosition = term != null ? findDefaultFilterPosition(term, this.preferredCourseFilterOption) : -1;
        this.filterNotFound = findDefaultFilterPosition == -1;
        this.filterPosition = this.filterNotFound ? 0 : findDefaultFilterPosition;
        // Makes termPosition the selected term and pushes its title and filters to the header and
        // any open dialog. It does nothing when terms is empty.
        this.onTermsItemClicked(this.termPosition);
        Intent intentSearchKeywordLabelExists = new Intent(SEARCH_KEYWORD_BROADCAST);
        intentSearchKeywordLabelExists.putExtra("position", filterPosition);
        // Sent after filterPosition is final, so receivers get the resolved value.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentSearchKeywordLabelExists);
        // Writes the preferred keyword into the search box, or clears it.
        handleSearchViewDefaults(preferredSearchKeyword);
    }

    @Override
    public void hideSearchAndFilterOptions() {
        hideSearchAndFilter();
        showSearchView(false);
    }

    @Override
    public void dispatchScrollableState(boolean isScrollable) {
        // The bottom navigation is only changed while the fragment is attached to a
        // NavigationActivity. The base class is notified in every case.
        if (this.isAdded()) {
            FragmentActivity activity = requireActivity();
            if (activity instanceof NavigationActivity) {
                if (isScrollable) {
                    ((NavigationActivity) activity).showBottomNavigation();
                } else {
                    ((NavigationActivity) activity).hideBottomNavigation();
                }
            }
        }
        super.dispatchScrollableState(isScrollable);
    }

    public void setUltraEnabledInstanceData(List<Term> terms) {
        // Term items are built with FilterModelMapper(21), as in showTermsAndFiltersDialog.
        List termItems = terms.stream().map(new FilterModelMapper(21)).collect(Collectors.toList());
        updateTermList(termItems);
        // Swiping is disabled, so terms are switched through the terms search field, whose click
        // handler is FieldClickListener(3, this, terms).
        mViewPager.setPagingEnabled(false);
        updateSearchAndFilter();
        showSearchView(true);
        mTermsSearch.setOnClickListener(new FieldClickListener(3, this, terms));
    }

    @Override
    public void showFtueDialog(boolean isAutoEnroll) {
        // Created only once. Later calls do nothing while the field holds a dialog.
        if (ftueDialog == null) {
            boolean isOrganization = ((CourseTimelineComponentFragmentPresenter) mPresenter).isOrganization();
            ftueDialog = BbKitAlertDialog.createOkayAlertDialog(0,
                    (isOrganization ?
                            getString(R.string.bbcourse_timeline_show_hide_ftue_title_organization) : getString(R.string.bbcourse_timeline_show_hide_ftue_title)),
                    (isOrganization ?
                            getString(R.string.bbcourse_timeline_show_hide_ftue_msg_organization) : getString(R.string.bbcourse_timeline_show_hide_ftue_msg)),
                    null);
            ftueDialog.setMsgAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            // Shown on the activity's fragment manager rather than the child manager. Dismiss and
            // button callbacks are attached right after.
            ftueDialog.show(requireActivity().getSupportFragmentManager(),
                "course_base_ftue_dialog");
            ftueDialog.setOnDismissListener(new DialogDismissListener2(8, this));
            ftueDialog.setAlertDialogListener(new AlertDialogListener(this));
        }
    }

    @Override
    public void showFtueDialog() {
        // Shows the slider FTUE, passing whether the user is an instructor.
        BbKitFtueDialog.show(requireContext(), CommonUtil.isInstructor(), BbKitFtueDialog.FtuDialogType.SLIDER, new FtueSliderListener(this));
    }

    @Override
    public void dismissFtueDialog() {
        // Marks the FTUE finished for the current mode before closing. ftueDialog must already
        // have been created by showFtueDialog(boolean).
        FtueUtil.notifyFtueFinished(((CourseTimelineComponentFragmentPresenter) mPresenter).isOrganization());
        ftueDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFtueDialogEvent(FtueDialogEvent ftueDialogEvent) {
        ((CourseTimelineComponentFragmentPresenter) getPresenter()).checkToShowFtueDialog(ftueDialogEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReviewPromptCompleteEvent(ReviewPromptCompleteEvent reviewPromptCompleteEvent) {
        ((CourseTimelineComponentFragmentPresenter) getPresenter()).onReviewPromptComplete();
    }

    /**
     * No threadMode is given, so EventBus delivers this on the posting thread.
     */
    @Subscribe
    public void showSnackBar(SnackBarBean snackBarBean) {
        // A detached fragment has no activity to host the snack bar.
        if (getActivity() == null)
            return;

        // snack bar shown after course feedback is sent
        if (snackBarBean.getSnackBarType() == SnackBarBean.Type.COURSE_FEEDBACK_SENT_SUCCESS) {
            BbKitBottomNavigationView bbKitBottomNavigationView = null;
            // The bottom navigation view is passed along when the host is a NavigationActivity,
            // and null otherwise.
            if (getActivity() instanceof NavigationActivity) {
                bbKitBottomNavigationView = ((NavigationActivity)getActivity()).getBottomNavigationView();
            }
            BbKitSnackBar.showMessage(getActivity(), findViewById(R.id.root_snackbar),
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snackbar_feedback_success_content),
                    bbKitBottomNavigationView);
        } else {
            // Any snack bar type other than feedback-sent is only logged.
            Logr.error("snackbar error");
        }
    }

    /**
     * Method to update search keyword.
     * @param searchKeywordUpdateEvent: user searched keyword
     * Compare the initial keyword searched and last searched keyword to check searched
     * operation is triggered or not
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSearchTerm(SearchKeywordUpdateEvent searchKeywordUpdateEvent) {
        Logr.debug(TAG, "update required:" + searchKeywordUpdateEvent.getUpdatedSearchKeyword());
        // Null keywords count as "". A non-empty keyword is sent only when it differs from both
        // the initial and the last updated keyword. With initial "math" and last "bio", "bio" is
        // skipped and "chem" is sent; clearing to "" is always sent.
        String currentSearchKeyword = searchKeywordUpdateEvent.getUpdatedSearchKeyword();
        String initialKeywordSearched = ((CourseTimelineComponentFragmentPresenter) getPresenter()).getTimelinePreferences().getPreferredSearchKeyword();
        String lastSearchedKeyword = ((CourseTimelineComponentFragmentPresenter) getPresenter()).getPreviouslyUpdatedKeyword();
        currentSearchKeyword = currentSearchKeyword != null ? currentSearchKeyword : "";
        initialKeywordSearched = initialKeywordSearched != null ? initialKeywordSearched : "";
        if (currentSearchKeyword.equals("")) {
            // when search keyword is cleared
            ((CourseTimelineComponentFragmentPresenter)getPresenter()).updateSearchKeyword(currentSearchKeyword);
        } else if (!currentSearchKeyword.equals(initialKeywordSearched) && !currentSearchKeyword.equals(lastSearchedKeyword)) {
            // when search keyword has changed
            Logr.debug(TAG, "Search Keyword Changed: \nInitial Keyword searched  :" + initialKeywordSearched + "\nPreviously Updated Keyword :"
                    + lastSearchedKeyword + "\nCurrent Keyword/ Last searched keyword :" + currentSearchKeyword);
            ((CourseTimelineComponentFragmentPresenter) getPresenter()).updateSearchKeyword(currentSearchKeyword);
        }
    }

    /**
     * Method to obtain the index of Term filter from timeline preferences object.
     * @param termIdToFind
     * @return returns the valid index of TERM/ -1 , if term list is empty, 0, if termIdToFind is
     *          not present in collection
     */
    public final int indexOfTerm(String termIdToFind) {
        // Check if the terms list is null or empty
        if(terms == null || terms.isEmpty()) {
            return -1;
        }

        // The first term accepted by InstitutionPrefixFilter(termIdToFind, 1) is taken, and
        // indexOf returns the index of its first equal element.
        Optional<? extends Term> matchingTerm = terms.stream()
                .filter(new InstitutionPrefixFilter(termIdToFind, 1))
                .findFirst();

        return matchingTerm.isPresent() ? terms.indexOf(matchingTerm.get()) : 0;
    }

    public void onTermsItemClicked(int position) {
        // Empty lists and positions past the end are ignored, leaving termPosition and
        // selectedTerm unchanged.
        if (terms == null || terms.isEmpty() || position >= terms.size()) {
            return;
        }
        this.termPosition = position;
        selectedTerm = terms.get(position);
        if(selectedTerm!=null) {
            // Updates the header title for the new position.
            onTermsChanged(selectedTerm.getTitle(), position);
            if(termsAndFiltersDialog!=null)
            {
                // The open dialog is brought in line with the new term, the current filterItems
                // and filterPosition.
                termsAndFiltersDialog.setTermsContent(position);
                termsAndFiltersDialog.setFilterItemsList(filterItems);
                termsAndFiltersDialog.setFiltersContent(filterPosition);
            }
        }
    }

}
