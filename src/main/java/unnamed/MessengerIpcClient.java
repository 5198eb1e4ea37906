/*
 * Holder of two objects that fills several Play services callback roles, and each role reads
 * primary and secondary as different types. Built from a binder, it wraps that binder as a
 * platform Messenger or a compat messenger, chosen by the interface descriptor. As a Continuation
 * it switches to an alternative call for some failures. As a RemoteCall it sends a request to the
 * bound service. As zzjp it reads a value from a nested map. As zzo it forwards events and logs
 * remote failures.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.internal.measurement.zzme;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Preconditions;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Map;
import java.util.Objects;

public final class MessengerIpcClient implements zzo, Continuation, RemoteCall, zzjp {
    public final Object primary;
    public final Object secondary;

    /**
     * The arguments come in the opposite order to the field declarations: the first one becomes
     * secondary and the second becomes primary.
     */
    public MessengerIpcClient(Object secondary, Object primary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The boolean only tells this constructor apart from the two-object one and is not stored.
     */
    public MessengerIpcClient(boolean ignored, Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Only one field is set: primary holds a platform Messenger, or secondary holds the compat
     * wrapper, and the other field stays null.
     */
    public MessengerIpcClient(IBinder iBinder) throws RemoteException {
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new zzd(iBinder);
            this.primary = null;
        } else {
            LogInstrumentation.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            // Any other descriptor, null included because Objects.equals returns false for it, is
            // logged and rejected with RemoteException.
            throw new RemoteException();
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // For a task that failed with UnsupportedApiCallException, the result comes from primary's
        // zzc, called with secondary's zza value.
        if (task.getException() instanceof UnsupportedApiCallException) {
            return ((zzkk) this.primary).zzc(((zzme) this.secondary).zza());
        }
        if (task.getException() instanceof ApiException) {
            Preconditions.checkNotNull((ApiException) task.getException());
            // Only status code 29514 takes that same alternative path; any other ApiException
            // falls through.
            if (29514 == ((ApiException) task.getException()).getStatusCode()) {
                return ((zzkk) this.primary).zzc(((zzme) this.secondary).zza());
            }
        }
        // A task with no exception, or with an exception that does not match, is returned
        // unchanged as the task itself.
        return task;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object obj, Object obj2) throws RemoteException {
        // obj is the connected client and obj2 is the task source, which the TaskStatusCallback
        // built below is given.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        BaseGmsClient client = (zzku) obj;
        int staticValue = zzkk.zza;
        TaskStatusCallback callback = new TaskStatusCallback(taskCompletionSource);
        zzkt service = (zzkt) client.getService();
        // In this role secondary holds a String array and primary a String, and both are passed to
        // the service's zze together with the callback.
        String[] values = (String[]) this.secondary;
        service.zze(callback, (String) this.primary, 0, values, null);
    }

    @Override // com.google.android.gms.measurement.internal.zzjp
    public final String zza(String str) {
        // secondary's map is keyed by primary, and the inner map is keyed by str. A missing inner
        // map or a missing key gives null.
        Map map = (Map) ((zzht) this.secondary).b.get((String) this.primary);
        return (map == null || !map.containsKey(str)) ? null : (String) map.get(str);
    }

    @Override // com.google.android.gms.internal.measurement.zzo
    public final void interceptEvent(String str, String str2, Bundle bundle, long j) {
        try {
            ((zzcy) this.primary).zze(str, str2, bundle, j);
        } catch (RemoteException e) {
            // On RemoteException the event is dropped. The error is logged only when the service's
            // instance is set, and is silently swallowed otherwise.
            zzic instance = ((AppMeasurementDynamiteService) this.secondary).a;
            if (instance != null) {
                instance.zzaW().zze().zzb("Event interceptor threw exception", e);
            }
        }
    }
}
