/*
 * Wraps an inflated course-tile bottom layout in typed references, so callers reach its card root,
 * status chip, favorite icon and text views without repeated lookups. Both inflate overloads
 * inflate the layout unattached, optionally add it to the parent, and pass the root to bind. bind
 * finds each required child by id and fails with the resource name of the first one that is
 * absent. The status chip gets its own binding, so its children are reached through
 * courseItemStatusChip.
 */
package com.melnofen.android.bbcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class CourseTileListItemBottomLayoutBinding implements ViewBinding {
    /**
     * The inflated root; bind also stores this same view as clRootCard.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRootCard;

    /**
     * Nested binding built by CourseListStatusChipBinding.bind on the view found under
     * course_item_status_chip.
     */
    @NonNull
    public final CourseListStatusChipBinding courseItemStatusChip;

    @NonNull
    public final BbKitTintImageView ivCourseFavoriteIcon;

    @NonNull
    public final LinearLayout llCourseFavorite;

    @NonNull
    public final LinearLayout llCourseInformation;

    @NonNull
    public final BbKitTextView tvCourseCatalogId;

    @NonNull
    public final BbKitTextView tvCourseInstructors;

    @NonNull
    public final BbKitTextView tvCourseTitle;

    /**
     * Only stores the views it is given; all lookup and checking happens in bind.
     */
    public CourseTileListItemBottomLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRootCard, @NonNull CourseListStatusChipBinding courseItemStatusChip,
            @NonNull BbKitTintImageView ivCourseFavoriteIcon, @NonNull LinearLayout llCourseFavorite,
            @NonNull LinearLayout llCourseInformation, @NonNull BbKitTextView tvCourseCatalogId,
            @NonNull BbKitTextView tvCourseInstructors, @NonNull BbKitTextView tvCourseTitle) {
        this.rootView = rootView;
        this.clRootCard = clRootCard;
        this.courseItemStatusChip = courseItemStatusChip;
        this.ivCourseFavoriteIcon = ivCourseFavoriteIcon;
        this.llCourseFavorite = llCourseFavorite;
        this.llCourseInformation = llCourseInformation;
        this.tvCourseCatalogId = tvCourseCatalogId;
        this.tvCourseInstructors = tvCourseInstructors;
        this.tvCourseTitle = tvCourseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static CourseTileListItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseTileListItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params; attaching
        // is done by addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.course_tile_list_item_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseTileListItemBottomLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after any break it still holds the id whose
        // lookup failed, which the error message below names.
        int id;
        missingId: {
            // The root itself serves as the card, so a root of any type other than
            // ConstraintLayout fails this cast with ClassCastException.
            ConstraintLayout clRootCard = (ConstraintLayout) rootView;

            // Each lookup sets id first and breaks out on null; for example, if
            // tv_course_instructors is absent, the block exits with id equal to
            // R.id.tv_course_instructors after the earlier views were found.
            id = R.id.course_item_status_chip;
            View courseItemStatusChip = ViewBindings.findChildViewById(rootView, id);
            if (courseItemStatusChip == null) {
                break missingId;
            }
            // The chip binding is built only after its view is confirmed present.
            CourseListStatusChipBinding binding_courseItemStatusChip = CourseListStatusChipBinding.bind(courseItemStatusChip);

            id = R.id.iv_course_favorite_icon;
            BbKitTintImageView ivCourseFavoriteIcon = (BbKitTintImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCourseFavoriteIcon == null) {
                break missingId;
            }

            id = R.id.ll_course_favorite;
            LinearLayout llCourseFavorite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCourseFavorite == null) {
                break missingId;
            }

            id = R.id.ll_course_information;
            LinearLayout llCourseInformation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCourseInformation == null) {
                break missingId;
            }

            id = R.id.tv_course_catalog_id;
            BbKitTextView tvCourseCatalogId = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourseCatalogId == null) {
                break missingId;
            }

            id = R.id.tv_course_instructors;
            BbKitTextView tvCourseInstructors = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourseInstructors == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            BbKitTextView tvCourseTitle = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            return new CourseTileListItemBottomLayoutBinding((ConstraintLayout) rootView, clRootCard,
                    binding_courseItemStatusChip, ivCourseFavoriteIcon, llCourseFavorite, llCourseInformation,
                    tvCourseCatalogId, tvCourseInstructors, tvCourseTitle);
        }
        // Reached only by a break; getResourceName turns the numeric id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
