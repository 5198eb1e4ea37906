/*
 * ItemDecoration that reserves room above each item starting a new section and draws a divider
 * under each item. It also draws section headers over the list, keeping the header of the first
 * visible child pinned at the top. Headers come from the adapter's cache through getHeader, which
 * clears that cache when the orientation has changed since the last check. Section starts and
 * header rectangles come from StickyHeaderPositionCalculatorHelper. When the RecyclerView's parent
 * is a RelativeLayout, the constructor also adds a full-size StickyHeaderAccessibilityVirtualView
 * to that parent and gives it a StickyHeaderExploreHelper built on this decoration.
 */
package com.melnofen.android.base.adapter.stickyheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration
{
    public final StickyHeaderBaseAdapter adapter;
    public final StickyHeaderPositionCalculatorHelper positionHelper;
    /**
     * Orientation seen at the last check, compared on each getHeader call.
     */
    public boolean portrait;

    public StickyHeaderDecoration(RecyclerView recyclerView, StickyHeaderBaseAdapter stickyHeaderBaseAdapter, Context context)
    {
        this.adapter = stickyHeaderBaseAdapter;
        this.positionHelper = new StickyHeaderPositionCalculatorHelper(stickyHeaderBaseAdapter);
        this.portrait = DeviceUtil.isPortrait(context);
        if (recyclerView != null && recyclerView.getParent() != null && (recyclerView.getParent() instanceof RelativeLayout))
        {
            StickyHeaderAccessibilityVirtualView stickyHeaderAccessibilityVirtualView = new StickyHeaderAccessibilityVirtualView(context);
            stickyHeaderAccessibilityVirtualView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((RelativeLayout) recyclerView.getParent()).addView(stickyHeaderAccessibilityVirtualView);
            stickyHeaderAccessibilityVirtualView.setExploreByTouchHelper(new StickyHeaderExploreHelper(this, stickyHeaderAccessibilityVirtualView));
        }
    }

    public StickyHeaderBaseAdapter.StickyHeader getHeader(RecyclerView recyclerView, int position)
    {
        boolean portrait = this.portrait;
        boolean isPortrait = DeviceUtil.isPortrait(recyclerView.getContext());
        StickyHeaderBaseAdapter stickyHeaderBaseAdapter = this.adapter;
        // An orientation change invalidates the cached header measurements
        if (portrait != isPortrait)
        {
            // Example: stored portrait is true and the device is now landscape, so false is stored
            // and the forced lookup rebuilds and re-measures the header.
            this.portrait = DeviceUtil.isPortrait(recyclerView.getContext());
            return stickyHeaderBaseAdapter.getHeader(recyclerView, position, true);
        }
        return stickyHeaderBaseAdapter.getHeader(recyclerView, position);
    }

    public void drawHeader(RecyclerView recyclerView, Canvas canvas, View view, Rect rect)
    {
        // Save and restore keep the clip and translation from affecting later drawing on the
        // canvas.
        canvas.save();
        if (recyclerView.getLayoutManager().getClipToPadding())
        {
            Rect margins = UiUtil.getMargins(view);
            // The clip keeps the header inside the list's padding, with its right edge pulled in
            // further by the header's right margin.
            canvas.clipRect(new Rect(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), (recyclerView.getWidth() - recyclerView.getPaddingRight()) - margins.right, recyclerView.getHeight() - recyclerView.getPaddingBottom()));
        }
        // Headers are laid out at 0,0, so the canvas is moved to the target bounds before drawing.
        canvas.translate((float) rect.left, (float) rect.top);
        view.draw(canvas);
        canvas.restore();
    }

    public StickyHeaderBaseAdapter.StickyHeader getHeader(int randomKey)
    {
        // Linear scan of the cached headers; the result is null when no header has the key.
        for (StickyHeaderBaseAdapter.StickyHeader header : this.adapter.mStickyHeaders.values())
        {
            if (randomKey == header.randomKey)
            {
                return header;
            }
        }
        return null;
    }

    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state)
    {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // NO_POSITION comes, for example, for an item being removed. Such items get no offset.
        if (childAdapterPosition != RecyclerView.NO_POSITION)
        {
            StickyHeaderPositionCalculatorHelper stickyHeaderPositionCalculatorHelper = this.positionHelper;
            // Example: a 48 px header with 8 px top and 4 px bottom margins reserves 60 px above
            // the item.
            if (stickyHeaderPositionCalculatorHelper.hasNewHeader(childAdapterPosition))
            {
                View headerView = getHeader(recyclerView, childAdapterPosition).mItemView;
                Rect margins = UiUtil.getMargins(headerView);
                rect.top = headerView.getHeight() + (margins.top + margins.bottom);
            }
            else if (recyclerView.getChildAdapterPosition(view) != 0)
            {
                // Items that neither start a section nor sit at position 0 reserve the divider
                // height below them, matching the divider drawn in onDrawOver.
                rect.bottom = recyclerView.getResources().getDimensionPixelSize(R.dimen.appkit_sticky_header_list_divider_line_height);
            }
        }
    }

    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state)
    {
        StickyHeaderBaseAdapter.StickyHeader header;
        super.onDrawOver(canvas, recyclerView, state);
        if (recyclerView.getChildCount() > 0)
        {
            StickyHeaderBaseAdapter stickyHeaderBaseAdapter = this.adapter;
            if (stickyHeaderBaseAdapter.getItemCount() > 0)
            {
                for (StickyHeaderBaseAdapter.StickyHeader cachedHeader : stickyHeaderBaseAdapter.mStickyHeaders.values())
                {
                    // Resetting every header first leaves zero bounds on headers not drawn in this
                    // pass.
                    cachedHeader.bounds.set(0, 0, 0, 0);
                }
                for (int i = 0; i < recyclerView.getChildCount(); i++)
                {
                    View childAt = recyclerView.getChildAt(i);
                    int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
                    if (childAdapterPosition != RecyclerView.NO_POSITION)
                    {
                        StickyHeaderPositionCalculatorHelper stickyHeaderPositionCalculatorHelper = this.positionHelper;
                        // A header is drawn for the first visible child when its tag is
                        // non-negative, and for any child that starts a new section; a first child
                        // with a negative tag that starts no section gets none.
                        if ((i > 0 || stickyHeaderBaseAdapter.getStickyHeaderTag(childAdapterPosition) < 0) && !stickyHeaderPositionCalculatorHelper.hasNewHeader(childAdapterPosition))
                        {
                            header = null;
                        }
                        else
                        {
                            header = getHeader(recyclerView, childAdapterPosition);
                            // Only a first child with a non-negative tag counts as the top child,
                            // whose header stays pinned and can be pushed up by the next section.
                            Rect headerBounds = stickyHeaderPositionCalculatorHelper.getHeaderBounds(recyclerView, header.mItemView, childAt, i <= 0 && stickyHeaderBaseAdapter.getStickyHeaderTag(childAdapterPosition) >= 0);
                            header.bounds.set(headerBounds);
                            drawHeader(recyclerView, canvas, header.mItemView, headerBounds);
                        }
                        // The divider is drawn for every child with an adapter position, whether
                        // or not a header was drawn.
                        Drawable drawable = recyclerView.getResources().getDrawable(R.drawable.appkit_sticky_header_list_divider_line);
                        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                        if (layoutParams instanceof RecyclerView.LayoutParams)
                        {
                            RecyclerView.LayoutParams recyclerLayoutParams = (RecyclerView.LayoutParams) layoutParams;
                            int bottom = childAt.getBottom() + recyclerLayoutParams.bottomMargin;
                            // The divider starts at the child's bottom edge plus its bottom margin
                            // and is as tall as the offset reserved in getItemOffsets.
                            int dimension = recyclerView.getResources().getDimensionPixelSize(R.dimen.appkit_sticky_header_list_divider_line_height) + bottom;
                            View contentContainer = childAt.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_content_container);
                            // By default the divider spans the list's inner width between its
                            // paddings.
                            int paddingLeft = recyclerView.getPaddingLeft();
                            int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
                            // When the next position starts no section, the divider follows the
                            // content container and its translationX; this includes the last item,
                            // because hasNewHeader is false past the end. Example (LTR): container
                            // parent left 0, padding 72 and translation 0 in a 1080 list without
                            // padding give 72 to 1080, while translation -200 gives -128 to 880.
                            if (contentContainer != null && !stickyHeaderPositionCalculatorHelper.hasNewHeader(childAdapterPosition + 1))
                            {
                                if (DeviceUtil.isRtl(childAt.getContext()))
                                {
                                    // In right-to-left layouts the divider starts at 0 and ends at
                                    // the container parent's right edge, moved by the translation.
                                    paddingLeft = 0;
                                    width = (int) (((float) ((View) contentContainer.getParent()).getRight()) + contentContainer.getTranslationX());
                                }
                                else
                                {
                                    paddingLeft = ((View) contentContainer.getParent()).getLeft() + ((int) (((float) contentContainer.getPaddingLeft()) + contentContainer.getTranslationX()));
                                    width = (int) (((float) (recyclerView.getWidth() - recyclerView.getPaddingRight())) + contentContainer.getTranslationX());
                                }
                            }
                            drawable.setBounds(paddingLeft, bottom, width, dimension);
                            drawable.draw(canvas);
                        }
                    }
                }
            }
        }
    }
}
