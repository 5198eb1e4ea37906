package com.melnofen.android.plannerdiscovery.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewType;

import java.util.HashMap;

/**
 * Adds a bottom gap below each item and draws its divider drawable in that gap. The divider kind
 * depends on the item's type, the next item and the section-end flag.
 */
public class DiscoverModuleDecoration extends RecyclerView.ItemDecoration {

    enum DividerType {
        DIVIDER_SHADOW,
        DIVIDER_LINE_FULL_WIDTH,
        DIVIDER_LINE_FOR_PEOPLE_VIDEO,
        DIVIDER_LINE_FOR_COLLAPSED_ITEM,
        DIVIDER_HIGH_EMPTY_FOR_JOB,
        DIVIDER_SHADOW_WITH_EXTRA_EMPTY
    }

    /**
     * Built once in the constructor with one entry per DividerType. Drawables and heights come
     * from resources, so a zero-height dimension disables that divider.
     */
    private HashMap<DividerType, VerticalDivider> dividers = new HashMap<>();

    public static class VerticalDivider {
        private Drawable drawable;
        private int height;

        public VerticalDivider(Drawable drawable, int height) {
            this.drawable = drawable;
            this.height = height;
        }
    }


    public DiscoverModuleDecoration(Context context) {

        // Vertical gap marks the end of a section
        dividers.put(DividerType.DIVIDER_SHADOW,
                new VerticalDivider(context.getResources().getDrawable(R.drawable.bbplanner_discover_list_divider_shadow),
                        (int)context.getResources().getDimension(R.dimen.bbplanner_discover_divider_shadow_height)));

        // Vertical gap interval between the two items
        dividers.put(DividerType.DIVIDER_LINE_FULL_WIDTH,
                new VerticalDivider(context.getResources().getDrawable(R.drawable.bbplanner_discover_list_divider_line_full_width),
                        (int)context.getResources().getDimension(R.dimen.bbplanner_discover_list_divider_line_height)));
        dividers.put(DividerType.DIVIDER_LINE_FOR_PEOPLE_VIDEO,
                new VerticalDivider(context.getResources().getDrawable(R.drawable.bbplanner_discover_list_divider_line_with_video_padding),
                        (int)context.getResources().getDimension(R.dimen.bbplanner_discover_list_divider_line_height)));
        dividers.put(DividerType.DIVIDER_LINE_FOR_COLLAPSED_ITEM,
                new VerticalDivider(context.getResources().getDrawable(R.drawable.bbplanner_discover_list_divider_line_with_icon_padding),
                        (int)context.getResources().getDimension(R.dimen.bbplanner_discover_list_divider_line_height)));
        // The drawable name says empty space: it separates consecutive job cards with a gap.
        dividers.put(DividerType.DIVIDER_HIGH_EMPTY_FOR_JOB,
                new VerticalDivider(context.getResources().getDrawable(R.drawable.bbplanner_discover_list_divider_empty_space_below_job),
                        (int)context.getResources().getDimension(R.dimen.bbplanner_discover_divider_height_empty_below_job)));

        // Shadow with extra space marks the end of a job section
        dividers.put(DividerType.DIVIDER_SHADOW_WITH_EXTRA_EMPTY,
                new VerticalDivider(context.getResources().getDrawable(R.drawable.bbplanner_discover_list_divider_shadow_with_extra_space),
                        (int)context.getResources().getDimension(R.dimen.bbplanner_discover_divider_shadow_with_extra_space)));
    }

    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The bottom inset equals the divider height and must match what onDrawOver paints.
        // Example: a height of 12 px reserves 12 px under the item.
        VerticalDivider divider = findDivider(parent, parent.getChildAdapterPosition(view));
        if (divider == null || divider.height == 0) {
            outRect.set(0, 0, 0, 0);
        }
        else {
            outRect.set(0, 0, 0, divider.height);
        }
    }

    /**
     * Draw any appropriate decorations into the Canvas supplied to the RecyclerView.
     * Any content drawn by this method will be drawn after the item views are drawn
     * and will thus appear over the views.
     *
     * @param c      Canvas to draw into
     * @param parent RecyclerView this ItemDecoration is drawing into
     * @param state  The current state of RecyclerView
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // This uses the same lookup as getItemOffsets, so the drawn divider lands exactly in
            // the reserved gap.
            VerticalDivider divider = findDivider(parent, parent.getChildAdapterPosition(child));
            if (divider == null || divider.height == 0) {
                continue;
            }

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // RecyclerView puts the decoration inset after the bottom margin. Example: bottom 400,
            // margin 8, height 12 draws from 408 to 420.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.height;

            divider.drawable.setBounds(left, top, right, bottom);
            divider.drawable.draw(c);
        }
    }

    /**
     * Returns null when the item gets no divider. A null result gives no gap and no drawing.
     */
    private VerticalDivider findDivider(RecyclerView parent, int adapterPosition) {

        // A negative position, such as NO_POSITION for a view being removed, has no data to look
        // up.
        if (adapterPosition < 0) {
            return null;
        }

        VerticalDivider divider = null;

        int itemViewType = parent.getAdapter().getItemViewType(adapterPosition);
        // Only works when the RecyclerView's adapter is a DiscoverModuleAdapter.
        ItemViewData itemData = ((DiscoverModuleAdapter)parent.getAdapter()).getViewItemDatas().get(adapterPosition);

        // A section end takes priority over every per-type rule below.
        if (itemData.isSectionEnd()) {

            if (itemViewType == ItemViewType.VIEW_JOB.ordinal()) {
                divider = dividers.get(DividerType.DIVIDER_SHADOW_WITH_EXTRA_EMPTY);
            } else {
                divider = dividers.get(DividerType.DIVIDER_SHADOW);
            }
        } else {

            if (itemViewType == ItemViewType.VIEW_JOB.ordinal()) {

                // A job gets the empty-space divider only when the next item is also a job. A job
                // that is last, or is followed by another type without ending a section, gets no
                // divider.
                if (adapterPosition < parent.getAdapter().getItemCount() - 1
                        && ((DiscoverModuleAdapter)parent.getAdapter()).getViewItemDatas().get(adapterPosition + 1).getType() == ItemViewType.VIEW_JOB) {

                    divider = dividers.get(DividerType.DIVIDER_HIGH_EMPTY_FOR_JOB);
                }
            } else if (itemViewType == ItemViewType.VIEW_PEOPLE.ordinal()) {
                divider = dividers.get(DividerType.DIVIDER_LINE_FOR_PEOPLE_VIDEO);
            } else if (itemViewType == ItemViewType.VIEW_CAREER.ordinal()
                    || itemViewType == ItemViewType.VIEW_SKILL.ordinal()
                    || itemViewType == ItemViewType.VIEW_MAJOR.ordinal()
                    || itemViewType == ItemViewType.VIEW_PROGRAM.ordinal()) {
                divider = dividers.get(DividerType.DIVIDER_LINE_FOR_COLLAPSED_ITEM);
            } else if (itemViewType == ItemViewType.VIEW_HEADER_JOB.ordinal()) {
                // Job header has no line
            } else if (itemViewType == ItemViewType.VIEW_WHAT_TO_DO_NEXT.ordinal()) {
                // No line below the what-to-do-next item
            } else {
                // Any type not matched above, including headers other than the job header, gets
                // the full-width line.
                divider = dividers.get(DividerType.DIVIDER_LINE_FULL_WIDTH);
            }
        }
        return divider;
    }
}
