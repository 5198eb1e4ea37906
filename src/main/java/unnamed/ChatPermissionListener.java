/*
 * Reacts to a classroom notification whose int value is a participant id. It looks that
 * participant up in the fragment's roster and, only when it is the local user, reads the chat
 * permission and updates the fragment's input field. The Participant found and the Permission read
 * are both disposed after use.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Permission;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabChatFragment;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;

/**
 * "chat.unrestricted.permission": when the user's own chat permission changes, the input is
 * enabled or disabled (a disabled input loses its draft and the keyboard) and shows the matching hint.
 */
public class ChatPermissionListener implements NotificationListener {

    private final CollabChatFragment fragment;

    /**
     * The second argument is not used.
     */
    public ChatPermissionListener(CollabChatFragment fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        int id = notification.intValue();
        // Values of 1 or less are skipped, and only ids above 1 are looked up.
        if (id > 1) {
            Participant p = fragment.roster.getParticipant(id);
            if (p != null) {
                if (p.isMe()) {
                    Permission chat = p.getPermissionForName("chat.unrestricted.permission");
                    // The granted flag is copied out before dispose, because the permission object
                    // is released on the next line.
                    boolean canChat = chat.isGranted();
                    chat.dispose();
                    fragment.inputView.setEnabled(canChat);
                    // On losing chat the draft is cleared and the keyboard hidden, so no text
                    // remains in a field the user cannot send.
                    if (!canChat) {
                        fragment.inputView.setText("");
                        KeyboardUtil.hideKeyboard(fragment.getActivity(), fragment.inputView);
                    }
                    fragment.inputView.setHint(canChat ? fragment.getString(R.string.collab_chat_input_hint)
                            : fragment.getString(R.string.collab_chat_input_hint_disabled));
                }
                // Disposed for every participant found, not only for the local user.
                p.dispose();
            }
        }
    }
}
