/*
 * Adapter item that carries a single CourseDetailCommonContent and hands it to a
 * CourseDetailCommonContentViewHolder on each bind; the model field is final, so the item always
 * shows the same block.
 */
package com.melnofen.android.bbcourse.detail.view.item;

import androidx.annotation.NonNull;

import com.melnofen.android.bbcourse.detail.R;
import com.melnofen.android.bbcourse.detail.view.holder.CourseDetailCommonContentViewHolder;
import com.melnofen.android.bbcourse.detail.view.model.CourseDetailCommonContent;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;

public class CourseDetailCommonContentItem extends Item<CourseDetailCommonContentViewHolder>{

    public final CourseDetailCommonContent content;

    public CourseDetailCommonContentItem(@NonNull CourseDetailCommonContent content) {
        this.content = content;
    }

    @Override
    public int getLayout() {
        // This literal and CourseDetailCommonContentViewHolder.LAYOUT_RES name the same layout, so
        // changing one means changing the other.
        return R.layout.course_detail_content_common_layout;
    }

    @Override
    public void bind(CourseDetailCommonContentViewHolder holder, int position) {
        holder.setContent(content);
    }
}
