// Stand-in for Groupie (com.xwray.groupie), which no registry here serves (JCenter/JitPack only): only what the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemLongClickListener {
    boolean onItemLongClick(@NonNull Item item, @NonNull View view);
}
