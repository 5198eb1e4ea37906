/*
 * Handles taps on the show-more control: the container's presenter handles the click first. The
 * optional showMoreClickListener then gets isTextExpanded as read after that step, so it sees the
 * post-click state.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.view.View;

public final class ShowMoreClickHandler implements View.OnClickListener {

    public final BaseCourseDiscussionExpandableTextContainerView expandableView;

    public ShowMoreClickHandler(BaseCourseDiscussionExpandableTextContainerView expandableView) {
        this.expandableView = expandableView;
    }

    @Override
    public final void onClick(View v) {

        expandableView.presenter.onShowMoreClicked();

        if(null != expandableView.showMoreClickListener){
            expandableView.showMoreClickListener.onShowMoreClicked(expandableView.presenter.isTextExpanded());
        }
    }
}
