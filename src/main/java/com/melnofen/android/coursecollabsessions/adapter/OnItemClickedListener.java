/*
 * Callbacks through which the sessions adapter reports row taps, switch toggles, manage-sessions
 * URLs and filter or picker taps.
 */
package com.melnofen.android.coursecollabsessions.adapter;

import android.view.View;

public interface OnItemClickedListener<T> {
    void onItemClicked(String type);
    void onItemClicked(boolean checked,String sessionId);
    void onItemClicked(View view, T t, Type type);
    void onSessionItemClicked(String type,String date);
    enum Type {
        LIST_ITEM,
        SETTING_OPTIONS,
        INSTRUCTOR_SETTINGS
    }
}
