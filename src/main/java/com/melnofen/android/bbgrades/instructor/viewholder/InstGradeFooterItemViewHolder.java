package com.melnofen.android.bbgrades.instructor.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holder of a course's footer row. The layout carries all of its content, so nothing is bound;
 * no divider resource is set.
 */
public class InstGradeFooterItemViewHolder extends DividerViewHolder {

    public InstGradeFooterItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
