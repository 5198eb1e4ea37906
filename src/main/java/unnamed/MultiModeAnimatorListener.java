package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerFragment;
import com.google.android.material.search.i;

// The mode selects the behaviour; the target's type depends on it.
public final class MultiModeAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;
    /**
     * The meaning of this flag depends on mode. Modes 0 and 2 record cancellation. In modes 1, 3
     * and 4 it is a direction chosen at construction.
     */
    public boolean cancelled = false;

    public MultiModeAnimatorListener(int mode, Object target, boolean cancelled) {
        this.mode = mode;
        this.target = target;
        this.cancelled = cancelled;
    }

    public MultiModeAnimatorListener(View view, boolean cancelled) {
        this.mode = 1;
        this.cancelled = cancelled;
        this.target = view;
    }

    public MultiModeAnimatorListener(androidx.recyclerview.widget.r scroller) {
        this.mode = 2;
        this.target = scroller;
        this.cancelled = false;
    }

    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 2:
                // Only mode 2 records cancellation. Android calls onAnimationEnd after
                // onAnimationCancel, so the end handler sees the flag.
                this.cancelled = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                if (!this.cancelled) {
                    AnimatorHelper.onAnimationFinished((AnimatorHelper) this.target);
                    return;
                }
                return;
            case 1:
                if (!this.cancelled) {
                    ((View) this.target).setVisibility(4);
                    return;
                }
                return;
            case 2:
                androidx.recyclerview.widget.r scroller = (androidx.recyclerview.widget.r) this.target;
                if (!this.cancelled) {
                    // An animated value of 0 at the end resets F to 0 and calls d(0). Any other
                    // value sets F to 2 and redraws x.
                    if (((Float) scroller.E.getAnimatedValue()).floatValue() == 0.0f) {
                        scroller.F = 0;
                        scroller.d(0);
                        return;
                    }
                    scroller.F = 2;
                    scroller.x.invalidate();
                    return;
                }
                // Clears the flag so the next run through this listener starts uncancelled.
                this.cancelled = false;
                return;
            case 3:
                // Mode 3 calls updateContentHeaderRule exactly once per run: at the end when the
                // flag is true, at the start when it is false.
                boolean flag = this.cancelled;
                if (flag) {
                    ((InstGradesViewPagerFragment) this.target).updateContentHeaderRule(flag);
                }
                return;
            default:
                i searchHelper = (i) this.target;
                // Ends on the opposite value from the start. With the flag false, the start
                // applies 1 and the end applies 0.
                i.a(searchHelper, this.cancelled ? 1.0f : 0.0f);
                searchHelper.c.resetClipBoundsAndCornerRadius();
                return;
        }
    }

    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                if (this.cancelled) {
                    ((View) this.target).setVisibility(0);
                    return;
                }
                return;
            case 3:
                boolean flag = this.cancelled;
                if (!flag) {
                    ((InstGradesViewPagerFragment) this.target).updateContentHeaderRule(flag);
                    return;
                }
                return;
            case 4:
                i.a((i) this.target, this.cancelled ? 0.0f : 1.0f);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
