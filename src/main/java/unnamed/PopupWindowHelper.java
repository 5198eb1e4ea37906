/*
 * Static wrappers for two PopupWindow calls. DoNotInline keeps each call in its own small method
 * rather than letting it be inlined into callers.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowHelper {
    @DoNotInline
    public static void setEpicenterBounds(PopupWindow popupWindow, Rect bounds) {
        popupWindow.setEpicenterBounds(bounds);
    }

    @DoNotInline
    public static void setClippedToScreen(PopupWindow popupWindow, boolean isClippedToScreen) {
        popupWindow.setIsClippedToScreen(isClippedToScreen);
    }
}
