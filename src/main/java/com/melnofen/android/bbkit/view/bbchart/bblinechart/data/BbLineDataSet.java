/*
 * Line data set that carries per-index chart flags alongside the library's entries: an enable list
 * read through isItemEnable, a linear-drawing switch that starts on, and a list of projection
 * indices. The class only stores these values; the renderers or chart that read them decide what
 * they mean.
 */
package com.melnofen.android.BbKit.view.bbchart.bblinechart.data;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class BbLineDataSet extends LineDataSet {
    public List<Boolean> enableList;
    public boolean linearEnabled = true;
    public List<Integer> projectionIndexList;

    public BbLineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public List<Boolean> getEnableList() {
        return this.enableList;
    }

    public List<Integer> getProjectionIndexList() {
        return this.projectionIndexList;
    }

    // Items without an entry in the enable list count as enabled.
    public boolean isItemEnable(int index) {
        // A null list also counts as enabled, so with a three-item list index 5 returns true
        // without touching the list.
        if (this.enableList == null || index > this.enableList.size() - 1) {
            return true;
        }
        return this.enableList.get(index).booleanValue();
    }

    public boolean isLinearEnabled() {
        return this.linearEnabled;
    }

    public void setEnableList(List<Boolean> enableList) {
        this.enableList = enableList;
    }

    public void setLinearEnabled(boolean linearEnabled) {
        this.linearEnabled = linearEnabled;
    }

    public void setProjectionIndexList(List<Integer> projectionIndexList) {
        this.projectionIndexList = projectionIndexList;
    }
}
