/*
 * Holds the state of an opened folder list: the expanded position, the scroll position and offset,
 * and the open folder's id, title, type and load-detail flag. It is parcelable, so that state can
 * be saved and restored. Only the seven scalar fields travel through the parcel and through clone.
 * The open item and the ListView stay local to the instance they were set on and come back null
 * after either one.
 */
package com.melnofen.android.BbKit.view.BbAnimatedFolder;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ListView;

public class FolderListViewContext implements Parcelable
{
    /**
     * Starts at -1, which lies outside any valid list index.
     */
    public int  expandPosition     = -1;
    public int  firstVisiblePosition;
    public int  listViewTopOffset  = 0;
    public String openFolderId    ;
    public String openFolderTitle ;
    public int openFolderType;
    public boolean needLoadDetail = false;
    /**
     * Neither parceled nor cloned, so it is null in every restored or cloned context.
     */
    public Object openFolderItem;
    /**
     * This view reference is never written to the parcel, so it must be set again with setListView
     * after a restore.
     */
    public ListView listView;

    public FolderListViewContext(ListView listView)
    {
        this.listView = listView;
    }

    /**
     * Used by clone and by callers that attach the list later; the ListView stays null until
     * setListView is called.
     */
    public FolderListViewContext()
    {

    }

    public void setNeedLoadDetail(boolean needLoadDetail)
    {
        this.needLoadDetail = needLoadDetail;
    }

    public void setOpenFolderItem(Object openFolderItem)
    {
        this.openFolderItem = openFolderItem;
    }

    public Object getOpenFolderItem()
    {
        return openFolderItem;
    }

    /**
     * Builds a fresh instance and copies the scalar fields through the setters. The copy does not
     * share openFolderItem or listView with the source; both are null in the result.
     */
    @Override
    public FolderListViewContext clone()
    {
        FolderListViewContext cloneContext = new FolderListViewContext();
        cloneContext.setExpandPosition(this.expandPosition);
        cloneContext.setFirstVisiblePosition(this.firstVisiblePosition);
        cloneContext.setListViewTopOffset(this.listViewTopOffset);
        cloneContext.setOpenFolderId(this.openFolderId);
        cloneContext.setOpenFolderTitle(this.openFolderTitle);
        cloneContext.setOpenFolderType(this.openFolderType);
        cloneContext.setNeedLoadDetail(this.needLoadDetail);
        return cloneContext;
    }

    public void setOpenFolderType(int openFolderType)
    {
        this.openFolderType = openFolderType;
    }

    public int getOpenFolderType()
    {
        return openFolderType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: three ints, two strings, an
     * int, then the flag. Any change to one side must be mirrored in the other, or values shift
     * into the wrong fields.
     */
    public FolderListViewContext(Parcel in)
    {
        this.expandPosition = in.readInt();
        this.firstVisiblePosition = in.readInt();
        this.listViewTopOffset = in.readInt();
        this.openFolderId = in.readString();
        this.openFolderTitle = in.readString();
        this.openFolderType = in.readInt();
        // The boolean travels as an int, and only the value 1 reads back as true.
        this.needLoadDetail = in.readInt() == 1;
    }

    public void setListView(ListView listView)
    {
        this.listView = listView;
    }

    public boolean isNeedLoadDetail()
    {
        return needLoadDetail;
    }

    public ListView getListView()
    {
        return listView;
    }

    public String getOpenFolderTitle()
    {
        return openFolderTitle;
    }

    public void setOpenFolderTitle(String openFolderTitle)
    {
        this.openFolderTitle = openFolderTitle;
    }

    public String getOpenFolderId()
    {
        return openFolderId;
    }

    public void setOpenFolderId(String openFolderId)
    {
        this.openFolderId = openFolderId;
    }

    public int getExpandPosition()
    {
        return expandPosition;
    }

    public void setExpandPosition(int expandPosition)
    {
        this.expandPosition = expandPosition;
    }

    public int getFirstVisiblePosition()
    {
        return firstVisiblePosition;
    }

    public void setFirstVisiblePosition(int firstVisiblePosition)
    {
        this.firstVisiblePosition = firstVisiblePosition;
    }

    public int getListViewTopOffset()
    {
        return listViewTopOffset;
    }

    public void setListViewTopOffset(int listViewTopOffset)
    {
        this.listViewTopOffset = listViewTopOffset;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.expandPosition);
        dest.writeInt(this.firstVisiblePosition);
        dest.writeInt(this.listViewTopOffset);
        dest.writeString(this.openFolderId);
        dest.writeString(this.openFolderTitle);
        dest.writeInt(this.openFolderType);
        dest.writeInt(this.needLoadDetail ? 1 : 0);
    }

    /**
     * Parcelable needs this static factory so that the framework can rebuild instances through the
     * Parcel constructor.
     */
    public static final Creator<FolderListViewContext> CREATOR = new Creator<FolderListViewContext>()
    {
        @Override
        public FolderListViewContext createFromParcel(Parcel in)
        {
            return new FolderListViewContext(in);
        }

        @Override
        public FolderListViewContext[] newArray(int size)
        {
            return new FolderListViewContext[size];
        }
    };
}
