/*
 * Runnable whose kind picks one of two jobs, reusing four generic fields whose types depend on
 * that kind. Kind 0 relays a provider status change through a BackendResponseHolder. Every other
 * kind runs one upload attempt for a transport context through an Uploader. That attempt guards
 * event-store work and connectivity-dependent steps with the uploader's SynchronizationGuard, then
 * always invokes the supplied completion runnable.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class TransportRunnable implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object subject;
    public final int number;
    public final Object extra;
    
    /**
     * The argument order differs from the field order: number comes first, then kind, target,
     * subject and extra.
     */
    public TransportRunnable(final int number, final int kind, final Object target, final Object subject, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
        this.number = number;
        this.extra = extra;
    }
    
    @Override
    public final void run() {
        // Any kind other than 0 takes the upload path, whose casts throw ClassCastException if the
        // fields hold other types.
        switch (this.kind) {
            case 0: {
                // Forwards a provider status change to the registered listener, if any
                final BackendResponseHolder backendResponseHolder = (BackendResponseHolder)this.target;
                final String provider = (String)this.subject;
                final int status = this.number;
                final Bundle bundle = (Bundle)this.extra;
                final LocationRequestKey requestKey = backendResponseHolder.locationRequestKey;
                if (requestKey != null) {
                    requestKey.listener.onStatusChanged(provider, status, bundle);
                    break;
                }
                break;
            }
            default: {
                // Uploads right away when a network is connected; reschedules with the next attempt number on failure
                final Uploader uploader = (Uploader)this.target;
                final TransportContext transportContext = (TransportContext)this.subject;
                final int attemptNumber = this.number;
                final Runnable runnable = (Runnable)this.extra;
                final SynchronizationGuard guard = uploader.guard;
                try {
                    final EventStore eventStore = uploader.eventStore;
                    // A missing event store throws NullPointerException here, which the catch
                    // below does not handle, though the finally block still runs the callback.
                    Objects.requireNonNull(eventStore);
                    // This first critical section runs before connectivity is checked; a
                    // SynchronizationException from it skips the rest and goes to the retry.
                    guard.runCriticalSection(new FileChooserResultCallback(14, eventStore));
                    // A null active network counts as not connected.
                    final NetworkInfo activeNetworkInfo = ((ConnectivityManager)uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.logAndUpdateState(transportContext, attemptNumber);
                    }
                    else {
                        // When not connected, the attempt goes through UploadCriticalSection under
                        // the guard instead of calling logAndUpdateState.
                        guard.runCriticalSection(new UploadCriticalSection(uploader, transportContext, attemptNumber));
                    }
                }
                catch (final SynchronizationException ex) {
                    final WorkScheduler workScheduler = uploader.workScheduler;
                    // For example, a failure on attempt 2 schedules attempt 3 for the same
                    // transport context.
                    workScheduler.schedule(transportContext, attemptNumber + 1);
                }
                finally {
                    // Runs on success, on SynchronizationException and on any other exception, so
                    // the completion runnable fires once per run.
                    runnable.run();
                }
                break;
            }
        }
    }
}
