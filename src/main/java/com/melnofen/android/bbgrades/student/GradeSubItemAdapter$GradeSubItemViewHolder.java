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
 * Holder of one row of a course's grade sub-items: a category title row (z only), a student data
 * row or an instructor data row. Views a row's layout lacks stay null.
 */
public class GradeSubItemAdapter$GradeSubItemViewHolder extends RecyclerView.ViewHolder {
    public final GradeSubItemListAdapter adapter;
    public final int viewType;
    public final PublishSubject clickSubject;
    /** The clickable row. */
    public final View x;
    /** The divider under the row. */
    public final View y;
    /** The category title. */
    public final BbKitTextView z;
    /** The column (item) name. */
    public final BbKitTextView A;
    /** The submitted or due date. */
    public final BbKitTextView B;
    /** The submitted count of the instructor row. */
    public final BbKitTextView C;
    /** The needs-marking text of the instructor row. */
    public final BbKitTextView D;
    /** The item type icon. */
    public final AppCompatImageView E;
    /** The grade pill. */
    public final BbKitGradePillView F;
    /** The needs-marking count badge. */
    public final BbKitBadgeView G;

    public GradeSubItemAdapter$GradeSubItemViewHolder(GradeSubItemListAdapter adapter, View itemView, int viewType, PublishSubject clickSubject) {
        super(itemView);
        this.adapter = adapter;
        this.viewType = viewType;
        this.clickSubject = clickSubject;
        View container = itemView.findViewById(R.id.grade_sub_item_container);
        this.x = container != null ? container : itemView;
        this.y = itemView.findViewById(R.id.grade_sub_item_view_bar);
        this.z = itemView.findViewById(R.id.tv_sub_category_name);
        this.A = itemView.findViewById(R.id.grade_sub_item_course_name_tv);
        this.B = itemView.findViewById(R.id.grade_sub_item_submitted_tv);
        this.C = itemView.findViewById(R.id.grade_sub_item_course_submitted_tv);
        this.D = itemView.findViewById(R.id.grade_sub_item_course_missing_tv);
        this.E = itemView.findViewById(R.id.grade_sub_item_iv);
        this.F = itemView.findViewById(R.id.grade_sub_item_grade_value_tv);
        this.G = itemView.findViewById(R.id.grade_sub_item_course_badge_count);
    }
}
