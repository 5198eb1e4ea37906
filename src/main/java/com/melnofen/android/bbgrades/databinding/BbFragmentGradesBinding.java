/*
 * Binds the grades fragment layout, holding its ConstraintLayout root (exposed twice) and eleven
 * child entries. These include two ViewStubs and a nested binding for the search-and-filter block.
 * inflate builds the layout and passes it to bind. bind looks up each child by id in a fixed order
 * and stops at the first one not found, throwing NullPointerException with that id's resource
 * name. When bind returns, every field is non-null.
 */
package com.melnofen.android.bbgrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.databinding.AppkitTermSearchAndFilterLayoutBinding;
import com.melnofen.android.bbgrades.R;
import com.melnofen.mobile.android.bbkit.view.BbKitFeedbackBanner;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbFragmentGradesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView; bind passes the root for both fields.
     */
    @NonNull
    public final ConstraintLayout bbGradesTopLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final View courseTileDropdownLine;

    @NonNull
    public final LinearLayout dropdownContainer;

    @NonNull
    public final View dropdownLine;

    @NonNull
    public final BbKitFeedbackBanner gradesFeedbackBanner;

    @NonNull
    public final LinearLayout headerFrame;

    @NonNull
    public final BbKitTintImageView ivArrow;

    /**
     * Holds a binding for the included layout, not the raw container view; its getRoot returns
     * that container.
     */
    @NonNull
    public final AppkitTermSearchAndFilterLayoutBinding searchAndFilterContainer;

    @NonNull
    public final BbKitTextView tvGradesHeader;

    /**
     * bind does not inflate these stubs, so their layouts are not in the hierarchy until a stub is
     * inflated.
     */
    @NonNull
    public final ViewStub vsGradesContentPage;

    @NonNull
    public final ViewStub vsGradesEmptyPage;

    public BbFragmentGradesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bbGradesTopLayout, @NonNull FrameLayout contentFrame,
            @NonNull View courseTileDropdownLine, @NonNull LinearLayout dropdownContainer,
            @NonNull View dropdownLine, @NonNull BbKitFeedbackBanner gradesFeedbackBanner,
            @NonNull LinearLayout headerFrame, @NonNull BbKitTintImageView ivArrow,
            @NonNull AppkitTermSearchAndFilterLayoutBinding searchAndFilterContainer,
            @NonNull BbKitTextView tvGradesHeader, @NonNull ViewStub vsGradesContentPage,
            @NonNull ViewStub vsGradesEmptyPage) {
        this.rootView = rootView;
        this.bbGradesTopLayout = bbGradesTopLayout;
        this.contentFrame = contentFrame;
        this.courseTileDropdownLine = courseTileDropdownLine;
        this.dropdownContainer = dropdownContainer;
        this.dropdownLine = dropdownLine;
        this.gradesFeedbackBanner = gradesFeedbackBanner;
        this.headerFrame = headerFrame;
        this.ivArrow = ivArrow;
        this.searchAndFilterContainer = searchAndFilterContainer;
        this.tvGradesHeader = tvGradesHeader;
        this.vsGradesContentPage = vsGradesContentPage;
        this.vsGradesEmptyPage = vsGradesEmptyPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbFragmentGradesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbFragmentGradesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same attach pattern as the other bindings: the view is inflated unattached and then
        // added by hand, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bb_fragment_grades, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbFragmentGradesBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block, so after any break it still holds the id of the
        // lookup that just failed, and the code after the block uses it for the message.
        int id;
        missingId: {
            // The root is cast without a lookup or null check; a root of another type throws
            // ClassCastException here.
            ConstraintLayout bbGradesTopLayout = (ConstraintLayout) rootView;

            id = R.id.content_frame;
            // Each lookup searches the views inside the root. The cast assumes the layout's type,
            // so a view found with a different type throws ClassCastException instead of the
            // missing-id error.
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.course_tile_dropdown_line;
            View courseTileDropdownLine = ViewBindings.findChildViewById(rootView, id);
            if (courseTileDropdownLine == null) {
                break missingId;
            }

            id = R.id.dropdown_container;
            LinearLayout dropdownContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dropdownContainer == null) {
                break missingId;
            }

            id = R.id.dropdown_line;
            View dropdownLine = ViewBindings.findChildViewById(rootView, id);
            if (dropdownLine == null) {
                break missingId;
            }

            id = R.id.grades_feedback_banner;
            BbKitFeedbackBanner gradesFeedbackBanner = (BbKitFeedbackBanner) ViewBindings.findChildViewById(rootView, id);
            if (gradesFeedbackBanner == null) {
                break missingId;
            }

            id = R.id.header_frame;
            LinearLayout headerFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerFrame == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            BbKitTintImageView ivArrow = (BbKitTintImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.search_and_filter_container;
            View searchAndFilterContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchAndFilterContainer == null) {
                break missingId;
            }
            // Runs only after the container view was found. If the included layout lacks one of
            // its own required views, its bind throws its own exception, which is not caught here.
            AppkitTermSearchAndFilterLayoutBinding binding_searchAndFilterContainer = AppkitTermSearchAndFilterLayoutBinding.bind(searchAndFilterContainer);

            id = R.id.tv_grades_header;
            BbKitTextView tvGradesHeader = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGradesHeader == null) {
                break missingId;
            }

            // The lookup order decides which id is reported when several are missing. For example,
            // if both header_frame and vs_grades_empty_page are absent, the break at header_frame
            // comes first, so the message ends in id/header_frame.
            id = R.id.vs_grades_content_page;
            ViewStub vsGradesContentPage = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (vsGradesContentPage == null) {
                break missingId;
            }

            id = R.id.vs_grades_empty_page;
            ViewStub vsGradesEmptyPage = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (vsGradesEmptyPage == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the labeled block is left only through
            // this return or through a break.
            return new BbFragmentGradesBinding((ConstraintLayout) rootView, bbGradesTopLayout,
                    contentFrame, courseTileDropdownLine, dropdownContainer, dropdownLine,
                    gradesFeedbackBanner, headerFrame, ivArrow, binding_searchAndFilterContainer,
                    tvGradesHeader, vsGradesContentPage, vsGradesEmptyPage);
        }
        // getResourceName turns the numeric id into its package:type/name form. An id with no
        // resource entry makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
