// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** One point per entry, two floats each: x, y. */
public class CircleBuffer extends AbstractBuffer {
    public CircleBuffer(int size) {
        super(size);
    }

    @Override
    public void feed(List<Entry> entries) {
        reset();
        int to = end(entries);
        for (int i = mFrom; i < to && index + 1 < buffer.length; i++) {
            Entry entry = entries.get(i);
            buffer[index++] = entry.getXIndex();
            buffer[index++] = entry.getVal() * phaseY;
        }
    }
}
