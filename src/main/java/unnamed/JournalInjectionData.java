package unnamed;

import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;

/**
 * The values of one loadJournalDetails call, drawn into the journal's web view on the UI thread by
 * DispatchRunnable case 9. They are kept in the order the fragment passes them.
 */
public final class JournalInjectionData implements Runnable {
    public final CourseJournalFragment fragment;
    public final JournalDetailModel detail;
    public final Object journalJson;
    public final Object entryJson;
    public final Object responsesJson;
    public final Object attachmentsJson;
    public final Object gradeJson;
    public final Object feedbackJson;

    public JournalInjectionData(CourseJournalFragment fragment, JournalDetailModel detail, Object journalJson, Object entryJson,
                                Object responsesJson, Object attachmentsJson, Object gradeJson, Object feedbackJson) {
        this.fragment = fragment;
        this.detail = detail;
        this.journalJson = journalJson;
        this.entryJson = entryJson;
        this.responsesJson = responsesJson;
        this.attachmentsJson = attachmentsJson;
        this.gradeJson = gradeJson;
        this.feedbackJson = feedbackJson;
    }

    @Override
    public final void run() {
        new DispatchRunnable(9, this).run();
    }
}
