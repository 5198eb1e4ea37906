/*
 * Reacts to a content change in one of two ways chosen by cmd: 0 sets the flag zzcb.a to true, and
 * any other value calls zzdc.zzd(). The self-change argument is ignored.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.gms.internal.auth.zzcb;
import com.google.android.gms.internal.auth.zzdc;

public final class ContentChangeObserver extends ContentObserver {

	public final int cmd;

    public ContentChangeObserver(int type, Handler handler) {
        super(handler);
        cmd = type;
    }

    @Override
    public final void onChange(boolean boolK) {
        switch(cmd) {
        default:
            zzdc.zzd();
            return;
        case 0:
            zzcb.a.set(true);
        break;
        }

    }
}
