/*
 * Holds the expand or collapse state for an expandable text container and pushes that state to the
 * view. The view reports layout, text and setting changes, and each change stores the new value
 * and calls updateViewState. updateViewState does nothing until onViewPrepared has been called, so
 * the view's children exist before they are touched.
 */
package com.melnofen.android.coursediscussiongroup.view;

public class BaseCourseDiscussionExpandableTextContainerPresenter<V extends BaseCourseDiscussionExpandableTextContainerView> {
    public final BaseCourseDiscussionExpandableTextContainerView view;

    public int maxLinesUnexpanded = 3;
    public int lineCount;

    public boolean viewPrepared;
    public boolean textExpanded;

    public BaseCourseDiscussionExpandableTextContainerPresenter(V view) {
        this.view = view;
    }

    /**
     * Applies both the line limit and the show-more button. With lineCount 5 and the default limit
     * 3 the button shows; with lineCount 3 it hides.
     */
    public final void updateViewState() {
        if (viewPrepared) {
            if (textExpanded) {
                view.expand();
            } else {
                view.unexpand();
            }
            view.showViewMoreButton(lineCount > maxLinesUnexpanded);
        }
    }

    public int getMaxLinesUnexpanded() {
        return maxLinesUnexpanded;
    }

    public boolean isTextExpanded() {
        return textExpanded;
    }

    public void onLayoutFinished(int currentLineCount) {
        lineCount = currentLineCount;
        updateViewState();
    }

    public void onMaxLinesUnexpandedChanged(int newMaxLinesUnexpanded) {
        // A zero or negative limit is ignored, and the old limit is kept.
        if (newMaxLinesUnexpanded > 0) {
            maxLinesUnexpanded = newMaxLinesUnexpanded;
            updateViewState();
        }
    }

    /**
     * Unlike the other handlers, this calls the view directly without checking viewPrepared, and
     * it leaves the button's visibility unchanged.
     */
    public void onShowMoreClicked() {
        textExpanded = !textExpanded;
        if (textExpanded) {
            view.expand();
        } else {
            view.unexpand();
        }
    }

    public void onTextChanged(final int currentLineCount) {
        if (lineCount != currentLineCount) {
            lineCount = currentLineCount;
            updateViewState();
        }
    }

    public void onTextExpandedSet(final boolean expanded) {
        if (textExpanded != expanded) {
            textExpanded = expanded;
            updateViewState();
        }
    }

    public void onViewPrepared() {
        viewPrepared = true;
    }
}
