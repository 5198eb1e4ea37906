/*
 * Supplies a RecyclerView with rows read live from the CollabLibraryCache singleton and keeps no
 * list of its own, so every count, view type, id and bind reflects the cache at the moment
 * RecyclerView asks. When the cache holds no items, the adapter reports one row of the EMPTY type.
 * Otherwise each position maps to a cache item, and that item's remote-library flag picks either
 * the item layout or the upload layout. Binding links each library item to the view holder showing
 * it and attaches click and animation listeners built from this adapter. The click listener set
 * from outside is kept in one field and read back through a static accessor.
 */
package com.melnofen.android.bblearnshared.collaborate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.collaborate.data.CollabLibraryItemHolder;
import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryCache;

import unnamed.AnimatedViewListener;
import unnamed.ShareClickListener;
import unnamed.StopSharingClickListener;

public class CollabSharedFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types go to RecyclerView as enum ordinals (EMPTY 0, LOCAL_ONLY 1, REMOTE 2);
     * getItemViewType and onCreateViewHolder both compare ordinals, so reordering the constants
     * stays consistent within this class.
     */
    public enum SharedFileViewTypes{
        EMPTY,
        LOCAL_ONLY,
        REMOTE
    }

    public static class ItemViewHolder extends AnimatedViewHolder {

        public View mStopShareContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mStopShareContainer = itemView.findViewById(R.id.collab_shared_file_item_stop_sharing_container);
        }
    }

    public static class AnimatedViewHolder extends RecyclerView.ViewHolder{

        public BbCustomAnimationViewCircleFade mAnimatedView;
        public TextView mTitle;
        public ImageView mIcon;
        public View mSeparator;

        public AnimatedViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root of the item and upload layouts to be a
            // BbCustomAnimationViewCircleFade; any other root throws ClassCastException here.
            mAnimatedView = (BbCustomAnimationViewCircleFade) itemView;
            mTitle = (TextView) itemView.findViewById(R.id.collab_shared_file_item_title);
            mIcon = (ImageView) itemView.findViewById(R.id.collab_shared_file_item_icon);
            mSeparator = itemView.findViewById(R.id.collab_shared_file_item_separator);
        }
    }

    public static class LocalItemViewHolder extends AnimatedViewHolder {

        public ProgressBar mProgressBar;
        public TextView mDescription;
        public ImageView mItemDismissImageView;
        public ImageView mProgressStatusImageView;

        public LocalItemViewHolder(View itemView) {
            super(itemView);
            mDescription = (TextView) itemView.findViewById(R.id.collab_shared_file_item_description);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.loading_indicator);
            mProgressStatusImageView = (ImageView) itemView.findViewById(R.id.loading_cancel);
            mItemDismissImageView = (ImageView) itemView.findViewById(R.id.loading_general_dismiss);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        final CollabSharedFilesAdapter adapter;

        public EmptyViewHolder(CollabSharedFilesAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }
    }

    /**
     * Null until setOnSharedFileClickedListener is called; other code reads it through the static
     * getOnSharedFileClickedListener.
     */
    private OnSharedFileClickedListener sharedFileClickedListener;

    public CollabSharedFilesAdapter(){
        // Stable ids come from getItemId, which uses each cache item's local id, so RecyclerView
        // can match rows across data changes.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {

        // An empty cache means the single placeholder row, so position is never used to index the
        // list in that case.
        if(CollabLibraryCache.getInstance().getLibraryItemsCount() == 0){
            return SharedFileViewTypes.EMPTY.ordinal();
        }

        final CollabLibraryItemHolder libraryItemHolder = CollabLibraryCache.getInstance().getLibraryItems().get(position);

        return libraryItemHolder.isInRemoteLibrary() ? SharedFileViewTypes.REMOTE.ordinal() : SharedFileViewTypes.LOCAL_ONLY.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == SharedFileViewTypes.EMPTY.ordinal()){
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_shared_file_empty_layout, parent, false);
            viewHolder = new EmptyViewHolder(this, itemView);
        }
        else if(viewType == SharedFileViewTypes.REMOTE.ordinal()){
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_shared_file_item_layout, parent, false);
            viewHolder = new ItemViewHolder(itemView);
        }
        else if(viewType == SharedFileViewTypes.LOCAL_ONLY.ordinal()){
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.collab_shared_file_upload_item_layout, parent, false);
            viewHolder = new LocalItemViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The placeholder row has no cache item, and indexing the empty list here would fail.
        if(holder instanceof EmptyViewHolder){
            return;
        }
        final CollabLibraryItemHolder libraryItemHolder = CollabLibraryCache.getInstance().getLibraryItems().get(position);
        if(holder instanceof ItemViewHolder){
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Links the cache item to the holder now showing it; because holders are reused, a
            // later bind of this holder links it to a different item.
            libraryItemHolder.setLibraryItemViewHolder(itemHolder);

            itemHolder.mTitle.setText(libraryItemHolder.getLibraryItem().getName());
            // Example: with 3 items, position 2 equals 3-1, so only that row hides its separator.
            final boolean isLastItem = position == CollabLibraryCache.getInstance().getLibraryItemsCount()-1;
            itemHolder.mSeparator.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
            // Shared items get the stop-sharing listener, light styling and a visible stop-share
            // container, and unshared ones get the share listener and a hidden container. Both
            // branches set every one of these, so a reused holder carries nothing over from its
            // previous item.
            if(libraryItemHolder.isShared()){
                itemHolder.itemView.setOnClickListener(new StopSharingClickListener(this, itemHolder));
                itemHolder.mAnimatedView.setBackgroundResource(R.drawable.collab_shared_file_upload_item_background_selector);
                itemHolder.mTitle.setTextColor(itemHolder.mTitle.getResources().getColorStateList(R.color.collab_animated_text_light_color_selector));
                itemHolder.mIcon.setImageResource(R.drawable.collab_shared_file_item_selected);
                itemHolder.mStopShareContainer.setVisibility(View.VISIBLE);
            }
            else{
                itemHolder.itemView.setOnClickListener(new ShareClickListener(this, itemHolder));
                itemHolder.mAnimatedView.setBackgroundResource(R.drawable.collab_shared_file_item_background_selector);
                itemHolder.mTitle.setTextColor(itemHolder.mTitle.getResources().getColorStateList(R.color.collab_animated_text_color_selector));
                itemHolder.mIcon.setImageResource(R.drawable.collab_shared_file_item_selector);
                itemHolder.mStopShareContainer.setVisibility(View.GONE);
            }
            itemHolder.mAnimatedView.setAnimatedViewListener(new AnimatedViewListener(this, libraryItemHolder));
        }
        else if(holder instanceof LocalItemViewHolder){
            final LocalItemViewHolder localHolder = (LocalItemViewHolder) holder;
            // Reset because a reused holder may still show progress from the item it displayed
            // before.
            localHolder.mProgressBar.setProgress(0);

            libraryItemHolder.setLibraryItemViewHolder(localHolder);

            localHolder.mTitle.setText(libraryItemHolder.getLibraryItem().getName());
            final boolean isLastItem = position == CollabLibraryCache.getInstance().getLibraryItemsCount()-1;
            localHolder.mSeparator.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if(holder instanceof ItemViewHolder){
            // Drops the click listener, which holds this adapter and the holder, as the view goes
            // to the recycled pool; the next bind sets it again.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 0 cached items gives 1 (the placeholder row), 4 gives 4.
        return CollabLibraryCache.getInstance().getLibraryItemsCount() > 0 ? CollabLibraryCache.getInstance().getLibraryItemsCount() : 1;
    }

    @Override
    public long getItemId(int position) {
        // -1 is the placeholder row's id; otherwise the id is the local id of the item at that
        // position.
        return CollabLibraryCache.getInstance().getLibraryItemsCount() > 0 ? CollabLibraryCache.getInstance().getLibraryItems().get(position).getLocalId() : -1;
    }

    public void setOnSharedFileClickedListener(OnSharedFileClickedListener sharedFileClickedListener) {
        this.sharedFileClickedListener = sharedFileClickedListener;
    }

    public interface OnSharedFileClickedListener {
        void onItemClicked(CollabLibraryItemHolder libraryItem);
    }

    /**
     * Returns the given adapter's listener, which is null if none was set.
     */
    public static OnSharedFileClickedListener getOnSharedFileClickedListener(CollabSharedFilesAdapter adapter) {
        return adapter.sharedFileClickedListener;
    }
}
