package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.melnofen.android.bblearncourses.fragment.apt.AptClassScheduleReplaceClassFragment;

/**
 * A detached parent for the mock rows the class section replace page creates to measure its class
 * list; emptied once the heights are summed.
 */
public final class StickyHeaderHost extends FrameLayout {
    public final AptClassScheduleReplaceClassFragment fragment;

    public StickyHeaderHost(AptClassScheduleReplaceClassFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
}
