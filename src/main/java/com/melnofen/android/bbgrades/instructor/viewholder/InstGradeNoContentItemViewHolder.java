package com.melnofen.android.bbgrades.instructor.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holder of the static rows (no assessment items, skeleton loading). Nothing is bound and no
 * divider resource is set.
 */
public class InstGradeNoContentItemViewHolder extends DividerViewHolder {

    public InstGradeNoContentItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
