/*
 * Sends a CollabChatFragment's chat input when its send button is tapped, and hides the keyboard
 * first.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabChatFragment;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;

/** The chat's send button: hides the keyboard and sends what the input holds. */
public class SendButtonClickListener implements View.OnClickListener {

    private final CollabChatFragment fragment;

    public SendButtonClickListener(CollabChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing while the fragment holds no input view.
        if (fragment.inputView != null) {
            KeyboardUtil.hideKeyboard(fragment.getActivity(), fragment.inputView);
            fragment.sendChatText(fragment.inputView);
        }
    }
}
