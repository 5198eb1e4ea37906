/*
 * Handler whose behaviour is fixed by which constructor ran. The no-argument form (mode 0) uses
 * the current thread's looper and acts on dialog messages: it forwards button clicks to a listener
 * carried in the message, or dismisses a dialog. The LocalBroadcastManager form (mode 1) runs on
 * the given looper, calls the manager's a() on message 1 and passes every other message to the
 * base Handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;

public final class DialogAndBroadcastHandler extends Handler {
    public final int mode;
    /**
     * In mode 0 this must hold a WeakReference before a button message arrives, because the
     * no-argument constructor leaves it null and handleMessage calls get() on it.
     */
    public Object target;

    public DialogAndBroadcastHandler(LocalBroadcastManager manager, Looper looper) {
        super(looper);
        this.mode = 1;
        this.target = manager;
    }

    public DialogAndBroadcastHandler() {
        super();
        this.mode = 0;
    }

    @Override public final void handleMessage(Message msg) {
        int currentMode = this.mode;
        switch (currentMode) {
            case 0:
                DialogInterface dialogInterface;
                switch (msg.what) {
                    // These are DialogInterface's BUTTON_NEUTRAL, BUTTON_NEGATIVE and
                    // BUTTON_POSITIVE codes. msg.obj must be the OnClickListener, and the dialog
                    // passed may be null if the weak reference was cleared.
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) target).get(), msg.what);
                        break;
                    // For code 1, obj is the dialog itself. Other codes are dropped, and mode 0
                    // never reaches super.handleMessage.
                    case 1:
                        dialogInterface = (DialogInterface) msg.obj;
                        dialogInterface.dismiss();
                        break;
                    default:
                        break;
                }
                return;
            default:
                if (msg.what == 1)  {
                    ((LocalBroadcastManager) target).a();
                    return;
                }

                super.handleMessage(msg);

        }

    }
}
