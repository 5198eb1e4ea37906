package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

/**
 * A discussion row of the course discussions list; the adapter binds its item view and gives it
 * the bottom divider.
 */
public final class DiscussionViewHolder extends DividerViewHolder<View> {
    public DiscussionViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
