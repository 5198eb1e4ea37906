/*
 * Holds the root LinearLayout of the common content layout and refills it on every bind, first
 * removing all existing children and then letting CourseDetailMultiLineTextHelper add views for
 * the model's items.
 */
package com.melnofen.android.bbcourse.detail.view.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.melnofen.android.bbcourse.detail.R;
import com.melnofen.android.bbcourse.detail.view.model.CourseDetailCommonContent;
import com.melnofen.android.bbcourse.detail.view.util.CourseDetailMultiLineTextHelper;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.divider.BaseDividerViewHolder;

public class CourseDetailCommonContentViewHolder extends BaseDividerViewHolder {

    @ViewHolderLayoutRes
    public static final int LAYOUT_RES = R.layout.course_detail_content_common_layout;

    public LinearLayout rootLayout;

    @Override
    public void initialize() {
        // rootLayout is assigned only here, so setContent depends on this having run first.
        rootLayout = (LinearLayout)itemView.findViewById(R.id.ll_root);
    }

    public CourseDetailCommonContentViewHolder(View itemView) {
        super(itemView);
    }

    public void setContent(@NonNull CourseDetailCommonContent courseDetailCommonContentViewModel) {
        // Clearing first keeps a recycled holder from still showing the lines of the content it
        // was bound to before.
        rootLayout.removeAllViews();

        CourseDetailMultiLineTextHelper.bindWithItems(rootLayout, courseDetailCommonContentViewModel);
    }
}
