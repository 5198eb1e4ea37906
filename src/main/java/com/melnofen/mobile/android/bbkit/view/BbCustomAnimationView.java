/*
 * Relative layout that plays a custom animation by letting a reflection-built drawable paint over
 * its normal content. It owns a lazily created BbCustomAnimationHelper: the constructors build the
 * drawable from XML attributes outside the layout editor, setAnimationType starts an animation,
 * and onDraw draws frames, invalidating while the drawable reports the animation still running and
 * otherwise posting a ChoiceAnimationRunnable. While animating, the fade type is exposed as an
 * extra drawable state. Touches go to onTouchDelegate, which consumes none unless a subclass
 * overrides it.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnofen.mobile.android.bbkit.drawable.BbCustomAnimationDrawableBase;

import unnamed.ChoiceAnimationRunnable;

@Deprecated public class BbCustomAnimationView extends RelativeLayout
  implements View.OnTouchListener
{
  public BbCustomAnimationHelper helper;

  public BbCustomAnimationView(Context paramContext)
  {
    super(paramContext);
    getHelper();
    setOnTouchListener(this);
    // Layouts skip onDraw by default; clearing this flag is needed for the animation frames drawn
    // in onDraw to appear.
    setWillNotDraw(false);
    // In the layout editor no drawable is created, so the view draws only as a plain layout there.
    if (!isInEditMode())
      initDrawable(paramContext, null);
  }

  public BbCustomAnimationView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    getHelper();
    setOnTouchListener(this);
    setWillNotDraw(false);
    if (!isInEditMode())
      initDrawable(paramContext, paramAttributeSet);
  }

  public BbCustomAnimationView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    getHelper();
    setOnTouchListener(this);
    setWillNotDraw(false);
    if (!isInEditMode())
      initDrawable(paramContext, paramAttributeSet);
  }

  public BbCustomAnimationDrawableBase getDrawable()
  {
    return getHelper().getDrawable();
  }

  public BbCustomAnimationHelper getHelper()
  {
    // Created on first use so constructors, callbacks and getters all share one helper.
    if (this.helper == null)
      this.helper = new BbCustomAnimationHelper();
    return this.helper;
  }

  public void initDrawable(final Context context, final AttributeSet paramAttributeSet)
  {
    getHelper().initDrawable(context, paramAttributeSet, this);
  }

  @Override
  public int[] onCreateDrawableState(int paramInt)
  {
    // Asks for two extra slots beyond the caller's request, leaving room for the fade state merged
    // below.
    int[] arrayOfInt = super.onCreateDrawableState(2 + paramInt);
    // Reads the field instead of calling getHelper, since this can run from the superclass
    // constructor before the helper exists.
    if ((this.helper != null) && (this.helper.isInAnimation()))
    {
      switch (getDrawable().getAnimationType())
      {
      case TYPE_FADE_IN:
        mergeDrawableStates(arrayOfInt, BbCustomAnimationHelper.STATE_FADE_IN_ANIMATION);
        break;
      case TYPE_FADE_OUT:
        mergeDrawableStates(arrayOfInt, BbCustomAnimationHelper.STATE_FADE_OUT_ANIMATION);
        break;
      default:
        break;
      }
    }
    return arrayOfInt;
  }

  public void onCustomizeAnimationEnd()
  {
    // The flag is cleared before the refresh so the fade state drops out; the type is read before
    // reset so the listener receives the type that just finished.
    getHelper().setInAnimation(false);
    refreshDrawableState();
    BbCustomAnimationDrawableBase.AnimationType localAnimationType = getDrawable().getAnimationType();
    getDrawable().reset();
    if (getHelper().getAnimatedViewListener() != null)
      getHelper().getAnimatedViewListener().onAnimatedEnd(localAnimationType);
  }

  public void onCustomizeAnimationStart()
  {
    // invalidate triggers the first animated onDraw; later frames are requested from onDraw
    // itself.
    getHelper().setInAnimation(true);
    refreshDrawableState();
    invalidate();
    if (getHelper().getAnimatedViewListener() != null)
      getHelper().getAnimatedViewListener().onAnimatedStart(getDrawable().getAnimationType());
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    if ((getHelper().isInAnimation()) && (getDrawable() != null) && (getDrawable().getAnimationType() != BbCustomAnimationDrawableBase.AnimationType.TYPE_NONE))
    {
      getDrawable().draw(canvas);
      // While the drawable reports the animation still running, each frame requests the next;
      // otherwise a ChoiceAnimationRunnable is posted to run after this draw pass.
      if (getDrawable().checkAnimationStatusDelegate())
        invalidate();
      else
        new Handler().post(new ChoiceAnimationRunnable(8, this));
      // Returning here skips the normal layout drawing for animated frames.
      return;
    }
    super.onDraw(canvas);
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return onTouchDelegate(paramView, paramMotionEvent);
  }

  public boolean onTouchDelegate(View paramView, MotionEvent paramMotionEvent)
  {
    return false;
  }

  public void setAnimatedViewListener(BbCustomAnimationHelper.IBbCustomAnimatedViewListener paramIBbCustomAnimatedViewListener)
  {
    getHelper().setAnimatedViewListener(paramIBbCustomAnimatedViewListener);
  }

  public void setAnimationBackgroundColor(int paramInt)
  {
    if (getDrawable() != null)
      getDrawable().setBackgroundColor(paramInt);
  }

  public void setAnimationType(BbCustomAnimationDrawableBase.AnimationType paramAnimationType)
  {
    // Without a drawable the call does nothing and no start is signalled to the listener.
    if (getDrawable() != null)
    {
      getDrawable().setAnimationType(paramAnimationType);
      onCustomizeAnimationStart();
    }
  }

  public void setCustomDrawable(String paramString)
  {
    getHelper().setCustomDrawable(paramString, this);
  }

  public void setDuration(int paramInt)
  {
    if (getDrawable() != null)
      getDrawable().setDuration(paramInt);
  }
}
