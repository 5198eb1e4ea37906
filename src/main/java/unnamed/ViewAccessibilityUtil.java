package unnamed;

import android.widget.TextView;

import androidx.core.view.ViewCompat;

/**
 * Accessibility set-up shared by the kit's text views.
 */
public final class ViewAccessibilityUtil {

    private ViewAccessibilityUtil() {
    }

    /**
     * Makes the clickable spans (links) in the view's text reachable and clickable through
     * accessibility services such as TalkBack.
     */
    public static void initAccessibility(TextView view) {
        ViewCompat.enableAccessibleClickableSpanSupport(view);
    }
}
