/*
 * Supplies the swipe-to-reveal action for the course messages list. For each swiped row it adds
 * one underlay button with a trash icon, tinted with the kit's dark link blue, whose click goes to
 * a SwipeDeleteListener bound to this helper. The fragment is kept so its context can resolve the
 * color.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;
import com.melnofen.android.coursemessages.library.list.SwipeDeleteListener;
import com.melnofen.android.coursemessages.library.util.SwipeHelper;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

import java.util.List;

public final class CourseMessageSwipeHelper extends SwipeHelper {
    public final CourseMessagesListFragment fragment;

    public CourseMessageSwipeHelper(CourseMessagesListFragment fragment, Context context, RecyclerView recyclerView, BbKitPullToRefreshLayout bbKitPullToRefreshLayout) {
        super(context, recyclerView, bbKitPullToRefreshLayout);
        this.fragment = fragment;
    }

    @Override // com.melnofen.android.coursemessages.library.util.SwipeHelper
    public final void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<SwipeHelper.UnderlayButton> list) {
        // The view holder is not inspected, so every row gets the same button. The label text is
        // empty.
        list.add(new SwipeHelper.UnderlayButton("", R.drawable.ic_trash, this.fragment.getContext().getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_link_blue), new SwipeDeleteListener(this)));
    }
}
