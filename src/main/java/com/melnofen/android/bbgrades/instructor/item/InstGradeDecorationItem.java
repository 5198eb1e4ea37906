/*
 * Groupie item that inflates a fixed decoration layout and binds no data; its holder never sets a
 * divider resource, so isDividerAvailable stays false.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.support.annotation.NonNull;
import android.view.View;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeDecorationItemViewHolder;
import com.xwray.groupie.Item;

public class InstGradeDecorationItem extends Item<InstGradeDecorationItemViewHolder> {
    @NonNull
    @Override
    public InstGradeDecorationItemViewHolder createViewHolder(@NonNull View itemView) {
        return new InstGradeDecorationItemViewHolder(itemView);
    }

    @Override
    public void bind(@NonNull InstGradeDecorationItemViewHolder viewHolder, int position) {

    }

    @Override
    public int getLayout() {
        return R.layout.bb_fragment_instructor_grades_item_decoration;
    }

}
