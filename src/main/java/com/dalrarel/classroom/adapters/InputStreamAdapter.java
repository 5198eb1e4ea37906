package com.dalrarel.classroom.adapters;

import java.io.IOException;

/**
 * The InputStream calls HTTPClientImpl makes: read into a buffer until it returns -1, then close.
 */
public interface InputStreamAdapter {

    int read(byte[] buffer) throws IOException;

    void close() throws IOException;
}
