package com.melnofen.android.bbgrades.instructor.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holder of the empty-page row, whose layout is the message text itself.
 */
public class InstGradeEmptyViewHolder extends DividerViewHolder {

    public InstGradeEmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
