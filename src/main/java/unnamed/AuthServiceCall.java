/*
 * Wraps one of two request objects and, when run against the service, sends it through the
 * matching service method with a callback built from this call. The constructor chosen fixes both
 * the code passed to the superclass and requestType. executeOnService relies on that pairing when
 * it casts the request back.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.auth.zzaq;
import com.google.android.gms.internal.auth.zzau;
import com.google.android.gms.internal.auth.zzax;

public final class AuthServiceCall extends ServiceTaskApiCall {
    public final AbstractSafeParcelable request;
    public final int requestType;

    public AuthServiceCall(zzax request) {
        super(1607);
        this.requestType = 0;
        this.request = request;
    }

    public AuthServiceCall(zzaq request) {
        super(1608);
        this.requestType = 1;
        this.request = request;
    }

    @Override
    public final void executeOnService(zzau service) throws RemoteException {
        // requestType 0 only comes from the zzax constructor, so every other value is sent as
        // zzaq. The ServiceCallback's third argument mirrors the branch taken.
        switch (this.requestType) {
            case 0:
                ServiceCallback callback = new ServiceCallback(this, this, 0);
                service.zzg(callback, (zzax) this.request);
                break;
            default:
                ServiceCallback callback2 = new ServiceCallback(this, this, 1);
                service.zzd(callback2, (zzaq) this.request);
                break;
        }
    }
}
