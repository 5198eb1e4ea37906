/*
 * Binds the bb_course_calendar_event_day_month_compound_item layout into one object: a
 * ConstraintLayout root with two text views and an included sub-layout. bind resolves the two text
 * views and the include's root by id. It then hands that included root to
 * BbCourseInclDueItmBinding.bind, so the include is exposed as its own binding rather than as a
 * plain View. The inflate overloads only create the root and defer to bind, and any of the three
 * ids not found ends in a NullPointerException that names it.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarEventDayMonthCompoundItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BbKitTextView bbCourseCalendarTvEvntNmMnth;

    @NonNull
    public final BbKitTextView bbCourseCalendarTvEvntTmMnth;

    /**
     * A nested binding, not a View; the included layout's views are reached through this binding
     * rather than through lookups on rootView.
     */
    @NonNull
    public final BbCourseInclDueItmBinding inclDueItmMnth;

    /**
     * The same object as rootView, obtained by a second cast of the root in bind.
     */
    @NonNull
    public final ConstraintLayout llMnthEvnt;

    public BbCourseCalendarEventDayMonthCompoundItemBinding(@NonNull ConstraintLayout rootView,
                                                            @NonNull BbKitTextView bbCourseCalendarTvEvntNmMnth,
                                                            @NonNull BbKitTextView bbCourseCalendarTvEvntTmMnth,
                                                            @NonNull BbCourseInclDueItmBinding inclDueItmMnth,
                                                            @NonNull ConstraintLayout llMnthEvnt) {
        this.rootView = rootView;
        this.bbCourseCalendarTvEvntNmMnth = bbCourseCalendarTvEvntNmMnth;
        this.bbCourseCalendarTvEvntTmMnth = bbCourseCalendarTvEvntTmMnth;
        this.inclDueItmMnth = inclDueItmMnth;
        this.llMnthEvnt = llMnthEvnt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbCourseCalendarEventDayMonthCompoundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbCourseCalendarEventDayMonthCompoundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind always receives this layout's root. Attaching happens
        // afterwards through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bb_course_calendar_event_day_month_compound_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbCourseCalendarEventDayMonthCompoundItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bb_course_calendar_tv_evnt_nm_mnth;
            BbKitTextView bbCourseCalendarTvEvntNmMnth = ViewBindings.findChildViewById(rootView, id);
            if (bbCourseCalendarTvEvntNmMnth == null) {
                break missingId;
            }

            id = R.id.bb_course_calendar_tv_evnt_tm_mnth;
            BbKitTextView bbCourseCalendarTvEvntTmMnth = ViewBindings.findChildViewById(rootView, id);
            if (bbCourseCalendarTvEvntTmMnth == null) {
                break missingId;
            }

            // The include is first located as a plain View under its include id. A missing include
            // is therefore reported like any other missing child, before the nested bind runs.
            id = R.id.incl_due_itm_mnth;
            View inclDueItmMnth = ViewBindings.findChildViewById(rootView, id);
            if (inclDueItmMnth == null) {
                break missingId;
            }
            // Hands the include's own children to the nested binding class. Any check on those
            // children happens in that class, not in this method's labeled block.
            BbCourseInclDueItmBinding binding_inclDueItmMnth = BbCourseInclDueItmBinding.bind(inclDueItmMnth);

            // The root layout doubles as the month event container.
            ConstraintLayout llMnthEvnt = (ConstraintLayout) rootView;

            return new BbCourseCalendarEventDayMonthCompoundItemBinding((ConstraintLayout) rootView, bbCourseCalendarTvEvntNmMnth, bbCourseCalendarTvEvntTmMnth, binding_inclDueItmMnth, llMnthEvnt);
        }
        // Only the three ids looked up in this method can reach this point. For example, a missing
        // include gives a message ending in id/incl_due_itm_mnth.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
