/*
 * Output stream that writes to out first and then, after each write call, calls zza on every zzta
 * in the shared streams list. Closing calls close on each zzta, ignoring any failure, before
 * closing the base stream.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzso;
import com.google.android.gms.internal.measurement.zzta;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class MultiplexingOutputStream extends zzso {

    public static final int DEFAULT_VALUE;

    public final ArrayList streams;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Keeps the caller's list itself, so zzta objects added to it later are also called.
     */
    public MultiplexingOutputStream(OutputStream mainStream, ArrayList sinks) {
        super(mainStream);
        this.streams = sinks;
    }

    @Override
    public final void write(int value) throws IOException {
        // If this write throws, the zzta objects are not called for that write.
        this.out.write(value);
        Iterator<zzta> iterator = this.streams.iterator();

        while (iterator.hasNext()) {
            zzta sink = iterator.next();
            sink.zza();
        }
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        this.out.write(bytes);
        Iterator<zzta> iterator = this.streams.iterator();
        while (iterator.hasNext()) {
            zzta sink = iterator.next();
            int length = bytes.length;
            sink.zza();
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int count) throws IOException {
        this.out.write(bytes, offset, count);
        Iterator<zzta> iterator = this.streams.iterator();
        while (iterator.hasNext()) {
            zzta sink = iterator.next();
            sink.zza();
        }
    }

    @Override
    public final void close() throws IOException {
        for (zzta sink : (ArrayList<zzta>) this.streams) {

            try {
                // Each Throwable from one zzta is swallowed, so the remaining ones and the final
                // super.close() still run.
                sink.close();
            } catch (Throwable throwable) {
            }
        }
        super.close();
    }
}
