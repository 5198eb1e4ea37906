/*
 * Wraps a FileBackedOutputStream as a Guava ByteSource; openStream delegates to
 * FileBackedOutputStream.a.
 */
package unnamed;

import com.google.common.io.ByteSource;
import com.google.common.io.FileBackedOutputStream;

import java.io.IOException;
import java.io.InputStream;

public final class FileBackedByteSource extends ByteSource {
  public FileBackedByteSource(FileBackedOutputStream stream, int mode) {
    this.mode = mode;
    this.stream = stream;
  }

  // Mode 0 resets the stream when this source is finalized.
  public final int mode;
  public final FileBackedOutputStream stream;

  @Override
  public void finalize() throws Throwable {
    // In mode 0 the stream is reset at finalization and any error is printed to stderr rather than
    // thrown. That branch skips super.finalize, which only the other modes call.
    switch (mode) {
      case 0:
        try {
          stream.reset();
        } catch (Throwable e) {
          e.printStackTrace(System.err);
        }
        return;
      default:
        super.finalize();
        return;
    }
  }

  @Override
  public InputStream openStream()
      throws IOException {
    return FileBackedOutputStream.a(stream);
  }
}
