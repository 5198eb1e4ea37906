/*
 * Passes write, flush and close straight to the wrapped OutputStream with no buffering of its own;
 * write takes count bytes from offset, and out-of-range values throw from the stream.
 */
package com.dalrarel.classroom.adapters.impl;

import com.dalrarel.classroom.adapters.OutputStreamAdapter;

import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamAdapterImpl implements OutputStreamAdapter {

    private final OutputStream stream;

    public OutputStreamAdapterImpl(OutputStream stream) {
        this.stream = stream;
    }

    @Override public void write(byte[] buffer, int offset, int count) throws IOException {
        stream.write(buffer, offset, count);
    }

    @Override public void flush() throws IOException {
        stream.flush();
    }

    @Override public void close() throws IOException {
        stream.close();
    }
}
