/*
 * Groupie list row that shows the shared empty grades page; it carries no data, so binding does
 * nothing and its view holder only wraps the inflated layout.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeEmptyViewHolder;
import com.xwray.groupie.Item;

public class InstGradeEmptyItem extends Item<InstGradeEmptyViewHolder> {
    /**
     * Left empty because the layout has nothing to fill in from this item.
     */
    @Override
    public void bind(@NonNull InstGradeEmptyViewHolder viewHolder, int position) {
    }

    @NonNull
    @Override
    public InstGradeEmptyViewHolder createViewHolder(@NonNull View itemView) {
        return new InstGradeEmptyViewHolder(itemView);
    }

    @Override
    public int getLayout() {
        return R.layout.bb_fragment_common_grades_empty_page;
    }

}
