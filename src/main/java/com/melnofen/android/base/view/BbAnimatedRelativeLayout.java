/*
 * Abstract RelativeLayout that paints a filled shape behind its children. Subclasses fill the
 * point and control-point lists and turn them into a Path, which onDraw fills with one
 * anti-aliased paint. Construction runs readAttrs and then init, which calls preInit before the
 * colour is chosen and calls initPoints last. Each size change stores the new size, clears both
 * lists and calls initPoints again. Layout-editor previews skip all of this.
 */
package com.melnofen.android.base.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melnofen.android.appkit.R;

import java.util.ArrayList;

public abstract class BbAnimatedRelativeLayout
  extends RelativeLayout
{
  protected static final float EPSILON = 1.0E-05F;
  /**
   * Null means init falls back to the dark grey toolbar colour; setting it in readAttrs or preInit
   * overrides that.
   */
  protected Integer mColor = null;
  protected Paint mPaint;
  protected int mViewHeight;
  protected int mViewWidth;
  protected ArrayList<Point> controlPoints = new ArrayList();
  protected ArrayList<Point> points = new ArrayList();

  public BbAnimatedRelativeLayout(Context context)
  {
    this(context, null);
  }

  public BbAnimatedRelativeLayout(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public BbAnimatedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    // These hooks run inside the superclass constructor, before a subclass's own field
    // initializers, so overrides must not rely on subclass fields being set.
    readAttrs(context, attrs, defStyleAttr);
    init();
  }

  @TargetApi(21)
  public BbAnimatedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    readAttrs(context, attrs, defStyleAttr);
    init();
  }

  protected abstract Path getOutlinePath(ArrayList<Point> points, ArrayList<Point> controlPoints);

  protected void init()
  {
    if (isInEditMode())
      return;
    preInit();
    setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    this.mPaint = new Paint();
    this.mPaint.setAntiAlias(true);
    this.mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    if (this.mColor == null)
      this.mColor = Integer.valueOf(getContext().getResources().getColor(R.color.appkit_toolbar_dark_grey_bg));
    this.mPaint.setColor(this.mColor.intValue());
    // Before the first onSizeChanged, mViewWidth and mViewHeight are still 0 here.
    initPoints();
  }

  protected abstract void initPoints();

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    if (!isInEditMode())
      canvas.drawPath(getOutlinePath(this.points, this.controlPoints), this.mPaint);
  }

  @Override
  public void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
  {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    if (isInEditMode())
      return;
    this.mViewHeight = height;
    this.mViewWidth = width;
    // Clearing first lets initPoints append to empty lists; without it, each resize would stack
    // another set of points.
    resetPoints();
    initPoints();
  }

  protected abstract void preInit();

  protected void readAttrs(Context context, AttributeSet attrs, int defStyleAttr)
  {
  }

  public void resetPoints()
  {
    this.points.clear();
    this.controlPoints.clear();
  }

  public void setHeight(float height)
  {
    // The float height is truncated, so 120.7f becomes 120. When the view has no params yet, the
    // width defaults to MATCH_PARENT.
    ViewGroup.LayoutParams localLayoutParams = getLayoutParams();
    if (localLayoutParams == null)
      localLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)height);
    else
      localLayoutParams.height = ((int)height);
    setLayoutParams(localLayoutParams);
  }

  public void updateLayout(float progress)
  {
    updateLayout(progress, false);
  }

  public abstract void updateLayout(float progress, boolean flag);

  public static abstract interface OnOutsideMenuBoundsDrawingListener
  {
    public abstract void onAllowDrawingOutsideMenuViewBounds(boolean allow);
  }
}
