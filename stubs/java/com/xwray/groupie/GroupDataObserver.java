// Stand-in for Groupie (com.xwray.groupie), which no registry here serves (JCenter/JitPack only): only what the app calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** Told of changes inside a group, at positions relative to that group. */
public interface GroupDataObserver {
    void onChanged(@NonNull Group group);

    void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount);

    void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount);

    void onItemMoved(@NonNull Group group, int fromPosition, int toPosition);
}
