/*
 * Groupie placeholder row that inflates the grades skeleton layout. It holds no data and binds
 * nothing, and it reuses the no-content view holder type only to wrap the inflated view.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeNoContentItemViewHolder;
import com.xwray.groupie.Item;

public class InstGradeSkeletonItem extends Item<InstGradeNoContentItemViewHolder> {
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
        return R.layout.bb_fragment_grades_skeleton_item;
    }

}
