/*
 * Raw-typed DividerViewHolder for decoration rows; it sets no divider resource, so none is
 * available.
 */
package com.melnofen.android.bbgrades.instructor.viewholder;

import android.support.annotation.NonNull;
import android.view.View;

public class InstGradeDecorationItemViewHolder extends DividerViewHolder {

    public InstGradeDecorationItemViewHolder(@NonNull View root) {
        super(root);
    }
}
