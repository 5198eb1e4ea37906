/*
 * Course list adapter for edit mode, where tapping a card toggles whether that course is hidden. A
 * click only records the tapped position; when updateSeletedItems runs, that card's hidden flag is
 * flipped and its row is rebound, and when a holder at that position is attached it gets
 * accessibility focus and the pending position resets to -1. Hidden cards are drawn in a grey
 * disabled style on strip, title and background.
 */
package com.melnofen.android.bbcourse.list.edit;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcourse.list.CourseListBasePresenter;
import com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.util.CourseCardUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.util.HashMap;

import unnamed.CourseListItemDecoration;

public class CourseListEditAdapter extends CourseListBaseAdapter {

    public final HashMap selectedItems;

    /**
     * Card index of the last clicked card, not counting headers, or -1 when no toggle is pending.
     */
    public int selectedPosition;

    public CourseListEditAdapter(Context context, CourseListBasePresenter presenter) {
        super(context, presenter);
        selectedPosition = -1;
        selectedItems = new HashMap();
        initDecoration();
    }

    @Override
    public AccessibilityNodeInfoCompat.AccessibilityActionCompat getAccessibilityClickAction(CourseCard mCard) {
        boolean isCourseHidden = mCard.isHidden();
        String editCourseMessage = mContext.getString(isCourseHidden
                ? com.melnofen.android.bbcourse.R.string.bbcourse_card_show_action_ax
                : com.melnofen.android.bbcourse.R.string.bbcourse_card_hide_action_ax);
        // The label tells screen-reader users whether clicking will show or hide the course.
        return new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, editCourseMessage);
    }

    @Override
    public void initDecoration() {
        // Returns early if a decoration already exists, so repeated calls never replace the
        // instance added to the list.
        if (mItemDecoration != null) return;
        mItemDecoration = new CourseListItemDecoration(this);
    }

    @Override
    public boolean isDisabledStyle(CourseCard card) {
        return card.isHidden();
    }

    @Override
    public void onBindBasicItemViewHolder(BaseViewHolder holder, int position) {
        super.onBindBasicItemViewHolder(holder, position);
        // Uses position as a direct index into the term's cards, so it is a card index without
        // headers; updateSeletedItems adds getHeaderCount back when notifying.
        CourseCard card = mTerm.getCards().get(position);
        updateCourseStripColor(holder, card);
        updateCourseAvatar(holder, card);
        updateCourseTitle(holder, card);
        updateCourseInstructor(holder, card);
        updateCourseCatalogId(holder, card);
        updateCourseHiddenFromStudents(holder, card);
        // Hidden cards get a flat grey background, while other cards get a selector drawable, so
        // state-dependent styling applies only to cards that are not hidden.
        if (isDisabledStyle(card))
            holder.mRootContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bbkit_light_grey));
        else
            holder.mRootContainer.setBackground(ContextCompat.getDrawable(mContext,
                    com.melnofen.android.bbcourse.R.drawable.course_list_item_edit_background_selector));

        // Stored so onViewAttachedToWindow can match this holder against selectedPosition.
        holder.mCourseItemPosition = position;
    }

    @Override
    public void onItemClickDelegate(int position) {
        selectedPosition = position;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restore accessibility focus on the item whose hidden state was just toggled
        if (holder instanceof BaseViewHolder && ((BaseViewHolder) holder).mCourseItemPosition == selectedPosition) {
            holder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            selectedPosition = -1;
        }

    }

    @Override
    public void refreshCourseCardList(Term term) {
        // A new term makes any recorded position meaningless, so it is cleared before the list is
        // rebound.
        selectedPosition = -1;
        super.refreshCourseCardList(term);
    }

    @Override
    public void updateCourseStripColor(BaseViewHolder holder, CourseCard card) {
        // Hidden cards show a divider-grey strip instead of the card's own strip drawable.
        if (isDisabledStyle(card)) holder.mCourseStrip.setBackgroundColor(ContextCompat.getColor(mContext, (R.color.bbkit_divider_grey)));
        else holder.mCourseStrip.setBackground(CourseCardUtil.getStripItemDrawable(mContext, card));
    }

    @Override
    public void updateCourseTitle(BaseViewHolder holder, CourseCard card) {
        super.updateCourseTitle(holder, card);
        // Runs after the base call, so the colour chosen here is the last one applied to the
        // title.
        if (isDisabledStyle(card)) holder.mCourseTitle.setTextColor(mContext.getResources().getColor(R.color.bbkit_middle_grey));
        else holder.mCourseTitle.setTextColor(mContext.getResources()
                .getColorStateList(com.melnofen.android.bbcourse.R.color.course_time_line_selector_item_title));
    }

    /**
     * Flips the hidden flag of the card at selectedPosition and redraws that row; with no pending
     * click (-1) only selectedItems is cleared. For example, with one header and selectedPosition
     * 2, a visible card becomes hidden and adapter item 3 is notified. selectedPosition is left
     * set so the attach callback can still find the holder.
     */
    public void updateSeletedItems() {
        selectedItems.clear();
        if (selectedPosition > -1) {
            boolean isCourseHidden = !mTerm.getCards().get(selectedPosition).isHidden();
            mTerm.getCards().get(selectedPosition).setHidden(isCourseHidden);
            notifyItemChanged(selectedPosition + getHeaderCount());
        }
    }
}
