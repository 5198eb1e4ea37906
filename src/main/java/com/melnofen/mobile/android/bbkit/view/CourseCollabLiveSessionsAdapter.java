/*
 * Binds each course collaboration session into a row with a colored strip, a title, an optional
 * description, a join control and a divider. The list, strip color, display mode and join listener
 * come in through the constructor and are only read afterwards. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder passes the item and its position to ViewHolder.bind.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.util.List;

public class CourseCollabLiveSessionsAdapter extends RecyclerView.Adapter<CourseCollabLiveSessionsAdapter.ViewHolder> {
    /**
     * Read by position on every bind, so its size and order must match what getItemCount last
     * reported.
     */
    public final List<CourseCollabSessionItem> sessionItems;
    public final int color;
    /**
     * Selects the divider rule in bind: 0 hides the divider only on the last item, and any other
     * value hides it only at position 2.
     */
    public final int displayMode;
    public final CollabLiveSessionsBar.CollabLiveSessionsJoinListener joinListener;

    public CourseCollabLiveSessionsAdapter(List<CourseCollabSessionItem> sessionItems, int displayMode, int color, CollabLiveSessionsBar.CollabLiveSessionsJoinListener joinListener) {
        this.sessionItems = sessionItems;
        this.color = color;
        this.displayMode = displayMode;
        this.joinListener = joinListener;
    }

    @Override
    public int getItemCount() {
        return sessionItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(sessionItems.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View sessionItemView = layoutInflater.inflate(R.layout.bbkit_collab_live_sessions_item, parent, false);
        ViewHolder sessionViewHolder = new ViewHolder(sessionItemView);
        return sessionViewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Reference to the enclosing adapter, whose color, displayMode and sessionItems bind
         * reads.
         */
        public final CourseCollabLiveSessionsAdapter adapter = CourseCollabLiveSessionsAdapter.this;
        public final View colorView;
        public final BbKitTextView titleText;
        public final BbKitTextView subtitleText;
        public final BbKitTextView joinText;
        public final View divider;

        public ViewHolder(@NonNull View itemView ) {
            super(itemView);

            colorView = itemView.findViewById(R.id.collab_color);

            titleText = itemView.findViewById(R.id.collab_item_title);
            subtitleText = itemView.findViewById(R.id.collab_item_subtitle);

            joinText = itemView.findViewById(R.id.tv_join_room);
            divider = itemView.findViewById(R.id.divider);
        }

        public void bind(CourseCollabSessionItem item, int position) {

            // Every row gets the same strip color.
            colorView.setBackgroundColor(color);

            titleText.setText(item.getTitle());
            // The description row is hidden when empty and made visible again when text is
            // present, so a recycled row never keeps the visibility from its previous item.
            if (!StringUtil.isEmpty(item.getSessionDescription())) {
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText.setText(item.getSessionDescription());
            } else {
                subtitleText.setVisibility(View.GONE);
            }

            // A new listener on every bind ties the join control to the item this recycled row now
            // shows.
            CollabSessionJoinClickListener joinClicklistener = new CollabSessionJoinClickListener(this ,item);
            joinText.setOnClickListener(joinClicklistener);

            // Mode 0 hides the divider on the final row, for example position 4 of 5 items. Other
            // modes hide it only at position 2, the third row, whatever the list length.
            if (displayMode == 0) {
                if (sessionItems.size() == position + 1) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
            } else {
                if(position == 2) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
