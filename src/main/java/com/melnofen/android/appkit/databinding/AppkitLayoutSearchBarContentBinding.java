/*
 * Holds typed references to the eight child views of the search bar content layout, so callers can
 * reach them without repeated id lookups. inflate places the layout's views directly into the
 * given parent and then binds against that parent, so the parent becomes the root. bind looks up
 * each child id in a fixed order and builds the binding only when every one is found. The first
 * absent id ends the search and is reported by its resource name in a NullPointerException.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AppkitLayoutSearchBarContentBinding implements ViewBinding {

    /**
     * Root handed to bind; after inflate this is the caller's parent, not a view created by the
     * layout.
     */
    public final View rootView;

    @NonNull
    public final BbKitTextView appkitSearchTopTv;

    @NonNull
    public final View appkitViewVertical;

    @NonNull
    public final ImageView avAppkitSearch;

    @NonNull
    public final BbKitEditText etCourseSearch;

    @NonNull
    public final FrameLayout frmCourseSearch;

    @NonNull
    public final ImageView ivAppkitCourseClear;

    @NonNull
    public final LinearLayout llAppkitSearch;

    @NonNull
    public final LinearLayout lnrClearContainer;

    /**
     * Only stores the given references; all lookups and null checks happen in bind.
     */
    public AppkitLayoutSearchBarContentBinding(View rootView,
    @NonNull BbKitTextView appkitSearchTopTv,
    @NonNull View appkitViewVertical,
    @NonNull ImageView avAppkitSearch,
    @NonNull BbKitEditText etCourseSearch,
    @NonNull FrameLayout frmCourseSearch,
    @NonNull ImageView ivAppkitCourseClear,
    @NonNull LinearLayout llAppkitSearch,
    @NonNull LinearLayout lnrClearContainer) {
        this.rootView = rootView;

        this.appkitSearchTopTv = appkitSearchTopTv;

        this.appkitViewVertical = appkitViewVertical;

        this.avAppkitSearch = avAppkitSearch;

        this.etCourseSearch = etCourseSearch;

        this.frmCourseSearch = frmCourseSearch;

        this.ivAppkitCourseClear = ivAppkitCourseClear;

        this.llAppkitSearch = llAppkitSearch;

        this.lnrClearContainer = lnrClearContainer;

    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppkitLayoutSearchBarContentBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // A parent is required because the layout's views are added to it and then looked up from
        // it; without it there would be nothing to bind against.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the inflated views to parent, which is why the return
        // value is ignored and bind receives parent instead.
        inflater.inflate(R.layout.appkit_layout_search_bar_content, parent);
        return bind(parent);
    }

    @NonNull
    public static AppkitLayoutSearchBarContentBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id so the error can name it.
        int id;
        // Leaving this block normally is impossible, because the last step returns. Control
        // reaches the code after the block only through a break, with id still set to the view
        // that was not found.
        missingId: {
            // id is set before each lookup so that, on a break, it names exactly the view that
            // failed. For example, if et_course_search is absent, the first three lookups pass, id
            // holds that id, and the remaining four views are never searched.
            id = R.id.appkit_search_top_tv;
            BbKitTextView appkitSearchTopTv = ViewBindings.findChildViewById(rootView, id);
            if (appkitSearchTopTv == null) {
                break missingId;
            }

            id = R.id.appkit_view_vertical;
            View appkitViewVertical = ViewBindings.findChildViewById(rootView, id);
            if (appkitViewVertical == null) {
                break missingId;
            }

            id = R.id.av_appkit_search;
            ImageView avAppkitSearch = ViewBindings.findChildViewById(rootView, id);
            if (avAppkitSearch == null) {
                break missingId;
            }

            id = R.id.et_course_search;
            BbKitEditText etCourseSearch = ViewBindings.findChildViewById(rootView, id);
            if (etCourseSearch == null) {
                break missingId;
            }

            id = R.id.frm_course_search;
            FrameLayout frmCourseSearch = ViewBindings.findChildViewById(rootView, id);
            if (frmCourseSearch == null) {
                break missingId;
            }

            id = R.id.iv_appkit_course_clear;
            ImageView ivAppkitCourseClear = ViewBindings.findChildViewById(rootView, id);
            if (ivAppkitCourseClear == null) {
                break missingId;
            }

            id = R.id.ll_appkit_search;
            LinearLayout llAppkitSearch = ViewBindings.findChildViewById(rootView, id);
            if (llAppkitSearch == null) {
                break missingId;
            }

            id = R.id.lnr_clear_container;
            LinearLayout lnrClearContainer = ViewBindings.findChildViewById(rootView, id);
            if (lnrClearContainer == null) {
                break missingId;
            }

            return new AppkitLayoutSearchBarContentBinding(rootView, appkitSearchTopTv, appkitViewVertical,
                avAppkitSearch, etCourseSearch, frmCourseSearch, ivAppkitCourseClear, llAppkitSearch,
                lnrClearContainer);
        }
        // Turns the numeric id into its full resource name so the message shows a readable
        // identifier instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
