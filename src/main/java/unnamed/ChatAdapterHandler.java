package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateUtils;

import com.melnofen.android.bblearnshared.collaborate.adapter.CollabChatAdapter;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabChatAdapter$ViewHolder;

import java.lang.ref.WeakReference;

/**
 * Refreshes CollabChatAdapter's bound rows once a minute, so a message's age ("x minutes ago")
 * stays current; a row is bound on bind and unbound when recycled. The adapter is held weakly.
 */
public final class ChatAdapterHandler extends Handler {
    private static final int REFRESH = 578578;
    public final WeakReference<CollabChatAdapter> adapterRef;

    public ChatAdapterHandler(WeakReference<CollabChatAdapter> adapterRef) {
        super(Looper.getMainLooper());
        this.adapterRef = adapterRef;
    }

    @Override
    public void handleMessage(Message msg) {
        CollabChatAdapter adapter = adapterRef.get();
        if (msg.what == REFRESH && adapter != null) {
            CollabChatAdapter$ViewHolder holder = (CollabChatAdapter$ViewHolder) msg.obj;
            adapter.notifyItemChanged(holder.getAdapterPosition());
            bindHolder(holder);
        }
    }

    public void bindHolder(CollabChatAdapter$ViewHolder holder) {
        removeMessages(REFRESH, holder);
        sendMessageDelayed(obtainMessage(REFRESH, holder), DateUtils.MINUTE_IN_MILLIS);
    }

    public void unbindHolder(CollabChatAdapter$ViewHolder holder) {
        removeMessages(REFRESH, holder);
    }
}
