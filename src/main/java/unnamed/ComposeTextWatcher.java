package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;

/**
 * Text watcher of the compose screens, chosen by case. Case 1: the subject of the original
 * compose sheet changed, so its send button is re-evaluated.
 */
public final class ComposeTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public ComposeTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 1:
                ((ComposeMessageBottomSheetFragment) target).updateSendButtonState(s.toString());
                return;
            default:
                return;
        }
    }
}
