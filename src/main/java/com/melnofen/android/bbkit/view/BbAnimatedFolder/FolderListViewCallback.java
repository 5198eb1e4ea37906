/*
 * Contract through which the host supplies folder data and reacts to the folder animations.
 * Per-item queries return a folder's id, title, count and type, and whether its details need
 * loading. The lifecycle hooks receive the shared FolderListViewContext at the start and end of
 * each open or close animation.
 */
package com.melnofen.android.BbKit.view.BbAnimatedFolder;

import android.widget.AdapterView;
import android.widget.ListView;

public interface FolderListViewCallback
{
    public boolean needLoadDetail(Object item);

    public void onInFolderListViewCreate(ListView listView, FolderListViewContext folderListViewContext);

    public void onOpenFolderAnimatedStart(FolderListViewContext folderListViewContext);

    public void onOpenFolderAnimatedEnd(FolderListViewContext folderListViewContext, boolean isContentLoaded);


    public void onCloseFolderAnimatedStart(FolderListViewContext folderListViewContext);

    public void onCloseFolderAnimatedEnd(FolderListViewContext folderListViewContext);


    public String getFolderId(Object item);

    public String getFolderTitle(Object item);

    public int getInFolderCount(Object item);

    public int getFolderType(Object item);

    public AdapterView.OnItemClickListener getListOnItemClickListener();
}
