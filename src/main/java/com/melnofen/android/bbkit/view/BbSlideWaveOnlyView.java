/*
 * Draws a slide-to-confirm control on a texture surface: a filled wave band below the top fifth of
 * the view, a bitmap snapshot of a supplied content view, and an arrow the user drags to the
 * right. Touch handling moves a small state machine (WAVE, SLIDE, SLIDE_REVERSE, SLIDE_FINISH,
 * PAUSE) and records touch positions. onFrameUpdate reads these each frame and draws the wave, the
 * content and the arrow, in that order. Frame counters step the return and finish animations.
 * After the finish reveal, onFrameFinishUpdate posts a message that calls the listener, then
 * blocks on the render engine's mutex until reset or resume notifies it. Surface callbacks size
 * the geometry and create, then recycle, every bitmap.
 */
package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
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
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;

import com.melnofen.android.BbFoundation.util.AndroidUtil;
import com.melnofen.android.BbFoundation.util.BitmapUtil;
import com.melnofen.android.BbKit.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@Instrumented
public class BbSlideWaveOnlyView extends BbTextureView
{
  /**
   * Transitions: ACTION_DOWN moves WAVE or SLIDE_REVERSE to SLIDE; reaching slideThreshold moves
   * SLIDE to SLIDE_FINISH; up or cancel moves SLIDE to SLIDE_REVERSE; 16 reverse frames return to
   * WAVE; reset forces WAVE.
   */
  private transient AnimationState state = AnimationState.WAVE;
  private Wave waveAnimation;
  private SlideWave slideWave;
  private Arrow arrow;
  /**
   * Drag origin, lowered whenever the finger moves left of it, so during SLIDE the drag distance
   * touchX - touchStartX is never negative.
   */
  private float touchStartX;
  private float touchX;
  /**
   * Drag distance captured on the first finish frame; both the content slide-out and the return of
   * touchX start from it.
   */
  private float finishStartX;
  private int slideThreshold;
  private SlideLengthToActivate slideLengthToActivate = SlideLengthToActivate.LONG;
  private ViewHandler handler;
  /**
   * Counts down from 16 during SLIDE_REVERSE.
   */
  private int reverseFrames = 0;
  /**
   * Runs 0 to 16 during SLIDE_FINISH and drives the content slide-out and the check bitmap's
   * movement.
   */
  private int finishFrame = 0;
  /**
   * -1 while the wave follows the finger; from 0 it counts SlideWave reveal frames, and passing 16
   * triggers the finish message.
   */
  private int frame = -1;
  private Paint paint;
  private Rect cachedRect;
  private RectF cachedRectF;
  /**
   * Five percent of the width; it caps the arrow radius and sets how far the arrow nudges and the
   * check bitmap is offset.
   */
  private float waveInset;
  private View contentView;
  protected Bitmap mContentBitmap;
  private float contentTop;
  private float bitmapOffsetX;
  private int contentBitmapWidth;
  private int contentBitmapHeight;
  protected Bitmap mContentShaderBitmap;
  private float arrowX;
  private int defaultColor;
  private int waveColor;
  private BbSlideWaveOnlyView.IOnSlideFinishListener listener;
  private int frameDelay = 20;
  private Boolean arrowShown = Boolean.valueOf(true);
  private Bitmap checkBitmap;
  private Rect checkBitmapRect;
  private int width;
  private int height;
  /**
   * Y of the wave's resting line, 20% of the height; the content snapshot is drawn below it.
   */
  protected float mLevelLine;
  public static final float START_CIRCLE = 0.85F;
  private Bitmap offscreenBitmap;
  private Resources resources;
  /**
   * Set by setContentView so the next ACTION_DOWN in WAVE re-snapshots the view.
   */
  private Boolean contentDirty = Boolean.valueOf(false);

  public BbSlideWaveOnlyView(Context context)
  {
    super(context);
    init(null);
  }

  public BbSlideWaveOnlyView(Context context, AttributeSet attrs)
  {
    // The three-argument constructor already reads the attributes and runs init; the lines after
    // it do both steps again.
    this(context, attrs, 0);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbSlideWaveView);
    init(typedArray);
  }

  public BbSlideWaveOnlyView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbSlideWaveView);
    // init recycles the TypedArray, so it must not be read after this call.
    init(typedArray);
  }

  private void setState(AnimationState animationState)
  {
    this.state = animationState;
  }

  private void drawAnimation(Canvas canvas)
  {
    switch (this.state)
    {
    case WAVE:
      if (this.waveAnimation != null)
        this.waveAnimation.drawWave(canvas);
      break;
    case SLIDE:
    case SLIDE_REVERSE:
    case SLIDE_FINISH:
      if (this.slideWave != null)
        this.slideWave.drawWave(canvas);
      break;
    default:
      break;
    }
  }

  /**
   * Reuses one Rect so per-frame drawing allocates nothing; the returned object is overwritten by
   * the next call, so each caller must finish with it first.
   */
  private Rect updateCachedRect(int left, int top, int right, int bottom)
  {
    if (this.cachedRect == null)
      this.cachedRect = new Rect(left, top, right, bottom);
    else
    {
      this.cachedRect.left = left;
      this.cachedRect.right = right;
      this.cachedRect.top = top;
      this.cachedRect.bottom = bottom;
    }
    return this.cachedRect;
  }

  /**
   * Same reuse as updateCachedRectF's integer twin; drawContent and Arrow.drawArrow share this
   * instance within a frame.
   */
  private RectF updateCachedRectF(float left, float top, float right, float bottom)
  {
    if (this.cachedRectF == null)
      this.cachedRectF = new RectF(left, top, right, bottom);
    else
    {
      this.cachedRectF.left = left;
      this.cachedRectF.right = right;
      this.cachedRectF.top = top;
      this.cachedRectF.bottom = bottom;
    }
    return this.cachedRectF;
  }

  private void updateParentIntercept(MotionEvent e)
  {
    // Every other action keeps the parent from stealing the horizontal
    // drag.
    if (e.getAction() == MotionEvent.ACTION_UP)
      getParent().requestDisallowInterceptTouchEvent(false);
    else
      getParent().requestDisallowInterceptTouchEvent(true);
  }

  private void recycleBitmap(Bitmap bmp)
  {
    if ((bmp != null) && (!(bmp.isRecycled())))
      bmp.recycle();
  }

  /**
   * Snapshots contentView at the size set in onSurfaceTextureAvailable; Bitmap.createBitmap throws
   * for a zero size, which is why ACTION_DOWN checks contentBitmapWidth first. The old bitmap is
   * recycled only after its replacement is drawn.
   */
  public void createContentBitmap()
  {
    if (this.contentView == null)
      return;
    Bitmap bitmap = Bitmap.createBitmap(this.contentBitmapWidth, this.contentBitmapHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    this.contentView.draw(canvas);
    recycleBitmap(this.mContentBitmap);
    this.mContentBitmap = bitmap;
  }

  public void init(TypedArray typedArray)
  {
    setOpaque(false);
    this.resources = getResources();
    // The arrow stroke and the content paint use this colour; waveColor may be replaced by the
    // WaveColor attribute.
    this.defaultColor = this.resources.getColor(R.color.white);
    this.waveColor = getResources().getColor(R.color.dark_grey);
    if (typedArray != null)
    {
      this.waveColor = typedArray.getColor(R.styleable.BbSlideWaveView_WaveColor, this.waveColor);
      typedArray.recycle();
    }
    this.paint = new Paint();
    this.paint.setColor(this.defaultColor);
    this.paint.setAntiAlias(true);
    setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
    // The no-argument Handler constructor binds to the Looper of the thread running init, so
    // visibility changes and the listener run there.
    this.handler = new ViewHandler(this);
  }

  public boolean isArrowBeingShown()
  {
    return this.arrowShown.booleanValue();
  }

  @Override
  public void onFrameFinishUpdate()
  {
    // In PAUSE the caller waits with no timeout until reset (also reached through resume) calls
    // notifyAll.
    if (this.state == AnimationState.PAUSE)
    {
      synchronized (this.mRenderEngine.getMutex())
      {
        try
        {
          this.mRenderEngine.getMutex().wait();
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }
      return;
    }
    // frame passes 16 only after SlideWave has drawn the full reveal (frame 17). Message 0 then
    // triggers the listener, and the wait loop holds while the state stays SLIDE_FINISH; reset
    // switches to WAVE before notifying, so the loop exits.
    if (this.frame > 16)
    {
      this.frame = 0;
      this.handler.sendEmptyMessage(0);
      synchronized (this.mRenderEngine.getMutex())
      {
        try
        {
          while (this.state == AnimationState.SLIDE_FINISH)
            this.mRenderEngine.getMutex().wait();
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }
    }
    else
    {
      synchronized (this.mRenderEngine.getMutex())
      {
        try
        {
          // Otherwise each frame is followed by a wait of up to frameDelay (20 ms), which a
          // notifyAll cuts short.
          this.mRenderEngine.getMutex().wait(this.frameDelay);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void onFrameSizeChanged(int width, int height)
  {
  }

  @Override
  public void onFrameUpdate(Canvas canvas)
  {
    // The surface is cleared to transparent each frame because the view is non-opaque and every
    // layer is redrawn.
    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    if (this.state == AnimationState.SLIDE_REVERSE)
    {
      // Each frame scales the current drag distance by reverseFrames/16, so the factors compound:
      // 160 px becomes 150 at 15, then 131.25 at 14, until reverseFrames reaches 0 and the state
      // returns to WAVE.
      this.reverseFrames -= 1;
      if (this.reverseFrames > 0)
        this.touchX = (this.touchStartX + this.reverseFrames * (this.touchX - this.touchStartX) / 16.0F);
      else
      {
        setState(AnimationState.WAVE);
      }
    }
    else if (this.state == AnimationState.SLIDE_FINISH)
    {
      if (this.finishFrame == 0)
        this.finishStartX = (this.touchX - this.touchStartX);
      if (this.finishFrame < 16)
      {
        this.finishFrame += 1;
        // touchX returns linearly to the origin over 16 frames: with finishStartX 800 at
        // finishFrame 4 it sits 600 px right of touchStartX, pulling the SlideWave hump back as
        // the content moves out.
        this.touchX = (this.touchStartX + this.finishStartX - this.finishStartX * this.finishFrame / 16.0F);
      }
      else if (this.frame < 0)
      {
        // Runs once, after the 16 finish frames, to start the SlideWave reveal; the guard keeps
        // later frames from restarting it.
        this.frame = 0;
      }
    }
    // Nothing is drawn until a surface has set a positive size.
    if ((this.width <= 0) || (this.height <= 0))
      return;
    drawAnimation(canvas);
    drawContent(canvas);
    drawArrow(canvas);
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
  {
    if ((this.width != getWidth()) || (this.height != getHeight()))
    {
      this.width = getWidth();
      this.height = getHeight();
      this.mLevelLine = (this.height * 0.2F);
      this.bitmapOffsetX = 0.0F;
      this.contentTop = this.mLevelLine;
      // With the arrow shown the snapshot leaves the right 15% for it; since this runs only on a
      // size change, a later showArrow call does not resize the snapshot.
      this.contentBitmapWidth = (isArrowBeingShown() ? (int)(this.width * 0.85F) : this.width);
      this.contentBitmapHeight = (int)(this.height - this.mLevelLine);
      this.slideThreshold = ((int)(this.width * 0.8F));
      this.waveAnimation = new Wave(this.width * 0.75F, this.height * 0.2F * 0.5F);
      this.slideWave = new SlideWave(this.height * 0.2F);
      this.waveInset = (this.width * 0.05F);
      this.arrow = new Arrow(this.width * 0.85F, (int)Math.min(this.waveInset, (this.height - this.mLevelLine) * 0.2F));
    }
    if (this.contentView != null)
    {
      createContentBitmap();
      createShaderBitmap();
    }
    // The offscreen bitmap is only drawn into on the pre-19 reveal path.
    recycleBitmap(this.offscreenBitmap);
    this.offscreenBitmap = BitmapUtil.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
    recycleBitmap(this.checkBitmap);
    this.checkBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.check_start_assignment_0026);
    this.checkBitmapRect = new Rect(0, 0, this.checkBitmap.getWidth(), this.checkBitmap.getHeight());
    // The superclass runs last, after every bitmap the frame callbacks read has been created.
    super.onSurfaceTextureAvailable(surface, width, height);
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
  {
    // The superclass runs first; the isRecycled checks in drawContent and drawArrow then skip the
    // recycled bitmaps.
    boolean isEnd = super.onSurfaceTextureDestroyed(surface);
    recycleBitmap(this.mContentBitmap);
    recycleBitmap(this.mContentShaderBitmap);
    recycleBitmap(this.checkBitmap);
    recycleBitmap(this.offscreenBitmap);
    return isEnd;
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event)
  {
    updateParentIntercept(event);
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      // Accepting a press in SLIDE_REVERSE lets the finger catch the content while it returns; the
      // drag restarts at zero offset from the new position.
      if ((this.state == AnimationState.WAVE) || (this.state == AnimationState.SLIDE_REVERSE))
      {
        // A view replaced through setContentView is re-snapshotted here, on the UI thread, before
        // the slide hides it.
        if ((this.state == AnimationState.WAVE) && this.contentDirty.booleanValue() && (this.contentView != null) && (this.contentBitmapWidth > 0))
        {
          createContentBitmap();
          createShaderBitmap();
          this.contentDirty = Boolean.valueOf(false);
        }
        setState(AnimationState.SLIDE);
        this.touchStartX = event.getX();
        this.touchX = event.getX();
      }
      return true;
    case MotionEvent.ACTION_MOVE:
      if (this.state == AnimationState.SLIDE)
      {
        this.touchX = event.getX();
        if (this.touchStartX > this.touchX)
          this.touchStartX = this.touchX;
        // Crossing the threshold (800 px for LONG at width 1000) commits the slide; finishFrame
        // restarts so onFrameUpdate captures finishStartX.
        if (this.touchX - this.touchStartX >= this.slideThreshold)
        {
          setState(AnimationState.SLIDE_FINISH);
          this.finishFrame = 0;
        }
      }
      return true;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
        if (this.state == AnimationState.SLIDE)
        {
          setState(AnimationState.SLIDE_REVERSE);
          // Evaluates to 16 for any non-zero threshold.
          this.reverseFrames = (this.slideThreshold * 16 / this.slideThreshold);
        }
      return true;
    }
    return super.onTouchEvent(event);
  }

  /**
   * Blocks the frame loop in onFrameFinishUpdate until reset or resume.
   */
  public void pause()
  {
    setState(AnimationState.PAUSE);
  }

  public void reset()
  {
    this.reverseFrames = 0;
    this.finishFrame = 0;
    this.frame = -1;
    // The wave, arrow and slide wave are created together in onSurfaceTextureAvailable, so one
    // null check covers all three.
    if (this.waveAnimation != null)
    {
      this.waveAnimation.resetWave();
      this.arrow.resetArrow();
      this.slideWave.resetWave();
    }
    setState(AnimationState.WAVE);
    // Wakes the render side from the PAUSE wait or the post-finish wait; the state is already
    // WAVE, so the finish loop exits.
    synchronized (this.mRenderEngine.getMutex())
    {
      this.mRenderEngine.getMutex().notifyAll();
    }
  }

  public void resume()
  {
    reset();
  }

  /**
   * The snapshot is refreshed on the next ACTION_DOWN in WAVE or the next surface availability.
   */
  public void setContentView(View contentView)
  {
    this.contentView = contentView;
    this.contentDirty = Boolean.valueOf(true);
  }

  public void setOnSlideFinishListener(BbSlideWaveOnlyView.IOnSlideFinishListener listener)
  {
    this.listener = listener;
  }

  public void setSlideLengthToActivate(SlideLengthToActivate slideLengthToActivate)
  {
    // Takes effect when createShaderBitmap next recomputes slideThreshold.
    this.slideLengthToActivate = slideLengthToActivate;
  }

  public void showArrow(boolean show)
  {
    // Drawing reads this flag every frame, but the snapshot width follows it only on a size
    // change.
    this.arrowShown = Boolean.valueOf(show);
  }

  private void createShaderBitmap()
  {
    float bitmapWidth = this.width * 0.100000024F;
    Bitmap bitmap = BitmapUtil.createBitmap((int)bitmapWidth, this.contentBitmapHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // Masking with 0xFFFFFF clears the alpha byte, so the strip fades from transparent waveColor
    // at its left to opaque waveColor at its right, softening the snapshot's right edge under the
    // arrow.
    LinearGradient linearGradient = new LinearGradient(0.0F, this.contentBitmapHeight / 2.0F, bitmapWidth, this.contentBitmapHeight / 2.0F, this.waveColor & 0xFFFFFF, this.waveColor, Shader.TileMode.CLAMP);
    Paint paint = new Paint();
    paint.setShader(linearGradient);
    canvas.drawPaint(paint);
    recycleBitmap(this.mContentShaderBitmap);
    this.mContentShaderBitmap = bitmap;
    // Places the strip at the snapshot's right end: at width 1000 with the arrow shown, 850 - 100
    // gives 750.
    this.arrowX = (this.bitmapOffsetX + this.contentBitmapWidth - bitmapWidth);
    this.slideThreshold = ((int)(this.width * 0.8F));
    // From an 800 px base: LONG keeps 800, REGULAR gives 400, SHORT gives 266 by integer division.
    switch (this.slideLengthToActivate)
    {
    case REGULAR:
      this.slideThreshold /= 2;
      break;
    case SHORT:
      this.slideThreshold /= 3;
      break;
    case LONG:
      break;
    }
  }

  private void drawArrow(Canvas canvas)
  {
    if (this.arrow != null)
    {
      this.arrow.drawArrow(canvas);
    }
  }

  private void drawContent(Canvas canvas)
  {
    float left = this.touchX - this.touchStartX;
    if (this.mContentBitmap == null || this.mContentBitmap.isRecycled())
      return;
    switch (this.state)
    {
    case WAVE:
      // In WAVE the real view is shown and the snapshot is not drawn; the message is sent every
      // frame.
      this.handler.sendEmptyMessage(2);
      return;
    case SLIDE:
    case SLIDE_REVERSE:
      // While sliding, the real view is hidden so only the snapshot moves.
      this.handler.sendEmptyMessage(1);
      break;
    case SLIDE_FINISH:
      // The content moves linearly from finishStartX to the full width: finishStartX 800, width
      // 1000, finishFrame 8 gives 900.
      left = this.finishStartX + (this.width - this.finishStartX) * this.finishFrame / 16.0F;
      break;
    case PAUSE:
        break;
    }

    // The source is cut by left on the right and the destination shifted right by left, keeping
    // equal widths (no scaling) and a fixed right edge: bitmap 850, left 100 gives src 0..750 and
    // dst 100..850.
    Rect src = updateCachedRect(0, 0, -(int)left + this.mContentBitmap.getWidth(), this.mContentBitmap.getHeight());
    RectF dst = updateCachedRectF(left + this.bitmapOffsetX, this.contentTop, this.bitmapOffsetX + this.mContentBitmap.getWidth(), this.contentTop + this.mContentBitmap.getHeight());
    canvas.drawBitmap(this.mContentBitmap, src, dst, this.paint);
    // The fade strip shows while frame is below 8, including -1 while idle or sliding, so it
    // disappears halfway through the reveal.
    if ((this.frame * 1.0F / 16.0F < 0.5F) && (isArrowBeingShown()))
      canvas.drawBitmap(this.mContentShaderBitmap, this.arrowX, this.contentTop, this.paint);
  }

  /**
   * A single hump that follows the finger while frame is -1, then, from frame 0, a flattening hump
   * with a background-coloured circle growing inside the band.
   */
  private class SlideWave extends BbSlideWaveOnlyView.Wave
  {
    private float radius;
    private float centerX;
    private OvershootInterpolator interpolator = new OvershootInterpolator();
    private float centerY;
    private Paint fillPaint;
    private int waveStep;

    public SlideWave(float maxAmplitude)
    {
      // The superclass constructor calls createPoints, which here is the override, before this
      // class's field initializers run; the override therefore uses only outer fields and
      // amplitude.
      super(BbSlideWaveOnlyView.this.width * 2.0F, maxAmplitude);
      this.currentAmplitude = (this.amplitude * 1.2F);
      this.fillPaint = new Paint();
      this.fillPaint.setAntiAlias(true);
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.fillPaint.setColor(BbSlideWaveOnlyView.this.resources.getColor(R.color.bb_custom_animation_background));
      // Integer division of the width; a radius 10 px past the half-width reaches both side edges
      // at full progress.
      this.centerX = (BbSlideWaveOnlyView.this.width / 2);
      this.centerY = (BbSlideWaveOnlyView.this.mLevelLine + (BbSlideWaveOnlyView.this.height - BbSlideWaveOnlyView.this.mLevelLine) / 2.0F);
      this.radius = (this.centerX + 10.0F);
      this.waveStep = (BbSlideWaveOnlyView.this.width / 6);
    }

    @Override
    protected void createPoints()
    {
      // Points at x 0, width/2 and width; only the middle one is raised by amplitude, for example
      // 100 px on a 500 px tall view.
      this.pointCount = 3;
      this.points = new ArrayList(this.pointCount);
      for (int i = 0; i < this.pointCount; i++)
      {
        PointF p = new PointF(BbSlideWaveOnlyView.this.width * i / 2, i == 1 ? BbSlideWaveOnlyView.this.mLevelLine - this.amplitude : BbSlideWaveOnlyView.this.mLevelLine);
        this.points.add(p);
      }
    }

    @Override
    public void drawWave(Canvas canvas)
    {
      if (BbSlideWaveOnlyView.this.frame < 0)
      {
        // Wave follows the finger while sliding
        this.path.reset();
        // Puts the middle point at touchX: width 1000, touchX 300 gives offset 200 and the hump at
        // 300; the flat runs one width past each end keep the band covered as it shifts.
        this.scrollOffset = (this.points.get(1).x - BbSlideWaveOnlyView.this.touchX);
        this.path.moveTo(this.points.get(0).x - BbSlideWaveOnlyView.this.width - this.scrollOffset, BbSlideWaveOnlyView.this.mLevelLine);
        this.path.lineTo(this.points.get(0).x - this.scrollOffset, this.points.get(0).y);
        this.path.cubicTo(this.points.get(0).x + this.waveStep - this.scrollOffset, this.points.get(0).y, this.points.get(1).x - this.waveStep - this.scrollOffset, this.points.get(1).y, this.points.get(1).x - this.scrollOffset, this.points.get(1).y);
        this.path.cubicTo(this.points.get(1).x + this.waveStep - this.scrollOffset, this.points.get(1).y, this.points.get(2).x - this.waveStep - this.scrollOffset, this.points.get(2).y, this.points.get(2).x - this.scrollOffset, this.points.get(2).y);
        this.path.lineTo(this.points.get(2).x + BbSlideWaveOnlyView.this.width - this.scrollOffset, BbSlideWaveOnlyView.this.mLevelLine);
        this.path.lineTo(this.points.get(2).x + BbSlideWaveOnlyView.this.width - this.scrollOffset, BbSlideWaveOnlyView.this.height);
        this.path.lineTo(this.points.get(0).x - BbSlideWaveOnlyView.this.width - this.scrollOffset, BbSlideWaveOnlyView.this.height);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
      }
      else
      {
        BbSlideWaveOnlyView.this.frame += 1;
        float progress = BbSlideWaveOnlyView.this.frame * 1.0F / 16.0F;
        if (progress > 1.0F)
        {
          // Past progress 1 the whole band is filled with the background colour; the Xfermode is
          // cleared because the pre-19 path leaves SRC_ATOP on fillPaint.
          this.path.reset();
          this.path.moveTo(this.points.get(0).x - BbSlideWaveOnlyView.this.width, BbSlideWaveOnlyView.this.mLevelLine);
          this.path.lineTo(this.points.get(2).x + BbSlideWaveOnlyView.this.width, BbSlideWaveOnlyView.this.mLevelLine);
          this.path.lineTo(this.points.get(2).x + BbSlideWaveOnlyView.this.width, BbSlideWaveOnlyView.this.height);
          this.path.lineTo(this.points.get(0).x - BbSlideWaveOnlyView.this.width, BbSlideWaveOnlyView.this.height);
          this.path.close();
          this.fillPaint.setXfermode(null);
          canvas.drawPath(this.path, this.fillPaint);
        }
        else
        {
          // The overshoot value is added to the middle point's y, which sits amplitude above the
          // level line, so the hump sinks to the line and dips briefly below it while the
          // interpolation overshoots.
          this.currentAmplitude = (this.amplitude * this.interpolator.getInterpolation(progress));
          this.path.reset();
          this.path.moveTo(this.points.get(0).x - BbSlideWaveOnlyView.this.width, BbSlideWaveOnlyView.this.mLevelLine);
          this.path.lineTo(this.points.get(0).x, this.points.get(0).y);
          this.path.cubicTo(this.points.get(0).x + this.waveStep, this.points.get(0).y, this.points.get(1).x - this.waveStep, this.points.get(1).y + this.currentAmplitude, this.points.get(1).x, this.points.get(1).y + this.currentAmplitude);
          this.path.cubicTo(this.points.get(1).x + this.waveStep, this.points.get(1).y + this.currentAmplitude, this.points.get(2).x - this.waveStep, this.points.get(2).y, this.points.get(2).x, this.points.get(2).y);
          this.path.lineTo(this.points.get(2).x + BbSlideWaveOnlyView.this.width, BbSlideWaveOnlyView.this.mLevelLine);
          this.path.lineTo(this.points.get(2).x + BbSlideWaveOnlyView.this.width, BbSlideWaveOnlyView.this.height);
          this.path.lineTo(this.points.get(0).x - BbSlideWaveOnlyView.this.width, BbSlideWaveOnlyView.this.height);
          this.path.close();
          // Older platforms draw the growing circle through an offscreen bitmap instead of clipPath
          if (AndroidUtil.getAndroidVersion() < 19)
          {
            Canvas offscreenCanvas = new Canvas(BbSlideWaveOnlyView.this.offscreenBitmap);
            offscreenCanvas.drawColor(BbSlideWaveOnlyView.this.resources.getColor(android.R.color.transparent), PorterDuff.Mode.CLEAR);
            offscreenCanvas.drawPath(this.path, this.paint);
            // SRC_ATOP keeps the circle only where the wave path already drew pixels.
            this.fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            offscreenCanvas.drawCircle(this.centerX, this.centerY, this.radius * progress, this.fillPaint);
            canvas.drawBitmap(BbSlideWaveOnlyView.this.offscreenBitmap, 0.0F, 0.0F, this.paint);
          }
          else
          {
            canvas.drawPath(this.path, this.paint);
            // The clip is not saved or restored, so content and arrow drawn later in the same
            // frame are also limited to the wave shape.
            canvas.clipPath(this.path);
            canvas.drawCircle(this.centerX, this.centerY, this.radius * progress, this.fillPaint);
          }
        }
      }
    }

    @Override
    public void resetWave()
    {
      // Restores the view's shared counters rather than a per-wave counter, returning the hump to
      // finger-following mode.
      BbSlideWaveOnlyView.this.frame = -1;
      BbSlideWaveOnlyView.this.finishFrame = 0;
      BbSlideWaveOnlyView.this.reverseFrames = 0;
    }
  }

  /**
   * Idle wave: a flat band for frames 1 to 31, then a scrolling quadratic wave whose amplitude
   * rises over 32 frames and decays over 96, restarting every 160 frames. Its frame counter is
   * separate from the view's frame field.
   */
  private class Wave
  {
    protected Paint paint;
    protected Path path;
    protected float scrollOffset = 0.0F;
    protected float startX;
    protected float currentAmplitude = 0.0F;
    protected float speed = 0.0F;
    protected int pointCount;
    private final int rampFrames = 32;
    private final int cycleFrames = 128;
    private final int holdFrames = 32;
    private final int resetFrames = 160;
    protected ArrayList<PointF> points;
    protected float waveLength;
    protected float amplitude;
    private int frame = 0;
    private float progress;

    public float getProgress()
    {
      return this.progress;
    }

    protected void createPoints()
    {
      // Width 1000, wave length 750: round(1.33 + 0.5) = 2, then 2*2 + 2 = 6, doubled to 12, plus
      // 1 gives 13 points, from -750 to 1500.
      this.pointCount = (2 * (int)Math.round(BbSlideWaveOnlyView.this.width / this.waveLength + 0.5) + 2);
      this.pointCount *= 2;
      this.pointCount += 1;
      this.points = new ArrayList(this.pointCount);
      for (int i = 0; i < this.pointCount; i++)
      {
        // Points sit a quarter wave length apart in a repeating pattern of level, crest, level,
        // trough.
        float x = i * this.waveLength / 4.0F - this.waveLength;
        float y = 0.0F;
        switch (i % 4)
        {
        case 0:
        default:
          y = BbSlideWaveOnlyView.this.mLevelLine;
          break;
        case 1:
          y = BbSlideWaveOnlyView.this.mLevelLine - this.amplitude;
          break;
        case 2:
          y = BbSlideWaveOnlyView.this.mLevelLine;
          break;
        case 3:
          y = BbSlideWaveOnlyView.this.mLevelLine + this.amplitude;
        }

        PointF p = new PointF(x, y);
        this.points.add(p);
      }
      // Scroll speed of 10 px per frame; SlideWave's points do not set it.
      this.speed = 10.0F;
    }

    public Wave(float waveLength, float amplitude)
    {
      this.waveLength = waveLength;
      this.amplitude = amplitude;
      // The closing edge returns to one wave length left of the view, matching the first point
      // before scrolling.
      this.startX = (waveLength * -1.0F);
      this.paint = new Paint();
      this.paint.setAntiAlias(true);
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setColor(BbSlideWaveOnlyView.this.waveColor);
      this.path = new Path();
      createPoints();
    }

    public void drawWave(Canvas canvas)
    {
      this.frame += 1;
      // Reaching 160 resets the counter to 0, so that frame draws the flat band.
      if (this.frame >= 160)
        resetWave();
      if (this.frame < 32)
      {
        this.path.reset();
        this.path.moveTo(0.0F, BbSlideWaveOnlyView.this.mLevelLine);
        this.path.lineTo(BbSlideWaveOnlyView.this.width + 10, BbSlideWaveOnlyView.this.mLevelLine);
        this.path.lineTo(BbSlideWaveOnlyView.this.width, BbSlideWaveOnlyView.this.height + 10);
        this.path.lineTo(0.0F, BbSlideWaveOnlyView.this.height + 10);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
      }
      else
      {
        this.scrollOffset += this.speed;
        // Resetting to 0 is seamless because the point pattern repeats every wave length.
        if (Math.abs(this.scrollOffset) >= this.waveLength)
          this.scrollOffset = 0.0F;
        if ((this.frame - 32 <= 32))
        {
          // Over frames 32 to 64 progress rises from 0 to 1; the arrow reads it through
          // getProgress.
          this.progress = ((this.frame - 32) * 1.0F / 32.0F);
          this.currentAmplitude = (this.amplitude * this.progress);
        }
        else
        {
          this.progress = 0.0F;
          // Decay runs from 95/96 of the amplitude at frame 65 down to 1/96 at frame 159.
          this.currentAmplitude = (this.amplitude * (1.0F - (this.frame - 64) * 1.0F / 96.0F));
        }
        this.path.reset();
        this.path.moveTo(this.points.get(0).x + this.scrollOffset, this.points.get(0).y);
        int i = 0;
        while (i < this.pointCount - 2)
        {
          float y1 = this.points.get(i + 1).y;
          // The control height is picked by side: trough points get level plus currentAmplitude
          // and crest points level minus it. Each step uses two points, so i ends at the last
          // index.
          this.path.quadTo(this.points.get(i + 1).x + this.scrollOffset, (y1 > BbSlideWaveOnlyView.this.mLevelLine) ? (BbSlideWaveOnlyView.this.mLevelLine + this.currentAmplitude) : (BbSlideWaveOnlyView.this.mLevelLine - this.currentAmplitude), this.points.get(i + 2).x + this.scrollOffset, this.points.get(i + 2).y);
          i += 2;
        }
        this.path.lineTo(this.points.get(i).x + this.scrollOffset, BbSlideWaveOnlyView.this.height);
        this.path.lineTo(this.startX, BbSlideWaveOnlyView.this.height);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
      }
    }

    public void resetWave()
    {
      this.frame = 0;
      this.currentAmplitude = 0.0F;
      this.progress = 0.0F;
    }
  }

  private class Arrow
  {
    private ArrayList<PointF> arrowPoints;
    private float centerX;
    private float centerY;
    private final int arrowCount = 3;
    private Paint arrowPaint;
    private final float sweepAngle = 90.0F;
    private final float angle = 45.0F;
    private final float negAngle = -45.0F;
    private final float startScale = 0.7F;
    private final float endScale = 0.7F;
    private final float maxScale = 0.9F;
    private final float minScale = 0.5F;
    private float radius;
    private float baseX;
    private float travel;
    private Path arrowPath;
    private float size;
    private float travelEnd;
    private final int pointTotal = 3;

    /**
     * A chevron centred on the content band; dragging turns its arms and grows an arc, and
     * finishing swaps it for the check bitmap.
     */
    public Arrow(float baseX, int radius)
    {
      this.centerY = (BbSlideWaveOnlyView.this.mLevelLine + (BbSlideWaveOnlyView.this.height - BbSlideWaveOnlyView.this.mLevelLine) / 2.0F);
      this.baseX = baseX;
      this.radius = radius;
      this.centerX = (this.baseX + radius);
      // The chevron drops by up to 30% of the radius as the drag approaches the threshold.
      this.travel = (radius * 0.3F);
      // Offset that brings the check bitmap from beside the arrow to the centre: with baseX 850,
      // radius 50, inset 50 and width 1000 it is 450, moving its left edge from 900 to 450 so the
      // square spans 450..550.
      this.travelEnd = (this.centerX + BbSlideWaveOnlyView.this.waveInset - BbSlideWaveOnlyView.this.width/2);
      this.size = (radius * 0.7F * (float)Math.sin(Math.toRadians(45.0D)));
      this.arrowPoints = new ArrayList(3);
      this.arrowPoints.add(new PointF(this.centerX - this.size, this.centerY - this.size));
      this.arrowPoints.add(new PointF(this.centerX, this.centerY));
      this.arrowPoints.add(new PointF(this.centerX - this.size, this.centerY + this.size));
      this.arrowPaint = new Paint();
      this.arrowPaint.setAntiAlias(true);
      this.arrowPaint.setStyle(Paint.Style.STROKE);
      this.arrowPaint.setStrokeWidth(3.0F);
      this.arrowPaint.setColor(BbSlideWaveOnlyView.this.defaultColor);
      this.arrowPath = new Path();
    }

    public void drawArrow(Canvas canvas)
    {
      switch (BbSlideWaveOnlyView.this.state)
      {
      case WAVE:
        if (BbSlideWaveOnlyView.this.waveAnimation != null)
          if (BbSlideWaveOnlyView.this.isArrowBeingShown())
          {
            // The ramp progress is folded at 0.5, so the chevron moves right by up to half the
            // inset and back during frames 32 to 64, and stays still otherwise.
            float progress = BbSlideWaveOnlyView.this.waveAnimation.getProgress();
            if ((progress > 0.0F) && (progress > 0.5F))
              progress = 1.0F - progress;
            float moveX = progress * BbSlideWaveOnlyView.this.waveInset;
            this.arrowPath.reset();
            this.arrowPath.moveTo(this.arrowPoints.get(0).x + moveX, this.arrowPoints.get(0).y);
            this.arrowPath.lineTo(this.arrowPoints.get(1).x + moveX, this.arrowPoints.get(1).y);
            this.arrowPath.lineTo(this.arrowPoints.get(2).x + moveX, this.arrowPoints.get(2).y);
            canvas.drawPath(this.arrowPath, this.arrowPaint);
          }
        break;
      case SLIDE_REVERSE:
      case SLIDE:
        // Drag distance as a fraction of the threshold; it is 0 at the press and reaches 1 where
        // the slide commits.
        float ratio = (BbSlideWaveOnlyView.this.touchX - BbSlideWaveOnlyView.this.touchStartX) / BbSlideWaveOnlyView.this.slideThreshold;
        if (ratio < 0.0F)
          return;
        if (!(BbSlideWaveOnlyView.this.isArrowBeingShown()))
          return;
        updateArrow(ratio);
        float moveY = this.travel * ratio;
        this.arrowPath.reset();
        this.arrowPath.moveTo(this.arrowPoints.get(0).x, this.arrowPoints.get(0).y + moveY);
        this.arrowPath.lineTo(this.arrowPoints.get(1).x, this.arrowPoints.get(1).y + moveY);
        this.arrowPath.lineTo(this.arrowPoints.get(2).x, this.arrowPoints.get(2).y + moveY);
        canvas.drawPath(this.arrowPath, this.arrowPaint);
        // The arc starts at 225 degrees and sweeps counter-clockwise, beginning at ratio 0.25 and
        // closing the circle at 1; ratio 0.625 gives -180.
        if (ratio > 0.25F)
          canvas.drawArc(BbSlideWaveOnlyView.this.updateCachedRectF(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius), 225.0F, -360.0F * ((ratio - 0.25F) / 0.75F), false, this.arrowPaint);
        break;
        case PAUSE:
            break;
        case SLIDE_FINISH:
            if ((BbSlideWaveOnlyView.this.checkBitmap == null) || (BbSlideWaveOnlyView.this.checkBitmap.isRecycled()))
              return;
            if (BbSlideWaveOnlyView.this.isArrowBeingShown())
            {
                // The check bitmap holds beside the arrow for 3 frames, then moves left by
                // travelEnd over the remaining 13 so it ends centred at half the width.
                float moveX = BbSlideWaveOnlyView.this.finishFrame >= 3 ? this.travelEnd * (BbSlideWaveOnlyView.this.finishFrame - 3) / 13.0F : 0.0F;
                canvas.drawBitmap(BbSlideWaveOnlyView.this.checkBitmap, BbSlideWaveOnlyView.this.checkBitmapRect, BbSlideWaveOnlyView.this.updateCachedRectF(this.baseX + BbSlideWaveOnlyView.this.waveInset - moveX, this.centerY - this.radius, this.baseX + BbSlideWaveOnlyView.this.waveInset + 2.0F * this.radius - moveX, this.centerY + this.radius), this.arrowPaint);
                break;
            }
            // Without the arrow, the check bitmap's right edge is moveX: off-screen left
            // (negative) before frame 3, then it reaches width/2 + radius at frame 16, centring
            // it.
            float moveX = (BbSlideWaveOnlyView.this.width / 2 + this.radius) * (BbSlideWaveOnlyView.this.finishFrame - 3) / 13.0F;
            canvas.drawBitmap(BbSlideWaveOnlyView.this.checkBitmap, BbSlideWaveOnlyView.this.checkBitmapRect, BbSlideWaveOnlyView.this.updateCachedRectF(moveX + -2.0F * this.radius, this.centerY - this.radius, moveX, this.centerY + this.radius), this.arrowPaint);
            break;
        }
    }

    public void resetArrow()
    {
      // Ratio 0 restores the resting chevron, since updateArrow moves the points in place and WAVE
      // drawing reuses them.
      updateArrow(0.0F);
    }

    private void updateArrow(float ratio)
    {
      // At ratio 0 the arms sit at 45 degrees upper-left and lower-left with length 0.7 radius. At
      // ratio 1 the first arm turns to 135 degrees (upper-right, 0.9 radius) and the other to 45
      // degrees (upper-left, 0.5 radius).
      float moveRatio = 90.0F * ratio;
      this.arrowPoints.get(0).x = (this.centerX - this.radius * (0.7F + 0.19999999F * ratio) * (float)Math.cos(Math.toRadians(45.0F + moveRatio)));
      this.arrowPoints.get(0).y = (this.centerY - this.radius * (0.7F + 0.19999999F * ratio) * (float)Math.sin(Math.toRadians(45.0F + moveRatio)));
      this.arrowPoints.get(2).x = (this.centerX - this.radius * (0.7F - 0.19999999F * ratio) * (float)Math.cos(Math.toRadians(Math.abs(-45.0F + moveRatio))));
      this.arrowPoints.get(2).y = (this.centerY - this.radius * (0.7F - 0.19999999F * ratio) * (float)Math.sin(Math.toRadians(-45.0F + moveRatio)));
    }
  }

  private static class ViewHandler extends Handler
  {
    /**
     * The weak reference lets the view be collected while messages are still queued.
     */
    private WeakReference<BbSlideWaveOnlyView> viewRef;

    public ViewHandler(BbSlideWaveOnlyView contentView)
    {
      this.viewRef = new WeakReference(contentView);
    }

    // 0: slide finished, 1: hide the content view, 2: show the content view
    @Override
    public void handleMessage(Message msg)
    {
      // Messages for a collected view are dropped.
      if (this.viewRef.get() == null)
        return;
      switch (msg.what)
      {
      case 0:
        if (this.viewRef.get().listener != null)
          this.viewRef.get().listener.onSlideFinished();
        break;
      case 1:
      this.viewRef.get().contentView.setVisibility(View.INVISIBLE);
        break;
      case 2:
        this.viewRef.get().contentView.setVisibility(View.VISIBLE);
        break;
      }
    }
  }

  /**
   * PAUSE blocks the frame loop; SLIDE_FINISH covers both the content slide-out and the reveal.
   */
  private static enum AnimationState
  {
    WAVE, SLIDE, SLIDE_REVERSE, SLIDE_FINISH, PAUSE;
    private AnimationState()
    {
    }
  }

  /**
   * Fraction of the width the drag must cover: LONG 80%, REGULAR 40%, SHORT about 26.7%.
   */
  public static enum SlideLengthToActivate
  {
    LONG, REGULAR, SHORT;
  }

  /**
   * Called on the handler's thread after the reveal completes; the frame loop stays blocked until
   * reset or resume.
   */
  public static interface IOnSlideFinishListener
  {
    public void onSlideFinished();
  }
}
