/*
 * Holds raw bytes for a crash report file and hands them out either gzip-compressed as a
 * CrashlyticsReport file payload or as an uncompressed stream. Null or empty content yields null
 * from both getFile and openStream.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipFilePayload implements ReportFileSource {
    public final byte[] content;
    public final String fileName;
    public final String fieldName;

    public GzipFilePayload(byte[] content, String fileName, String fieldName) {
        this.fileName = fileName;
        this.fieldName = fieldName;
        this.content = content;
    }

    @Override
    public final CrashlyticsReport.FilesPayload.File getFile() {
        byte[] compressedContent = null;
        if ((this.content != null) && (this.content.length != 0)) {
            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                 GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
                gzipOutputStream.write(this.content);
                // finish writes the gzip trailer before toByteArray reads the buffer; the streams
                // close only after that read, so without finish the bytes would be incomplete.
                gzipOutputStream.finish();
                compressedContent = byteArrayOutputStream.toByteArray();
            } catch (IOException e) {
                // A compression failure is swallowed and makes getFile return null, as empty
                // content does.
                compressedContent = null;
            }
        }
    
        return compressedContent != null ? CrashlyticsReport.FilesPayload.File.builder().setContents(compressedContent).setFilename(this.fileName).build() : null;
    }

    @Override
    public final String getFileName() {
        // Returns the third constructor argument, not the name set on the compressed file.
        return this.fieldName;
    }

    @Override
    public final InputStream openStream() {
        return (this.content != null) && (this.content.length != 0) ? new ByteArrayInputStream(this.content) : null;
    }
}
