package unnamed;

import android.view.View;

import com.melnofen.android.bblearncourses.adapter.DiscussionPostAdapter;

/**
 * The replies count of a post row: opens that post's replies through the adapter's listener, if
 * it has one.
 */
public final class ReplyClickListener implements View.OnClickListener {
    public final DiscussionPostAdapter adapter;
    public final int position;

    public ReplyClickListener(DiscussionPostAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DiscussionPostAdapter.OnRepliesClickListener listener = DiscussionPostAdapter.getRepliesClickListener(adapter);
        if (listener != null) {
            listener.onRepliesClick(position);
        }
    }
}
