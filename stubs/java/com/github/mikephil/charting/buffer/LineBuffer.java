// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** Line segments between neighbouring entries, four floats each: x1, y1, x2, y2. */
public class LineBuffer extends AbstractBuffer {
    public LineBuffer(int size) {
        super(size);
    }

    @Override
    public void feed(List<Entry> entries) {
        reset();
        int to = end(entries);
        for (int i = mFrom; i + 1 < to && index + 3 < buffer.length; i++) {
            Entry start = entries.get(i);
            Entry stop = entries.get(i + 1);
            buffer[index++] = start.getXIndex();
            buffer[index++] = start.getVal() * phaseY;
            buffer[index++] = stop.getXIndex();
            buffer[index++] = stop.getVal() * phaseY;
        }
    }
}
