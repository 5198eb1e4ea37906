/*
 * Lets one animator listener class serve two kinds of target, chosen by mode. In mode 1 the flag
 * drives a View's visibility: true makes the view visible at start, and false hides it at end. In
 * mode 3 the fragment's header rule is updated exactly once per animation: with false at start
 * when the flag is false, or with true at end when the flag is true.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerFragment;

// The mode selects the behaviour; the target's type depends on it. (Modes 0, 2, 4 and the search
// view default reached only RecyclerView's and Material's internals, and no project code created
// them: they were taken out.)
public final class MultiModeAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;
    public boolean cancelled = false;

    /**
     * The target must match the type the chosen mode casts to, or the callbacks throw
     * ClassCastException.
     */
    public MultiModeAnimatorListener(int mode, Object target, boolean cancelled) {
        this.mode = mode;
        this.target = target;
        this.cancelled = cancelled;
    }

    /**
     * Fixes mode 1, so the target is always a View.
     */
    public MultiModeAnimatorListener(View view, boolean cancelled) {
        this.mode = 1;
        this.cancelled = cancelled;
        this.target = view;
    }

    /**
     * Every mode defers to the superclass on cancel.
     */
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    /**
     * Modes other than 1 and 3 do nothing here and do not call the superclass.
     */
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                if (!this.cancelled) {
                    ((View) this.target).setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 3:
                boolean flag = this.cancelled;
                if (flag) {
                    ((InstGradesViewPagerFragment) this.target).updateContentHeaderRule(flag);
                }
                return;
        }
    }

    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                if (this.cancelled) {
                    ((View) this.target).setVisibility(View.VISIBLE);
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
            // Unlike onAnimationEnd, other modes call the superclass on start.
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
