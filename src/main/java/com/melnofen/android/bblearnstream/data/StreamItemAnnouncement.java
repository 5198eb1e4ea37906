/*
 * Announcement item shown as a standard row with a fixed announcements icon from the bbkit
 * resources, plus a dismissible flag stored as given.
 */
package com.melnofen.android.bblearnstream.data;

import com.melnofen.android.bblearnstream.bean.BbStreamCourseBean;
import com.melnofen.mobile.android.bbkit.R;

public class StreamItemAnnouncement extends StreamItem {

    /**
     * Set once in the constructor; it can only be read back through isDismissible().
     */
    protected boolean mIsDismissible;

    /**
     * Ctor used for this type of item.
     */
    public StreamItemAnnouncement(BbStreamCourseBean course, StreamItemData text, String id, boolean isAttention,
                                  boolean isDismissible) {
        super(course, StreamRowType.ITEM_STANDARD, text, id, isAttention);

        mIsDismissible = isDismissible;
    }

    @Override
    public int getIconResId() {
        return R.drawable.bbkit_course_object_announcements_default;
    }

    public boolean isDismissible() {
        return mIsDismissible;
    }
}
