/*
 * Watches the chat input and toggles the send button's visibility after every edit; the before and
 * on hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabChatFragment;

/** Shows the chat's send button only while the input holds more than whitespace. */
public class InputTextWatcher implements TextWatcher {

    private final CollabChatFragment fragment;
    private final View sendButton;

    public InputTextWatcher(CollabChatFragment fragment, View sendButton) {
        this.fragment = fragment;
        this.sendButton = sendButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Trim drops leading and trailing whitespace, so input of only spaces or newlines, such as
        // "  \n", counts as empty.
        boolean emptyMessage = s.toString().trim().isEmpty();
        // INVISIBLE keeps the button's space in the layout, so the input does not shift.
        sendButton.setVisibility(emptyMessage ? View.INVISIBLE : View.VISIBLE);
    }
}
