/*
 * Binds the indicator header layout, a LinearLayout root whose seventeen named descendants, among
 * them a feedback banner, persist chips, arrow and side icons, an AppKitIndicatorView and a
 * ViewStub, become public fields. The inflate overloads create the view tree and pass it to bind.
 * bind resolves every ID in a fixed order and, if any is absent, throws naming the first one
 * missing. The search-and-filter area is held as its own AppkitTermSearchAndFilterLayoutBinding,
 * so callers reach that area through the nested binding object rather than through a view field.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.vertical.view.AppKitIndicatorView;
import com.melnofen.mobile.android.bbkit.view.BbKitCourseFilterPersistChip;
import com.melnofen.mobile.android.bbkit.view.BbKitFeedbackBanner;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class AppkitIndicatorHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BbKitFeedbackBanner appkitFeedbackBanner;

    /**
     * Looked up as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View courseTileDropdownLine;

    @NonNull
    public final LinearLayout dropdownContainer;

    @NonNull
    public final View dropdownLine;

    @NonNull
    public final BbKitCourseFilterPersistChip filterFieldPersist;

    @NonNull
    public final RelativeLayout indicatorContainer;

    @NonNull
    public final BbKitTintImageView ivArrow;

    @NonNull
    public final BbKitTintImageView ivLeft;

    @NonNull
    public final BbKitTintImageView ivRight;

    @NonNull
    public final AppKitIndicatorView llDotLayout;

    @NonNull
    public final LinearLayout llHeaderContent;

    @NonNull
    public final LinearLayout lnrFieldPersist;

    @NonNull
    public final HorizontalScrollView scrFieldPersist;

    /**
     * Holds a nested binding rather than a view; its root is the view found under
     * R.id.search_and_filter_container.
     */
    @NonNull
    public final AppkitTermSearchAndFilterLayoutBinding searchAndFilterContainer;

    @NonNull
    public final BbKitCourseFilterPersistChip searchFieldPersist;

    @NonNull
    public final BbKitTextView tvCourseHeader;

    /**
     * A ViewStub; after the stub is inflated this field still refers to the stub object, not to
     * the view that replaces it.
     */
    @NonNull
    public final ViewStub vsCustomHeaderContent;

    /**
     * Stores the arguments without checking them; bind is the path that ensures each one was
     * actually found in the tree.
     */
    public AppkitIndicatorHeaderLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull BbKitFeedbackBanner appkitFeedbackBanner,
            @NonNull View courseTileDropdownLine, @NonNull LinearLayout dropdownContainer,
            @NonNull View dropdownLine, @NonNull BbKitCourseFilterPersistChip filterFieldPersist,
            @NonNull RelativeLayout indicatorContainer, @NonNull BbKitTintImageView ivArrow,
            @NonNull BbKitTintImageView ivLeft, @NonNull BbKitTintImageView ivRight,
            @NonNull AppKitIndicatorView llDotLayout, @NonNull LinearLayout llHeaderContent,
            @NonNull LinearLayout lnrFieldPersist, @NonNull HorizontalScrollView scrFieldPersist,
            @NonNull AppkitTermSearchAndFilterLayoutBinding searchAndFilterContainer,
            @NonNull BbKitCourseFilterPersistChip searchFieldPersist,
            @NonNull BbKitTextView tvCourseHeader, @NonNull ViewStub vsCustomHeaderContent) {
        this.rootView = rootView;
        this.appkitFeedbackBanner = appkitFeedbackBanner;
        this.courseTileDropdownLine = courseTileDropdownLine;
        this.dropdownContainer = dropdownContainer;
        this.dropdownLine = dropdownLine;
        this.filterFieldPersist = filterFieldPersist;
        this.indicatorContainer = indicatorContainer;
        this.ivArrow = ivArrow;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llDotLayout = llDotLayout;
        this.llHeaderContent = llHeaderContent;
        this.lnrFieldPersist = lnrFieldPersist;
        this.scrFieldPersist = scrFieldPersist;
        this.searchAndFilterContainer = searchAndFilterContainer;
        this.searchFieldPersist = searchFieldPersist;
        this.tvCourseHeader = tvCourseHeader;
        this.vsCustomHeaderContent = vsCustomHeaderContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppkitIndicatorHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppkitIndicatorHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the inflater returns the
        // layout root rather than the parent and bind receives the right view; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.appkit_indicator_header_layout, parent, false);
        if (attachToParent) {
            // addView keeps the layout params the inflater generated from parent, since the root
            // was inflated against it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppkitIndicatorHeaderLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so its last assignment survives the break and
        // tells the error path which view was missing.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first failure; for example, if iv_left
            // is absent, banner through iv_arrow succeed, id is left as R.id.iv_left, and the
            // remaining IDs are never searched.
            id = R.id.appkit_feedback_banner;
            BbKitFeedbackBanner appkitFeedbackBanner = ViewBindings.findChildViewById(rootView, id);
            if (appkitFeedbackBanner == null) {
                break missingId;
            }

            id = R.id.course_tile_dropdown_line;
            View courseTileDropdownLine = ViewBindings.findChildViewById(rootView, id);
            if (courseTileDropdownLine == null) {
                break missingId;
            }

            id = R.id.dropdown_container;
            LinearLayout dropdownContainer = ViewBindings.findChildViewById(rootView, id);
            if (dropdownContainer == null) {
                break missingId;
            }

            id = R.id.dropdown_line;
            View dropdownLine = ViewBindings.findChildViewById(rootView, id);
            if (dropdownLine == null) {
                break missingId;
            }

            id = R.id.filter_field_persist;
            BbKitCourseFilterPersistChip filterFieldPersist = ViewBindings.findChildViewById(rootView, id);
            if (filterFieldPersist == null) {
                break missingId;
            }

            id = R.id.indicator_container;
            RelativeLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            BbKitTintImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_left;
            BbKitTintImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            BbKitTintImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ll_dot_layout;
            AppKitIndicatorView llDotLayout = ViewBindings.findChildViewById(rootView, id);
            if (llDotLayout == null) {
                break missingId;
            }

            id = R.id.ll_header_content;
            LinearLayout llHeaderContent = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderContent == null) {
                break missingId;
            }

            id = R.id.lnr_field_persist;
            LinearLayout lnrFieldPersist = ViewBindings.findChildViewById(rootView, id);
            if (lnrFieldPersist == null) {
                break missingId;
            }

            id = R.id.scr_field_persist;
            HorizontalScrollView scrFieldPersist = ViewBindings.findChildViewById(rootView, id);
            if (scrFieldPersist == null) {
                break missingId;
            }

            id = R.id.search_and_filter_container;
            // Found as a plain View because the field stores a binding built from it, not the view
            // itself.
            View searchAndFilterContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchAndFilterContainer == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before
            // search_field_persist and the later IDs are looked up, so whatever that bind does on
            // its subtree happens first.
            AppkitTermSearchAndFilterLayoutBinding binding_searchAndFilterContainer = AppkitTermSearchAndFilterLayoutBinding.bind(searchAndFilterContainer);

            id = R.id.search_field_persist;
            BbKitCourseFilterPersistChip searchFieldPersist = ViewBindings.findChildViewById(rootView, id);
            if (searchFieldPersist == null) {
                break missingId;
            }

            id = R.id.tv_course_header;
            BbKitTextView tvCourseHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseHeader == null) {
                break missingId;
            }

            id = R.id.vs_custom_header_content;
            ViewStub vsCustomHeaderContent = ViewBindings.findChildViewById(rootView, id);
            if (vsCustomHeaderContent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups pass; a root of another type
            // throws ClassCastException here.
            return new AppkitIndicatorHeaderLayoutBinding((LinearLayout) rootView, appkitFeedbackBanner,
                    courseTileDropdownLine, dropdownContainer, dropdownLine, filterFieldPersist,
                    indicatorContainer, ivArrow, ivLeft, ivRight, llDotLayout, llHeaderContent,
                    lnrFieldPersist, scrFieldPersist, binding_searchAndFilterContainer,
                    searchFieldPersist, tvCourseHeader, vsCustomHeaderContent);
        }
        // Reached only via a break; getResourceName turns the stored id into a name such as
        // package:id/iv_left for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
