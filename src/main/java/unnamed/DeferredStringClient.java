/*
 * Adapts a DeferredCall into a Play services string provider that runs the call only when its
 * string is requested.
 */
package unnamed;

import com.google.android.gms.common.zzy;

public final class DeferredStringClient extends zzy {
    public final DeferredCall callable;

    public DeferredStringClient(DeferredCall callable) {
        super(false, 1, null, null);
        this.callable = callable;
    }

    @Override
    public final String a() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            // Checked exceptions from the call are wrapped in RuntimeException, since a() declares
            // none.
            throw new RuntimeException(e);
        }
    }
}
