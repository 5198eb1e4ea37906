package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;

/**
 * Merged class chosen by a case number.
 * 2: a term picked in the terms and filters sheet ("course_terms_click", with its index in the
 * "position" extra) becomes the course timeline's current term.
 */
public final class SearchBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public SearchBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 2:
                ((CourseTimelineComponentFragment) target).onTermsItemClicked(intent.getIntExtra("position", 0));
                break;
            default:
                break;
        }
    }
}
