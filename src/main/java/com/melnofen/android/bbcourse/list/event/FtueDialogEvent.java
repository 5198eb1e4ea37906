/*
 * Value object pairing a visibility flag with a long id; both fields are public and final, and the
 * two getters return them unchanged.
 */
package com.melnofen.android.bbcourse.list.event;

public class FtueDialogEvent
{
    public final boolean showHideViewVisibleToUser;
    public final long id;

    public FtueDialogEvent(boolean showHideViewVisibleToUser, long id)
    {
        this.showHideViewVisibleToUser = showHideViewVisibleToUser;
        this.id = id;
    }

    public long getId()
    {
        return id;
    }

    public boolean isShowHideViewVisibleToUser()
    {
        return showHideViewVisibleToUser;
    }
}
