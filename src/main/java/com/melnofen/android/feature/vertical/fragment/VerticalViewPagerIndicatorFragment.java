/*
 * Extends the base vertical pager fragment with a header that holds a page-dot indicator, previous
 * and next arrows, a term dropdown and a course search and filter bar. setHeaderView inflates that
 * header and stores its views in the fields, so it has to run before the methods that use them.
 * initCustomView attaches the page-change listener and the accessibility delegate to the pager.
 * Typed search text passes through a debounced watcher to SearchTextListener, while
 * SearchClickListener clears the field or toggles it open.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.feature.vertical.SearchViewListener;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.android.feature.vertical.view.AppKitIndicatorView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.AdaptiveDebounceTextWatcher;
import com.melnofen.mobile.android.bbkit.view.BbKitCourseFilterPersistChip;
import com.melnofen.mobile.android.bbkit.view.BbKitFeedbackBanner;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.IndicatorDialogClickListener;
import unnamed.PageStepClickListener;
import unnamed.SwitchOnClickListener;

public abstract class VerticalViewPagerIndicatorFragment<P extends BbPresenter, A extends VerticalViewPagerAdapter>
        extends VerticalViewPagerFragment<P, A> {
    public LinearLayout mDropdownContainer;

    public View mCustomHeaderContent;
    public AppKitIndicatorView mAppKitIndicatorView;
    public View mHearTitleView;
    public BbKitTintImageView mArrow;
    public View mDropdownLine;
    protected LinearLayout mAppkitSearch;
    public ConstraintLayout mSearchAndFilterRoot;
    public LinearLayout mLlClear;
    public SearchViewListener mSearchViewListener;
    public RelativeLayout mRlIndicatorContainer;
    public ImageView mIvCourseClear;
    public boolean isOrganization;
    protected FrameLayout mFrameCourseSearch;

    protected EditText mEtCourseSearch;
    public BbKitFeedbackBanner mFeedbackBanner;
    /**
     * True while the search field is expanded; SearchClickListener flips it and then sets the
     * field's visibility, the keyboard and the toggle icon from the new value.
     */
    protected boolean isSearchSelected = false;
    protected HorizontalScrollView mScrFieldPersist;
    protected LinearLayout mLnrFieldPersist;
    protected ImageView mCourseSearchIcon;
    protected ImageView mTermsSearch;

    /**
     * Shows the persist chip row and the search and filter root in place of the dot indicator row,
     * and binds the header text to the current-term view. The fields are used without null checks,
     * so setHeaderView must have run first.
     */
    public void updateSearchAndFilter() {
        super.setCourseTileHeaderText(com.melnofen.android.appkit.R.id.appkit_tv_current_term);
        mRlIndicatorContainer.setVisibility(View.GONE);
        mLnrFieldPersist.setVisibility(View.VISIBLE);
        mSearchAndFilterRoot.setVisibility(View.VISIBLE);
    }

    public void hideSearchAndFilter() {
        mLnrFieldPersist.setVisibility(View.GONE);
        mSearchAndFilterRoot.setVisibility(View.GONE);
    }

    public View mCourseTileDropDownLine;

    /**
     * Switches to the course tile look: the indicator is hidden and the dropdown and its divider
     * are shown. The dropdown opens only when there is more than one term; two terms make the
     * container clickable, show the arrow and wire the click, while one or zero terms disable it
     * and hide the arrow.
     */
    public void updateCourseTileDesign() {
        super.setCourseTileHeaderText(com.melnofen.android.appkit.R.id.tv_course_header);
        mRlIndicatorContainer.setVisibility(View.GONE);
        mDropdownContainer.setVisibility(View.VISIBLE);
        mCourseTileDropDownLine.setVisibility(View.VISIBLE);
        mDropdownLine.setBackgroundColor(getResources().getColor(com.melnofen.android.appkit.R.color.primary));
        mDropdownLine.setAlpha(0.19f);
        if (termList.size() > 1) {
            mDropdownContainer.setClickable(true);
            mArrow.setVisibility(View.VISIBLE);
            setDropDownClick();
        } else {
            mDropdownContainer.setClickable(false);
            mArrow.setVisibility(View.GONE);
        }

    }

    protected ImageView mSearchFieldToggleButton;
    protected BbKitCourseFilterPersistChip mSearchFieldPersist;
    protected BbKitCourseFilterPersistChip mFilterFieldPersist;
    protected View mClearSearchDivider;
    /**
     * updateTermList replaces this with the caller's own list rather than a copy, and a null list
     * would make updateCourseTileDesign throw on size().
     */
    public List<String> termList = new ArrayList<String>();

    public void updateTermList(List<String> list) {
        termList = list;
    }

    public void setOrganization(boolean isOrganization) {
        this.isOrganization = isOrganization;
    }

    public boolean isOrganization() {
        return isOrganization;
    }

    /**
     * mFeedbackBanner is looked up in setHeaderView, so this method and showFeedbackBanner need
     * that call to have run first.
     */
    public void setFeedbackBannerListener(BbKitFeedbackBanner.FeedbackBannerListener feedbackBannerListener) {
        mFeedbackBanner.setFeedbackBannerListener(feedbackBannerListener);
    }

    public void showFeedbackBanner(boolean show) {
        if (show) {
            mFeedbackBanner.setVisibility(View.VISIBLE);
        } else {
            mFeedbackBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the base setup, then registers PageChangeListener and installs
     * PagerAccessibilityDelegate on mViewPager; both read mAdapter and mViewPager back from this
     * fragment when events arrive.
     */
    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));
        ViewCompat.setAccessibilityDelegate(mViewPager, new PagerAccessibilityDelegate(this));
    }

    /**
     * The dots use the adapter's real position and real count, while the arrows get the pager's
     * raw current item and the caller's pageDataCount; a count of 0 hides both arrows.
     */
    public void notifyBuildIndicator(int pageDataCount) {
        int index = mAdapter.getRealPosition(mViewPager.getCurrentItem());
        mAppKitIndicatorView.showIndicator(index, mAdapter.getRealCount());
        updateArrowVisibility(mViewPager.getCurrentItem(), pageDataCount);
    }

    /**
     * Hides arrows with INVISIBLE, which keeps their space in the layout. With a positive
     * pageDataCount and a getCount() of 5 in a left-to-right layout, position 0 hides only the
     * left arrow, position 4 hides only the right one, and position 2 shows both; a single page
     * hides both arrows.
     */
    public final void updateArrowVisibility(int position, int pageDataCount) {
        // In RTL layouts the left arrow leads to the next page
        View nextArrow = findViewById(BbRtlUtil.isRtl(BbBaseApplication.getInstance())
                ? com.melnofen.android.appkit.R.id.iv_left : com.melnofen.android.appkit.R.id.iv_right);
        View previousArrow = findViewById(BbRtlUtil.isRtl(BbBaseApplication.getInstance())
                ? com.melnofen.android.appkit.R.id.iv_right : com.melnofen.android.appkit.R.id.iv_left);
        if (pageDataCount <= 0) {
            if (nextArrow != null) {
                nextArrow.setVisibility(View.INVISIBLE);
            }
            if (previousArrow != null) {
                previousArrow.setVisibility(View.INVISIBLE);
            }
        } else {
            if (nextArrow != null) {
                // The end test uses the adapter's full count, not pageDataCount; pageDataCount
                // only decides between the empty case and this branch.
                if (position == mAdapter.getCount() - 1) {
                    nextArrow.setVisibility(View.INVISIBLE);
                } else {
                    nextArrow.setVisibility(View.VISIBLE);
                }
            }
            if (previousArrow != null) {
                if (position == 0) {
                    previousArrow.setVisibility(View.INVISIBLE);
                } else {
                    previousArrow.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public AppKitIndicatorView getAppKitIndicatorView() {
        return mAppKitIndicatorView;
    }

    /**
     * This is an unchecked cast to whatever type the caller assigns the result to, so a wrong type
     * throws ClassCastException at the call site; the value is null before setHeaderView runs.
     */
    public <V extends View> V getCustomHeaderContent() {
        return (V) mCustomHeaderContent;
    }

    /**
     * The base always receives the fixed indicator header layout, and layoutResId is inflated into
     * the ViewStub inside it instead. titleResId names the view that page changes later focus for
     * accessibility. A ViewStub inflates only once, so this can succeed only once per header.
     */
    @Override
    public void setHeaderView(int layoutResId, int titleResId) {
        super.setHeaderView(com.melnofen.android.appkit.R.layout.appkit_indicator_header_layout, titleResId);

        ViewStub loginTypeVS = (ViewStub) findViewById(com.melnofen.android.appkit.R.id.vs_custom_header_content);
        loginTypeVS.setLayoutResource(layoutResId);
        mCustomHeaderContent = loginTypeVS.inflate();

        mAppKitIndicatorView = (AppKitIndicatorView) findViewById(com.melnofen.android.appkit.R.id.ll_dot_layout);
        mHearTitleView = findViewById(titleResId);
        mFeedbackBanner = (BbKitFeedbackBanner) findViewById(com.melnofen.android.appkit.R.id.appkit_feedback_banner);

        // mAdapter and mViewPager must already be set, because the indicator is handed both of
        // them here.
        mAppKitIndicatorView.setUpForAx(mAdapter, mViewPager);

        // The arrows are wired by fixed id: the left view steps with code 0 and the right view
        // with code 1, without the RTL swap that updateArrowVisibility uses.
        View previousArrow = findViewById(com.melnofen.android.appkit.R.id.iv_left);
        if (previousArrow != null) {
            previousArrow.setOnClickListener(new PageStepClickListener(this, 0));
        }

        View nextArrow = findViewById(com.melnofen.android.appkit.R.id.iv_right);
        if (nextArrow != null) {
            nextArrow.setOnClickListener(new PageStepClickListener(this, 1));
        }
        updateHeaderText(getHeaderText());

        // Each field assigned below stays null until this point, and several public methods
        // dereference these fields without checks.
        mRlIndicatorContainer = (RelativeLayout) findViewById(com.melnofen.android.appkit.R.id.indicator_container);
        mDropdownContainer = (LinearLayout) findViewById(com.melnofen.android.appkit.R.id.dropdown_container);
        mSearchAndFilterRoot = (ConstraintLayout) findViewById(com.melnofen.android.appkit.R.id.cl_search_and_filter_root);
        mTermsSearch = (ImageView) findViewById(com.melnofen.android.appkit.R.id.appkit_iv_terms_and_course_filter_icon);
        mArrow = (BbKitTintImageView) findViewById(com.melnofen.android.appkit.R.id.iv_arrow);
        mDropdownLine = findViewById(com.melnofen.android.appkit.R.id.dropdown_line);
        mEtCourseSearch = (EditText) findViewById(com.melnofen.android.appkit.R.id.et_course_search);
        mLlClear = (LinearLayout) findViewById(com.melnofen.android.appkit.R.id.lnr_clear_container);
        mIvCourseClear = (ImageView) findViewById(com.melnofen.android.appkit.R.id.iv_appkit_course_clear);
        mCourseTileDropDownLine = findViewById(com.melnofen.android.appkit.R.id.course_tile_dropdown_line);
        mSearchFieldPersist = (BbKitCourseFilterPersistChip) findViewById(com.melnofen.android.appkit.R.id.search_field_persist);
        mFilterFieldPersist = (BbKitCourseFilterPersistChip) findViewById(com.melnofen.android.appkit.R.id.filter_field_persist);
        mScrFieldPersist = (HorizontalScrollView) findViewById(com.melnofen.android.appkit.R.id.scr_field_persist);
        mLnrFieldPersist = (LinearLayout) findViewById(com.melnofen.android.appkit.R.id.lnr_field_persist);
        mSearchFieldToggleButton = (ImageView) findViewById(com.melnofen.android.appkit.R.id.appkit_iv_search_icon);
        mCourseSearchIcon = (ImageView) findViewById(com.melnofen.android.appkit.R.id.av_appkit_search);
        mFrameCourseSearch = (FrameLayout) findViewById(com.melnofen.android.appkit.R.id.frm_course_search);
        mAppkitSearch = (LinearLayout) findViewById(com.melnofen.android.appkit.R.id.ll_appkit_search);
        mClearSearchDivider = findViewById(com.melnofen.android.appkit.R.id.appkit_view_vertical);

        // The search chip's close icon uses action 1 and the clear icon uses action 0; both empty
        // the field and post an empty keyword.
        mSearchFieldPersist.setOnCloseIconClickListener(new SearchClickListener(this, 1));
        mFilterFieldPersist.setOnCloseIconClickListener(new SwitchOnClickListener(14, this));
        // The watcher takes the search field and three timing values and reports to
        // SearchTextListener; it is not kept in a field.
        new AdaptiveDebounceTextWatcher(mEtCourseSearch, 400L, 150L, 600L, new SearchTextListener(this));
        mIvCourseClear.setOnClickListener(new SearchClickListener(this, 0));
    }

    public void setSearchViewListener(SearchViewListener searchViewListener) {
        mSearchViewListener = searchViewListener;
    }

    /**
     * The lookup is null-checked, so this does nothing on a header that has no search container.
     */
    public void showSearchView(boolean show) {
        if (findViewById(com.melnofen.android.appkit.R.id.ll_appkit_search) != null) {
            findViewById(com.melnofen.android.appkit.R.id.ll_appkit_search).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Broadcasts the raw search term locally under the action custom_search_event, with the text
     * in the message extra. getContext must be non-null here, so the fragment has to be attached.
     */
    public void sendMessage(String msg) {
        Logr.debug("VerticalViewPagerIndicatorFragment", "Send message invoked with search term :" + msg);

        Intent intent = new Intent("custom_search_event");
        intent.putExtra("message", msg);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Updates the header text first, then pages to the chosen position through the base fragment.
     */
    public void onTermsChanged(String selectedText, int position) {
        updateHeaderText(selectedText);
        pageToSelected(position);
    }

    public void showHideFilterIcon(boolean show) {
        if (mTermsSearch == null) {
            return;
        }
        if (show) {
            mTermsSearch.setVisibility(View.VISIBLE);
        } else {
            mTermsSearch.setVisibility(View.GONE);
        }
    }

    public void showPersistentFieldIndicator() {
        mScrFieldPersist.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the filter chip only for non-empty text that matches neither the all-courses string
     * nor the all-organisations string, ignoring case; for example, the all-courses text in upper
     * case still hides the chip. The text argument must not be null.
     */
    public void refreshFilterFieldPersistIndicator(String text) {
        if (!text.isEmpty() && !getString(R.string.bbkit_filter_option_all_courses).equalsIgnoreCase(text)
                && !getString(R.string.bbkit_filter_option_all_organisations).equalsIgnoreCase(text)) {
            mFilterFieldPersist.setText(text);
            mFilterFieldPersist.setVisibility(View.VISIBLE);
        } else {
            mFilterFieldPersist.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to a compact toggle. The search container keeps its start and end margins, drops
     * its top margin and takes the bbkit_9dp bottom margin, the inline search parts are hidden,
     * and the toggle button is shown and wired with action 2. The container's layout params must
     * be MarginLayoutParams.
     */
    public void configureSearchToggleIcon() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mAppkitSearch.getLayoutParams();
        int marginInDp = getResources().getDimensionPixelSize(R.dimen.bbkit_9dp);
        layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), marginInDp);
        mAppkitSearch.setLayoutParams(layoutParams);

        mDropdownLine.setVisibility(View.GONE);
        mCourseSearchIcon.setVisibility(View.GONE);
        mFrameCourseSearch.setVisibility(View.GONE);
        mClearSearchDivider.setVisibility(View.GONE);
        mCourseTileDropDownLine.setVisibility(View.GONE);
        mSearchFieldToggleButton.setVisibility(View.VISIBLE);
        mIvCourseClear.setColorFilter(Color.parseColor("#262626"), PorterDuff.Mode.SRC_IN);
        mIvCourseClear.setImageResource(R.drawable.course_filter_persist_close_chip_icon);

        mSearchFieldToggleButton.setOnClickListener(new SearchClickListener(this, 2));
    }

    /**
     * updateCourseTileDesign calls this only when there is more than one term.
     */
    public void setDropDownClick() {
        mDropdownContainer.setOnClickListener(new IndicatorDialogClickListener(this));
    }
}
