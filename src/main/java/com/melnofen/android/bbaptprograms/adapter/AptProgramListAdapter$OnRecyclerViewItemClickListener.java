/*
 * Declares the callback an adapter uses to report a tap on a row.
 */
package com.melnofen.android.bbaptprograms.adapter;

import android.view.View;

public interface AptProgramListAdapter$OnRecyclerViewItemClickListener {
    void onItemClick(View v, int position);
}
