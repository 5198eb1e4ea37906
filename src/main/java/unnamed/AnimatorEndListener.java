package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that acts only when the animation ends.
 */
public abstract class AnimatorEndListener extends AnimatorListenerAdapter {
}
