/*
 * Combines a wave-animation view and a text overlay in one frame to show the create, continue,
 * save and submit stages of an assessment. Callers pick a stage through setActivePattern,
 * setActiveSuccess or setActiveFailed. Each of these stores the slide number and listeners, sets
 * the overlay text, then posts a MSG_SET_CONTENT_VIEW message whose obj is the matching wave
 * state. The inner view reports slide and wave completion back through its two listener
 * interfaces, and those callbacks are turned into handler messages instead of being handled
 * inline. The handler object reads this class's private state through the static accessors below.
 */
package com.melnofen.android.bblearnassessments.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnassessments.R;

import unnamed.SlideHandler;

public class AssessmentsSubmittingView extends FrameLayout
        implements BbSubmittingView.OnProcessFinishedListener, BbSubmittingView.OnWaveEventListener {

    /**
     * Message codes for the handler, numbered in sequence: 0 is slide finished, 1 is save wave
     * finished, 2 is submit wave finished and 3 is set content view.
     */
    public static final int MSG_SLIDE_FINISHED = 0;
    public static final int MSG_WAVE_FINISHED_SAVE = MSG_SLIDE_FINISHED + 1;
    public static final int MSG_WAVE_FINISHED_SUBMIT = MSG_WAVE_FINISHED_SAVE + 1;
    public static final int MSG_SET_CONTENT_VIEW = MSG_WAVE_FINISHED_SUBMIT + 1;

    /**
     * Both listeners are replaced on every setActive call, and each of those calls passes null for
     * one of them, clearing any earlier listener of that kind.
     */
    private AssessmentsSubmittingView$OnSlideFinishListener slideFinishListener;
    private AssessmentsSubmittingView$OnAnimationFinishListener animationFinishListener;

    private BbSubmittingView submittingView;

    private ViewGroup contentContainer;
    private BbTextView contentText;

    private LayoutInflater inflater;

    private Handler handler;

    /**
     * Holds the last slide number given; setActiveFailed reuses it because it takes no number of
     * its own.
     */
    private int slideNumber;

    // Accessors used by the handler, which lives outside this class
    public static AssessmentsSubmittingView$OnSlideFinishListener getSlideFinishListener(AssessmentsSubmittingView view) {
        return view.slideFinishListener;
    }

    public static AssessmentsSubmittingView$OnAnimationFinishListener getAnimationFinishListener(AssessmentsSubmittingView view) {
        return view.animationFinishListener;
    }

    public static BbSubmittingView getSubmittingView(AssessmentsSubmittingView view) {
        return view.submittingView;
    }

    public static ViewGroup getContentContainer(AssessmentsSubmittingView view) {
        return view.contentContainer;
    }

    public AssessmentsSubmittingView(Context context) {
        this(context, null);
    }

    public AssessmentsSubmittingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssessmentsSubmittingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The wave view was added with 0x0 layout params, so it is sized here to fill this frame
        // at its own origin; for example, left 10 and right 310 give it a width of 300.
        submittingView.layout(0, 0, right - left, bottom - top);
    }

    public void setActivePattern(AssessmentsSubmittingView$ActivePattern activePattern, int slideNumber,
            AssessmentsSubmittingView$OnSlideFinishListener onSlideFinishListener) {
        // State is stored first because the text formatting below reads this.slideNumber, so slide
        // 4 yields the start or continue string formatted with 4, not with the previous number.
        setSlideState(slideNumber, onSlideFinishListener, null);
        // Switches the inner view to its wave process before the state message is posted and the
        // animation resumed.
        submittingView.setProcess(BbSubmittingView.Process.WAVE);
        Message msg = new Message();
        switch (activePattern) {
            case CREATE:
                contentText.setText(getResources()
                        .getString(R.string.assessments_slide_start, this.slideNumber));
                msg.obj = BbSubmittingView.WaveState.CREATE;
                break;
            case CONTINUE:
                contentText.setText(getResources()
                        .getString(R.string.assessments_slide_continue, this.slideNumber));
                msg.obj = BbSubmittingView.WaveState.CONTINUE;
                break;
            case SAVE:
                contentText.setText(getResources().getString(R.string.assessments_slide_saving));
                msg.obj = BbSubmittingView.WaveState.SAVING;
                break;
            case SUBMIT:
                contentText.setText(getResources()
                        .getString(R.string.assessments_slide_submitting, this.slideNumber));
                msg.obj = BbSubmittingView.WaveState.SUBMITTING;
                break;
            default:
                Logr.error("unknown ActivePattern in setActivePattern");
                break;
        }
        // The wave state is not applied here; it travels in msg.obj and reaches the handler under
        // MSG_SET_CONTENT_VIEW.
        setContentView(msg);
        // Resumes the animation, which onProcessFinished pauses again when a slide finishes.
        submittingView.resume();
    }

    public void setActiveSuccess(AssessmentsSubmittingView$ActivePattern activePattern, int slideNumber,
            AssessmentsSubmittingView$OnAnimationFinishListener onAnimationFinishListener) {
        // Only SAVE and SUBMIT have success states; the slide listener is cleared and the
        // animation listener kept, and unlike setActivePattern this neither switches the process
        // nor resumes the animation.
        setSlideState(slideNumber, null, onAnimationFinishListener);
        Message msg = new Message();
        switch (activePattern) {
            case SAVE:
                contentText.setText(getResources().getString(R.string.assessments_slide_save_success));
                msg.obj = BbSubmittingView.WaveState.SAVED;
                break;
            case SUBMIT:
                contentText.setText(getResources().getString(R.string.assessments_slide_submit_success));
                msg.obj = BbSubmittingView.WaveState.SUBMITTED;
                break;
            default:
                Logr.error("wrong ActivePattern in setActiveSuccess");
                break;
        }
        setContentView(msg);
    }

    public void setActiveFailed(AssessmentsSubmittingView$ActivePattern activePattern,
            AssessmentsSubmittingView$OnSlideFinishListener onSlideFinishListener) {
        // Passes the stored slideNumber back in, so the number stays the last one set by
        // setActivePattern or setActiveSuccess.
        setSlideState(slideNumber, onSlideFinishListener, null);
        Message msg = new Message();
        switch (activePattern) {
            case SAVE:
                contentText.setText(getResources().getString(R.string.assessments_slide_save_failed));
                msg.obj = BbSubmittingView.WaveState.SAVE_FAILED;
                break;
            case SUBMIT:
                contentText.setText(getResources().getString(R.string.assessments_slide_submit_failed));
                msg.obj = BbSubmittingView.WaveState.SUBMIT_FAILED;
                break;
            default:
                Logr.error("wrong ActivePattern in setActiveFailed");
                break;
        }
        setContentView(msg);
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());

        submittingView = new BbSubmittingView(getContext());
        submittingView.setOnProcessFinishedListener(this);
        submittingView.setOnWaveEventListener(this);
        // Because of the zero-size params, the wave view gets its real bounds only from onLayout.
        addView(submittingView, new ViewGroup.LayoutParams(0, 0));

        submittingView.setCircleWidth(
                getResources().getDimension(R.dimen.assessments_slide_wave_view_padding_right));
        submittingView.setWaveHeight(
                getResources().getDimension(R.dimen.assessments_slide_wave_view_wave_height));

        // Inflated without attaching and then added explicitly after the wave view, so the overlay
        // draws on top of it.
        contentContainer =
                (ViewGroup) inflater.inflate(R.layout.assessments_slide_wave_content_default,
                        this, false);
        contentText = (BbTextView) contentContainer.findViewById(R.id.slide_view_content_default);
        // Starts hidden; getContentContainer exposes it to the handler.
        contentContainer.setVisibility(INVISIBLE);
        addView(contentContainer);

        // Created last, after every field that the static accessors expose has been assigned.
        handler = new SlideHandler(this);
    }

    @Override
    public void onProcessFinished(BbSubmittingView.Process process) {
        // Other processes are ignored; on SLIDE_FINISH the animation is paused before
        // MSG_SLIDE_FINISHED is queued, so it stays stopped while the message waits.
        if (process == BbSubmittingView.Process.SLIDE_FINISH) {
            submittingView.pause();
            handler.sendEmptyMessage(MSG_SLIDE_FINISHED);
        }
    }

    @Override
    public void onWaveFinished(BbSubmittingView.WaveState waveState) {
        // Only the SAVED and SUBMITTED end states produce messages; every other wave state,
        // including the failure states, posts nothing.
        if (waveState == BbSubmittingView.WaveState.SAVED) {
            handler.sendEmptyMessage(MSG_WAVE_FINISHED_SAVE);
        } else if (waveState == BbSubmittingView.WaveState.SUBMITTED) {
            handler.sendEmptyMessage(MSG_WAVE_FINISHED_SUBMIT);
        }
    }

    private void setContentView(Message msg) {
        // Sets the message code on the caller-built message, whose obj already holds the wave
        // state.
        msg.what = MSG_SET_CONTENT_VIEW;
        handler.sendMessage(msg);
    }

    private void setSlideState(int slideNumber, AssessmentsSubmittingView$OnSlideFinishListener slideFinishListener,
            AssessmentsSubmittingView$OnAnimationFinishListener animationFinishListener) {
        this.slideNumber = slideNumber;
        this.slideFinishListener = slideFinishListener;
        this.animationFinishListener = animationFinishListener;
    }
}
