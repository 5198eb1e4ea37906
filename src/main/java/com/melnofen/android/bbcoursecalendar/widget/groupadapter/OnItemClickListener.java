/*
 * Receives row clicks with the clicked item and its view.
 */
package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}
