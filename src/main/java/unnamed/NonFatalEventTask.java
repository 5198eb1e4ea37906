/*
 * A Runnable that writes one non-fatal Crashlytics event to disk through the persistence component
 * of the session reporting coordinator. The event, its metadata and the boolean flag are captured
 * at construction. When the task runs, it logs a debug line and then persists the event.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class NonFatalEventTask implements Runnable {

    public final SessionReportingCoordinator coordinator;

    public final CrashlyticsReport.Session.Event event;

    public final EventMetadata metadata;

    public final boolean persistFlag;

    public NonFatalEventTask(SessionReportingCoordinator sessionReportingCoordinator, CrashlyticsReport.Session.Event event, EventMetadata metadata, boolean persistFlag) {
        this.coordinator = sessionReportingCoordinator;
        this.event = event;
        this.metadata = metadata;
        this.persistFlag = persistFlag;
    }

    @Override
    public final void run() {
        SessionReportingCoordinator sessionReportingCoordinator = this.coordinator;
        Logger.getLogger().d("disk worker: log non-fatal event to persistence");
        // The session ID is read from the metadata when the task runs, not when it is queued. The
        // flag is passed through unchanged.
        sessionReportingCoordinator.b.persistEvent(this.event, this.metadata.getSessionId(), this.persistFlag);
    }
}
