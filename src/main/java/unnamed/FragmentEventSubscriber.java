package unnamed;

import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragment;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;

import rx.Subscriber;

/**
 * Events of one grading page, chosen by a case number. Completion and errors are ignored.
 * 0: the sticky header's grade edit finished with a grade to post; it is posted (by rubric or
 * overall) as the grade pill's post callback does.
 * 1: a content section was clicked (adapter's item click subject).
 * 2: the sticky header's comment button; the feedback component opens, or the locked dialog shows.
 * 3: a response row event (adapter's response subject).
 */
public final class FragmentEventSubscriber extends Subscriber {
    public final AssessmentGradingRecycleFragment fragment;
    public final int type;

    public FragmentEventSubscriber(AssessmentGradingRecycleFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Object object) {
        switch (type) {
            case 0: {
                AssessmentGradingStickyData stickyData = (AssessmentGradingStickyData) object;
                if (stickyData != null && stickyData.isNeedPost()) {
                    fragment.onGradePillCallback(2, stickyData);
                }
                return;
            }
            case 1:
                // Nothing in the tree says what a section click does on this page (no viewer is
                // opened for a section or an attachment from here), so it is left without action.
                return;
            case 2: {
                AssessmentGradingStickyData stickyData = (AssessmentGradingStickyData) object;
                if (stickyData != null) {
                    fragment.launchFeedback(stickyData);
                }
                return;
            }
            case 3:
                // Nothing in the tree emits on the response subject or says what a response event
                // does, so it is left without action.
                return;
            default:
                return;
        }
    }
}
