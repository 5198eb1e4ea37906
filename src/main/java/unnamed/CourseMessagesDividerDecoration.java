/*
 * Draws bottom dividers over the course messages list after its rows are drawn. It reads the
 * fragment's recyclerView, not the parent passed in. For each attached child whose holder is a
 * DividerViewHolder with a divider available, it loads that holder's drawable. It then uses the
 * holder's own rect, or computes one just below the row that is indented by the fragment's title
 * offset on the title side.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public final class CourseMessagesDividerDecoration extends RecyclerView.ItemDecoration {
    public final CourseMessagesListFragment fragment;

    public CourseMessagesDividerDecoration(CourseMessagesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        View child;
        RecyclerView.LayoutParams layoutParams;
        int right;
        int bottom;
        // This is the horizontal span inside the list padding. For example, a width of 1080 with
        // 16 padding on each side gives 16 to 1064.
        int startX = this.fragment.recyclerView.getPaddingLeft();
        int endX = this.fragment.recyclerView.getWidth() - this.fragment.recyclerView.getPaddingRight();
        int childCount = this.fragment.recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = this.fragment.recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = this.fragment.recyclerView.getChildViewHolder(view);
            if (holder instanceof DividerViewHolder) {
                DividerViewHolder dividerViewHolder = (DividerViewHolder) holder;
                if (dividerViewHolder.isDividerAvailable()) {
                    Drawable divider = this.fragment.recyclerView.getContext().getResources().getDrawable(((DividerViewHolder) holder).getBottomDividerRes());
                    Rect dividerRect = dividerViewHolder.adjustDividerRect(view, this.fragment.recyclerView);
                    if (divider != null) {
                        // A non-null rect from the holder replaces the computed bounds entirely.
                        if (dividerRect != null) {
                            divider.setBounds(dividerRect);
                            divider.draw(canvas);
                        } else {
                            int drawableLeft;
                            // In left-to-right layouts the title offset moves the start edge
                            // inward. In right-to-left layouts it pulls in the end edge, so the
                            // divider lines up with the title either way.
                            if (!BbRtlUtil.isRtl(view.getContext())) {
                                drawableLeft = startX + CourseMessagesListFragment.getTitleOffset(this.fragment, view);
                                right = endX;
                            } else {
                                drawableLeft = startX;
                                right = endX - CourseMessagesListFragment.getTitleOffset(this.fragment, view);
                            }
                            child = view;
                            layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                            bottom = child.getBottom() + layoutParams.bottomMargin;
                            // The rounded translationY keeps the divider with a row that is
                            // animating. For example, bottom 200, margin 4 and translation 9.6
                            // give a top of 214, and with a 2px drawable a bottom of 216.
                            int dividerTop = bottom + Math.round(child.getTranslationY());
                            int dividerBottom = divider.getIntrinsicHeight() + dividerTop;
                            divider.setBounds(drawableLeft, dividerTop, right, dividerBottom);
                            divider.draw(canvas);
                        }
                    }
                }
            }
        }
    }
}
