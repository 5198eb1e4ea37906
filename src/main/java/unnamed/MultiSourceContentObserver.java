/*
 * Content observer that forwards change notifications to one of two targets, chosen by the
 * constructor used. The Handler constructor sets mode 0 and routes onChange(boolean, Uri) to b().
 * The other constructor sets mode 1 and routes onChange(boolean) to zze().
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.internal.auth.zzcg;

public final class MultiSourceContentObserver extends ContentObserver {
    public final Object target;
    public final int mode;

    public MultiSourceContentObserver(androidx.emoji2.text.j listener, Handler handler) {
        super(handler);
        this.mode = 0;
        this.target = listener;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean z, Uri uri) {
        switch (this.mode) {
            case 0:
                ((androidx.emoji2.text.j) this.target).b();
                return;
            default:
                // In mode 1 this platform default passes the call on to onChange(boolean), which
                // reaches zze().
                super.onChange(z, uri);
                return;
        }
    }

    public MultiSourceContentObserver(zzcg zzcgVar) {
        super(null);
        this.mode = 1;
        this.target = zzcgVar;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean z) {
        switch (this.mode) {
            case 1:
                ((zzcg) this.target).zze();
                return;
            default:
                super.onChange(z);
                return;
        }
    }
}
