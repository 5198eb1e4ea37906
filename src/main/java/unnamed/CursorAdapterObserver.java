/*
 * Relays content-change notifications to a CursorAdapter through onContentChanged, and also
 * accepts changes this observer caused itself. new Handler() binds delivery to the constructing
 * thread's looper, so construct it on a thread that has one.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import androidx.cursoradapter.widget.CursorAdapter;

public final class CursorAdapterObserver extends ContentObserver {

    public final CursorAdapter adapter;

    public CursorAdapterObserver(final CursorAdapter adapter) {
        super(new Handler());
        this.adapter = adapter;
    }

    @Override
    public void onChange(final boolean selfChange) {
        this.adapter.onContentChanged();
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }
}
