// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** Value coordinates of a run of entries, [from, to), ready to be turned into pixels in place. */
public abstract class AbstractBuffer {
    public final float[] buffer;
    protected int index;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mFrom;
    protected int mTo;

    public AbstractBuffer(int size) {
        buffer = new float[Math.max(size, 0)];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void limitFrom(int from) {
        mFrom = Math.max(from, 0);
    }

    public void limitTo(int to) {
        mTo = Math.max(to, 0);
    }

    public void reset() {
        index = 0;
    }

    public int size() {
        return buffer.length;
    }

    /** Fills the buffer from the entries between limitFrom and limitTo (all entries when limitTo is 0). */
    public abstract void feed(List<Entry> entries);

    protected int end(List<Entry> entries) {
        int to = mTo == 0 ? entries.size() : mTo;
        return Math.min(to, entries.size());
    }
}
