package com.melnofen.android.coursediscussiongroup.view;

/**
 * Told, before a list item view takes new data, whether its additional info text changes.
 */
public interface OnDataChangedListener {
    void onDataChanged(boolean additionalTextChanged);
}
