// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries with its colours, drawn against one y axis. */
public abstract class DataSet<T extends Entry> {
    protected List<T> mYVals;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean mVisible = true;
    protected boolean mDrawValues = true;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected float mYMin;
    protected float mYMax;

    public DataSet(List<T> yVals, String label) {
        mYVals = yVals == null ? new ArrayList<T>() : yVals;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public void calcMinMax() {
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T entry : mYVals) {
            mYMin = Math.min(mYMin, entry.getVal());
            mYMax = Math.max(mYMax, entry.getVal());
        }
        if (mYVals.isEmpty()) {
            mYMin = 0f;
            mYMax = 0f;
        }
    }

    public List<T> getYVals() {
        return mYVals;
    }

    public int getEntryCount() {
        return mYVals.size();
    }

    public String getLabel() {
        return mLabel;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    /** Sum of the absolute values of all entries. */
    public float getYValueSum() {
        float sum = 0f;
        for (T entry : mYVals) {
            sum += Math.abs(entry.getVal());
        }
        return sum;
    }

    /** The entry at the given x index, or the one nearest to it; null when the set is empty. */
    public T getEntryForXIndex(int xIndex) {
        T nearest = null;
        for (T entry : mYVals) {
            if (nearest == null || Math.abs(entry.getXIndex() - xIndex) < Math.abs(nearest.getXIndex() - xIndex)) {
                nearest = entry;
            }
        }
        return nearest;
    }

    /** Position of the entry in this set, or -1. */
    public int getEntryPosition(Entry entry) {
        for (int i = 0; i < mYVals.size(); i++) {
            if (mYVals.get(i) == entry) {
                return i;
            }
        }
        return -1;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public int getColor() {
        return mColors.isEmpty() ? Color.TRANSPARENT : mColors.get(0);
    }

    /** The colour for the entry at the given position; colours repeat when there are fewer. */
    public int getColor(int index) {
        return mColors.isEmpty() ? Color.TRANSPARENT : mColors.get(index % mColors.size());
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
