package com.melnofen.android.bbgrades.student;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbgrades.R;
import com.melnofen.mobile.android.bbkit.view.BbKitBadgeView;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import rx.subjects.PublishSubject;

import unnamed.GradeSubItemListAdapter;

/**
 * Holder of one row of a course's grade sub-items: a category title row (categoryTitleView
 * only), a student data row or an instructor data row. Views a row's layout lacks stay null.
 */
public class GradeSubItemAdapter$GradeSubItemViewHolder extends RecyclerView.ViewHolder {
    public final GradeSubItemListAdapter adapter;
    public final int viewType;
    public final PublishSubject clickSubject;
    /** The clickable row. */
    public final View rowView;
    /** The divider under the row. */
    public final View dividerView;
    /** The category title. */
    public final BbKitTextView categoryTitleView;
    /** The column (item) name. */
    public final BbKitTextView columnNameView;
    /** The submitted or due date. */
    public final BbKitTextView dateView;
    /** The submitted count of the instructor row. */
    public final BbKitTextView submittedCountView;
    /** The needs-marking text of the instructor row. */
    public final BbKitTextView needsMarkingView;
    /** The item type icon. */
    public final AppCompatImageView typeIconView;
    /** The grade pill. */
    public final BbKitGradePillView gradePillView;
    /** The needs-marking count badge. */
    public final BbKitBadgeView needsMarkingBadgeView;

    public GradeSubItemAdapter$GradeSubItemViewHolder(GradeSubItemListAdapter adapter, View itemView, int viewType, PublishSubject clickSubject) {
        super(itemView);
        this.adapter = adapter;
        this.viewType = viewType;
        this.clickSubject = clickSubject;
        View container = itemView.findViewById(R.id.grade_sub_item_container);
        this.rowView = container != null ? container : itemView;
        this.dividerView = itemView.findViewById(R.id.grade_sub_item_view_bar);
        this.categoryTitleView = itemView.findViewById(R.id.tv_sub_category_name);
        this.columnNameView = itemView.findViewById(R.id.grade_sub_item_course_name_tv);
        this.dateView = itemView.findViewById(R.id.grade_sub_item_submitted_tv);
        this.submittedCountView = itemView.findViewById(R.id.grade_sub_item_course_submitted_tv);
        this.needsMarkingView = itemView.findViewById(R.id.grade_sub_item_course_missing_tv);
        this.typeIconView = itemView.findViewById(R.id.grade_sub_item_iv);
        this.gradePillView = itemView.findViewById(R.id.grade_sub_item_grade_value_tv);
        this.needsMarkingBadgeView = itemView.findViewById(R.id.grade_sub_item_course_badge_count);
    }
}
