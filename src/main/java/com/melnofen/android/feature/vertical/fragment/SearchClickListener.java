/*
 * Handles clicks for the search bar, with the behaviour fixed by the action code given at
 * construction. Codes 0 and 1 (the clear icon and the search chip's close icon in the fragment)
 * empty the search field and post an empty keyword on the default EventBus. Any other code, such
 * as 2 from the toggle button, expands or collapses the search field and shows or hides the soft
 * keyboard to match.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.SearchKeywordUpdateEvent;

import org.greenrobot.eventbus.EventBus;

public final class SearchClickListener implements View.OnClickListener {
    public final VerticalViewPagerIndicatorFragment fragment;
    public final int action;

    public SearchClickListener(VerticalViewPagerIndicatorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                fragment.mEtCourseSearch.setText("");
                EventBus.getDefault().post(new SearchKeywordUpdateEvent(""));
                break;
            }
            case 1: {
                fragment.mEtCourseSearch.setText("");
                EventBus.getDefault().post(new SearchKeywordUpdateEvent(""));
                break;
            }
            default: {
                // The flag is flipped first, and visibility, keyboard and icon then follow the new
                // value; for example, false becomes true, so the field turns VISIBLE, takes focus,
                // the keyboard is shown and the selected icon is set.
                fragment.isSearchSelected = !fragment.isSearchSelected;

                fragment.mFrameCourseSearch.setVisibility(fragment.isSearchSelected ? View.VISIBLE : View.GONE);
                boolean search = fragment.isSearchSelected;

                // requireContext throws when the fragment is detached, so the keyboard step is
                // skipped in that case, while the visibility and icon updates still run.
                if (fragment.isAdded()) {
                    InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (search) {
                        fragment.mEtCourseSearch.requestFocus();
                        if (imm != null) {
                            imm.showSoftInput(fragment.mEtCourseSearch, InputMethodManager.SHOW_FORCED);
                        }
                    } else {
                        fragment.mEtCourseSearch.clearFocus();
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(fragment.mEtCourseSearch.getWindowToken(), 0);
                        }
                    }
                }
                fragment.mSearchFieldToggleButton.setImageResource(fragment.isSearchSelected ? R.drawable.appkit_course_search_selected : R.drawable.appkit_course_search_unselected);
                break;
            }
        }
    }
}
