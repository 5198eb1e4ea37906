package com.melnofen.android.bbcourse.announcements.widget.groupadapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}
