package com.melnofen.android.bblearncourses.adapter.apt;

import java.util.List;

/**
 * An adapter whose items can be added and removed one at a time, so the item animator shows the
 * change.
 */
public interface AnimateAdapter<T> {
    void addData(int index, T addedData);

    void removeData(int index);

    void updateData(List<T> items);

    /**
     * Called once the item at the index has already been taken out of the data the adapter was
     * last given (the rows were refreshed then), so by default there is nothing left to change.
     */
    default void animateRemoveItem(int index) {
    }
}
