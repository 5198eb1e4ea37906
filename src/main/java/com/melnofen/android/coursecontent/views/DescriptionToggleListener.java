/*
 * Click handler for a LearningModuleDescriptionItemView: it flips the view's expanded flag, makes
 * the view redraw its text and arrow, and then tells the view's listener, if one is set.
 */
package com.melnofen.android.coursecontent.views;

import android.view.View;

public final class DescriptionToggleListener implements View.OnClickListener {

    public final LearningModuleDescriptionItemView itemView;

    public DescriptionToggleListener(LearningModuleDescriptionItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        itemView.expanded = ! itemView.expanded;
        itemView.updateExpansionState();
        if (itemView.expansionStateListener != null) {
            itemView.expansionStateListener.onChangeDescriptionExpansionState(itemView.expanded);
        }
    }

}
