/*
 * Wraps a vertical RecyclerView in a RelativeLayout with a floating new-content bar that points
 * the user toward a given adapter position. showNewContentBar compares that position with the
 * completely visible range and passes showNewContentArrow an up arrow, a down arrow or an
 * attention icon. That choice sets the bar's image, the edge it sits on and whether it fades in.
 * The bar starts hidden, and hideNewContentBar hides it again.
 */
package com.melnofen.mobile.android.bbkit.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.R;

import unnamed.RefreshableScrollListener;
import unnamed.NewContentHelper;
import unnamed.NewContentBarTimeoutRunnable;
import unnamed.SwitchingClickListener;

public class BbKitRefreshableRecyclerViewLayout extends RelativeLayout {
    public final RecyclerView recyclerView;
    public final View newContentBar;
    public final ImageView arrowView;
    /**
     * Last position passed to showNewContentBar.
     */
    public int newContentPosition;
    public final NewContentHelper newContentHelper;

    public BbKitRefreshableRecyclerViewLayout(Context context) {
        this(context, null);
    }

    public BbKitRefreshableRecyclerViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbKitRefreshableRecyclerViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors delegate here with null attributes and zero styles.
     */
    public BbKitRefreshableRecyclerViewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundResource(R.color.bbkit_white);
        recyclerView.setLayoutParams(params);
        // showNewContentBar casts the layout manager back to LinearLayoutManager, so replacing it
        // with another type would throw ClassCastException there.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RefreshableScrollListener(this));
        addView(recyclerView);
        LayoutParams newContentBarLayoutParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.bbkit_new_content_bar_width),
                getResources().getDimensionPixelSize(R.dimen.bbkit_new_content_bar_height));
        newContentBarLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Inflated without attaching, so the params built above size it rather than the layout
        // file's own. It is added after the list so it draws on top of it.
        newContentBar = LayoutInflater.from(context).inflate(R.layout.bbkit_new_content_bar_indicator, this, false);
        int bbkit_side_margin_xii = getResources().getDimensionPixelOffset(R.dimen.bbkit_side_margin_xii);
        // Equal top and bottom margins keep the bar inset from whichever edge showNewContentArrow
        // aligns it to.
        newContentBarLayoutParams.setMargins(0, bbkit_side_margin_xii, 0, bbkit_side_margin_xii);
        newContentBar.setLayoutParams(newContentBarLayoutParams);
        newContentBar.setVisibility(GONE);
        newContentBar.setOnClickListener(new SwitchingClickListener(15, this));
        addView(newContentBar);
        arrowView = newContentBar.findViewById(R.id.bbkit_new_content_arrow);
        newContentHelper = new NewContentHelper(context);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final void showNewContentArrow(int resourceId) {
        arrowView.setImageResource(resourceId);
        LayoutParams newContentArrowLayoutParams = (LayoutParams)newContentBar.getLayoutParams();

        // up arrow sits at the top, any other indicator at the bottom
        if (resourceId == R.drawable.bbkit_arrow_up_white) {
            // The opposite rule is removed because the reused params would otherwise hold both.
            newContentArrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            newContentArrowLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            newContentArrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            newContentArrowLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        newContentBar.setVisibility(VISIBLE);

        // Only the attention icon fades in and schedules a runnable on the bar after 3000 ms; the
        // arrows appear without animation.
        if (resourceId == R.drawable.bbkit_attention_white) {
            newContentBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bbkit_fade_in_500ms));
            newContentBar.postDelayed(new NewContentBarTimeoutRunnable(this), 3000L);
        }
    }

    public void hideNewContentBar() {
        newContentBar.setVisibility(GONE);
    }

    public void showNewContentBar(int newPos) {
        newContentPosition = newPos;
        LinearLayoutManager manager = (LinearLayoutManager)recyclerView.getLayoutManager();
        // For example, with items 3 to 7 fully visible, position 1 shows the up arrow, 9 shows the
        // down arrow and 5 shows the attention icon. When no item is fully visible, both calls
        // return RecyclerView.NO_POSITION (-1), so any non-negative position takes the down-arrow
        // branch.
        if (newContentPosition < manager.findFirstCompletelyVisibleItemPosition()) {
            showNewContentArrow(R.drawable.bbkit_arrow_up_white);
        } else if (newContentPosition > manager.findLastCompletelyVisibleItemPosition()) {
            showNewContentArrow(R.drawable.bbkit_arrow_down_white);
        } else {
            showNewContentArrow(R.drawable.bbkit_attention_white);
        }
    }
}
