package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

/**
 * Merged text watcher chosen by a case number.
 * 0: an edit text marked as in error leaves the error state as soon as its text is edited.
 */
public final class EditTextWatcher implements TextWatcher {
    public final int type;
    public final Object target;

    public EditTextWatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (type == 0) {
            BbKitEditText editText = (BbKitEditText) target;
            if (editText.isError()) {
                editText.setErrorState(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
