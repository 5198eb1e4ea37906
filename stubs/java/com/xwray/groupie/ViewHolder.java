// Stand-in for Groupie (com.xwray.groupie), which no registry here serves (JCenter/JitPack only): only what the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

/** The older name of GroupieViewHolder, still extended by some of the app's view holders. */
public class ViewHolder extends GroupieViewHolder {
    public ViewHolder(@NonNull View rootView) {
        super(rootView);
    }
}
