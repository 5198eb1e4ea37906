/*
 * Adapter item that holds a single, possibly null, description string and passes it to
 * CourseDetailDescriptionViewHolder on bind, leaving the holder's title view untouched.
 */
package com.melnofen.android.bbcourse.detail.view.item;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcourse.detail.view.holder.CourseDetailDescriptionViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;

public class CourseDetailDescriptionItem extends Item<CourseDetailDescriptionViewHolder> {

    @Nullable
    public String mText;

    public CourseDetailDescriptionItem(@Nullable String text) {
        mText = text;
    }

    @Override
    public int getLayout() {
        return CourseDetailDescriptionViewHolder.LAYOUT_RES;
    }

    @Override
    public void bind(CourseDetailDescriptionViewHolder holder, int position) {
        // Passing null here is fine because setDescription substitutes an empty string.
        holder.setDescription(mText);
    }
}
