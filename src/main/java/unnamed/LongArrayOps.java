package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitCheckedTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

/**
 * Static helpers merged under one name.
 */
public final class LongArrayOps {

    private LongArrayOps() {
    }

    /**
     * Accessibility set-up of a kit edit text, as for the kit's other text views.
     */
    public static void setup(BbKitEditText editText) {
        ViewAccessibilityUtil.initAccessibility(editText);
    }

    /**
     * Accessibility set-up of a kit checked text view, as for the kit's other text views.
     */
    public static void initView(BbKitCheckedTextView checkedTextView) {
        ViewAccessibilityUtil.initAccessibility(checkedTextView);
    }
}
