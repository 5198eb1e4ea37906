// Stand-in for Groupie (com.xwray.groupie), which no registry here serves (JCenter/JitPack only): only what the app calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** A run of list rows: one item, or a section of groups. Positions are relative to the group. */
public interface Group {
    int getItemCount();

    @NonNull
    Item getItem(int position);

    /** Position of the item in this group, or -1. */
    int getPosition(@NonNull Item item);

    void registerGroupDataObserver(@NonNull GroupDataObserver observer);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver observer);
}
