/*
 * Draws horizontal dividers below discover list rows in a RecyclerView, choosing for each row
 * whether a divider goes there and which of two drawables and heights to use. getItemOffsets
 * reserves space under a row and onDrawOver paints into that space, and both decide through
 * getDividerType, so layout and drawing agree. Header rows get none, the last row before any
 * footers gets one, and other rows get one only where their own and the next row's view types
 * allow it.
 */
package com.melnofen.android.bbplanner.discover.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.melnofen.android.bbplanner.discover.data.DiscoverType;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterRecyclerViewBaseAdapter;
import com.github.mikephil.charting.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DiscoverItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Divider kinds returned by getDividerType; VOID means no space is reserved and nothing is
     * drawn.
     */
    public static final int DIVIDER_TYPE_VOID = 0;
    public static final int DIVIDER_TYPE_COMMON = 1;
    public static final int DIVIDER_TYPE_JOB_AND_FOOTER = 2;

    private @NonNull Drawable commonDivider;
    private @NonNull Drawable jobAndFooterDivider;
    /**
     * Full divider heights in pixels for each kind; a height of 0 makes onDrawOver skip that kind.
     */
    private final int commonHeight;
    private final int jobAndFooterHeight;

    /**
     * One dp rounded to pixels; a common divider is moved up by this amount so it covers the row's
     * last pixels.
     */
    private final int dividerThicknessPx;

    public DiscoverItemDecoration(@NonNull Drawable commonDivider, @NonNull Drawable jobAndFooterDivider,
                                  int commonHeight, int jobAndFooterHeight) {
        this.commonDivider = commonDivider;
        this.jobAndFooterDivider = jobAndFooterDivider;
        this.commonHeight = commonHeight;
        this.jobAndFooterHeight = jobAndFooterHeight;

        this.dividerThicknessPx = Math.round(Utils.convertDpToPixel(1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int dividerType = getDividerType(parent, view);
        // Example: commonHeight 10 with a 3px thickness reserves 7px below the row, while a job
        // divider of height 12 has offset 0 and reserves all 12.
        if (dividerType != DIVIDER_TYPE_VOID) {
            // The divider overlaps the item by its offset, so that part is not reserved.
            outRect.bottom = getDividerHeight(dividerType) - getDividerOffset(dividerType);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();

        // Visits every attached child, including the last one, so each reserved gap gets its divider.
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);

            int dividerType = getDividerType(parent, child);
            if (dividerType == DIVIDER_TYPE_VOID) {
                continue;
            }

            Drawable divider = getDividerDrawable(dividerType);
            int height = getDividerHeight(dividerType);
            if ((height == 0) || (divider == null)) {
                continue;
            }

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // With a zero bottom margin, offset 3 and height 10, the divider spans from 3px inside
            // the row to the 7px reserved below it.
            int top = child.getBottom() + layoutParams.bottomMargin
                    - getDividerOffset(dividerType);
            int bottom = top + height;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Decide a particular view's divider's type.
     *
     * @return {@link DiscoverItemDecoration#DIVIDER_TYPE_VOID} unless decide
     * by the view's adapter position.
     */
    @DIVIDER_TYPE
    private int getDividerType(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);

        return hasDividerAt(position, parent.getAdapter()) ?
                getDividerTypeForViewType(parent.getAdapter().getItemViewType(position)) :
                DIVIDER_TYPE_VOID;
    }

    private boolean hasDividerAt(int position, RecyclerView.Adapter adapter) {
        if (isHeaderPosition(position, adapter)) {
            // No divider for header positions.
            return false;
        }

        // The last row before the footers gets a divider whatever its own or the next row's view
        // type.
        if (isLastContentPosition(position, adapter)) {
            return true;
        }

        // A divider goes below an item that is not the last one, whose own view type
        // allows a divider and whose next item's view type needs a divider above it.
        if (position < adapter.getItemCount() - 1 &&
                !DiscoverType.forbiddenDivier(adapter.getItemViewType(position)) &&
                DiscoverType.needDivderAbove(adapter.getItemViewType(position + 1))) {
            return true;
        }

        return false;
    }

    private boolean isHeaderPosition(int position, RecyclerView.Adapter adapter) {
        return (adapter instanceof HeaderFooterRecyclerViewBaseAdapter)
                && (position < ((HeaderFooterRecyclerViewBaseAdapter) adapter).getRycHeaderItemCount());
    }

    private boolean isLastContentPosition(int position, RecyclerView.Adapter adapter) {
        // Without header-footer support there are no footers; e.g. 10 items with 2 footers make
        // position 7 the last content row.
        int footerCount = (adapter instanceof HeaderFooterRecyclerViewBaseAdapter) ?
                ((HeaderFooterRecyclerViewBaseAdapter) adapter).getRycFooterItemCount() : 0;

        return (position == adapter.getItemCount() - footerCount - 1);
    }

    @DIVIDER_TYPE
    private int getDividerTypeForViewType(int viewType) {
        // Only the JOB view type gets the job-and-footer style; every other view type gets the
        // common one.
        return (DiscoverType.JOB.value() == viewType) ? DIVIDER_TYPE_JOB_AND_FOOTER : DIVIDER_TYPE_COMMON;
    }

    @Nullable
    private Drawable getDividerDrawable(@DIVIDER_TYPE int dividerType) {
        switch (dividerType) {
            case DIVIDER_TYPE_COMMON:
                return commonDivider;

            case DIVIDER_TYPE_JOB_AND_FOOTER:
                return jobAndFooterDivider;

            case DIVIDER_TYPE_VOID:
            default:
                return null;
        }
    }

    @Nullable
    private int getDividerHeight(@DIVIDER_TYPE int dividerType) {
        switch (dividerType) {
            case DIVIDER_TYPE_COMMON:
                return commonHeight;

            case DIVIDER_TYPE_JOB_AND_FOOTER:
                return jobAndFooterHeight;

            case DIVIDER_TYPE_VOID:
            default:
                return 0;
        }
    }

    /**
     * Only the common divider overlaps the row; the job-and-footer divider sits fully below it and
     * reserves its whole height.
     */
    private int getDividerOffset(@DIVIDER_TYPE int dividerType) {
        switch (dividerType) {
            case DIVIDER_TYPE_COMMON:
                return dividerThicknessPx;
            default:
                return 0;
        }
    }

    /**
     * Source-retained IntDef so lint checks that annotated ints hold one of the three divider
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DIVIDER_TYPE_VOID, DIVIDER_TYPE_COMMON, DIVIDER_TYPE_JOB_AND_FOOTER})
    public @interface DIVIDER_TYPE {
    }
}
