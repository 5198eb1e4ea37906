package com.melnofen.android.bbstudentshared.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.melnofen.android.BbKit.view.BbAnimatedFolder.BbAnimatedFolderListViewContainer;
import com.melnofen.android.BbKit.view.BbAnimatedFolder.FolderListViewContext;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.bblearnshared.layer.LayerLayout;

/**
 * Supplies the views, click listener and data loading that FolderContainerBaseAdapter drives for
 * each folder level.
 */
public interface AnimatedFolder {

    /**
     * The LayerLayout that FolderContainerBaseAdapter lets the opened folder's ListView scroll in.
     *
     * @return The root LayerLayout of this AnimatedFolder.
     */
    public LayerLayout getRootLayerLayout();

    // get Folder Container
    public BbAnimatedFolderListViewContainer getContainer();


    AdapterView.OnItemClickListener getItemClickListener();

    /**
     * Called when an open animation ends. needFetchNet carries that callback's needUpdateFolder.
     */
    void fetchInFolderData(FolderListViewContext context, boolean needFetchNet);

    BbCustomAnimationView getFadeAnimationViewFromItem(View item);
}
