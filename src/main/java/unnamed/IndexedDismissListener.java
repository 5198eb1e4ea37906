package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.coursecontent.progresstracker.ProgressTrackerFragment;

/**
 * Dismiss listener shared by several dialogs, chosen by index. 13: the progress tracker's
 * course-completed dialog, which is forgotten so it can be built again.
 */
public final class IndexedDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final Object target;

    public IndexedDismissListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (index) {
            case 13:
                ((ProgressTrackerFragment) target).courseCompletedDialog = null;
                return;
            default:
                return;
        }
    }
}
