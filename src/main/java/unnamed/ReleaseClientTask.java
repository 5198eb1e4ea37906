/*
 * A pending task whose execute passes null to zaa, reached through the owner's fields a and o.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaag;

public final class ReleaseClientTask extends PendingResultHolder {

    public final zaag owner;

    public ReleaseClientTask(zaag owner, zaag holder) {
        super(holder);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.a.o.zaa(null);
    }
}
