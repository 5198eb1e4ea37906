/*
 * Static pass-throughs to PopupWindow's enter and exit transition setters, each marked
 * @DoNotInline so the call stays in its own method; callers must run on API 23 or later, where
 * these setters exist.
 */
package unnamed;

import android.transition.Transition;
import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowTransitionHelper {
    @DoNotInline
    public static void setEnterTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setEnterTransition(transition);
    }

    @DoNotInline
    public static void setExitTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setExitTransition(transition);
    }
}
