package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbstudentshared.R;

/**
 * Encapsulate {@link com.melnofen.android.bbstudentshared.view.BbSubmittingView} and basic layout
 * control.
 */
public abstract class BbSubmittingLayout extends FrameLayout implements
        BbSubmittingView.OnProcessFinishedListener,
        BbSubmittingView.OnWaveEventListener {

    private LayoutInflater layoutInflater;

    protected BbSubmittingView mBbSubmittingView;
    private ViewGroup contentContainer;
    private BbTextView activeTextView;
    private OnSlideFinishListener  slideFinishListener;
    private OnAnimationFinishListener animationFinishListener;
    private Handler                mHandler;
    private int                    activeIndex;

    /**
     * Handler message codes. They must stay distinct because handleMessage switches on them.
     */
    public static final int MSG_SLIDE_FINISHED = 0;
    public static final int MSG_WAVE_FINISHED_SAVE = 1;
    public static final int MSG_WAVE_FINISHED_SUBMIT = 2;
    public static final int MSG_SET_CONTENT_VIEW = 3;

    public BbSubmittingLayout(Context context) {
        this(context, null);
    }

    public BbSubmittingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbSubmittingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The submitting view was added with 0x0 params. Here it is always stretched over the
        // whole layout, whatever its params say.
        mBbSubmittingView.layout(0, 0, right - left, bottom - top);
    }

    /**
     * Kick off this submitting layout's active operation.
     *
     * @param activePattern  Active operation
     * @param index          The current tab index
     * @param callback       The callback used to inform the active operation is finished.
     */
    public void setActivePattern(ActivePattern activePattern, final int index, final OnSlideFinishListener callback) {
        // Replaces both stored callbacks: the slide listener is set and the animation listener is
        // cleared.
        storeActiveCallbacks(index, callback, null);
        mBbSubmittingView.setProcess(BbSubmittingView.Process.WAVE);
        Message message = new Message();
        switch (activePattern) {
        case CREATE:
            message.obj = BbSubmittingView.WaveState.CREATE;
            break;
        case CONTINUE:
            message.obj = BbSubmittingView.WaveState.CONTINUE;
            break;
        case SAVE:
            message.obj = BbSubmittingView.WaveState.SAVING;
            break;
        case SUBMIT:
            message.obj = BbSubmittingView.WaveState.SUBMITTING;
            break;
        // For an unmatched pattern, message.obj stays null and that null is still posted to
        // setContentView.
        default:
            Logr.error("unknown ActivePattern in setActivePattern"); //$NON-NLS-1$
            break;
        }
        setActiveText(activeTextView, activePattern, activeIndex, ActivePatternState.START);
        // The wave state is applied later, when the handler delivers the message, not within this
        // call.
        setContentView(message);
        mBbSubmittingView.resume();
    }

    /**
     * A save or submit operation succeed.
     */
    public void setActiveSuccess(ActivePattern activePattern, final int index, final OnAnimationFinishListener callback) {
        // Clears the slide listener and sets the animation listener, which the handler calls once
        // SAVED or SUBMITTED finishes.
        storeActiveCallbacks(index, null, callback);
        Message message = new Message();
        switch (activePattern) {
        case SAVE:
            message.obj = BbSubmittingView.WaveState.SAVED;
            break;
        case SUBMIT:
            message.obj = BbSubmittingView.WaveState.SUBMITTED;
            break;
        default:
            Logr.error("wrong ActivePattern in setActiveSuccess"); //$NON-NLS-1$
            break;
        }

        setActiveText(activeTextView, activePattern, activeIndex, ActivePatternState.SUCCESS);
        setContentView(message);
    }

    /**
     * A save or submit operation failed.
     */
    public void setActiveFailed(ActivePattern activePattern, final OnSlideFinishListener callback) {
        // Keeps the index from the last start or success call. Sets the slide listener and clears
        // the animation listener.
        storeActiveCallbacks(activeIndex, callback, null);
        Message message = new Message();
        switch (activePattern) {
        case SAVE:
            message.obj = BbSubmittingView.WaveState.SAVE_FAILED;
            break;
        case SUBMIT:
            message.obj = BbSubmittingView.WaveState.SUBMIT_FAILED;
            break;
        default:
            Logr.error("wrong ActivePattern in setActiveFailed"); //$NON-NLS-1$
            break;
        }
        setActiveText(activeTextView, activePattern, activeIndex, ActivePatternState.FAIL);
        setContentView(message);
    }

    /**
     * This set active text function will be called every active operation starts and has been finished.
     * Every active operation has three ActivePatternStates at least.
     * e.g. Say the execution of active operation A(activePattern) with tab index of B(activeIndex).
     * 1. If A is in ActivePatternState START, the text should be something like "A B on the way", "B page saveing"
     * 2. If A is in ActivePatternState SUCCESS, the text should be somethins like "A B succeed", "B page saved"
     * 3. If A is in ActivePatternState FAIL, the text should be something like "A B failed", "B page failed to save"
     * What's more, the implementation of this function should be context-aware, it means if you add a new tab, the
     * function's logic should count this new tab index as a valid value.
     * @param textView          the TextView object used to indicate the active state
     * @param activePattern     the active operation of this layout
     * @param tabIndex          the attached tab index
     * @param patternState      the ActivePatternState of this active operation
     */
    protected abstract void setActiveText(BbTextView textView, ActivePattern activePattern, int tabIndex, ActivePatternState patternState);

    private void initLayout() {
        layoutInflater = LayoutInflater.from(getContext());
        mBbSubmittingView = new BbSubmittingView(getContext());
        mBbSubmittingView.setOnProcessFinishedListener(this);
        mBbSubmittingView.setOnWaveEventListener(this);
        addView(mBbSubmittingView, new ViewGroup.LayoutParams(0, 0));
        mBbSubmittingView.setCircleWidth(getResources().getDimension(R.dimen.shared_slide_wave_view_padding_right));
        mBbSubmittingView.setWaveHeight(getResources().getDimension(R.dimen.shared_slide_wave_view_wave_height));

        // Inflated with this as parent only to get layout params, then added by hand. It starts
        // invisible and is handed to the submitting view on MSG_SET_CONTENT_VIEW.
        contentContainer = (ViewGroup) layoutInflater.inflate(R.layout.shared_slide_wave_content_default, this, false);
        activeTextView = (BbTextView) contentContainer.findViewById(R.id.shared_slide_view_content_default);
        contentContainer.setVisibility(View.INVISIBLE);
        addView(contentContainer);

        // A Handler built without a Looper binds to the constructing thread's looper, so listener
        // calls and setContentView run on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case MSG_SLIDE_FINISHED:
                    // The listeners are read when the message is delivered, not when it is sent. A
                    // later setActive* call can replace or clear them in between, hence the null
                    // checks.
                    if (slideFinishListener != null) slideFinishListener.onSlideFinished();
                    break;
                case MSG_WAVE_FINISHED_SAVE:
                    if (animationFinishListener != null) animationFinishListener.onAnimationFinished(ActivePattern.SAVE);
                    break;
                case MSG_WAVE_FINISHED_SUBMIT:
                    if (animationFinishListener != null) animationFinishListener.onAnimationFinished(ActivePattern.SUBMIT);
                    break;
                case MSG_SET_CONTENT_VIEW:
                    // Resumes again before applying the state, because a finished slide pauses the
                    // view.
                    mBbSubmittingView.resume();
                    mBbSubmittingView.setContentView(contentContainer, (BbSubmittingView.WaveState) msg.obj);
                    break;
                default:
                    Logr.error("unknown message in mHandler"); //$NON-NLS-1$
                    break;
                }
            }
        };
    }

    /**
     * The height becomes the content's top margin, truncated (48.7 gives 48). It is only applied
     * if the params support margins, and takes effect on the next layout pass.
     */
    public void setWaveHeight(final float height) {
        mBbSubmittingView.setWaveHeight(height);
        if (contentContainer != null) {
            ViewGroup.LayoutParams lp = contentContainer.getLayoutParams();
            // If contentContainer had a param that can set margin, set the param. Else just do nothing with contentContainer.
            if (lp instanceof MarginLayoutParams) {
                ((MarginLayoutParams) lp).topMargin = (int) height;
            }
        }
    }

    private void storeActiveCallbacks(final int index, final OnSlideFinishListener slideCallback, final OnAnimationFinishListener finishCallback) {
        // Store the callbacks and the index.
        activeIndex = index;

        slideFinishListener = slideCallback;
        animationFinishListener = finishCallback;
    }

    @Override
    public void onProcessFinished(BbSubmittingView.Process process) {
        // Only SLIDE_FINISH is handled. The view is paused before the slide listener is notified.
        if (process == BbSubmittingView.Process.SLIDE_FINISH) {
            mBbSubmittingView.pause();
            mHandler.sendEmptyMessage(MSG_SLIDE_FINISHED);
        }
    }

    @Override
    public void onWaveFinished(BbSubmittingView.WaveState state) {
        // Other wave states are ignored. Only these two reach the animation listener.
        if (state == BbSubmittingView.WaveState.SAVED) {
            mHandler.sendEmptyMessage(MSG_WAVE_FINISHED_SAVE);
        } else if (state == BbSubmittingView.WaveState.SUBMITTED) {
            mHandler.sendEmptyMessage(MSG_WAVE_FINISHED_SUBMIT);
        }
    }

    private void setContentView(Message msg) {
        // The message's code is overwritten, and its obj carries the WaveState read by the
        // handler.
        msg.what = MSG_SET_CONTENT_VIEW;
        mHandler.sendMessage(msg);
    }

    public enum ActivePattern {
        CREATE, CONTINUE, SAVE, SUBMIT;
    }

    public enum ActivePatternState {
        START, SUCCESS, FAIL
    }

    /**
     * The slide process of {@link BbSubmittingView} finished.
     */
    public interface OnSlideFinishListener {
        public void onSlideFinished();
    }

    /**
     * The wave animation finished.
     */
    public interface OnAnimationFinishListener {
        public void onAnimationFinished(ActivePattern activePattern);
    }
}
