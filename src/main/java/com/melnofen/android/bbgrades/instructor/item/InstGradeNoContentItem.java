/*
 * Groupie row shown under a course header when that course has no gradable content;
 * InstGradeUtil.createGroupList adds it in that case. It holds no data, so bind is empty and the
 * view holder only wraps the layout.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeNoContentItemViewHolder;
import com.xwray.groupie.Item;

public class InstGradeNoContentItem extends Item<InstGradeNoContentItemViewHolder> {
    @Override
    public void bind(@NonNull InstGradeNoContentItemViewHolder viewHolder, int position) {
    }

    @NonNull
    @Override
    public InstGradeNoContentItemViewHolder createViewHolder(@NonNull View itemView) {
        return new InstGradeNoContentItemViewHolder(itemView);
    }

    @Override
    public int getLayout() {
        return R.layout.bb_fragment_instructor_grades_item_content_no;
    }
}
