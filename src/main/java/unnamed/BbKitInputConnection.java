package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

public final class BbKitInputConnection extends InputConnectionWrapper {
    public final BbKitEditText editText;

    public BbKitInputConnection(BbKitEditText editText, InputConnection target) {
        // true makes the wrapper mutable, so its target can be replaced later.
        super(target, true);
        this.editText = editText;
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // A one-character backward delete becomes a DEL key press, so editText also sees
        // backspaces from keyboards that send text deletions.
        if (beforeLength != 1 || afterLength != 0) {
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
        // 67 is KEYCODE_DEL, and 0 and 1 are down and up. The up event is sent only if the down
        // event succeeded.
        return sendKeyEvent(new KeyEvent(0, 67)) && sendKeyEvent(new KeyEvent(1, 67));
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent event) {
        // Only the down event notifies editText, so each backspace is reported once.
        if (event.getAction() == 0 && event.getKeyCode() == 67) {
            editText.onBackPressedInEditText();
        }
        return super.sendKeyEvent(event);
    }

}
