/*
 * Visitor whose kind picks between doing nothing and forwarding. Kind 0 ignores every call. Any
 * other kind passes the iterator and value on to the target's zzh method.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyk;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzo;

import java.util.Iterator;

public final class IteratorVisitor implements zzzo {
    public final int kind;

    public IteratorVisitor(int kind) {
        this.kind = kind;
    }

    private final void ignore(zzyl target, Iterator iterator, Object value) {}

    @Override
    public final void zza(zzyl target, Iterator iterator, Object value) {
        switch (this.kind){
            case 0:
                return;
            default:
                // The value is cast to zzyk, so any other type throws ClassCastException here.
                target.zzh(iterator, (zzyk) value);
        }
    }
}
