package com.dalrarel.classroom.adapters;

import java.io.IOException;

/**
 * The OutputStream calls HTTPClientImpl makes while it writes a request body.
 */
public interface OutputStreamAdapter {

    void write(byte[] buffer, int offset, int count) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;
}
