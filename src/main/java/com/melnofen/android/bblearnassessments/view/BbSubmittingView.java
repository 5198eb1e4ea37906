/*
 * A texture-backed view animates a save or submit confirmation in two phases, a wave and a
 * horizontal slide, chosen by mProcess and driven by the user's slide gesture. The render engine
 * calls onFrameUpdate to draw each frame. It draws through WaveRenderer or SlideRenderer, then
 * ProgressOverlay, then a bitmap snapshot of a content view. onFrameFinishUpdate then blocks while
 * paused, rebuilds a dirty snapshot, or waits briefly on the engine mutex. setupSize rebuilds all
 * renderers and bitmaps from the surface size, and mBitmapLock keeps frame drawing and bitmap
 * recycling apart. Listeners hear of slide phase changes through notifyProcessFinished and of wave
 * ends through notifyWaveFinished.
 */
package com.melnofen.android.bblearnassessments.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melnofen.android.BbFoundation.util.BitmapUtil;
import com.melnofen.android.BbKit.view.BbTextureView;
import com.melnofen.android.bblearnassessments.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import unnamed.ProgressOverlay;
import unnamed.SlideRenderer;
import unnamed.WaveRenderer;

public class BbSubmittingView extends BbTextureView {
    /**
     * Share of the width kept free of content when mCircleWidth is unset, so the circle gets 1 -
     * 0.85 = 0.15 of the width, for example about 150 px of a 1000 px view.
     */
    public static final float START_CIRCLE = 0.85f;

    /**
     * Drawing mode for the render thread: WAVE draws the wave renderer, every other value draws
     * the slide renderer, and PAUSE also makes onFrameFinishUpdate block.
     */
    public enum Process {
        WAVE, SLIDE, SLIDE_REVERSE, SLIDE_FINISH_REVERSE,SLIDE_FINISH,PAUSE
    }
    /**
     * In this class the state only gates touch input and triggers a reset in setContentView when
     * it changes.
     */
    public enum WaveState {
        CREATE, CONTINUE, SAVING,SAVED,SAVE_FAILED, SUBMITTING, SUBMITTED,SUBMIT_FAILED
    }

    public interface OnProcessFinishedListener {
        void onProcessFinished(Process process);
    }

    public interface OnWaveEventListener {
        void onWaveFinished(WaveState waveState);
    }

    /**
     * Decoded in this order into mCheckmarkBitmaps by setupSize, whose loop is fixed at four, so
     * the array must keep exactly four entries.
     */
    private int mCheckmarkResIds[] = {
            R.drawable.savesubmit_success_checkmark_0001,
            R.drawable.savesubmit_success_checkmark_0002,
            R.drawable.savesubmit_success_checkmark_0003,
            R.drawable.savesubmit_success_checkmark_0004,
    };

    private View mContentView;
    protected Bitmap mContentBitmap;
    protected Bitmap mContentShaderBitmap;
    // guards the bitmaps shared between the render thread and the UI thread
    protected Object mBitmapLock = new Object();
    private RectF mTempRectF;
    private Rect mTempRect;
    private WaveRenderer mWaveRenderer;
    private SlideRenderer mSlideRenderer;
    private Bitmap mRenderBitmap;
    public Bitmap mStartBitmap;
    public Bitmap mCheckmarkBitmaps[];
    public Bitmap mProgressIndicatorBitmap;
    private ProgressOverlay mProgressOverlay;
    private Resources mResources;
    private Paint mPaint;
    private int mWaitTimeout = 20;
    public int mWidth;
    public int mHeight;
    public int mWhiteColor;
    public int mDarkGreyColor;
    public int mSlideLength;
    private int mIndicatorPadding;
    private int mFrameCounter = 0;
    public float mIndicatorSize;
    private float mShaderX;
    private float mWaveHeight;
    public float mSlideX;
    public float mSlideStartX;
    public Process mProcess = Process.WAVE;
    public WaveState mWaveState = WaveState.SAVING;
    /**
     * Set whenever the content view or the size changes; only createContentBitmap clears it, on
     * the render thread.
     */
    private Boolean mContentDirty = false;
    private Rect mContentRect;
    public float mLevelLine;
    public float mCircleWidth = 0f;
    /**
     * Scales mSlideLength in createShaderBitmap; REGULAR cuts it to 60%, SHORT to a third, and
     * LONG leaves it unchanged.
     */
    private BbSubmittingView.SlideLengthToActivate mSlideLengthToActivate = SlideLengthToActivate.REGULAR;
    private OnWaveEventListener mOnWaveEventListener;

    /**
     * The frame counter restarts only on a real change; switching to WAVE also resets the slide
     * offsets and renderers.
     */
    public void setProcess(Process process) {
        if (mProcess != process) {
            mProcess = process;
            mFrameCounter = 0;

            if (mProcess == Process.WAVE)
                reset();
        }
    }

    public void setCircleWidth(float width) {
        this.mCircleWidth = width;
    }
    public void setWaveHeight(float height) {
        this.mWaveHeight = height;
    }

    /**
     * The render thread blocks in onFrameFinishUpdate after the current frame until resume
     * notifies the engine mutex.
     */
    public void pause() {
        mProcess = Process.PAUSE;
    }

    /**
     * The three renderers are created together in setupSize, so a single null check stands for all
     * of them.
     */
    public void reset() {
        mSlideStartX = 0.0f;
        mSlideX = 0.0f;

        if (mWaveRenderer != null) {
            mWaveRenderer.reset();
            mProgressOverlay.reset();
            mSlideRenderer.reset();
        }

        mProcess = Process.WAVE;
    }

    /**
     * Changing the state while holding the mutex lets the render thread, which rechecks PAUSE
     * under the same mutex, see WAVE before notifyAll wakes it.
     */
    public void resume() {
        synchronized (mRenderEngine.getMutex()) {
            mProcess = Process.WAVE;
            mRenderEngine.getMutex().notifyAll();
        }
    }

    public void setOnWaveEventListener(OnWaveEventListener listener) {
        mOnWaveEventListener = listener;
    }

    private OnProcessFinishedListener mOnProcessFinishedListener;

    public void setOnProcessFinishedListener(OnProcessFinishedListener listener) {
        mOnProcessFinishedListener = listener;
    }


    /**
     * A new wave state clears the slide offsets and renderers before it is stored; the snapshot is
     * redrawn in any case on the next frame-finish pass.
     */
    public void setContentView(View view, WaveState waveState) {
        mContentView = view;
        if (mWaveState != waveState) {
            reset();
            mWaveState = waveState;
        }

        mContentDirty = true;
    }

    public BbSubmittingView(Context context) {
        super(context);
    }

    public BbSubmittingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public BbSubmittingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Nothing is drawn until setupSize has created the size and renderers.
     */
    @Override
    public void onFrameUpdate(Canvas canvas) {
        synchronized (mBitmapLock) {
            if (mWidth > 0 && mHeight > 0 && mWaveRenderer != null && mProgressOverlay != null) {
                mFrameCounter++;
                switch (mProcess) {
                    case WAVE:
                        mWaveRenderer.draw(canvas);
                        mProgressOverlay.draw(canvas);
                        drawContent(canvas);
                        break;
                    case SLIDE:
                    case SLIDE_REVERSE:
                    case SLIDE_FINISH:
                    case SLIDE_FINISH_REVERSE:
                    case PAUSE:
                        mSlideRenderer.draw(canvas);
                        mProgressOverlay.draw(canvas);
                        // The content and its shading edge show only while the finger drags or
                        // springs back; the finish and pause modes show just the slide renderer
                        // and overlay.
                        if (mProcess == Process.SLIDE || mProcess == Process.SLIDE_REVERSE ) {
                            drawContent(canvas);
                            drawShader(canvas);
                        }
                        break;
                }
            }

            // Keeps the counter bounded by starting it over past 100000 frames.
            if (mFrameCounter > 100000)
                mFrameCounter = 0;
        }
    }

    @Override
    public void onFrameFinishUpdate() {
        // PAUSE is checked again under the mutex, so a resume that lands between the first check
        // and taking the lock does not leave the thread waiting with no notify to come.
        if (mProcess == Process.PAUSE) {
            synchronized (mRenderEngine.getMutex()) {
                try {
                    if (mProcess == Process.PAUSE)
                        mRenderEngine.getMutex().wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else if (mContentDirty) {
            // On this pass the snapshot rebuild takes the place of the timed wait.
            createContentBitmap();
        } else {
            // The timed wait paces frames to at most mWaitTimeout (20 ms) apart; resume's
            // notifyAll ends it early.
            synchronized (mRenderEngine.getMutex()) {
                try {
                    mRenderEngine.getMutex().wait(mWaitTimeout);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFrameSizeChanged(int frameWidth, int frameHeight) {

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Zero sizes are ignored entirely, so neither the base setup nor the bitmaps are built for
        // them.
        if (width > 0 && height > 0) {
            super.onSurfaceTextureAvailable(surface, width, height);
            // Forced, because the bitmaps were recycled when the surface was destroyed even if the
            // new size matches the old one.
            setupSize(width, height, true);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (width > 0 && height > 0) {
            super.onSurfaceTextureSizeChanged(surface, width, height);
            // Not forced: renderers and bitmaps are rebuilt only when a dimension actually
            // differs.
            setupSize(width, height, false);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        boolean result = super.onSurfaceTextureDestroyed(surface);
        // The surface is gone, so the decoded and rendered bitmaps are released; setupSize decodes
        // them again.
        recycleBitmaps();

        return result;
    }

    /**
     * Runs under mBitmapLock so no frame is mid-draw while its bitmaps are recycled.
     */
    private void recycleBitmaps() {
        synchronized (mBitmapLock) {
            recycleBitmap(mContentShaderBitmap);
            recycleBitmap(mStartBitmap);
            recycleBitmapArray(mCheckmarkBitmaps);
            mCheckmarkBitmaps = null;
            recycleBitmap(mRenderBitmap);
            recycleBitmap(mProgressIndicatorBitmap);
        }
    }

    @Override
    public void init() {
        super.init();

        // Non-opaque, so areas the renderers leave undrawn show what lies behind the view.
        setOpaque(false);

        mResources = getResources();
        mWhiteColor = mResources.getColor(R.color.white);
        mDarkGreyColor = mResources.getColor(R.color.dark_grey);

        mPaint = new Paint();
        mPaint.setColor(mWhiteColor);
        mPaint.setAntiAlias(true);

        setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
    }

    /**
     * Reuses a single RectF so per-frame drawing allocates nothing; the caller must finish with it
     * before the next call.
     */
    private RectF getTempRectF(float left, float top, float right, float bottom) {
        if (mTempRectF == null)
            mTempRectF = new RectF(left, top, right, bottom);
        else {
            mTempRectF.left = left;
            mTempRectF.right = right;
            mTempRectF.top = top;
            mTempRectF.bottom = bottom;
        }

        return mTempRectF;
    }

    /**
     * Same reuse scheme as getTempRectF, for integer source rectangles.
     */
    private Rect getTempRect(int left, int top, int right, int bottom) {
        if (mTempRect == null)
            mTempRect = new Rect(left, top, right, bottom);
        else {
            mTempRect.left = left;
            mTempRect.right = right;
            mTempRect.top = top;
            mTempRect.bottom = bottom;
        }

        return mTempRect;
    }

    private void setupSize(int width, int height, boolean force) {
        if (mWidth != width || mHeight != height || force) {
            recycleBitmaps();

            this.mWidth = width;
            this.mHeight = height;

            // the wave level line
            mLevelLine = Math.max(mWaveHeight, mHeight * 0.2f);

            // Computed only while unset, so once it is set it keeps its value across later
            // resizes.
            if (mCircleWidth <= 0f)
                mCircleWidth = mWidth * (1f - START_CIRCLE);

            // The content area lies below the wave level line and left of the circle.
            mContentRect = new Rect(0, (int) mLevelLine, (int) (mWidth - mCircleWidth), mHeight);
            mContentDirty = true;

            // Must come before createShaderBitmap, which scales this value; that call also needs
            // mContentRect from above.
            mSlideLength = (int) (mWidth * 0.6f);

            createShaderBitmap();

            float waveMRadius = mWidth * 0.75f;
            float waveMAmplitude;
            if (mWaveHeight > 0)
                waveMAmplitude = mWaveHeight;
            else
                waveMAmplitude = mHeight * 0.2f;

            mWaveRenderer = new WaveRenderer(this, waveMRadius, waveMAmplitude);
            mSlideRenderer = new SlideRenderer(this,waveMAmplitude);
            mRenderBitmap = BitmapUtil.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            // Resources are decoded once per size setup and kept until recycleBitmaps releases
            // them.
            mStartBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(),R.drawable.check_start_assignment_0026);

            mCheckmarkBitmaps = new Bitmap[4];
            for (int i = 0; i < 4; i++)
                mCheckmarkBitmaps[i] = BitmapFactoryInstrumentation.decodeResource(getResources(),mCheckmarkResIds[i]);
            mProgressIndicatorBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(),R.drawable.toast_progress_indicator_0001);

            mIndicatorSize = mWidth * 0.06f;
            // Padding is capped at a fifth of the space below the level line, so short views are
            // not overfilled.
            mIndicatorPadding = (int) Math.min(mIndicatorSize, (mHeight - mLevelLine) * 0.2f);

            mProgressOverlay = new ProgressOverlay(this, mIndicatorPadding);
        }
    }

    public void notifyProcessFinished(Process process) {
        if (mOnProcessFinishedListener != null)
            mOnProcessFinishedListener.onProcessFinished(process);
    }

    public void notifyWaveFinished(WaveState waveState) {
        if (mOnWaveEventListener != null)
            mOnWaveEventListener.onWaveFinished(waveState);
    }

    public enum SlideLengthToActivate {
        LONG, REGULAR, SHORT
    }

    public void setSlideLengthToActivate(SlideLengthToActivate length) {
        this.mSlideLengthToActivate = length;
    }

    /**
     * Draws the content view centred in the content rect; integer division rounds the offset, and
     * a view larger than the rect gets a negative offset and is cropped.
     */
    protected void createContentBitmap() {
        if (mContentView == null || mContentRect == null)
            return;

        Bitmap bitmap = Bitmap.createBitmap(mContentRect.width(), mContentRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate((mContentRect.width() - mContentView.getWidth()) / 2, (mContentRect.height() - mContentView.getHeight()) / 2);
        mContentView.draw(canvas);

        // The old snapshot is recycled only once the new one is fully drawn.
        recycleBitmap(mContentBitmap);
        mContentBitmap = bitmap;
        mContentDirty = false;
    }

    /**
     * The gradient runs from dark grey with its alpha cleared (& 0xffffff) to opaque dark grey
     * across 10% of the width, placed flush with the content's right edge, for example at x = 850
     * - 100 = 750.
     */
    private void createShaderBitmap() {
        float width = mWidth * 0.1f;
        float height = mContentRect.height();
        Bitmap bitmap = BitmapUtil.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        LinearGradient gradient = new LinearGradient(0, height / 2, width, height / 2, mDarkGreyColor & 0xffffff, mDarkGreyColor, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(gradient);
        canvas.drawPaint(paint);

        recycleBitmap(mContentShaderBitmap);
        mContentShaderBitmap = bitmap;
        mShaderX = mContentRect.width() - width;
        // LONG has no case here and keeps the full 60% of the width.
        switch (mSlideLengthToActivate) {
            case REGULAR:
                mSlideLength = (int) (mSlideLength * 0.6f);
                break;
            case SHORT:
                mSlideLength /= 3;
                break;
        }
    }

    /**
     * Shifts the snapshot right by the drag distance and crops its right side to match. With width
     * 850 and a distance of 200, source 0..650 maps to destination 200..850, so there is no
     * scaling and the content stays within the content rect.
     */
    private void drawContent(Canvas canvas) {
        float distance = mSlideX - mSlideStartX;
        if (mContentBitmap == null || mContentBitmap.isRecycled())
            return;

        Rect rect = getTempRect(0, 0, -(int) distance + mContentBitmap.getWidth(), mContentBitmap.getHeight());
        RectF rectF = getTempRectF(distance + mContentRect.left, mContentRect.top, mContentRect.left + mContentBitmap.getWidth(), mContentRect.bottom);
        canvas.drawBitmap(mContentBitmap, rect, rectF, mPaint);
    }

    private void drawShader(Canvas canvas) {
        if (mContentShaderBitmap == null || mContentShaderBitmap.isRecycled())
            return;

        canvas.drawBitmap(mContentShaderBitmap, mShaderX, mContentRect.top, mPaint);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Returning false when touch is not allowed leaves the event to other handlers.
        if (!isTouchAllowed(mProcess, mWaveState))
            return false;
        boolean flag = true;
        // The finger position is recorded for every event before dispatch, so drawContent follows
        // it even in SLIDE_REVERSE.
        mSlideX = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // keep the parent from intercepting the slide gesture
                setParentInterceptDisabled(true);
                // A press in WAVE starts the slide and records where it began.
                if (mProcess == Process.WAVE) {
                    setProcess(Process.SLIDE);
                    notifyProcessFinished(Process.SLIDE);
                    mSlideStartX = event.getX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mProcess == Process.SLIDE) {
                    // The start follows the finger leftward, so the drag distance never goes
                    // negative and backing past the origin restarts the measure.
                    if (mSlideStartX > mSlideX)
                        mSlideStartX = mSlideX;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mProcess == Process.SLIDE) {
                    // Example with mSlideLength 360: a 400 px drag sets step 16 and finishes; a
                    // 180 px drag gives (int)180 * 16 / 360 = 8, so the spring-back starts
                    // halfway. The finishing branch does not notify the listener.
                    if (mSlideX - mSlideStartX >= mSlideLength) {
                        mSlideRenderer.animationStep = 16;
                        setProcess(Process.SLIDE_FINISH_REVERSE);
                    } else {
                        mSlideRenderer.animationStep = (int) (mSlideX - mSlideStartX) * 16 / mSlideLength;
                        setProcess(Process.SLIDE_REVERSE);
                        notifyProcessFinished(Process.SLIDE_REVERSE);
                    }
                }
                break;
            default:
                // Actions other than down, move, up and cancel go to the base handling.
                flag = super.onTouchEvent(event);
                break;
        }

        return flag;
    }

    /**
     * SLIDE and SLIDE_REVERSE always take touches, WAVE only in CREATE, CONTINUE, SAVE_FAILED or
     * SUBMIT_FAILED, and the finish and pause modes never do.
     */
    private boolean isTouchAllowed(Process process, WaveState waveState) {
        boolean allowed = false;
        switch (process) {
            case SLIDE:
            case SLIDE_REVERSE:
                allowed = true;
                break;
            case WAVE:
                switch (waveState) {
                    case CREATE:
                    case CONTINUE:
                    case SAVE_FAILED:
                    case SUBMIT_FAILED:
                        allowed = true;
                        break;
                }
                break;
        }

        return allowed;
    }

    private void setParentInterceptDisabled(boolean disallow) {
        getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    /**
     * Skips null and already-recycled bitmaps, so it can be called repeatedly on the same fields.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
    }

    private void recycleBitmapArray(Bitmap[] array) {
        if (array != null && array.length > 0) {
            for (Bitmap bitmap : array) {
                recycleBitmap(bitmap);
            }
        }
    }

}
