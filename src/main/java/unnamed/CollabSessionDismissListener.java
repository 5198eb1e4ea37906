/*
 * When a dialog is dismissed and the listener was built with kind 0, clears the collab sessions
 * fragment's static error dialog field. Any other kind does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragment;

public final class CollabSessionDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public CollabSessionDismissListener(int kind) {
        this.kind = kind;
    }

    private final void onDismissIgnored(DialogInterface dialogInterface) {}

    private final void onDismissUnused(DialogInterface dialogInterface) {}

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Setting the shared static field to null leaves the fragment class holding no reference
        // to the dismissed dialog.
        switch (kind) {
            case 0:
                CourseCollabSessionsFragment.errorDialog = null;
                break;
            default:
                break;
        }
    }
}
