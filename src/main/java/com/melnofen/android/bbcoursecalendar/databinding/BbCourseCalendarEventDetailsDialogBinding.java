/*
 * Binds the bb_course_calendar_event_details_dialog layout into one object that has a final field
 * for each view. The layout is a ConstraintLayout root holding a header bar with a close icon, an
 * event icon, two LinearLayout containers, and text views for the title, subtitle, date and time,
 * occurrence, location and description. Callers reach it through either inflate overload or by
 * passing an existing root to bind. Every path ends in bind, which resolves fifteen children by id
 * in a fixed order and builds the binding only if all of them are present. The first absent id
 * aborts with a NullPointerException that names it.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarEventDetailsDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to ConstraintLayout partway through its lookups,
     * right after lnr_title_container, so a root of another type fails there with a
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomSheetHeaderBar;

    @NonNull
    public final ImageView ivCalendarEventItem;

    @NonNull
    public final ImageView ivEventDetailsClose;

    @NonNull
    public final LinearLayout lnrLocDescContainer;

    @NonNull
    public final LinearLayout lnrTitleContainer;

    /**
     * Not a separate view: bind assigns it the root cast to ConstraintLayout, so it is the same
     * object as rootView, and changes made through one show in the other.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BbKitTextView tvEventDateTime;

    @NonNull
    public final BbKitTextView tvEventDescPara;

    @NonNull
    public final BbKitTextView tvEventDescTitle;

    @NonNull
    public final BbKitTextView tvEventHeadTitle;

    @NonNull
    public final BbKitTextView tvEventLocDesc;

    @NonNull
    public final BbKitTextView tvEventLocationTitle;

    @NonNull
    public final BbKitTextView tvEventLocationValue;

    @NonNull
    public final BbKitTextView tvEventOccurrence;

    @NonNull
    public final BbKitTextView tvEventSubTitle;

    @NonNull
    public final BbKitTextView tvEventTitle;

    /**
     * The parameters follow the field order, sorted by name after rootView, and bind passes its
     * locals in the same sequence. Many neighbouring parameters are BbKitTextView, so a misplaced
     * argument compiles silently. A new view must go in at the matching position both here and in
     * that call.
     */
    public BbCourseCalendarEventDetailsDialogBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull ConstraintLayout bottomSheetHeaderBar,
                                                     @NonNull ImageView ivCalendarEventItem,
                                                     @NonNull ImageView ivEventDetailsClose,
                                                     @NonNull LinearLayout lnrLocDescContainer,
                                                     @NonNull LinearLayout lnrTitleContainer,
                                                     @NonNull ConstraintLayout rootLayout,
                                                     @NonNull BbKitTextView tvEventDateTime,
                                                     @NonNull BbKitTextView tvEventDescPara,
                                                     @NonNull BbKitTextView tvEventDescTitle,
                                                     @NonNull BbKitTextView tvEventHeadTitle,
                                                     @NonNull BbKitTextView tvEventLocDesc,
                                                     @NonNull BbKitTextView tvEventLocationTitle,
                                                     @NonNull BbKitTextView tvEventLocationValue,
                                                     @NonNull BbKitTextView tvEventOccurrence,
                                                     @NonNull BbKitTextView tvEventSubTitle,
                                                     @NonNull BbKitTextView tvEventTitle) {
        this.rootView = rootView;
        this.bottomSheetHeaderBar = bottomSheetHeaderBar;
        this.ivCalendarEventItem = ivCalendarEventItem;
        this.ivEventDetailsClose = ivEventDetailsClose;
        this.lnrLocDescContainer = lnrLocDescContainer;
        this.lnrTitleContainer = lnrTitleContainer;
        this.rootLayout = rootLayout;
        this.tvEventDateTime = tvEventDateTime;
        this.tvEventDescPara = tvEventDescPara;
        this.tvEventDescTitle = tvEventDescTitle;
        this.tvEventHeadTitle = tvEventHeadTitle;
        this.tvEventLocDesc = tvEventLocDesc;
        this.tvEventLocationTitle = tvEventLocationTitle;
        this.tvEventLocationValue = tvEventLocationValue;
        this.tvEventOccurrence = tvEventOccurrence;
        this.tvEventSubTitle = tvEventSubTitle;
        this.tvEventTitle = tvEventTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbCourseCalendarEventDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes on the XML root are not turned into layout params
        // here; a container that receives the view later decides them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbCourseCalendarEventDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns this layout's root instead of the
        // parent, and bind searches the right view.
        View root = inflater.inflate(R.layout.bb_course_calendar_event_details_dialog, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and a null parent here throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbCourseCalendarEventDetailsDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block runs the fifteen lookups in order. Each one stores its id first and
        // breaks out on null, so the code after the block reports the first missing view and the
        // remaining lookups are skipped.
        missingId: {
            id = R.id.bottom_sheet_header_bar;
            // findChildViewById returns null when no matching view is found, and each null check
            // turns that into a jump to the error path.
            ConstraintLayout bottomSheetHeaderBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHeaderBar == null) {
                break missingId;
            }

            id = R.id.iv_calendar_event_item;
            ImageView ivCalendarEventItem = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendarEventItem == null) {
                break missingId;
            }

            id = R.id.iv_event_details_close;
            ImageView ivEventDetailsClose = ViewBindings.findChildViewById(rootView, id);
            if (ivEventDetailsClose == null) {
                break missingId;
            }

            id = R.id.lnr_loc_desc_container;
            LinearLayout lnrLocDescContainer = ViewBindings.findChildViewById(rootView, id);
            if (lnrLocDescContainer == null) {
                break missingId;
            }

            id = R.id.lnr_title_container;
            LinearLayout lnrTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (lnrTitleContainer == null) {
                break missingId;
            }

            // The root needs no lookup, so this assignment leaves id unchanged. The cast here is
            // where a root of the wrong type fails, before the remaining ten lookups run.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tv_event_date_time;
            BbKitTextView tvEventDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEventDateTime == null) {
                break missingId;
            }

            id = R.id.tv_event_desc_para;
            BbKitTextView tvEventDescPara = ViewBindings.findChildViewById(rootView, id);
            if (tvEventDescPara == null) {
                break missingId;
            }

            id = R.id.tv_event_desc_title;
            BbKitTextView tvEventDescTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEventDescTitle == null) {
                break missingId;
            }

            id = R.id.tv_event_head_title;
            BbKitTextView tvEventHeadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEventHeadTitle == null) {
                break missingId;
            }

            id = R.id.tv_event_loc_desc;
            BbKitTextView tvEventLocDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEventLocDesc == null) {
                break missingId;
            }

            id = R.id.tv_event_location_title;
            BbKitTextView tvEventLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEventLocationTitle == null) {
                break missingId;
            }

            id = R.id.tv_event_location_value;
            BbKitTextView tvEventLocationValue = ViewBindings.findChildViewById(rootView, id);
            if (tvEventLocationValue == null) {
                break missingId;
            }

            id = R.id.tv_event_occurrence;
            BbKitTextView tvEventOccurrence = ViewBindings.findChildViewById(rootView, id);
            if (tvEventOccurrence == null) {
                break missingId;
            }

            id = R.id.tv_event_sub_title;
            BbKitTextView tvEventSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEventSubTitle == null) {
                break missingId;
            }

            // tv_event_title is the last lookup, so the constructor below runs only after every
            // earlier id has resolved.
            id = R.id.tv_event_title;
            BbKitTextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEventTitle == null) {
                break missingId;
            }

            return new BbCourseCalendarEventDetailsDialogBinding((ConstraintLayout) rootView,
                    bottomSheetHeaderBar, ivCalendarEventItem, ivEventDetailsClose,
                    lnrLocDescContainer, lnrTitleContainer, rootLayout, tvEventDateTime,
                    tvEventDescPara, tvEventDescTitle, tvEventHeadTitle, tvEventLocDesc,
                    tvEventLocationTitle, tvEventLocationValue, tvEventOccurrence, tvEventSubTitle,
                    tvEventTitle);
        }
        // For example, if every lookup up to tv_event_loc_desc resolves but
        // tv_event_location_title is absent, id holds R.id.tv_event_location_title. The message is
        // then the fixed prefix followed by its resource name, ending in
        // id/tv_event_location_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
