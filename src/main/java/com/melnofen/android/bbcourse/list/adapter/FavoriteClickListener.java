/*
 * Click handler that toggles one card's favorite state. It flips the card's flag, swaps the icon
 * and changes the content description to offer the opposite action with the course title. It then
 * reports the new state, keyed by course id, to the adapter's item-click listener if one is set.
 */
package com.melnofen.android.bbcourse.list.adapter;

import android.view.View;

import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.data.CourseCard;

import java.util.HashMap;

public final class FavoriteClickListener implements View.OnClickListener {
    public final CourseListBaseAdapter adapter;
    public final CourseCard card;
    public final CourseListBaseAdapter.BaseViewHolder holder;

    public FavoriteClickListener(CourseListBaseAdapter adapter, CourseCard card, CourseListBaseAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.card = card;
        this.holder = holder;
    }

    public final void onClick(View view) {
        HashMap favoriteMap = new HashMap();
        CourseCard card = this.card;
        // A null title becomes an empty string inside the spoken description.
        String title = card.getTitle() != null ? card.getTitle() : "";
        boolean status = card.isFavorite();
        CourseListBaseAdapter adapter = this.adapter;
        CourseListBaseAdapter.BaseViewHolder holder = this.holder;
        String tip;
        // The status is read before the flip. For example, a favorite card becomes unfavorited,
        // shows the unfavorite icon and is described with the add-to-favorites text.
        if (status) {
            card.setIsFavorite(false);
            holder.favoriteIcon.setImageResource(R.drawable.unfavorite);
            tip = adapter.mContext.getString(com.melnofen.mobile.android.bbfoundation.R.string.bbfoundation_add_to_favorites_ax, new Object[]{title});
            holder.mCourseFavoriteContainer.setContentDescription(tip);
        } else {
            card.setIsFavorite(true);
            holder.favoriteIcon.setImageResource(R.drawable.favorite);
            tip = adapter.mContext.getString(com.melnofen.mobile.android.bbfoundation.R.string.bbfoundation_remove_from_favorites_ax, new Object[]{title});
            holder.mCourseFavoriteContainer.setContentDescription(tip);
        }

        // The map always holds one entry, with the state after the toggle.
        favoriteMap.put(card.getCourseId(), card.isFavorite());
        // The listener is read at click time. Without a listener, only the card and its views
        // change.
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onFavoriteItemClick(favoriteMap);
        }

    }
}
