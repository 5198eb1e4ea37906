/*
 * Draws a divider under each BbKitListItemView row of the course calendar list, on top of the
 * drawn rows. Adapter positions come from the fragment's contentRecycler. When the first group in
 * the fragment's adapter is a Section, its children tell which rows end a child group. Such rows
 * get a divider across the full padded width; other rows get one inset by the primary text offset,
 * from the end side in RTL and from the start side otherwise.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.CourseCalendarFragment;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Group;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.GroupAdapter;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.List;

public final class GroupDividerDecoration extends RecyclerView.ItemDecoration {
    public final CourseCalendarFragment fragment;

    public GroupDividerDecoration(CourseCalendarFragment courseCalendarFragment, Drawable drawable) {
        this.fragment = courseCalendarFragment;
        this.divider = drawable;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Only children currently attached are visited; rows of any other view class get no
        // divider.
        int childCount = recyclerView.getChildCount();
        int paddingStart = recyclerView.getPaddingStart();
        // Right edge inside the end padding; the left edge is the start padding.
        int width = recyclerView.getWidth() - recyclerView.getPaddingEnd();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            if (childAt instanceof BbKitListItemView) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                CourseCalendarFragment courseCalendarFragment = this.fragment;
                // Uses the fragment's contentRecycler rather than the recyclerView parameter, so
                // both must be the same list for positions to match.
                int childAdapterPosition = courseCalendarFragment.contentRecycler.getChildAdapterPosition(childAt);
                // The divider's bottom edge sits at the row bottom plus its margin, drawn over the
                // row's lowest pixels: bottom 200, margin 0 and height 2 give top 198 and bottom
                // 200.
                int top = (childAt.getBottom() + layoutParams.bottomMargin) - this.divider.getIntrinsicHeight();
                int bottom = this.divider.getIntrinsicHeight() + top;
                int start = paddingStart;
                int end = width;
                GroupAdapter groupAdapter = this.fragment.adapter;
                boolean isLastOfGroup = false;
                if (groupAdapter != null && CollectionUtil.isNotEmpty(groupAdapter.getGroups())) {
                    // Only the first top-level group is examined; any later groups never mark a
                    // row as last.
                    Group group = this.fragment.adapter.getGroups().get(0);
                    if (group instanceof Section) {
                        List<Group> children = ((Section) group).getChildren();
                        if (CollectionUtil.isNotEmpty(children)) {
                            // The last item of a group gets a full-width divider.
                            int position = childAdapterPosition + 1;
                            // Walks the children, subtracting each item count from the 1-based
                            // position until the remainder equals a child's count. With counts 3
                            // and 4, position 6 becomes 7, then 4, which matches the second child.
                            // A row with no adapter position (-1) gives 0, which matches only a
                            // child with zero items.
                            for (Group child : children) {
                                if (child.getItemCount() == position) {
                                    isLastOfGroup = true;
                                    break;
                                }
                                position -= child.getItemCount();
                            }
                        }
                    }
                }
                // The inset is taken from the text's side, so in RTL the right end moves in and
                // otherwise the left start does.
                if (!isLastOfGroup) {
                    if (BbRtlUtil.isRtl(childAt.getContext())) {
                        end -= CourseCalendarFragment.getPrimaryTextOffset(courseCalendarFragment, (BbKitListItemView) childAt);
                    } else {
                        start += CourseCalendarFragment.getPrimaryTextOffset(courseCalendarFragment, (BbKitListItemView) childAt);
                    }
                }
                this.divider.setBounds(start, top, end, bottom);
                this.divider.draw(canvas);
            }
        }
    }

    /**
     * One Drawable shared by all rows; its bounds are reset before each draw.
     */
    public final Drawable divider;
}
