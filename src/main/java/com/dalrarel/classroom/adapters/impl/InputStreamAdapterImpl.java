/*
 * Passes read and close straight to the wrapped InputStream; read returns the count of bytes read,
 * or -1 at end of stream, unchanged.
 */
package com.dalrarel.classroom.adapters.impl;

import com.dalrarel.classroom.adapters.InputStreamAdapter;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamAdapterImpl implements InputStreamAdapter {

    private final InputStream stream;

    public InputStreamAdapterImpl(InputStream stream) {
        this.stream = stream;
    }

    @Override public int read(byte[] buffer) throws IOException {
        return stream.read(buffer);
    }

    @Override public void close() throws IOException {
        stream.close();
    }
}
