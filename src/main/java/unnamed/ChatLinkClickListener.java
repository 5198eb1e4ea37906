/*
 * Handles a link tapped in the live classroom chat by asking AppKit's navigator to open a
 * file_view component. The component is built from a parameter map holding the URL as both
 * view_url and title. The listener keeps the fragment it was created with and reads its activity
 * only when a link is clicked.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabChatAdapter$CollabChatLinkClickListener;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabChatFragment;

import java.util.HashMap;

/** A link in a chat message: opens it in the file viewer, titled with the link itself. */
public class ChatLinkClickListener implements CollabChatAdapter$CollabChatLinkClickListener {

    private final CollabChatFragment fragment;

    public ChatLinkClickListener(CollabChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLinkClickListener(String url) {
        // A null URL is ignored, so no viewer is opened without an address.
        if (url != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("view_url", url);
            params.put("title", url);
            // The activity is fetched at click time rather than stored, so the listener holds no
            // reference to it between clicks.
            AppKit.getInstance().getNavigator().open((FragmentActivity) fragment.getActivity(),
                    ComponentURI.createComponentUri("file_view", params));
        }
    }
}
