/*
 * Multipart entity that reports how many bytes of its body have been written and can stop the
 * write partway through. writeTo wraps the target stream in a CountingOutputStream, which calls
 * the listener with the running total after each write. setCancelled forwards to that stream, so
 * it only has an effect once writing has started. After cancellation, the next write closes the
 * underlying stream instead of writing.
 */
package com.obrinex.sdk.util;

import com.obrinex.sdk.core.Logger;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class ObrinexMultiPartEntity extends MultipartEntity {

    private final ProgressListener progressListener;
    /**
     * Replaced on every writeTo call, so each write of the entity counts from zero.
     */
    private CountingOutputStream countingStream;

    public ObrinexMultiPartEntity(final HttpMultipartMode mode,final ProgressListener progressListener) {
        super(mode);
        this.progressListener = progressListener;
    }

    public ObrinexMultiPartEntity(final HttpMultipartMode mode, final String boundary,final Charset charset, final ProgressListener progressListener) {
        super(mode, boundary, charset);
        this.progressListener = progressListener;
    }

    public ObrinexMultiPartEntity(final ProgressListener progressListener) {
        super();
        this.progressListener = progressListener;
    }

    public void setCancelled(boolean cancelled) {
        Logger.debug("ObrinexMultiPartEntity:  setCancelled : " + cancelled);
        if(countingStream != null) {
            countingStream.setCancelled(cancelled);
        }

    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        // Created here rather than in a constructor, which is why setCancelled before writeTo does
        // nothing.
        countingStream = new CountingOutputStream(outstream, this.progressListener);
        super.writeTo(countingStream);
    }

    public static interface ProgressListener {
        void transferred(long num);
    }

    public static class CountingOutputStream extends FilterOutputStream {

        private final ProgressListener progressListener;
        private boolean cancelled = false;
        private long transferred;

        public CountingOutputStream(final OutputStream out,final ProgressListener listener) {
            super(out);
            this.progressListener = listener;
            this.transferred = 0;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
            Logger.debug("ObrinexMultiPartEntity: CountingOutputStream: setCancelled : " + cancelled);
        }

        @Override
        public void write(byte[] buffer, int offset, int len) throws IOException {
            if(!cancelled) {
                out.write(buffer, offset, len);
                this.transferred += len;
                // The listener gets the cumulative count, not len, so two writes of 100 bytes
                // report 100 and then 200.
                this.progressListener.transferred(this.transferred);
            } else {
                // Closes the target and returns normally; the dropped bytes are neither counted
                // nor reported.
                out.close();
            }
        }

        /**
         * The single-byte path follows the same counting and cancellation rules as the array
         * write.
         */
        public void write(int b) throws IOException {
            if(!cancelled) {
                out.write(b);
                this.transferred++;
                this.progressListener.transferred(this.transferred);
            } else {
                out.close();
            }
        }
    }
}
