/*
 * Base for stream rows that have a section which can be shown and hidden. A subclass fills the
 * section in inflateExpandedView and must assign mExpandedView, mExpanderText and mExpanderIcon
 * before toggleExpandedView runs; otherwise the toggle only logs an error. Each toggle reads the
 * section's current visibility to choose a direction. It swaps the button text and icon, then
 * plays a 150 ms vertical scale animation. Expanding makes the section visible and sets
 * toggledOpen at once. Collapsing leaves both to CollapseAnimationListener, which acts when the
 * animation ends.
 */
package com.melnofen.android.bblearnstream.data;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.adapter.StreamAdapter;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseBean;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.subjects.PublishSubject;

public abstract class StreamItemWithExpander extends StreamItem {

    /**
     * Set to true as soon as an expand starts, but reset to false only by
     * CollapseAnimationListener after the collapse animation ends, so it stays true while the
     * section is shrinking.
     */
    public boolean toggledOpen = false;
    /**
     * Holds whatever setOnClickSubject last stored; nothing in this class reads it.
     */
    protected PublishSubject<StreamAdapter.Event> mPublishSubject;

    protected LinearLayout mExpandedView;
    protected TextView mExpanderText;
    protected ImageView mExpanderIcon;

    public StreamItemWithExpander(BbStreamCourseBean bbCourseBean,
                                  StreamItemData itemData,
                                  String courseId) {
        // Every expander row has the row type ITEM_WITH_EXPANDER, whatever the subclass.
        super(bbCourseBean, StreamRowType.ITEM_WITH_EXPANDER, itemData, courseId, false);
    }

    @DrawableRes
    public int getExpanderIconResId(boolean isBeingShown) {
        // isBeingShown is true when the section is about to open, so the icon and text returned
        // then offer to hide it, and the reverse holds when it is about to close.
        return isBeingShown
                ? R.drawable.stream_selector_item_expander_hide
                : R.drawable.stream_selector_item_expander_show;
    }

    @StringRes
    public int getExpanderTextResId(boolean isBeingShown) {
        return isBeingShown
                ? R.string.stream_cell_expandbuttton_hidetitle
                : R.string.stream_cell_expandbuttton_showtitle;
    }

    public boolean getToggledOpen() {
        return toggledOpen;
    }

    /**
     * This method is responsible for inflating the expander view's content.
     * @param expandedView The view whose content is currently being inflated
     * @param expanderText The text view to show/hide the expanded view
     */
    public abstract void inflateExpandedView(LinearLayout expandedView, TextView expanderText, ImageView expanderImageView);

    public void setOnClickSubject(PublishSubject<StreamAdapter.Event> publishSubject) {
        mPublishSubject = publishSubject;
    }

    public void toggleExpandedView() {
        if (mExpandedView == null || mExpanderIcon == null || mExpanderText == null) {
            Logr.error("Expanded views were not initialized correctly in " + this.getClass().getSimpleName());
            return;
        }
        Context context = mExpandedView.getContext();
        // The direction comes from visibility, not from toggledOpen: GONE or INVISIBLE means
        // expand, and VISIBLE means collapse.
        boolean isBeingShown = mExpandedView.getVisibility() != View.VISIBLE;

        mExpanderText.setText(context.getString(getExpanderTextResId(isBeingShown)));
        mExpanderIcon.setImageDrawable(context.getResources().getDrawable(getExpanderIconResId(isBeingShown)));

        Animation animation = null;
        if (isBeingShown) {
            // Only the Y scale changes, from 0 to 1. With this constructor the pivot is the view's
            // top-left corner, so the section grows downward from its top edge.
            animation = new ScaleAnimation(1f, 1f, 0f, 1f);
            // The view has to be visible before startAnimation, or the expansion would animate an
            // invisible view.
            mExpandedView.setVisibility(View.VISIBLE);
            toggledOpen = true;
        } else {
            animation = new ScaleAnimation(1f, 1f, 1f, 0f);
            // The listener sets the view to GONE and clears toggledOpen only once the shrink has
            // finished.
            animation.setAnimationListener(new CollapseAnimationListener(this));
        }
        animation.setDuration(150);
        // fillAfter keeps the end scale applied: full height after an expand, and zero height
        // after a collapse until the listener hides the view.
        animation.setFillAfter(true);
        mExpandedView.startAnimation(animation);
    }
}
