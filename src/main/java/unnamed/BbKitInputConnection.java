/*
 * Wraps an input method's connection to a BbKitEditText so that delete requests reach the view's
 * onBackPressedInEditText hook. A one-character backward delete is rewritten as a DEL key press,
 * which then passes through sendKeyEvent like a hardware key.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

public final class BbKitInputConnection extends InputConnectionWrapper {
    public final BbKitEditText editText;

    public BbKitInputConnection(BbKitEditText editText, InputConnection target) {
        super(target, true);
        this.editText = editText;
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Any other span, such as (2, 0) or (0, 1), passes straight through without key events.
        if (beforeLength != 1 || afterLength != 0) {
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
        // The up event is sent only if the down event succeeded.
        return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent event) {
        // Only DEL down triggers the hook; the event is forwarded either way.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            editText.onBackPressedInEditText();
        }
        return super.sendKeyEvent(event);
    }

}
