/*
 * Contract for one file in a Crashlytics report: its payload entry, its file name and a stream for
 * reading its contents.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

public interface ReportFileSource {
    CrashlyticsReport.FilesPayload.File getFile();

    String getFileName();

    InputStream openStream();
}
