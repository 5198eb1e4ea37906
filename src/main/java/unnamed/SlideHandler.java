/*
 * Runs the submitting view's messages on the main thread, so views and listeners are touched only
 * there, whatever thread sent them. Each case reads the view's content container, wave view or
 * listener when the message arrives, not when it was posted. Any other code falls to the default
 * branch and is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.melnofen.android.bblearnassessments.view.AssessmentsSubmittingView;
import com.melnofen.android.bblearnassessments.view.AssessmentsSubmittingView$ActivePattern;
import com.melnofen.android.bblearnassessments.view.AssessmentsSubmittingView$OnAnimationFinishListener;
import com.melnofen.android.bblearnassessments.view.AssessmentsSubmittingView$OnSlideFinishListener;
import com.melnofen.android.bblearnassessments.view.BbSubmittingView;

/**
 * The submitting view's main-thread messages: a new content (text and wave state) for the wave
 * view, the end of a slide (told to the slide listener), and the end of the saved or submitted
 * animation (told to the animation listener).
 */
public final class SlideHandler extends Handler {
    public final AssessmentsSubmittingView view;

    public SlideHandler(AssessmentsSubmittingView view) {
        // Bound to the main looper rather than the creating thread's, so the view can be changed
        // from these cases.
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case AssessmentsSubmittingView.MSG_SET_CONTENT_VIEW:
                // A message whose obj is not a WaveState, null included, is dropped and the
                // content stays as it was.
                if (msg.obj instanceof BbSubmittingView.WaveState) {
                    View content = AssessmentsSubmittingView.getContentContainer(view);
                    AssessmentsSubmittingView.getSubmittingView(view).setContentView(content, (BbSubmittingView.WaveState) msg.obj);
                }
                break;
            case AssessmentsSubmittingView.MSG_SLIDE_FINISHED: {
                AssessmentsSubmittingView$OnSlideFinishListener listener = AssessmentsSubmittingView.getSlideFinishListener(view);
                // The listener may be unset; then this finish event is lost, not kept for later.
                if (listener != null) {
                    listener.onSlideFinished();
                }
                break;
            }
            case AssessmentsSubmittingView.MSG_WAVE_FINISHED_SAVE:
            case AssessmentsSubmittingView.MSG_WAVE_FINISHED_SUBMIT: {
                AssessmentsSubmittingView$OnAnimationFinishListener listener = AssessmentsSubmittingView.getAnimationFinishListener(view);
                if (listener != null) {
                    // Both finish codes share this branch, and the code picks the pattern:
                    // MSG_WAVE_FINISHED_SAVE gives SAVE and MSG_WAVE_FINISHED_SUBMIT gives SUBMIT.
                    listener.onAnimationFinished(msg.what == AssessmentsSubmittingView.MSG_WAVE_FINISHED_SAVE
                            ? AssessmentsSubmittingView$ActivePattern.SAVE : AssessmentsSubmittingView$ActivePattern.SUBMIT);
                }
                break;
            }
            default:
                break;
        }
    }
}
