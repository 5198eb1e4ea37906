package unnamed;

import com.melnofen.android.BbKit.text.BbUrlSpan;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabChatAdapter;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabChatAdapter$CollabChatLinkClickListener;

/**
 * A link clicked in a chat message's text goes to the adapter's link listener, when one is set.
 */
public final class ChatLinkClickForwarder implements BbUrlSpan.OnSpanClickListener {
    public final CollabChatAdapter adapter;

    public ChatLinkClickForwarder(CollabChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onSpanClicked(String url) {
        CollabChatAdapter$CollabChatLinkClickListener listener = CollabChatAdapter.getLinkClickListener(adapter);
        if (listener != null) {
            listener.onItemLinkClickListener(url);
            return true;
        }
        return false;
    }
}
