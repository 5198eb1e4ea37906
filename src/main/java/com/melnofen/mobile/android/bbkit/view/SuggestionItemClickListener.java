/*
 * Handles a tap on one row of the suggestion list. It reports the row position and suggestion id
 * to the field's event listener and always closes the popup.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

import unnamed.TextItemViewHolder;

public final class SuggestionItemClickListener implements View.OnClickListener {
    public final TextItemViewHolder suggestionViewHolder;

    public SuggestionItemClickListener(TextItemViewHolder viewHolder) {
        this.suggestionViewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        TextItemViewHolder holder = this.suggestionViewHolder;
        BbKitSuggestionAutoCompleteView.UserIdFieldEventListener listener = holder.adapter.suggestionView.eventListener;
        // getAdapterPosition is negative when the holder no longer maps to an adapter item. In
        // that case no callback is made.
        int position = holder.getAdapterPosition();
        if (listener != null && position >= 0) {
            // The id comes from the adapter's suggestionItems at the same position, so that list
            // must still hold the row.
            listener.onUserSuggestionListClickItem(position, holder.adapter.suggestionItems.get(position).getSuggestionId());
        }

        // The popup closes whether or not a listener was notified.
        holder.adapter.suggestionView.mPopup.dismiss();
    }
}
