/*
 * Callable with two shared instances. CREATOR (kind 0) returns a new zzy on each call, while
 * NULL_CREATOR, like any other kind, returns null.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzy;

import java.util.concurrent.Callable;

public final class ZzyCreator implements Callable {
    public static final ZzyCreator CREATOR = new ZzyCreator(0);
    public static final ZzyCreator NULL_CREATOR = new ZzyCreator(1);
    public final int kind;

    public ZzyCreator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // A fresh object is built on every call, so two calls never return the same
                // instance.
                return new zzy();
            default:
                return null;
        }
    }
}
