package com.melnofen.android.bblearnshared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the unread count of a menu item. It is hidden while there is nothing unread, and counts
 * above MAX_COUNT show as "99+".
 */
public class UnreadCountView extends TextView {

    public static final int MAX_COUNT = 99;

    private int mUnreadCount;

    public UnreadCountView(Context context) {
        super(context);
    }

    public UnreadCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnreadCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUnreadCount(int unreadCount) {
        mUnreadCount = unreadCount;
        if (unreadCount <= 0) {
            setText("");
            setVisibility(View.GONE);
        } else {
            setText(unreadCount > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(unreadCount));
            setVisibility(View.VISIBLE);
        }
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }
}
