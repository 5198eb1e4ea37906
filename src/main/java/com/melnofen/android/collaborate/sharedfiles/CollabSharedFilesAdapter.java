/*
 * Lists the items of the CollabLibraryCache singleton in a RecyclerView. It reads the cache on
 * every count, type, id and bind call rather than keeping its own copy. Items in the remote
 * library get a row styled by shared state, with a stop-sharing area. Local-only items get an
 * upload row with a progress bar. An empty cache yields one placeholder row. Clicks on remote rows
 * go to the listener set through setOnSharedFileClickedListener.
 */
package com.melnofen.android.collaborate.sharedfiles;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.data.CollabLibraryItemHolder;
import com.melnofen.android.collaborate.util.CollabLibraryCache;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public class CollabSharedFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The ordinals of these constants are the RecyclerView view type ids. Every use goes through
     * ordinal(), so creation and binding stay consistent.
     */
    public static enum SharedFileViewTypes {
        EMPTY,
        LOCAL_ONLY,
        REMOTE;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views shared by both item rows. Each item layout's root must be a RelativeLayout
     * for the cast to work.
     */
    public static class AnimatedViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRoot;
        public TextView mTitle;
        public ImageView mIcon;
        public View mSeparator;

        public AnimatedViewHolder(View itemView) {
            super(itemView);
            mRoot = (RelativeLayout) itemView;
            mTitle = (TextView) itemView.findViewById(R.id.collab_shared_file_item_title);
            mIcon = (ImageView) itemView.findViewById(R.id.collab_shared_file_item_icon);
            mSeparator = itemView.findViewById(R.id.collab_shared_file_item_separator);
        }

    }

    public static class ItemViewHolder extends AnimatedViewHolder {
        public View mStopShareContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);

            mStopShareContainer = itemView.findViewById(R.id.collab_shared_file_item_stop_sharing_container);
        }
    }

    public static class LocalItemViewHolder extends AnimatedViewHolder {
        public TextView mDescription;
        public ImageView mItemDismissImageView;
        public ImageView mProgressStatusImageView;
        public ProgressBar mProgressBar;

        public LocalItemViewHolder(View itemView) {
            super(itemView);
            mDescription = (TextView) itemView.findViewById(R.id.collab_shared_file_item_description);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.loading_indicator);
            // In right-to-left layouts the bar is flipped so that progress fills from the right.
            if (DeviceUtil.isRtl(mProgressBar.getContext())) {
                mProgressBar.setRotation(180f);
            }
            mProgressStatusImageView = (ImageView) itemView.findViewById(R.id.loading_cancel);
            mItemDismissImageView = (ImageView) itemView.findViewById(R.id.loading_general_dismiss);
        }
    }

    private CollabSharedFilesAdapter.OnSharedFileClickedListener clickListener;

    public interface OnSharedFileClickedListener {
        void onItemClicked(CollabLibraryItemHolder selectedItem);
    }

    public CollabSharedFilesAdapter () {
        // Row ids come from each item's local id, so local ids in the cache must be unique.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        CollabLibraryCache cache = CollabLibraryCache.getInstance();
        // With an empty cache, the single row from getItemCount is the placeholder. Otherwise the
        // type depends on whether the item at this position is in the remote library.
        if (cache.getLibraryItemsCount() == 0){
            return SharedFileViewTypes.EMPTY.ordinal();
        }
        else{
            CollabLibraryItemHolder item = cache.getLibraryItems().get(position);
            if (item.isInRemoteLibrary()) {
                return SharedFileViewTypes.REMOTE.ordinal();
            } else {
                return SharedFileViewTypes.LOCAL_ONLY.ordinal();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the three enum values.
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == SharedFileViewTypes.EMPTY.ordinal()) {
            View emptyLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_shared_file_empty_layout, parent, false);
            viewHolder = new EmptyViewHolder(emptyLayout);
        }
        else if(viewType == SharedFileViewTypes.REMOTE.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_shared_file_item_layout, parent, false);
            viewHolder = new ItemViewHolder(v);
        }
        else if(viewType == SharedFileViewTypes.LOCAL_ONLY.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_shared_file_upload_item_layout, parent, false);
            viewHolder = new LocalItemViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            //do nothing
        } else {
            // The position indexes straight into the cache list, so it has to match the cache's
            // current contents.
            final CollabLibraryItemHolder item = CollabLibraryCache.getInstance().getLibraryItems().get(position);
            if (holder instanceof ItemViewHolder) {
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // The holder is recorded on the item each time it is bound.
                item.setLibraryItemViewHolder(itemViewHolder);

                itemViewHolder.mTitle.setText(item.getLibraryItem().getName());

                // Only the last row hides its separator. With 3 items, position 2 gets GONE and
                // positions 0 and 1 get VISIBLE.
                boolean isLastItem = position == CollabLibraryCache.getInstance().getLibraryItemsCount() - 1;
                itemViewHolder.mSeparator.setVisibility(isLastItem ? View.GONE : View.VISIBLE);

                // Both branches attach the same click forwarding. They differ in background, text
                // color and icon, and in whether the stop-sharing area is shown.
                if (item.isShared()) {
                    itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener is read when the click happens, so a listener set after
                            // binding still receives clicks.
                            if (clickListener != null) {
                                clickListener.onItemClicked(item);
                            }
                        }
                    });
                    itemViewHolder.mRoot.setBackgroundResource(R.drawable.collab_shared_file_item_background_light_selector);
                    itemViewHolder.mTitle.setTextColor(itemViewHolder.mTitle.getResources().getColorStateList(R.color.collab_animated_text_light_color_selector));
                    itemViewHolder.mIcon.setImageResource(R.drawable.collab_shared_file_item_selected);

                    itemViewHolder.mStopShareContainer.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clickListener != null) {
                                clickListener.onItemClicked(item);
                            }
                        }
                    });
                    itemViewHolder.mRoot.setBackgroundResource(R.drawable.collab_shared_file_item_background_selector);
                    itemViewHolder.mTitle.setTextColor(itemViewHolder.mTitle.getResources().getColorStateList(R.color.collab_animated_text_color_selector));
                    itemViewHolder.mIcon.setImageResource(R.drawable.collab_shared_file_item_selector);

                    itemViewHolder.mStopShareContainer.setVisibility(View.GONE);
                }
            } else if (holder instanceof LocalItemViewHolder) {
                final LocalItemViewHolder itemViewHolder = (LocalItemViewHolder) holder;
                // Reset because a reused holder may still show another item's progress.
                itemViewHolder.mProgressBar.setProgress(0);
                item.setLibraryItemViewHolder(itemViewHolder);
                itemViewHolder.mTitle.setText(item.getLibraryItem().getName());

                boolean isLastItem = position == CollabLibraryCache.getInstance().getLibraryItemsCount() - 1;
                itemViewHolder.mSeparator.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only remote rows get click listeners, so only they are cleared here, which also drops
        // the captured item.
        if (holder instanceof ItemViewHolder) {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Always at least 1. An empty cache gives one placeholder row, and 5 items give 5.
        return CollabLibraryCache.getInstance().getLibraryItemsCount() > 0 ? CollabLibraryCache.getInstance().getLibraryItemsCount() : 1;
    }

    @Override
    public long getItemId(int position) {
        // The placeholder row gets id -1.
        return CollabLibraryCache.getInstance().getLibraryItemsCount() > 0 ? CollabLibraryCache.getInstance().getLibraryItems().get(position).getLocalId() : -1;
    }

    /**
     * May be null, in which case clicks are ignored.
     */
    public void setOnSharedFileClickedListener(CollabSharedFilesAdapter.OnSharedFileClickedListener listener) {
        clickListener = listener;
    }
}
