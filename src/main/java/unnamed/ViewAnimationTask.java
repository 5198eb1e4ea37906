/*
 * Timer task driving one of two view animations, picked by constructor. Header mode adds a fixed
 * step to swipeOffset each run until it reaches rapidSwipeHeight, then cancels itself. Sibling
 * page mode steps each spring, spreads motion between neighbours over eight passes, recomputes
 * curve control offsets and redraws, until 1500 counted units when it resets the view's animation.
 * Both modes redraw through postInvalidate.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.base.view.BbSiblingPageAnimationView;
import com.melnofen.android.bblearnshared.view.BbAnimatedHeaderView;

import java.util.TimerTask;

public final class ViewAnimationTask extends TimerTask {
    public final int mode; // 0: header view, otherwise: sibling page view
    public final View view;
    // Header mode: offset step per tick. Sibling page mode: elapsed time.
    public int elapsed;

	public ViewAnimationTask(BbAnimatedHeaderView view) {
        mode = 0;
        this.view = view;
		// Integer division: a rapidSwipeHeight of 300 gives a step of 20, which reaches the height
		// in 15 ticks. Heights under 15 use a step of 1.
		elapsed = Math.max(1, view.rapidSwipeHeight / 15);
	}

    public ViewAnimationTask(BbSiblingPageAnimationView view) {
        mode = 1;
        this.view = view;
        elapsed = 0;
    }

	@Override
	public final void run() {
		switch(mode) {
            case 0:
                BbAnimatedHeaderView bbAnimatedHeaderView = (BbAnimatedHeaderView)view;
                // The stop check comes before stepping, so the run that reaches the height still
                // redraws and the next run cancels: height 300 with step 20 fills in 15 runs and
                // cancels on the 16th.
                if (bbAnimatedHeaderView.swipeOffset >= bbAnimatedHeaderView.rapidSwipeHeight) {
                    cancel();
                    return;
                }

                // Clamps overshoot: height 310 with step 20 goes 300 then 310, not 320.
                bbAnimatedHeaderView.swipeOffset = Math.min(bbAnimatedHeaderView.swipeOffset + elapsed,
                        bbAnimatedHeaderView.rapidSwipeHeight);

                bbAnimatedHeaderView.updateBounceCurves();
                // postInvalidate is needed because a TimerTask runs on the Timer's own thread, not
                // the UI thread.
                bbAnimatedHeaderView.postInvalidate();
                break;

            default:
                BbSiblingPageAnimationView bbSiblingPageAnimationView = (BbSiblingPageAnimationView) view;
                // Adds 30 per run whatever the timer period: runs 1 to 49 reach 1470 and animate,
                // and run 50 hits 1500 and resets.
                elapsed += 30;

                if (elapsed < 1500) {
                    for (int i = 0; i < bbSiblingPageAnimationView.springs.length; i++) {
                        bbSiblingPageAnimationView.springs[i].update(0.075f, 0.04f);
                    }

                    // New arrays each run; lDelta[0] and rDelta[last] are never written and stay
                    // 0.
                    float[] lDelta = new float[bbSiblingPageAnimationView.springs.length];
                    float[] rDelta = new float[bbSiblingPageAnimationView.springs.length];
                    // Each pass first adds 0.2 of each spring's position difference to its
                    // neighbours' velocities, then moves those neighbours' positions by the same
                    // amounts. Two springs at 10 and 0: deltas -2 and +2, so velocities become -2
                    // and +2 and positions 8 and 2.
                    for (int j = 0; j < 8; j++) {
                        for (int i = 0; i < bbSiblingPageAnimationView.springs.length; i++) {
                            if (i > 0) {
                                lDelta[i] = (0.2f * (bbSiblingPageAnimationView.springs[i].position
                                        - bbSiblingPageAnimationView.springs[i - 1].position));
                                bbSiblingPageAnimationView.springs[i - 1].velocity += lDelta[i];
                            }
                            if (i < bbSiblingPageAnimationView.springs.length - 1) {
                                rDelta[i] = (0.2f * (bbSiblingPageAnimationView.springs[i].position
                                        - bbSiblingPageAnimationView.springs[i + 1].position));
                                bbSiblingPageAnimationView.springs[i + 1].velocity += rDelta[i];
                            }
                        }

                        // Positions change only after every delta of the pass is computed, so all
                        // deltas in a pass use the positions at its start.
                        for (int i = 0; i < bbSiblingPageAnimationView.springs.length; i++) {
                            if (i > 0) {
                                bbSiblingPageAnimationView.springs[i - 1].position += lDelta[i];
                            }
                            if (i < bbSiblingPageAnimationView.springs.length - 1) {
                                bbSiblingPageAnimationView.springs[i + 1].position += rDelta[i];
                            }
                        }
                    }

                    // Control offsets need a neighbour; with zero or one spring this is skipped.
                    if (bbSiblingPageAnimationView.springs.length > 1) {
                        for (int i = 0; i < bbSiblingPageAnimationView.springs.length; i++) {
                            BbSiblingPageAnimationView.Spring spring = bbSiblingPageAnimationView.springs[i];
                            // The first and last springs use a one-sided difference to their
                            // single neighbour; inner springs use the difference between both
                            // neighbours. Each is divided by 3, so inner neighbours at 0 and 30
                            // give controlOffsetX 10.
                            if (i == 0) {
                                float leftPos = spring.position;
                                float rightPos = bbSiblingPageAnimationView.springs[i + 1].position;
                                spring.controlOffsetX = (rightPos - leftPos) / 3;

                                float leftHeight = spring.baseHeight;
                                float rightHeight = bbSiblingPageAnimationView.springs[i + 1].baseHeight;
                                spring.controlOffsetY = (rightHeight - leftHeight) / 3;
                            } else if (i == bbSiblingPageAnimationView.springs.length - 1) {
                                float leftPos = bbSiblingPageAnimationView.springs[i - 1].position;
                                float rightPos = spring.position;
                                spring.controlOffsetX = (rightPos - leftPos) / 3;

                                float leftHeight = bbSiblingPageAnimationView.springs[i - 1].baseHeight;
                                float rightHeight = spring.baseHeight;
                                spring.controlOffsetY = (rightHeight - leftHeight) / 3;
                            } else {
                                float leftPos = bbSiblingPageAnimationView.springs[i - 1].position;
                                float rightPos = bbSiblingPageAnimationView.springs[i + 1].position;
                                spring.controlOffsetX = (rightPos - leftPos) / 3;

                                float leftHeight = bbSiblingPageAnimationView.springs[i - 1].baseHeight;
                                float rightHeight = bbSiblingPageAnimationView.springs[i + 1].baseHeight;
                                spring.controlOffsetY = (rightHeight - leftHeight) / 3;
                            }
                        }
                    }
                    bbSiblingPageAnimationView.postInvalidate();
                } else {
                    // From 1500 on, every run calls resetAnimation instead of stepping.
                    bbSiblingPageAnimationView.resetAnimation();
                }
                break;
        }
	}
}
