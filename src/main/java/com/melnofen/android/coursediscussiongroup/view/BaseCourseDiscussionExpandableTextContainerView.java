/*
 * Provides an abstract LinearLayout whose subclass supplies the text view, and which appends an
 * inflated show-more row after its inflated children. Its presenter decides the state and calls
 * back expand, unexpand and showViewMoreButton. Setters such as setMaxLinesUnexpanded and
 * setTextExpanded only forward to the presenter. onFinishInflate must finish, ending with
 * presenter.onViewPrepared, before the presenter touches contentTextView, showMoreText or
 * showMoreIcon.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.melnofen.android.coursediscussiongroup.R;

import unnamed.GlobalLayoutCallback;

public abstract class BaseCourseDiscussionExpandableTextContainerView extends LinearLayout {

    /**
     * Created from getPresenter inside the constructor, so an override of getPresenter runs before
     * the subclass's own fields are set.
     */
    public final BaseCourseDiscussionExpandableTextContainerPresenter presenter;

    public OnShowMoreClickListener showMoreClickListener;

    public View showMoreView;
    public TextView contentTextView;
    public TextView showMoreText;
    public ImageView showMoreIcon;

    public BaseCourseDiscussionExpandableTextContainerView(final Context context) {
        this(context, null);
    }

    public BaseCourseDiscussionExpandableTextContainerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCourseDiscussionExpandableTextContainerView(final Context context,
                                                           final AttributeSet attrs,
                                                           final int defStyle) {
        super(context, attrs, defStyle);

        this.presenter = getPresenter();
    }

    public void expand() {
        // Integer.MAX_VALUE lifts the line limit so all the text shows; unexpand restores the
        // presenter's limit.
        contentTextView.setMaxLines(Integer.MAX_VALUE);
        showMoreIcon.setRotation(0);
        showMoreText.setText(R.string.bbcourse_discussion_group_description_show_less);
    }

    public abstract TextView getCntentTextView();

    public int getMaxLinesUnexpanded() {
        return presenter.getMaxLinesUnexpanded();
    }

    public BaseCourseDiscussionExpandableTextContainerPresenter getPresenter() {
        return new BaseCourseDiscussionExpandableTextContainerPresenter<>(this);
    }

    public boolean isTextExpanded() {
        return presenter.isTextExpanded();
    }

    public void listenLayoutToDisplayShowMore() {
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(4, this));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Inflated children are in place at this point, so the subclass can return its text view
        // here; later calls to expand and unexpand change its line limit.
        contentTextView = getCntentTextView();
        ViewCompat.setImportantForAccessibility(contentTextView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);

        // The row is inflated with attachToRoot false and then added at index getChildCount(), so
        // it becomes the last child.
        showMoreView = LayoutInflater.from(getContext()).inflate(R.layout.course_discussion_expandable_text_container_show_more_view, this, false);
        addView(showMoreView, getChildCount());

        showMoreText = (TextView) showMoreView.findViewById(R.id.tv_see_all);
        showMoreIcon = (ImageView) showMoreView.findViewById(R.id.iv_see_all);

        showMoreView.setOnClickListener(new ShowMoreClickHandler(this));
        // Hides the row and all of its children from accessibility services.
        ViewCompat.setImportantForAccessibility(showMoreView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        // Called last so that updateViewState finds every child already assigned.
        presenter.onViewPrepared();
    }

    public void setMaxLinesUnexpanded(final int newMaxLinesUnexpanded) {
        presenter.onMaxLinesUnexpandedChanged(newMaxLinesUnexpanded);
    }

    public void setOnShowMoreClickListener(final OnShowMoreClickListener onShowMoreClickListener) {
        showMoreClickListener = onShowMoreClickListener;
    }

    public void setTextExpanded(final boolean expanded) {
        presenter.onTextExpandedSet(expanded);
    }

    public void showViewMoreButton(final boolean show) {
        // GONE removes the row from the layout instead of leaving empty space.
        showMoreView.setVisibility(show ? VISIBLE : GONE);
    }

    public void unexpand() {
        contentTextView.setMaxLines(presenter.getMaxLinesUnexpanded());
        // The icon's rotation is 180 here against 0 in expand, so one icon serves both states.
        showMoreIcon.setRotation(180);
        showMoreText.setText(R.string.bbcourse_discussion_group_description_show_more);
    }

    public interface OnShowMoreClickListener {
        void onShowMoreClicked(boolean expanded);
    }

}
