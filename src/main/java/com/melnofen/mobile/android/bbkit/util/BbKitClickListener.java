/*
 * Callback reporting the index of a tapped filter.
 */
package com.melnofen.mobile.android.bbkit.util;

public interface BbKitClickListener {
    void onFilterClick(int index);
}
