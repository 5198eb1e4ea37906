/*
 * Animates a save and submit control on a texture-backed view: a dark grey band below a level
 * line, an idle wave, an indicator at the right, and a snapshot of a content view that the user
 * drags right to complete a slide. mProcess selects the phase: idle wave, dragging, springing
 * back, finishing or paused. mWaveState holds the save or submit status shown while idle. Touch
 * events, the public setters and the slide wave's own countdown move mProcess between phases and
 * report changes to two listeners. Frames are drawn in onFrameUpdate under mBitmapLock, which
 * recycleAll also holds. onFrameFinishUpdate paces or blocks the loop on the render engine's
 * mutex, which resume notifies. updateLayout must run first, because it builds the waves, the
 * indicator and the bitmaps that the inner classes read from the outer fields.
 */
package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.melnofen.android.BbFoundation.util.AndroidUtil;
import com.melnofen.android.BbFoundation.util.BitmapUtil;
import com.melnofen.android.BbKit.view.BbTextureView;
import com.melnofen.android.bbstudentshared.R;

import java.util.ArrayList;
import java.util.List;

public class BbSubmittingView extends BbTextureView {

    /**
     * Fraction of the width to the left of the indicator strip. When no circle width is set,
     * updateLayout makes the strip (1 - 0.85) of the width, for example 150 px on a 1000 px view.
     */
    public static final float START_CIRCLE = 0.85f;

    /**
     * Current animation phase, chosen in each frame to pick the drawing branch. It is changed by
     * touch events, by the slide wave's countdown and by the public controls.
     */
    private Process mProcess = Process.WAVE;
    /**
     * Save or submit status shown during WAVE. It decides whether a drag may start and which idle
     * animation Wave and Indicator draw.
     */
    private WaveState mWaveState = WaveState.SAVING;
    private View mContentView;

    private Rect mContentRect;
    protected Bitmap mContentBitmap;
    protected Bitmap mContentShaderBitmap;
    /**
     * Y of the top of the dark grey band; all drawing happens between it and the bottom of the
     * view.
     */
    protected float mLevelLine;
    private int mWidth;
    private int mHeight;
    private Wave mWave;
    private SlideWave mSlideWave;
    private Indicator mIndicator;

    private Paint mPaint;
    private Bitmap mBufferBitmap;
    private Bitmap mStartBitmap;
    private Bitmap[] mCheckFrames;
    private Bitmap mSpinnerBitmap;
    private Resources mResources;

    /**
     * Held while drawing in onFrameUpdate and while recycling in recycleAll, so a bitmap cannot be
     * recycled in the middle of a frame.
     */
    protected Object mBitmapLock = new Object();
    private RectF mRectFBuffer;
    private Rect mRectBuffer;
    /**
     * Longest time, in milliseconds, that the render loop sleeps on the engine mutex after a
     * normal frame.
     */
    private int mWaitMillis = 20;
    private float mWaveHeight;

    /**
     * Drag start and current x. Their difference is the slide distance that moves the content,
     * morphs the arrow and sets how far the return animation has to go. MOVE events keep the
     * difference from going negative.
     */
    private float mSlideStartX;
    private float mSlideCurrentX;
    /**
     * Drag distance in pixels needed to finish a slide. updateLayout sets it to 60% of the width,
     * and createShaderBitmap then scales it by mSlideLengthToActivate.
     */
    private int mSlideThreshold;
    /**
     * Left x of the fade strip inside the content area, so the strip ends flush with the content's
     * right edge.
     */
    private float mShaderOffsetX;

    private SlideLengthToActivate mSlideLengthToActivate = SlideLengthToActivate.REGULAR;

    /**
     * Set whenever the content view or the layout changes. The render loop rebuilds mContentBitmap
     * at its next frame-finish call, which clears the flag.
     */
    private Boolean mContentDirty = false;
    private OnProcessFinishedListener mOnProcessFinishedListener;
    private OnWaveEventListener mOnWaveEventListener;
    /**
     * Frames drawn since the last phase change. setProcess sets it back to 0 so animations tied to
     * a phase start at their first frame.
     */
    private int mFrameCount = 0;

    /**
     * Width of the strip at the right end that holds the indicator; the content area ends where
     * this strip begins. A value of 0 or less is replaced in updateLayout.
     */
    public float mCircleWidth = 0;
    private int mWhiteColor;
    private int mDarkGreyColor;
    private int mIndicatorRadius;
    private float mIndicatorTravel;
    /**
     * Four checkmark frames, decoded in this order into mCheckFrames. Indicator picks one by an
     * index from 0 to 3.
     */
    private int[] mCheckFrameIds = {
            R.drawable.shared_savesubmit_success_checkmark_0001,
            R.drawable.shared_savesubmit_success_checkmark_0002,
            R.drawable.shared_savesubmit_success_checkmark_0003,
            R.drawable.shared_savesubmit_success_checkmark_0004,
    };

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
     * Acts only when the phase really changes: the frame counter restarts. Entering WAVE also runs
     * reset, so the drag, the waves and the arrow start over.
     */
    public void setProcess(Process process) {
        if (mProcess != process) {
            mProcess = process;
            mFrameCount = 0;
            if (mProcess == Process.WAVE) {
                reset();
            }
        }
    }

    public void setCircleWidth(float circleWidth) {
        mCircleWidth = circleWidth;
    }

    public void setWaveHeight(float waveHeight) {
        mWaveHeight = waveHeight;
    }

    /**
     * Sets the phase without taking the mutex. The render loop sees the change in its next
     * onFrameFinishUpdate and then blocks until resume.
     */
    public void pause() {
        mProcess = Process.PAUSE;
    }

    /**
     * Clears the drag, rewinds the idle wave, the arrow shape and the slide wave, and returns to
     * WAVE. Before the first layout mWave is null, so only the drag and the phase change.
     * mIndicator and mSlideWave are built in the same updateLayout call as mWave.
     */
    public void reset() {
        mSlideStartX = 0;
        mSlideCurrentX = 0;
        if (mWave != null) {
            mWave.reset();
            mIndicator.reset();
            mSlideWave.reset();
        }
        mProcess = Process.WAVE;
    }

    /**
     * Changes the phase while holding the engine mutex, then wakes the render loop blocked in
     * onFrameFinishUpdate. Unlike reset, it keeps the progress of the waves.
     */
    public void resume() {
        synchronized (mRenderEngine.getMutex()) {
            mProcess = Process.WAVE;
            mRenderEngine.getMutex().notifyAll();
        }
    }

    public void setOnWaveEventListener(OnWaveEventListener l) {
        mOnWaveEventListener = l;
    }

    public void setOnProcessFinishedListener(OnProcessFinishedListener l) {
        mOnProcessFinishedListener = l;
    }

    /**
     * A different wave state resets the animations before it is stored. The view is marked dirty
     * in every case, so its snapshot is redrawn even when only the view changed.
     */
    public void setContentView(View contentView, WaveState waveState) {
        mContentView = contentView;
        if (mWaveState != waveState) {
            reset();
            mWaveState = waveState;
        }
        mContentDirty = true;
    }

    /**
     * Draws nothing until updateLayout has set a size and built the wave and the indicator. WAVE
     * draws the idle wave, the indicator and the content at its slide offset. The slide phases and
     * PAUSE draw the slide wave and the indicator. They add the content and its fade strip only in
     * SLIDE and SLIDE_REVERSE, while the finger or the return animation is moving it.
     */
    @Override
    public void onFrameUpdate(Canvas canvas) {
        synchronized (mBitmapLock) {
            if (mWidth > 0 && mHeight > 0 && mWave != null && mIndicator != null) {
                mFrameCount++;
                switch (mProcess) {
                    case WAVE:
                        //根据不同的Process绘制Wave
                        mWave.drawWave(canvas);
                        //绘制箭头
                        mIndicator.draw(canvas);
                        //绘制隐藏滑出的内容
                        drawContentBitmap(canvas);
                        break;
                    case SLIDE:
                    case SLIDE_FINISH:
                    case SLIDE_REVERSE:
                    case SLIDE_FINISH_REVERSE:
                    case PAUSE:
                        //根据不同的Process绘制Wave
                        mSlideWave.drawWave(canvas);
                        //绘制箭头
                        mIndicator.draw(canvas);
                        //绘制滑出的内容并添加渐变模糊效果
                        if (mProcess == Process.SLIDE || mProcess == Process.SLIDE_REVERSE) {
                            drawContentBitmap(canvas);
                            drawShaderBitmap(canvas);
                        }
                        break;
                }
            }

            // Keeps the counter bounded; its only reader compares it with 16.
            if (mFrameCount > 100000) {
                mFrameCount = 0;
            }
        }
    }

    /**
     * In PAUSE it waits on the engine mutex with no timeout until resume notifies it. The phase is
     * checked again inside the lock, so a resume that arrives between the two checks is not
     * missed. In other phases it either rebuilds a dirty content snapshot, skipping the wait for
     * that frame, or sleeps up to mWaitMillis.
     */
    @Override
    public void onFrameFinishUpdate() {
        //通过wait的时间来控制帧率
        if (mProcess == Process.PAUSE) {
            synchronized (mRenderEngine.getMutex()) {
                try {
                    if (mProcess == Process.PAUSE) {
                        mRenderEngine.getMutex().wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            //在contentview变化时更新contentbitmap
            if (mContentDirty) {
                createContentBitmap();
            } else {
                synchronized (mRenderEngine.getMutex()) {
                    try {
                        mRenderEngine.getMutex().wait(mWaitMillis);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    @Override
    public void onFrameSizeChanged(int width, int height) {
    }

    /**
     * Ignores zero-sized surfaces, including the base call. A real size forces a full layout even
     * if it matches the last one.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (width > 0 && height > 0) {
            super.onSurfaceTextureAvailable(surface, width, height);
            updateLayout(width, height, true);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (width > 0 && height > 0) {
            super.onSurfaceTextureSizeChanged(surface, width, height);
            updateLayout(width, height, false);
        }
    }

    /**
     * Frees the bitmaps after the base class has handled the destroyed surface. The next available
     * surface rebuilds them through updateLayout.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        boolean ret = super.onSurfaceTextureDestroyed(surface);
        recycleAll();
        return ret;
    }

    /**
     * mCheckFrames is set to null, which makes Indicator skip the checkmark. The other fields keep
     * their recycled bitmaps, which the drawing code detects through isRecycled.
     */
    private void recycleAll() {
        synchronized (mBitmapLock) {
            recycleBitmap(mContentShaderBitmap);
            recycleBitmap(mStartBitmap);
            recycleBitmapArray(mCheckFrames);
            mCheckFrames = null;
            recycleBitmap(mBufferBitmap);
            recycleBitmap(mSpinnerBitmap);
        }
    }

    /**
     * Reads the two colors used by the paints. Wave and Indicator, created later in updateLayout,
     * copy their colors from these fields.
     */
    @Override
    public void init() {
        super.init();
        setOpaque(false);
        mResources = getResources();
        mWhiteColor = mResources.getColor(com.melnofen.android.appkit.R.color.white);
        mDarkGreyColor = mResources.getColor(com.melnofen.android.bbkit.R.color.dark_grey);
        mPaint = new Paint();
        mPaint.setColor(mWhiteColor);
        mPaint.setAntiAlias(true);
        setLayerType(LAYER_TYPE_HARDWARE, new Paint());
    }

    /**
     * Rebuilds all geometry and bitmaps on a new size or on first availability. The order matters.
     * The content rect and the base threshold must exist before createShaderBitmap reads and
     * scales them. The waves read mLevelLine and the colors. Indicator comes last, because its
     * constructor measures the start, spinner and check bitmaps and reads mIndicatorTravel.
     */
    private void updateLayout(int width, int height, boolean forceInit) {
        if (mWidth != width || mHeight != height || forceInit) {
            //清空所有bitmap
            recycleAll();

            mWidth = width;
            mHeight = height;
            // Without a wave height, mLevelLine keeps its current value. With one, the level is at
            // least 20% of the height.
            if (mWaveHeight > 0) {
                mLevelLine = Math.max(mWaveHeight, mHeight * 0.2f);
            }

            if (mCircleWidth <= 0) {
                mCircleWidth = (1 - START_CIRCLE) * mWidth;
            }
            // Example: a 1000 x 400 view with wave height 50 and no circle width gives level
            // max(50, 80) = 80 and circle width 150, so the content rect is (0, 80, 850, 400).
            mContentRect = new Rect(0, (int) mLevelLine, (int) (mWidth - mCircleWidth), mHeight);
            mContentDirty = true;
            mSlideThreshold = (int) (mWidth * 0.6f);
            createShaderBitmap();
            // The wave height doubles as the amplitude of both waves; without it, the amplitude is
            // 20% of the height.
            float amplitude = (mWaveHeight > 0 ? mWaveHeight : mHeight * 0.2f);
            mWave = new Wave(mWidth * 0.75f, amplitude);
            mSlideWave = new SlideWave(amplitude);
            mBufferBitmap = BitmapUtil.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            mStartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.check_start_assignment_0026);
            mCheckFrames = new Bitmap[4];
            for (int i = 0; i < 4; i++) {
                mCheckFrames[i] = BitmapFactory.decodeResource(getResources(), mCheckFrameIds[i]);
            }
            mSpinnerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shared_toast_progress_indicator_0001);

            // With the 1000 x 400 example, travel is 60 and the radius is min(60, (400 - 80) * 0.2
            // = 64) = 60.
            mIndicatorTravel = mWidth * 0.06f;
            mIndicatorRadius = (int) Math.min(mIndicatorTravel, (mHeight - mLevelLine) * 0.2f);
            mIndicator = new Indicator(mIndicatorRadius);
        }
    }

    private void notifyProcessFinished(Process process) {
        if (mOnProcessFinishedListener != null) {
            mOnProcessFinishedListener.onProcessFinished(process);
        }
    }

    private void notifyWaveFinished(WaveState waveState) {
        if (mOnWaveEventListener != null) {
            mOnWaveEventListener.onWaveFinished(waveState);
        }
    }

    /**
     * Read only by createShaderBitmap, so a new value changes the threshold at the next
     * updateLayout.
     */
    public void setSlideLengthToActivate(SlideLengthToActivate slideLengthToActivate) {
        mSlideLengthToActivate = slideLengthToActivate;
    }

    /**
     * Draws the content view into a bitmap the size of the content rect, centered by offsetting
     * half of each size difference (integer division). The old bitmap is recycled only after the
     * new one is ready. Without a view, or before the first layout, the dirty flag stays set and
     * the rebuild is tried again after each frame.
     */
    protected void createContentBitmap() {
        if (mContentView != null && mContentRect != null) {
            Bitmap bitmap = Bitmap.createBitmap(mContentRect.width(), mContentRect.height(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate((mContentRect.width() - mContentView.getWidth()) / 2, (mContentRect.height() - mContentView.getHeight()) / 2);
            mContentView.draw(canvas);
            recycleBitmap(mContentBitmap);
            mContentBitmap = bitmap;
            mContentDirty = false;
        }
    }

    /**
     * Builds a strip 10% of the width wide and as tall as the content rect. Its horizontal
     * gradient runs from dark grey with the alpha bits masked off (fully transparent) to opaque
     * dark grey. It is placed flush with the right end of the content rect, so sliding content
     * fades into the band. mContentRect must already be set.
     */
    private void createShaderBitmap() {
        float width = mWidth * 0.1f;
        float height = mContentRect.height();
        Bitmap bitmap = BitmapUtil.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        LinearGradient shader = new LinearGradient(0, height / 2, width, height / 2, mDarkGreyColor & 0x00FFFFFF, mDarkGreyColor, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(shader);
        canvas.drawPaint(paint);
        recycleBitmap(mContentShaderBitmap);
        mContentShaderBitmap = bitmap;
        mShaderOffsetX = mContentRect.width() - width;


        // Scales the threshold that updateLayout set just before. With a 1000 px width, the 600 px
        // base stays 600 for LONG, becomes 360 for REGULAR and becomes 200 for SHORT. Each run
        // scales the current value again, so this runs once per updateLayout.
        switch (mSlideLengthToActivate) {
            case LONG:
                break;
            case REGULAR:
                mSlideThreshold *= 0.6f;
                break;
            case SHORT:
                mSlideThreshold /= 3;
                break;
        }
    }

    /**
     * Shifts the content right by the drag and crops what passes the original right edge. For an
     * 800 px bitmap and a 200 px drag, source x 0 to 600 is drawn from content left + 200 to
     * content left + 800.
     */
    private void drawContentBitmap(Canvas canvas) {
        float gapWidth = mSlideCurrentX - mSlideStartX;
        if (mContentBitmap != null && !mContentBitmap.isRecycled()) {
            Rect src = obtainRect(0, 0, -(int) gapWidth + mContentBitmap.getWidth(), mContentBitmap.getHeight());
            RectF dst = obtainRectF(mContentRect.left + gapWidth, mContentRect.top, mContentRect.left + mContentBitmap.getWidth(), mContentRect.bottom);
            canvas.drawBitmap(mContentBitmap, src, dst, mPaint);
        }
    }

    private void drawShaderBitmap(Canvas canvas) {
        if (mContentShaderBitmap != null && !mContentShaderBitmap.isRecycled()) {
            canvas.drawBitmap(mContentShaderBitmap, mShaderOffsetX, mContentRect.top, mPaint);
        }
    }

    /**
     * Returns false in any phase or state that isSlideAllowed rejects, so the touch goes to other
     * handlers. Each accepted event updates the current x before the switch.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        boolean ret = true;
        if (!isSlideAllowed(mProcess, mWaveState)) {
            ret = false;
        } else {
            mSlideCurrentX = event.getX();
            switch (event.getAction()) {
                // Stops scrolling parents from taking the gesture. Only the idle WAVE phase starts
                // a slide: it records the start and notifies SLIDE.
                case MotionEvent.ACTION_DOWN:
                    setParentDisallowIntercept(true);
                    if (mProcess == Process.WAVE) {
                        setProcess(Process.SLIDE);
                        notifyProcessFinished(Process.SLIDE);
                        mSlideStartX = event.getX();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mProcess == Process.SLIDE) {
                        //保证滑动距离不会为负
                        if (mSlideStartX > mSlideCurrentX) {
                            mSlideStartX = mSlideCurrentX;
                        }
                    }
                    break;
                // On release or cancel, the drag distance decides the outcome. At or past the
                // threshold, the slide wave counts down 16 frames and then finishes. Short of it,
                // the countdown is proportional to the drag, in integer math: 180 px of a 360 px
                // threshold gives 180 * 16 / 360 = 8 frames before the view falls back to WAVE.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mProcess == Process.SLIDE) {
                        if (mSlideCurrentX - mSlideStartX >= mSlideThreshold) {
                            mSlideWave.mStep = 16;
                            setProcess(Process.SLIDE_FINISH_REVERSE);
                        } else {
                            mSlideWave.mStep = (int) (mSlideCurrentX - mSlideStartX) * 16 / mSlideThreshold;
                            setProcess(Process.SLIDE_REVERSE);
                            notifyProcessFinished(Process.SLIDE_REVERSE);
                        }
                    }
                    break;
                default:
                    ret = super.onTouchEvent(event);
                    break;
            }
        }
        return ret;
    }

    /**
     * In WAVE, a drag is allowed only for CREATE, CONTINUE, SAVE_FAILED and SUBMIT_FAILED. SLIDE
     * and SLIDE_REVERSE allow one. PAUSE, both finish phases, and the saving, saved, submitting
     * and submitted states block it.
     */
    private boolean isSlideAllowed(Process process, WaveState waveState) {
        boolean ret = true;
        switch (process) {
            case WAVE:
                switch (waveState) {
                    case CREATE:
                    case CONTINUE:
                    case SAVE_FAILED:
                    case SUBMIT_FAILED:
                        ret = true;
                        break;
                    case SAVING:
                    case SAVED:
                    case SUBMITTING:
                    case SUBMITTED:
                        ret = false;
                        break;
                }
                break;
            case PAUSE:
                ret = false;
                break;
            case SLIDE:
            case SLIDE_REVERSE:
                ret = true;
                break;
            case SLIDE_FINISH:
            case SLIDE_FINISH_REVERSE:
                ret = false;
                break;
        }
        return ret;
    }

    private void setParentDisallowIntercept(boolean isDisallow) {
        getParent().requestDisallowInterceptTouchEvent(isDisallow);
    }

    public enum SlideLengthToActivate {
        LONG,
        REGULAR,
        SHORT
    }

    /**
     * WAVE is the idle state, SLIDE a finger drag, SLIDE_REVERSE a spring back after a short drag,
     * SLIDE_FINISH_REVERSE the glide after an accepted drag, SLIDE_FINISH the final reveal, and
     * PAUSE a blocked render loop.
     */
    public enum Process {
        WAVE,
        SLIDE,
        SLIDE_REVERSE,
        SLIDE_FINISH_REVERSE,
        SLIDE_FINISH,
        PAUSE
    }

    /**
     * Receives SLIDE when a drag starts, SLIDE_REVERSE when a short drag is released, and
     * SLIDE_FINISH on the twelfth frame of the finishing reveal.
     */
    public interface OnProcessFinishedListener {
        void onProcessFinished(Process process);
    }

    /**
     * Called once per reveal, when the saved or submitted reveal has run past 24 frames.
     */
    public interface OnWaveEventListener {
        void onWaveFinished(WaveState waveState);
    }

    public enum WaveState {
        CREATE,
        CONTINUE,
        SAVING,
        SAVED,
        SAVE_FAILED,
        SUBMITTING,
        SUBMITTED,
        SUBMIT_FAILED
    }

    /**
     * Draws the marker at the right of the band: an arrow that drifts while idle, a check and
     * circle while dragged, a spinner while saving or submitting, and checkmark frames when done.
     * After an accepted slide it draws the start image, moving to the middle. Its geometry is
     * fixed at construction from the outer view's layout fields.
     */
    class Indicator {

        private final int mSegmentCount = 3;
        public float mCenterX;
        public float mCenterY;
        private float mOuterRadius;


        private final float mArcSweep = 90;
        private final float mArcStart = 45;
        private final float mArcEnd = -45;
        private float mRadius;
        private float mSlideDistance;
        public float mTipX;
        private float mArrowHalfSize;
        private float mCheckOffset;
        private List<PointF> mArrowPoints;
        private Paint mPaint;
        private Path mPath;

        private final float mMinScale = 0.7f;
        private final float mMaxScale = 0.7f;
        private final float mScaleLimit = 0.9f;
        private final float mHalfScale = 0.5f;
        private int mRotation;

        private Rect mStartRect;
        private Rect mSpinnerRect;
        private Rect mFrameRect;

        public Indicator(int radius) {
            // Vertical middle of the band below the level line.
            mCenterY = mLevelLine + (mHeight - mLevelLine) / 2;
            float centerX = mWidth - mCircleWidth;

            mStartRect = new Rect(0, 0, mStartBitmap.getWidth(), mStartBitmap.getHeight());
            mSpinnerRect = new Rect(0, 0, mSpinnerBitmap.getWidth(), mSpinnerBitmap.getHeight());
            mFrameRect = new Rect(0, 0, mCheckFrames[0].getWidth(), mCheckFrames[0].getHeight());

            // Left edge at which a bitmap as wide as the start image sits centered in the
            // indicator strip; the tip lies one radius to its right.
            mCenterX = centerX + (mWidth - centerX - mStartRect.width()) / 2;
            mRadius = radius;
            mOuterRadius = mRadius * 1.5f;
            mTipX = mCenterX + radius;
            mCheckOffset = mRadius * 0.3f;
            // Moves the start image so that its 2r square ends centered on the view: its left edge
            // goes from mCenterX + travel to mCenterX + travel - distance, which is width / 2 -
            // radius.
            mSlideDistance = mTipX + mIndicatorTravel - mWidth / 2;
            // Each arm of the chevron reaches back 0.7 radius at 45 degrees from the tip, so both
            // offsets are 0.7 * r * sin 45, about 0.49 r.
            mArrowHalfSize = mRadius * 0.7f * (float) Math.sin(Math.toRadians(45));
            mArrowPoints = new ArrayList<>(mSegmentCount);
            mArrowPoints.add(new PointF(mTipX - mArrowHalfSize, mCenterY - mArrowHalfSize));
            mArrowPoints.add(new PointF(mTipX, mCenterY));
            mArrowPoints.add(new PointF(mTipX - mArrowHalfSize, mCenterY + mArrowHalfSize));

            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(3);
            mPaint.setColor(mWhiteColor);
            mPath = new Path();
        }

        /**
         * As alpha goes from 0 to 1, the upper arm turns from 45 to 135 degrees and grows from 0.7
         * to 0.9 r, while the lower arm turns from -45 to 45 degrees and shrinks to 0.5 r. At 0
         * this is the constructor's chevron. At 1 the ends are near (tip + 0.64r, center - 0.64r)
         * and (tip - 0.35r, center - 0.35r), a checkmark with its vertex at the tip.
         */
        private void updateArrow(float alpha) {
            float arcSweep = mArcSweep * alpha;
            mArrowPoints.get(0).x = mTipX - mRadius * ((mScaleLimit - mMinScale) * alpha + mMinScale) * (float) Math.cos(Math.toRadians(mArcStart + arcSweep));
            mArrowPoints.get(0).y = mCenterY - mRadius * ((mScaleLimit - mMinScale) * alpha + mMinScale) * (float) Math.sin(Math.toRadians(mArcStart + arcSweep));
            mArrowPoints.get(2).x = mTipX - mRadius * (-(mScaleLimit - mMinScale) * alpha + mMaxScale) * (float) Math.cos(Math.toRadians(Math.abs(mArcEnd + arcSweep)));
            mArrowPoints.get(2).y = mCenterY - mRadius * (-(mScaleLimit - mMinScale) * alpha + mMaxScale) * (float) Math.sin(Math.toRadians(mArcEnd + arcSweep));
        }

        public void reset() {
            updateArrow(0);
            mRotation = 0;
        }

        public void draw(Canvas canvas) {
            switch (mProcess) {
                case SLIDE:
                case SLIDE_REVERSE:
                    // Drag as a fraction of the threshold, capped at 1; a negative value draws
                    // nothing.
                    float alpha = (mSlideCurrentX - mSlideStartX) / mSlideThreshold;
                    alpha = alpha > 1 ? 1 : alpha;
                    if (alpha >= 0) {
                        updateArrow(alpha);

                        //三角形绘制
                        float arrowOffset = alpha * mCheckOffset;
                        mPath.reset();
                        mPath.moveTo(mArrowPoints.get(0).x, mArrowPoints.get(0).y + arrowOffset);
                        mPath.lineTo(mArrowPoints.get(1).x, mArrowPoints.get(1).y + arrowOffset);
                        mPath.lineTo(mArrowPoints.get(2).x, mArrowPoints.get(2).y + arrowOffset);
                        canvas.drawPath(mPath, mPaint);

                        //圆弧绘制
                        if (alpha > 0.25f) {
                            alpha = (alpha - 0.25f) / 0.75f;
                            canvas.drawArc(obtainRectF(mTipX - mRadius, mCenterY - mRadius, mTipX + mRadius, mCenterY + mRadius), 225, -360 * alpha, false, mPaint);
                        }
                    }
                    break;
                case SLIDE_FINISH_REVERSE:
                    // During the first 16 frames of this phase, the start image holds still for
                    // frames 0 to 2. It then moves left over frames 3 to 15 by (frame - 3) / 13 of
                    // mSlideDistance, for example 6/13 at frame 9.
                    if (mFrameCount < 16 && mStartBitmap != null && !mStartBitmap.isRecycled()) {
                        float distance = 0;
                        if (mFrameCount >= 3) {
                            distance = mSlideDistance * (mFrameCount - 3) / 13;
                        }
                        canvas.drawBitmap(mStartBitmap, mStartRect, obtainRectF(mCenterX + mIndicatorTravel - distance, mCenterY - mRadius, mCenterX + mIndicatorTravel + 2 * mRadius - distance, mCenterY + mRadius), mPaint);
                    }
                    break;
                case WAVE:
                    switch (mWaveState) {
                        case CREATE:
                        case CONTINUE:
                        case SAVE_FAILED:
                        case SUBMIT_FAILED:
                            if (mWave != null) {
                                float progress = mWave.getProgress();
                                // Folds the wave's rise progress so the arrow goes out and back:
                                // 0.25 and 0.75 both shift it by a quarter of mIndicatorTravel,
                                // and 0.5 by half. Outside the rise the progress is 0 and the
                                // arrow rests.
                                progress = progress > 0 && progress > 0.5f ? 1 - progress : progress;
                                float indicatorTravel = mIndicatorTravel * progress;
                                mPath.reset();
                                mPath.moveTo(mArrowPoints.get(0).x + indicatorTravel, mArrowPoints.get(0).y);
                                mPath.lineTo(mArrowPoints.get(1).x + indicatorTravel, mArrowPoints.get(1).y);
                                mPath.lineTo(mArrowPoints.get(2).x + indicatorTravel, mArrowPoints.get(2).y);
                                canvas.drawPath(mPath, mPaint);
                            }
                            break;
                        case SAVING:
                        case SUBMITTING:
                            // Turns 10 degrees per frame. Reducing by 360 after a large count
                            // keeps the angle and bounds the value.
                            mRotation += 10;
                            if (mRotation > 360 * 1000) {
                                mRotation = mRotation % 360;
                            }

                            canvas.save();
                            canvas.translate(mTipX, mCenterY);
                            canvas.rotate(-mRotation);
                            if (mSpinnerBitmap != null && !mSpinnerBitmap.isRecycled()) {
                                canvas.drawBitmap(mSpinnerBitmap, mSpinnerRect, obtainRectF(-mOuterRadius, -mOuterRadius, mOuterRadius, mOuterRadius), mPaint);
                            }
                            canvas.restore();
                            break;
                        case SAVED:
                        case SUBMITTED:
                            if (mCheckFrames != null) {
                                float progress = mWave.getProgress();
                                // The reveal progress rises to 0.5, is then folded down and is
                                // clamped at 0. Progress 0.5 gives round(0.5 * 6) = 3, the last
                                // frame, and any progress past 1 gives frame 0, so the index stays
                                // within the four frames.
                                progress = progress > 0.5f ? Math.max(0, 1 - progress) : progress;
                                int index = Math.round(progress * 2 * 3);
                                if (mCheckFrames[index] != null && !mCheckFrames[index].isRecycled()) {
                                    canvas.drawBitmap(mCheckFrames[index], mFrameRect, obtainRectF(mTipX - mRadius, mCenterY - mRadius, mTipX + mRadius, mCenterY + mRadius), mPaint);
                                }
                            }
                            break;
                    }

                    break;
                // SLIDE_FINISH and PAUSE: the start image rests at its centered end position.
                default:
                    if (mStartBitmap != null && !mStartBitmap.isRecycled()) {
                        float distance = mSlideDistance;
                        canvas.drawBitmap(mStartBitmap, mStartRect, obtainRectF(mCenterX + mIndicatorTravel - distance, mCenterY - mRadius, mCenterX + mIndicatorTravel + 2 * mRadius - distance, mCenterY + mRadius), mPaint);
                    }
                    break;
            }
        }
    }

    /**
     * Band outline for the slide phases: a single hump that follows the finger, a countdown that
     * brings the content back after release, and the circular reveal that ends an accepted slide.
     */
    class SlideWave extends Wave {

        public int mStep = 0;
        public int mFinishStep = 0;
        private float mCircleCenterX;
        private float mCircleCenterY;
        private float mCircleRadius;
        private int mControlOffset;
        private OvershootInterpolator mInterpolator = new OvershootInterpolator();

        public SlideWave(float amplitude) {
            // The base constructor calls the overridden initPoints before this body runs. So the
            // points use mAmplitude set by the base and the layout fields, and nothing set below.
            super(mWidth * 2f, amplitude);
            mWaveAmplitude = mAmplitude * 1.2f;
            mCircleCenterX = mWidth / 2;
            mCircleCenterY = mLevelLine + (mHeight - mLevelLine) / 2f;
            mCircleRadius = mCircleCenterX;
            mControlOffset = mWidth / 6;
        }

        @Override
        protected void initPoints() {
            mPointCount = 3;
            mPoints = new ArrayList<>(mPointCount);
            for (int i = 0; i < mPointCount; i++) {
                // Points at x 0, width / 2 and width (integer division). The middle one is raised
                // by the amplitude, so the hump peaks at the center before any shift.
                mPoints.add(new PointF(mWidth * i / 2, (i == 1 ? (mLevelLine - mAmplitude) : mLevelLine)));
            }
        }

        @Override
        public void reset() {
            mStep = 0;
            mFinishStep = 0;
        }

        @Override
        public void drawWave(Canvas canvas) {
            switch (mProcess) {
                case SLIDE:
                    break;
                case SLIDE_FINISH_REVERSE:
                case SLIDE_REVERSE:
                    // After decrementing, each frame cuts the remaining drag to mStep / 16 of
                    // itself, so the content and the hump glide back. At 0, a short drag returns
                    // to WAVE, which clears the drag, and an accepted one moves on to
                    // SLIDE_FINISH. The parent may intercept touches again.
                    mStep--;
                    if (mStep > 0) {
                        mSlideCurrentX = mSlideStartX + mStep * (mSlideCurrentX - mSlideStartX) / 16f;
                    } else {
                        setProcess(mProcess == Process.SLIDE_REVERSE ? Process.WAVE : Process.SLIDE_FINISH);
                        setParentDisallowIntercept(false);
                    }
                    break;
                case SLIDE_FINISH:
                    // The listener hears SLIDE_FINISH exactly on step 12, when the reveal circle,
                    // centered in the band with radius up to half the width, reaches full size.
                    // After that the whole band is painted in the background color.
                    mFinishStep++;
                    if (mFinishStep == 12) {
                        notifyProcessFinished(Process.SLIDE_FINISH);
                    }
                    float progress = 1f * mFinishStep / 12;

                    if (progress > 1) {
                        mPath.reset();
                        mPath.moveTo(mPoints.get(0).x - mWidth, mLevelLine);
                        mPath.lineTo(mPoints.get(2).x + mWidth, mLevelLine);
                        mPath.lineTo(mPoints.get(2).x + mWidth, mHeight);
                        mPath.lineTo(mPoints.get(0).x - mWidth, mHeight);
                        mPath.close();
                        canvas.drawPath(mPath, mClearPaint);
                    } else {
                        // The overshoot interpolator lets the hump swing slightly past mAmplitude
                        // before it settles there at progress 1.
                        mWaveAmplitude = mAmplitude * mInterpolator.getInterpolation(progress);
                        mPath.reset();
                        mPath.moveTo(mPoints.get(0).x - mWidth, mLevelLine);
                        mPath.lineTo(mPoints.get(0).x, mPoints.get(0).y);
                        mPath.cubicTo(mPoints.get(0).x + mControlOffset, mPoints.get(0).y, mPoints.get(1).x - mControlOffset, mPoints.get(1).y + mWaveAmplitude, mPoints.get(1).x, mPoints.get(1).y + mWaveAmplitude);
                        mPath.cubicTo(mPoints.get(1).x + mControlOffset, mPoints.get(1).y + mWaveAmplitude, mPoints.get(2).x - mControlOffset, mPoints.get(2).y, mPoints.get(2).x, mPoints.get(2).y);
                        mPath.lineTo(mPoints.get(2).x + mWidth, mLevelLine);
                        mPath.lineTo(mPoints.get(2).x + mWidth, mHeight);
                        mPath.lineTo(mPoints.get(0).x - mWidth, mHeight);
                        mPath.close();
                        // Before KitKat the reveal is composited in mBufferBitmap: the band is
                        // filled, the circle is drawn with SRC_ATOP so it colors only band pixels,
                        // and the result is copied to the canvas. Later versions clip the canvas
                        // to the band path instead.
                        if (AndroidUtil.getAndroidVersion() < Build.VERSION_CODES.KITKAT) {
                            if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
                                Canvas bufferCanvas = new Canvas(mBufferBitmap);
                                bufferCanvas.drawColor(mResources.getColor(android.R.color.transparent), PorterDuff.Mode.CLEAR);
                                bufferCanvas.drawPath(mPath, mFillPaint);
                                mClearPaint.setXfermode(mXfermode);
                                bufferCanvas.drawCircle(mCircleCenterX, mCircleCenterY, mCircleRadius * progress, mClearPaint);
                                canvas.drawBitmap(mBufferBitmap, 0, 0, mFillPaint);
                            }
                        } else {
                            canvas.drawPath(mPath, mFillPaint);
                            canvas.clipPath(mPath);
                            canvas.drawCircle(mCircleCenterX, mCircleCenterY, mCircleRadius * progress, mClearPaint);
                        }
                    }
                    return;
                default:
                    return;
            }
            // 跟随手指滑动绘制波峰
            mPath.reset();
            // Shifts each point so the middle one lands under the finger. With width 1000 and the
            // finger at 700, the offset is 500 - 700 = -200 and the crest is at x 700. The band
            // extends one width past each end, so it still covers the view when shifted.
            mScrollOffset = mPoints.get(1).x - mSlideCurrentX;
            mPath.moveTo(mPoints.get(0).x - mWidth - mScrollOffset, mLevelLine);
            mPath.lineTo(mPoints.get(0).x - mScrollOffset, mPoints.get(0).y);
            mPath.cubicTo(mPoints.get(0).x + mControlOffset - mScrollOffset, mPoints.get(0).y, mPoints.get(1).x - mControlOffset - mScrollOffset, mPoints.get(1).y, mPoints.get(1).x - mScrollOffset, mPoints.get(1).y);
            mPath.cubicTo(mPoints.get(1).x + mControlOffset - mScrollOffset, mPoints.get(1).y, mPoints.get(2).x - mControlOffset - mScrollOffset, mPoints.get(2).y, mPoints.get(2).x - mScrollOffset, mPoints.get(2).y);
            mPath.lineTo(mPoints.get(2).x + mWidth - mScrollOffset, mLevelLine);
            mPath.lineTo(mPoints.get(2).x + mWidth - mScrollOffset, mHeight);
            mPath.lineTo(mPoints.get(0).x - mWidth - mScrollOffset, mHeight);
            mPath.close();
            canvas.drawPath(mPath, mFillPaint);
        }
    }

    /**
     * Idle band. It stays flat, then rolls a wave whose height rises and falls over a 160-frame
     * cycle. It is flat while saving or submitting, and shows a circular reveal from the indicator
     * tip when saved or submitted. The progress it exposes drives the Indicator.
     */
    class Wave {

        protected List<PointF> mPoints;
        protected int mPointCount;
        protected Paint mFillPaint;
        protected Paint mClearPaint;
        protected Path mPath;
        protected float mWaveAmplitude = 0;
        protected float mWaveLength;
        protected float mAmplitude;
        protected float mStartX;
        protected float mScrollOffset = 0;
        protected float mScrollSpeed = 0;
        private float mProgress;
        private int mFrame = 0;
        /**
         * A cycle is 32 flat frames, then 32 rising and 96 falling frames, 160 in all.
         */
        private final int mPhaseOneFrames = 32;
        private final int mPhaseTwoFrames = 128;
        private final int mPhaseThreeFrames = 32;
        private final int mTotalFrames = 160;
        /**
         * Set on mClearPaint only in the pre-KitKat buffer path, so the reveal circle colors only
         * pixels already filled.
         */
        protected PorterDuffXfermode mXfermode;
        private boolean mFinished = false;

        public Wave(float waveLength, float amplitude) {
            mWaveLength = waveLength;
            mAmplitude = amplitude;
            mStartX = -mWaveLength;

            mFillPaint = new Paint();
            mFillPaint.setAntiAlias(true);
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setColor(mDarkGreyColor);
            mPath = new Path();
            mClearPaint = new Paint();
            mClearPaint.setAntiAlias(true);
            mClearPaint.setStyle(Paint.Style.FILL);
            mClearPaint.setColor(mResources.getColor(com.melnofen.android.bbkit.R.color.bb_custom_animation_background));
            mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

            initPoints();
        }

        protected void initPoints() {
            // Enough points at quarter-wavelength spacing to span from one wave length before x 0
            // past the right edge. With a wave length of 0.75 width, round(1.33 + 0.5) = 2, so 2 *
            // 4 + 5 = 13 points run from x -L to 2L.
            mPointCount = (int) (Math.round(mWidth / mWaveLength + 0.5)) * 4 + 5;
            mPoints = new ArrayList<>(mPointCount);

            for (int i = 0; i < mPointCount; i++) {
                float x = i * mWaveLength / 4 - mWaveLength;
                float y = 0;
                // Each wave length repeats level, crest, level, trough. Drawing uses the odd
                // points as quadratic control points, and only the side of the level line they lie
                // on.
                switch (i % 4) {
                    case 0:
                    case 2:
                        y = mLevelLine;
                        break;
                    case 1:
                        y = mLevelLine - mAmplitude;
                        break;
                    case 3:
                        y = mLevelLine + mAmplitude;
                        break;
                }
                mPoints.add(new PointF(x, y));
            }
            mScrollSpeed = 10;
        }

        public void reset() {
            mFrame = 0;
            mWaveAmplitude = 0;
            mProgress = 0;
            mFinished = false;
        }

        public void drawWave(Canvas canvas) {
            switch (mProcess) {
                case WAVE:
                    switch (mWaveState) {
                        case CREATE:
                        case CONTINUE:
                        case SAVE_FAILED:
                        case SUBMIT_FAILED:
                            // At frame 160 the cycle restarts from frame 0 and its flat phase.
                            mFrame++;
                            if (mFrame >= mTotalFrames) {
                                reset();
                            }

                            if (mFrame < mPhaseOneFrames) {
                                mPath.reset();
                                mPath.moveTo(0, mLevelLine);
                                mPath.lineTo(mWidth, mLevelLine);
                                mPath.lineTo(mWidth, mHeight);
                                mPath.lineTo(0, mHeight);
                                mPath.close();
                                canvas.drawPath(mPath, mFillPaint);
                            } else {
                                mScrollOffset += mScrollSpeed;
                                // A shift of one full wave length looks the same, so the offset
                                // wraps to 0 without a visible jump. The extra wave length before
                                // x 0 covers the left side while shifted.
                                if (Math.abs(mScrollOffset) >= mWaveLength) {
                                    mScrollOffset = 0;
                                }

                                // Frame 48 gives rise progress 16 / 32 = 0.5 and half the
                                // amplitude. Frame 96 is past the rise and gives 1 - 32 / 96, two
                                // thirds of the amplitude. Progress reads 0 while falling.
                                if ((mFrame - mPhaseOneFrames) <= 32) {//波浪升起
                                    mProgress = (mFrame - mPhaseOneFrames) * 1f / 32;
                                    mWaveAmplitude = mAmplitude * mProgress;
                                } else {//波浪下降
                                    mProgress = 0;
                                    mWaveAmplitude = mAmplitude * (1 - ((mFrame - mPhaseOneFrames - 32) * 1f / 96));
                                }

                                mPath.reset();
                                mPath.moveTo(mPoints.get(0).x + mScrollOffset, mPoints.get(0).y);
                                int i = 0;
                                // Curves from even point to even point. After the loop, i is the
                                // last even index (12 with 13 points), whose x closes the shape
                                // down to the bottom and back to mStartX.
                                for (; i < mPointCount - 2; i += 2) {
                                    float y = mPoints.get(i + 1).y > mLevelLine ? (mLevelLine + mWaveAmplitude) : (mLevelLine - mWaveAmplitude);
                                    mPath.quadTo(mPoints.get(i + 1).x + mScrollOffset, y,
                                            mPoints.get(i + 2).x + mScrollOffset, mPoints.get(i + 2).y);
                                }
                                mPath.lineTo(mPoints.get(i).x + mScrollOffset, mHeight);
                                mPath.lineTo(mStartX, mHeight);
                                mPath.close();
                                canvas.drawPath(mPath, mFillPaint);
                            }
                            break;
                        case SAVING:
                        case SUBMITTING:
                            mPath.reset();
                            mPath.moveTo(0, mLevelLine);
                            mPath.lineTo(mWidth, mLevelLine);
                            mPath.lineTo(mWidth, mHeight);
                            mPath.lineTo(0, mHeight);
                            mPath.close();
                            canvas.drawPath(mPath, mFillPaint);
                            break;
                        case SAVED:
                        case SUBMITTED:
                            mPath.reset();
                            mPath.moveTo(0, mLevelLine);
                            mPath.lineTo(mWidth, mLevelLine);
                            mPath.lineTo(mWidth, mHeight);
                            mPath.lineTo(0, mHeight);
                            mPath.close();
                            // The reveal lasts 12 frames: a circle around the indicator tip, with
                            // radius width times progress, paints the band in the background
                            // color. After 12 frames the whole band takes that color, and after 24
                            // frames listeners are told once, guarded by mFinished until reset.
                            mProgress = 1f * mFrame / 12;

                            if (mProgress > 1) {
                                // Clears any transfer mode a pre-KitKat frame set, so the whole
                                // band is painted over.
                                mClearPaint.setXfermode(null);
                                canvas.drawPath(mPath, mClearPaint);
                                if (mProgress > 2) {
                                    if (!mFinished) {
                                        notifyWaveFinished(mWaveState);
                                        mFinished = true;
                                    }
                                }
                            } else {
                                // Same compositing as the slide reveal: an offscreen buffer with
                                // SRC_ATOP before KitKat, a clip path afterwards.
                                if (AndroidUtil.getAndroidVersion() < Build.VERSION_CODES.KITKAT) {
                                    if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
                                        Canvas bufferCanvas = new Canvas(mBufferBitmap);
                                        bufferCanvas.drawColor(mResources.getColor(android.R.color.transparent), PorterDuff.Mode.CLEAR);
                                        bufferCanvas.drawPath(mPath, mFillPaint);
                                        mClearPaint.setXfermode(mXfermode);
                                        bufferCanvas.drawCircle(mIndicator.mTipX, mIndicator.mCenterY, mWidth * mProgress, mClearPaint);
                                        canvas.drawBitmap(mBufferBitmap, 0, 0, mFillPaint);
                                    }
                                } else {
                                    canvas.drawPath(mPath, mFillPaint);
                                    canvas.clipPath(mPath);
                                    canvas.drawCircle(mIndicator.mTipX, mIndicator.mCenterY, mWidth * mProgress, mClearPaint);
                                }
                            }
                            mFrame++;
                            break;
                    }
                    break;
                case PAUSE:
                    break;
            }
        }

        public float getProgress() {
            return mProgress;
        }
    }

    /**
     * Reuses one RectF so frames do not allocate. The result is valid only until the next call, so
     * callers pass it straight to a draw call.
     */
    private RectF obtainRectF(float left, float top, float right, float bottom) {
        if (mRectFBuffer == null) {
            mRectFBuffer = new RectF(left, top, right, bottom);
        } else {
            mRectFBuffer.left = left;
            mRectFBuffer.right = right;
            mRectFBuffer.top = top;
            mRectFBuffer.bottom = bottom;
        }
        return mRectFBuffer;
    }

    /**
     * Integer counterpart of obtainRectF, with the same one-shared-instance rule.
     */
    private Rect obtainRect(int left, int top, int right, int bottom) {
        if (mRectBuffer == null) {
            mRectBuffer = new Rect(left, top, right, bottom);
        } else {
            mRectBuffer.left = left;
            mRectBuffer.right = right;
            mRectBuffer.top = top;
            mRectBuffer.bottom = bottom;
        }
        return mRectBuffer;
    }

    /**
     * Skips null and already recycled bitmaps, so recycling the same field twice, as layout and
     * surface teardown may do, does nothing the second time.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private void recycleBitmapArray(Bitmap[] bitmaps) {
        if (bitmaps != null && bitmaps.length > 0) {
            for (Bitmap bitmap : bitmaps) {
                recycleBitmap(bitmap);
            }
        }
    }
}
