/*
 * Task that forwards a Bundle to the service held in owner.f, with the call chosen by the action
 * code: 0 sets a conditional user property, 1 sets third-party consent, and any other code sets
 * default event parameters. Codes 0 and 1 also pass the inherited field d.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzez;

public final class EventParameterTask extends com.google.android.gms.internal.measurement.g {
    public final int action;
    public final Bundle bundle;
    public final zzez owner;

    public EventParameterTask(zzez owner, Bundle bundle, int n) {
        super(owner, true);
        this.action = n;
        this.bundle = bundle;
        this.owner = owner;
    }

    @Override
    public final void a() throws RemoteException {
        switch (this.action) {
            default: {
                // checkNotNull throws NullPointerException when owner.f is unset, before any call
                // is made.
                Preconditions.checkNotNull(this.owner.f).setDefaultEventParameters(this.bundle);
                break;
            }
            case 1: {
                Preconditions.checkNotNull(this.owner.f).setConsentThirdParty(this.bundle, this.d);
                break;
            }
            case 0: {
                Preconditions.checkNotNull(this.owner.f).setConditionalUserProperty(this.bundle, this.d);
            }
        }
    }
}
