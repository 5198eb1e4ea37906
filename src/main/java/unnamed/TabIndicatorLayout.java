/*
 * Positions and draws a TabLayout's selected-tab indicator, the drawable in tabLayout.t, inside
 * the row of tab views. State lives mostly on the owning TabLayout. The drawable's left and right
 * bounds hold the horizontal placement, tabLayout.d is set to each target position, and a
 * ValueAnimator stored here drives transitions. On layout the indicator either keeps a running
 * animation going or snaps to tabLayout.d. draw then places the drawable vertically, and measure
 * can give all tabs equal width when they fit.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorLayout extends LinearLayout {
    public ValueAnimator indicatorAnimator;
    public final TabLayout tabLayout;

    public static final int IDLE_STATE = 0;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // Clears the will-not-draw flag so the overridden draw() is invoked for this ViewGroup.
        setWillNotDraw(false);
    }

    public final void jumpToPosition(int position) {
        TabLayout tabLayout = this.tabLayout;
        // Returns without moving when tabLayout.c0 is not IDLE_STATE and the indicator already has
        // horizontal bounds. Bounds of -1 on both edges mark an unset indicator, which is still
        // positioned.
        if (tabLayout.c0 != IDLE_STATE &&
                (tabLayout.getTabSelectedIndicator().getBounds().left != -1
                        || tabLayout.getTabSelectedIndicator().getBounds().right != -1)) {
            return;
        }
        View tab = getChildAt(position);
        com.google.android.material.tabs.a helper = tabLayout.N;
        Drawable indicator = tabLayout.t;
        // getClass() here throws NullPointerException if tabLayout.N is null.
        helper.getClass();
        RectF bounds = com.google.android.material.tabs.a.a(tabLayout, tab);
        // Only left and right come from the computed tab bounds; the current top and bottom are
        // kept.
        indicator.setBounds((int)bounds.left, indicator.getBounds().top, (int)bounds.right, indicator.getBounds().bottom);
        tabLayout.d = position;
    }

    public final void setIndicatorHeight(int indicatorHeight) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.t.getBounds();
        // Top is reset to 0 and bottom to the new height; draw() later moves the indicator
        // vertically.
        tabLayout.t.setBounds(bounds.left, 0, bounds.right, indicatorHeight);
        requestLayout();
    }

    public final void updateIndicatorForOffset(View startTitle, View endTitle, float fraction) {
        TabLayout tabLayout = this.tabLayout;
        // With no start view, or one of zero width, left and right are both set to -1. The
        // resulting width of 0 makes draw() skip the indicator.
        if (startTitle == null || startTitle.getWidth() <= 0) {
            Drawable indicator = tabLayout.t;
            indicator.setBounds(-1, indicator.getBounds().top, -1, tabLayout.t.getBounds().bottom);
        } else {
            tabLayout.N.b(tabLayout, startTitle, endTitle, fraction, tabLayout.t);
        }
        // Redraws on the next animation frame so the changed bounds show.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public final void animateIndicatorTo(int position, int duration, boolean reverseDrawingOrder) {
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout.d == position) return;

        View currentTitle = this.getChildAt(tabLayout.getSelectedTabPosition());
        View targetTitle = this.getChildAt(position);
        // If the target child is missing, the indicator snaps to the selected tab instead.
        if (targetTitle == null) {
            this.jumpToPosition(tabLayout.getSelectedTabPosition());
            return;
        }

        tabLayout.d = position;
        IndicatorUpdateListener updateListener = new IndicatorUpdateListener(this, currentTitle, targetTitle);
        // When true, a new animator runs from 0 to 1 over the given duration with tabLayout.O as
        // interpolator, feeding each step to a listener built from the current and target views.
        if (reverseDrawingOrder) {
            ValueAnimator animator = new ValueAnimator();
            this.indicatorAnimator = animator;
            animator.setInterpolator(tabLayout.O);
            animator.setDuration((long)duration);
            animator.setFloatValues(0.0f, 1.0f);
            animator.addUpdateListener(updateListener);
            animator.start();
            return;
        }
        // Otherwise the existing animator keeps running and is only retargeted, by replacing its
        // listeners with one for the new views. onLayout takes this path with duration -1, which
        // then goes unused.
        this.indicatorAnimator.removeAllUpdateListeners();
        this.indicatorAnimator.addUpdateListener(updateListener);
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        int indicatorHeight = 0;
        int indicatorNewTop = 0;
        int indicatorNewBottom = 0;
        // A bounds height below zero falls back to the drawable's intrinsic height.
        indicatorHeight = tabLayout.t.getBounds().height();
        if (indicatorHeight < 0) {
            indicatorHeight = tabLayout.t.getIntrinsicHeight();
        }

        // Placement by tabLayout.G: 0 puts the indicator at the bottom, 1 centers it, 2 puts it at
        // the top, and 3 stretches it over the full height; any other value leaves top and bottom
        // at 0. For example, a height of 48 with an indicator of 4 under case 1 gives top 22 and
        // bottom 26.
        switch (tabLayout.G) {
            case 1: {
                indicatorNewTop = (this.getHeight() - indicatorHeight) / 2;
                indicatorNewBottom = (this.getHeight() + indicatorHeight) / 2;
                break;
            }
            case 2: {
                indicatorNewTop = 0;
                indicatorNewBottom = indicatorHeight;
                break;
            }
            case 3: {
                indicatorNewTop = 0;
                indicatorNewBottom = this.getHeight();
                break;
            }
            case 0: {
                indicatorNewTop = this.getHeight() - indicatorHeight;
                indicatorNewBottom = this.getHeight();
                break;
            }
        }
        // Only an indicator with positive width is drawn. It is drawn before super.draw, so the
        // tabs paint over it.
        if (tabLayout.t.getBounds().width() > 0) {
            Rect bounds = tabLayout.t.getBounds();
            tabLayout.t.setBounds(bounds.left, indicatorNewTop, bounds.right, indicatorNewBottom);
            tabLayout.t.draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ValueAnimator animator = this.indicatorAnimator;
        TabLayout tabLayout = this.tabLayout;
        // While an animation runs, layout retargets it to the selected tab instead of snapping, so
        // it is not cut short.
        if (animator != null && animator.isRunning()) {
            this.animateIndicatorTo(tabLayout.getSelectedTabPosition(), -1, false);
        } else {
            // A value of -1 in tabLayout.d is replaced by the selected tab position before
            // snapping.
            if (tabLayout.d == -1) {
                tabLayout.d = tabLayout.getSelectedTabPosition();
            }
            this.jumpToPosition(tabLayout.d);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an exact width spec is adjusted; otherwise the first measure stands.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY) return;

        TabLayout tabLayout = this.tabLayout;
        // Continues only when tabLayout.E is 1 or tabLayout.H is 2.
        if (tabLayout.E != 1 && tabLayout.H != 2) return;
        int count = this.getChildCount();
        int largestTabWidth = 0;
        // Only visible tabs count toward the widest width, but the fit test and the resizing below
        // use every child.
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
            }
        }
        if (largestTabWidth <= 0) {
            return;
        }
        boolean remeasure = false;
        // Leaves a 16dp gutter on each side. For example, at 16px per gutter, 4 tabs with a widest
        // of 90px in a 400px row give 360 <= 368, so each tab gets 90px.
        int gutter = (int) ViewUtils.dpToPx(this.getContext(), 16);
        if (largestTabWidth * count <= this.getMeasuredWidth() - gutter * 2) {
            // All tabs fit: give each the width of the widest one
            for (int i = 0; i < count; i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.getChildAt(i).getLayoutParams();
                if (lp.width != largestTabWidth || lp.weight != 0.0f) {
                    lp.width = largestTabWidth;
                    lp.weight = 0.0f;
                    remeasure = true;
                }
            }
        } else {
            // When the tabs are too wide to fit, tabLayout.E is set to 0 and tabLayout.l(false) is
            // called, then the row is measured again.
            tabLayout.E = 0;
            tabLayout.l(false);
            remeasure = true;
        }
        if (remeasure) {
            // The second measure applies the changed layout params or the TabLayout change.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
