/*
 * Carries one call to make on service.f, chosen by mode, with value as its argument. a() makes the
 * call and throws NullPointerException through checkNotNull if service.f is null.
 */
package unnamed;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzez;

public final class MeasurementCommand
        extends com.google.android.gms.internal.measurement.g
{
    public final int mode;
    public final zzez service;
    /**
     * Its type must match the mode: Boolean for 0, Runnable for 1, EventInterceptorProxy for 2 and
     * Intent for any other mode, or a() fails with ClassCastException.
     */
    public final Object value;

    public MeasurementCommand(zzez service, Object arg, int mode) {
        // service is passed to the superclass with true and is also kept here for use in a().
        super(service, true);
        this.mode = mode;
        this.value = arg;
        this.service = service;
    }

    @Override
    public final void a() throws RemoteException
    {
        switch (this.mode) {
            default:
                ((zzcp) Preconditions.checkNotNull(this.service.f))
                        .setSgtmDebugInfo((Intent) this.value);
                break;
            case 0:
                ((zzcp) Preconditions.checkNotNull(this.service.f))
                        .setMeasurementEnabled(
                                ((Boolean) this.value)
                                        .booleanValue(), this.d);
                break;
            // The Runnable is wrapped, together with this command, in an UploadBatchesCallback
            // before the call.
            case 1:
                ((zzcp) Preconditions.checkNotNull(this.service.f))
                        .retrieveAndUploadBatches(new UploadBatchesCallback(this, (Runnable) this.value));
                break;
            case 2:
                ((zzcp) Preconditions.checkNotNull(this.service.f))
                        .setEventInterceptor((EventInterceptorProxy) this.value);
                break;
        }
    }
}
