/*
 * Separates title rows in a RecyclerView with drawables painted above and below them, skipping the
 * first title row among the attached children. needsTitleDecoration picks the rows, getItemOffsets
 * reserves room equal to each drawable's intrinsic height, and onDraw paints the drawables into
 * that room. Both use the same check, so the rows given offsets are the rows that get painted. The
 * exempt title is found afresh on each call from the attached children, so which row is skipped
 * can change as the list scrolls.
 */
package com.melnofen.android.bbassessmentgrading.library.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.adapter.AssessmentGradingRecycleAdapter;

/**
 * Decor RecycleView by drawing decorations along the edges of views.
 *
 * @see RecyclerView.ItemDecoration
 */
public class SubmissionItemDecoration extends RecyclerView.ItemDecoration {


    public final Drawable topDecoration;
    public final Drawable bottomDecoration;
    /**
     * Reused for every child in onDraw so drawing allocates no Rect; it only holds the bounds of
     * the child currently being drawn.
     */
    public final Rect decorationBounds;

    public SubmissionItemDecoration(Context context) {
        topDecoration = context.getResources().getDrawable(R.drawable.bbassessment_grading_list_item_title_top_decoration);
        bottomDecoration = context.getResources().getDrawable(R.drawable.bbassessment_grading_list_item_title_bottom_decoration);
        decorationBounds = new Rect();
    }

    /**
     * Check whether the child view is a title view that is not at the position of the first title child.
     *
     * @param view The child view decor list.
     * @param parent The RecyclerView hosting child views.
     * @return Need to decor or not.
     */
    public static boolean needsTitleDecoration(View view, RecyclerView parent) {
        int viewHolderType = parent.getChildViewHolder(view).getItemViewType();
        AssessmentGradingRecycleAdapter.AssessmentGradingViewType[] values = AssessmentGradingRecycleAdapter.AssessmentGradingViewType.values();
        // View types outside the enum's ordinals get no decoration, and this check also keeps
        // values[viewHolderType] within the array.
        if (viewHolderType < 0 || viewHolderType >= values.length) {
            return false;
        }
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        AssessmentGradingRecycleAdapter.AssessmentGradingViewType virtualPortfolioViewType = values[viewHolderType];
        if (virtualPortfolioViewType == AssessmentGradingRecycleAdapter.AssessmentGradingViewType.ITEM_TITLE) {

            int totalChildren = parent.getChildCount();

            // Adapter position of the first title child, -1 if there is none
            int firstTitle = -1;
            // Scans children in index order and stops at the first title, so exactly one attached
            // title is exempt.
            for (int i = 0; i < totalChildren; i++) {
                View child = parent.getChildAt(i);
                int viewType = parent.getChildViewHolder(child).getItemViewType();
                if (viewType == AssessmentGradingRecycleAdapter.AssessmentGradingViewType.ITEM_TITLE.ordinal()) {
                    firstTitle = parent.getChildAdapterPosition(child);
                    break;
                }
            }
            // No decoration when this view is that first title, or when the result is -1, either
            // because no title is attached or because the title found has no adapter position.
            if (firstTitle != -1 && firstTitle != childAdapterPosition) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (needsTitleDecoration(view, parent)) {
            // Left and right offsets stay zero; only vertical room is reserved.
            outRect.set(0, topDecoration.getIntrinsicHeight(), 0, bottomDecoration.getIntrinsicHeight());
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Paired with the restore at the end so the clip set below does not affect later drawing
        // on the same canvas.
        c.save();

        final int left;
        final int right;
        // With clipToPadding on, the drawables span only the area inside the padding and are
        // clipped to it; otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            if (!needsTitleDecoration(child, parent)) {
                continue;
            }

            final Rect bounds = decorationBounds;
            parent.getDecoratedBoundsWithMargins(child, bounds);
            final int childBottom = bounds.bottom;
            Drawable bottomDrawable = bottomDecoration;
            // The bottom drawable sits flush with the bottom edge of the decorated bounds, filling
            // the space reserved by getItemOffsets.
            final int bottomTop = childBottom - bottomDrawable.getIntrinsicHeight();
            bottomDrawable.setBounds(left, bottomTop, right, childBottom);
            bottomDecoration.draw(c);

            // Example: bounds.bottom 500, bottom drawable height 20, translationY 0, measured height
            // 100 gives 380; the top drawable then spans from 380 minus its height up to 380.
            final int childTop = bottomTop + Math.round(child.getTranslationY()) - child.getMeasuredHeight();
            final int topBottom = childTop;
            final int topTop = topBottom - topDecoration.getIntrinsicHeight();
            topDecoration.setBounds(left, topTop, right, topBottom);
            topDecoration.draw(c);
        }
        c.restore();
    }
}
