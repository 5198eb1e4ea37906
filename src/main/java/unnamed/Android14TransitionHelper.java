package unnamed;

import android.app.Activity;

import androidx.annotation.AnimRes;
import androidx.annotation.RequiresApi;

/**
 * Activity transitions on Android 14 and above, where the open and close animations are set once
 * on the activity through overrideActivityTransition instead of per pending transition.
 */
@RequiresApi(34)
public final class Android14TransitionHelper {

    private Android14TransitionHelper() {
    }

    public static void setOpenAnimation(Activity activity, @AnimRes int enterId, @AnimRes int exitId) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterId, exitId);
    }

    public static void setCloseAnimation(Activity activity, @AnimRes int enterId, @AnimRes int exitId) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterId, exitId);
    }

    /**
     * No animation for the transition that is pending now.
     */
    public static void disableTransitions(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Drops the open and close animations set on the activity, back to the system ones.
     */
    public static void resetTransitionAnimations(Activity activity) {
        activity.clearOverrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN);
        activity.clearOverrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE);
    }
}
