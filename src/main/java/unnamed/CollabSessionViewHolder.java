/*
 * Looks up the manage-sessions text, the join-room container and its label once from the row view,
 * so later binding can use the fields directly.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CollabSessionViewHolder extends RecyclerView.ViewHolder {
    public final BbKitTextView manageSessionsText;
    public final View joinRoomView;
    public final BbKitTextView joinRoomTextView;

    /**
     * findViewById gives null for an id not in this layout, and a view that is not a BbKitTextView
     * fails the cast here.
     */
    public CollabSessionViewHolder(View view) {
        super(view);
        this.manageSessionsText = (BbKitTextView) view.findViewById(R.id.manage_sessions);
        this.joinRoomView = view.findViewById(R.id.join_room);
        this.joinRoomTextView = (BbKitTextView) view.findViewById(R.id.tv_join_room);
    }
}
