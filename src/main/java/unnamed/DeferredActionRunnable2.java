/*
 * Runnable that carries one deferred call, chosen by kind. Kind 0 runs the showSubEntrySkeleton
 * script on a BaseWebView with both flags. Kind 1 dismisses a BbKitLoadingHelper's loading bar.
 * Any other kind updates skeleton loading on a JournalParticipantsFragment's participant adapter.
 */
package unnamed;

import com.melnofen.android.base.view.discussion.BaseWebView;
import com.melnofen.android.coursediscussionresponsethread.journals.participants.JournalParticipantsFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;

public final class DeferredActionRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean first;
    public final boolean second;

    public DeferredActionRunnable2(int kind, Object target, boolean first, boolean second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // The booleans are joined inside single quotes, so first=true and second=false yield
            // showSubEntrySkeleton('true', 'false') with string arguments.
            case 0:
                ((BaseWebView) this.target).evaluateJavascript("javascript:showSubEntrySkeleton('" + this.first + "', '" + this.second + "');", null);
                return;
            case 1:
                ((BbKitLoadingHelper) this.target).dismissLoadingBar(this.first, this.second);
                return;
            // The target must be of the type its kind expects; a mismatch fails with
            // ClassCastException when run.
            default:
                ((JournalParticipantsFragment) this.target).participantListAdapter.updateSkeletonLoading(this.first, this.second);
                return;
        }
    }
}
