/*
 * Error-handler callback: when the handler finishes, it opens the course timeline component,
 * closes the journal participants fragment and returns the adapter's default result.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.coursediscussionresponsethread.journals.participants.JournalParticipantsFragment;

public final class JournalParticipantsCallback extends SpecialErrorHandler.CallbackAdapter {
    public final JournalParticipantsFragment fragment;

    public JournalParticipantsCallback(JournalParticipantsFragment journalParticipantsFragment) {
        this.fragment = journalParticipantsFragment;
    }

    @Override // com.melnofen.android.appkit.exception.SpecialErrorHandler.CallbackAdapter
    public final boolean handleFinish() {
        // The new component is requested from this fragment before finish is called on it.
        this.fragment.startComponent(ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true));
        this.fragment.finish();
        return super.handleFinish();
    }
}
