package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.BbKit.view.BbEditText;
import com.melnofen.android.bbkit.view.BbLoadingView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AptCourseSearchItemClickListener;
import com.melnofen.android.bblearncourses.adapter.apt.BbStudentSearchViewResultAdapter;
import com.melnofen.android.bblearnshared.adapter.StickyHeaderDecoration;
import com.melnofen.android.bbstudentshared.data.apt.AptSearchCourseData;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.ClearClickListener;
import unnamed.FocusChangeListener;
import unnamed.SearchTextWatcher;
import java.util.List;

/**
 * search view implementation
 * requires a search keyword input, so
 * that it could render a search list for user to check some options out
 * when initial the view, adapter and {@link BbStudentSearchView.AptSearchViewActionListener}
 * are better to be set properly in advance, for the proper search result template in list view.
 * there are two stages for the 'in search' mode
 * one is the keyboard display, another is the list showing when user starts typing
 */
public class BbStudentSearchView extends LinearLayout implements View.OnTouchListener,
                                                          BbEditText.OnKeyPreImeListener,
                                                          BbStudentSearchViewResultAdapter.CourseSearchItemInnerClickListener {
    private View searchContent;
    private BbLoadingView loadingView;
    private BbBottomSlidingErrorView errorView;
    private boolean loadingShown = false;
    private View noMatchView;
    private BbEditText searchEditText;
    public ImageView clearIcon;
    private boolean inSearchMode;
    public BbStudentSearchView.AptSearchViewActionListener actionListener;

    private int minSearchKeywordLength;
    private int minSearchInterval;
    private RecyclerView recyclerView;
    private BbStudentSearchViewResultAdapter resultAdapter;

    private TextWatcher searchTextWatcher;
    private FocusChangeListener focusChangeListener;
    private ClearClickListener clearClickListener;
    private ViewGroup container;
    private AptCourseSearchItemClickListener itemClickListener;

    /**
     * timer for a search
     * use timer as the search is embedded with delay
     */
    public Timer searchTimer;

    public BbStudentSearchView(Context context) {
        super(context);
        initialize();
    }

    public BbStudentSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BbStudentSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public void setAptSearchViewActionListener(BbStudentSearchView.AptSearchViewActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Order matters: bindViews must run first, because the listener, default and error view steps
     * all use the views it looks up.
     */
    private void initialize() {
        bindViews();
        attachListeners();
        setDefaults();
        configureErrorView();
    }

    /**
     * Call this before any result arrives: updateSearchResult and
     * setSearchPageWithKeywordNotEnough use resultAdapter without a null check. This view also
     * becomes the adapter's inner click listener.
     */
    public void setAdapter(BbStudentSearchViewResultAdapter adapter) {
        resultAdapter = adapter;
        resultAdapter.setOnItemInnerClickListener(this);
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new StickyHeaderDecoration(resultAdapter));
        recyclerView.setAdapter(resultAdapter);
    }

    private void bindViews() {
        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so container is this LinearLayout.
        container = (ViewGroup) LayoutInflater.from(getContext())
                                              .inflate(R.layout.apt_add_course_search_view, this);
        searchContent = container.findViewById(R.id.search_content);
        loadingView = (BbLoadingView) container.findViewById(R.id.search_loading_view);
        errorView = (BbBottomSlidingErrorView) container.findViewById(R.id.error_view);
        noMatchView = container.findViewById(R.id.no_match_view);
        searchEditText = (BbEditText) container.findViewById(R.id.search_copy);
        clearIcon = (ImageView) container.findViewById(R.id.clear_icon);
        recyclerView = (RecyclerView) container.findViewById(R.id.apt_search_course_recycler_view);
        // Touching the result list clears focus from the search field; see onTouch.
        recyclerView.setOnTouchListener(this);

        //for detecting escape back button for hiding keyboard
        searchEditText.setKeyPreImeListener(this);
    }

    private void attachListeners() {
        searchTextWatcher = new SearchTextWatcher(this, null);
        searchEditText.addTextChangedListener(searchTextWatcher);
        focusChangeListener = new FocusChangeListener(this, null);
        searchEditText.setOnFocusChangeListener(focusChangeListener);
        clearClickListener = new ClearClickListener(this, null);
        clearIcon.setOnClickListener(clearClickListener);
    }

    /**
     * Starting values: at least 3 characters and an interval of 300. The setters can change them
     * after construction.
     */
    private void setDefaults() {
        inSearchMode = false;
        minSearchKeywordLength = 3;
        minSearchInterval = 300;
    }

    /**
     * configure bottom error view for showing failure
     */
    private void configureErrorView() {
        // The error view shows only its message, with the button hidden. The message's bottom
        // margin and the icon's top margin use the same dimension, and are only changed when the
        // layout params support margins.
        View errorMsgView = errorView.findViewById(R.id.error_messaging_text);
        errorMsgView.setVisibility(View.VISIBLE);
        View errorIconView = errorView.findViewById(R.id.error_icon);
        View errorButton = errorView.findViewById(R.id.error_button);
        errorButton.setVisibility(View.GONE);

        if (errorMsgView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) errorMsgView.getLayoutParams();
            params.bottomMargin = getResources().getDimensionPixelSize(
                    R.dimen.loading_error_button_margin_bottom);
        }

        if (errorIconView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) errorIconView.getLayoutParams();
            params.topMargin = getResources().getDimensionPixelSize(
                    R.dimen.loading_error_button_margin_bottom);
        }
        // The same network failure text is used for every failed search.
        errorView.setErrorMessage(getResources().getString(R.string.network_failed_loading_error));
    }

    public void setSearchIcon(Drawable drawable) {
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the icon has no size. It reuses the clear icon dimensions so both icons match. A null
        // drawable throws.
        drawable.setBounds(0, 0,
                getResources().getDimensionPixelSize(R.dimen.apt_add_course_search_clear_icon_width),
                getResources().getDimensionPixelSize(R.dimen.apt_add_course_search_clear_icon_height));
        searchEditText.setCompoundDrawables(drawable, null, null, null);
    }

    public void setHint(CharSequence hint) {
        searchEditText.setHint(hint);
    }

    public String getText() {
        return searchEditText.getText().toString();
    }

    public void setText(String text) {
        searchEditText.setText(text);
    }

    public EditText getEditText() {
        return searchEditText;
    }

    public boolean isSearchViewFocused() {
        return searchEditText == null ? false : searchEditText.isFocused();
    }

    /**
     * here we find out whether the typed text equals to last search text from user
     * this is aiming at eliminating later response on previous long-delayed search
     * @param text keyword to check with
     * @return true if search text is same as text to find out false if opposite
     */
    private boolean isSearchTextEqual(String text) {
        return StringUtil.equals(text, searchEditText.getText().toString());
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back released on an empty, focused field only drops focus. Returning false lets the key
        // go on to its normal handling, so the keyboard still closes. Matching only ACTION_UP acts
        // once per press.
        if (searchEditText.hasFocus()
                && searchEditText.getText().length() == 0
                && KeyEvent.KEYCODE_BACK == event.getKeyCode()
                && KeyEvent.ACTION_UP == event.getAction()) {
            searchEditText.clearFocus();
        }
        return false;
    }

    /**
     * when search result comes from background handling
     * in other words, notify the search view that, enough waiting, we have a fresh result for you
     * @param result search result with query set as well
     */
    public void updateSearchResult(BbStudentSearchView.SearchResult result) {
        // A null result is logged and ignored, so the view keeps its current state.
        if (result == null) {
            Logr.warn(getClass().getSimpleName(), "search result to update is null !!!");
            return;
        }

        // A result is applied only if its query still equals the field text. This way a slow
        // earlier search cannot overwrite a newer one. A stale result also leaves the loading view
        // as it is.
        if (isSearchTextEqual(result.query)) {
            hideLoading();
            if (CollectionUtil.isEmpty(result.results)) {
                noMatchView.setVisibility(View.VISIBLE);
            } else {
                noMatchView.setVisibility(View.GONE);
            }
            // The adapter is updated even with an empty list, so rows from an earlier query are
            // cleared.
            resultAdapter.updateData(result.results);
            // A matching result also removes any earlier failure banner.
            setErrorView(false);
        }
    }

    /**
     * when scrolling the results, please dismiss the keyboard
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only DOWN and MOVE on the result list clear focus.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (v.getId() == R.id.apt_search_course_recycler_view) {
                    searchEditText.clearFocus();
                }
                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the list still scrolls and its items
        // still get clicks.
        return false;
    }

    public void setOnItemClickListener(AptCourseSearchItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onItemClick(View v, AptSearchCourseData data) {
        // Focus is dropped before the item is passed on, so the keyboard goes away before the
        // listener reacts.
        if (searchEditText != null) {
            searchEditText.clearFocus();
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, data);
        }
    }

    /**
     * sets the search view state from its focus
     * an empty text without focus leaves the 'in search mode',
     * losing focus also hides the keyboard
     * @param hasFocus whether the search input has focus
     */
    public void updateSearchState(boolean hasFocus) {
        if (hasFocus) { // search view has focus, check whether to show floating search list
            searchContent.setVisibility(View.VISIBLE);
            setIsInSearchMode(true);
        } else { // check searchEditText has text so that we will not cancel search mode
            // The keyboard is hidden on every focus loss, whether or not the field has text.
            if (StringUtil.isEmpty(searchEditText.getText().toString())) {
                searchContent.setVisibility(View.GONE);
                setIsInSearchMode(false);
            } else {
                searchContent.setVisibility(View.VISIBLE);
                setIsInSearchMode(true);
            }
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent state is nested under "view_state", so onRestoreInstanceState must unwrap
        // that same key.
        Bundle state = new Bundle();
        state.putBoolean("focus_state", isSearchViewFocused());
        state.putString("search_text", searchEditText.getText().toString());
        state.putParcelable("view_state", super.onSaveInstanceState());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            super.onRestoreInstanceState(((Bundle) state).getParcelable("view_state"));
            // The text is restored before updateSearchState, because that method reads the field
            // text. setText also notifies the attached text watcher.
            searchEditText.setText(((Bundle) state).getString("search_text"));
            // The saved focus flag only sets visibility and mode; it does not request focus. A
            // false value also hides the keyboard.
            updateSearchState(((Bundle) state).getBoolean("focus_state"));
        } else {
            // A state that is not a Bundle came from elsewhere and goes to the parent unchanged.
            super.onRestoreInstanceState(state);
        }
    }

    public void setSearchPageWithKeywordNotEnough() {
        // This hides "no match" and empties the list for a too-short keyword. Loading and error
        // views are left untouched.
        noMatchView.setVisibility(View.GONE);

        // clear previous search result
        resultAdapter.updateData(new ArrayList<AptSearchCourseData>());
    }

    public void searchFailed() {
        setErrorView(true);
    }

    /**
     * sets the error view visibility
     * @param isVisible whether error view should be visible or not
     */
    public void setErrorView(boolean isVisible) {
        // Any error update ends loading. The error view slides in only when it is not already
        // visible, so repeated failures don't restart the animation.
        hideLoading();
        if (isVisible && errorView.getVisibility() != View.VISIBLE) {
            errorView.setVisibility(View.VISIBLE);
            errorView.slideIn();
        } else if (!isVisible && errorView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
        }
    }

    public boolean isInSearchMode() {
        return inSearchMode;
    }

    public void setIsInSearchMode(boolean isInSearchMode) {
        this.inSearchMode = isInSearchMode;
    }

    public int getMinSearchKeywordLength() {
        return minSearchKeywordLength;
    }

    public void setMinSearchKeywordLength(int minSearchKeywordLength) {
        this.minSearchKeywordLength = minSearchKeywordLength;
    }

    public int getMinSearchInterval() {
        return minSearchInterval;
    }

    public void setMinSearchInterval(int minSearchInterval) {
        this.minSearchInterval = minSearchInterval;
    }

    public void showLoading() {
        // show only if it is not shown yet
        if (!loadingShown) {
            ((View) loadingView.getParent()).setVisibility(View.VISIBLE);
            loadingView.reset();
            loadingView.loading();
            loadingShown = true;
        }
    }

    private void hideLoading() {
        if (loadingShown) {
            // Hide the LoadingView.
            ((View) loadingView.getParent()).setVisibility(View.GONE);
            loadingView.reset();
            loadingShown = false;
        }
    }

    /**
     * callback defined for different search view
     * the actual search will be implemented in two steps
     * one: show loading, execute the actual search in background
     * two: the result contains a query, as other search view might have the same search logic
     * then, give the result and query back to search view
     * @see BbStudentSearchView.SearchResult
     */
    public interface AptSearchViewActionListener {
        /**
         * Receives the typed query. The returned result should carry that same query so
         * updateSearchResult can match it.
         */
        BbStudentSearchView.SearchResult onStartSearching(String query);
    }

    /**
     * search result with the query text,
     * we might have more than one search input for the same search result
     */
    public static class SearchResult {
        public SearchResult(boolean success, List results, String query) {
            this.success = success;
            // The results are copied into this object's own list, so later changes to the caller's
            // list don't show. A null list throws from addAll.
            this.results.addAll(results);
            this.query = query;
        }

        /**
         * query keyword
         */
        String query;

        /**
         * result to show in list
         */
        List results = new ArrayList();

        /**
         * whether the search action is successful
         */
        private boolean success;
    }
}
