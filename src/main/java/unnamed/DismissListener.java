package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.base.fragment.BbFragment;

/**
 * Kind 5: when the loading dialog of a settings screen closes, the screen shows its offline bar
 * again if there is no connection.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final BbFragment fragment;

    public DismissListener(int kind, BbFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        fragment.showOfflineBarIfNotConnectedToInternet();
    }
}
