/*
 * Adds tick marks to a seek bar. loadFromAttributes reads the thumb, the tick-mark drawable and an
 * optional tint list and tint mode from styled attributes. applyTickMarkTint wraps and tints the
 * drawable once either tint was supplied. drawTickMarks paints one mark per step across the padded
 * track. The tick-mark fields are shared by these methods, so tinting only takes effect after the
 * flags are set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public final class AppCompatSeekBarHelper
  extends DropDownItemClickListener
{
  public Drawable tickMark;
  public ColorStateList tickMarkTintList = null;
  public PorterDuff.Mode tickMarkTintMode = null;
  /**
   * These flags record whether each tint attribute was supplied; while both are false,
   * applyTickMarkTint leaves the drawable untouched.
   */
  public boolean hasTickMarkTint = false;
  public boolean hasTickMarkTintMode = false;
  public final AppCompatSeekBar view;
  
  public AppCompatSeekBarHelper(AppCompatSeekBar seekBar)
  {
    super(seekBar);
    view = seekBar;
  }
  
  public final void applyTickMarkTint()
  {
    if ((tickMark != null) && ((hasTickMarkTint) || (hasTickMarkTintMode)))
    {
      // Mutating before wrapping keeps the tint from reaching other drawables that share the same
      // constant state; the wrapped result replaces the field.
      tickMark = DrawableCompat.wrap(tickMark.mutate());
      if (hasTickMarkTint) {
        DrawableCompat.setTintList(tickMark, tickMarkTintList);
      }
      if (hasTickMarkTintMode) {
        DrawableCompat.setTintMode(tickMark, tickMarkTintMode);
      }
      // The wrapper can be a new object, so the seek bar's current drawable state is pushed to it
      // again.
      if (tickMark.isStateful()) {
        tickMark.setState(view.getDrawableState());
      }
    }
  }
  
  public final void drawTickMarks(Canvas canvas)
  {
    if (tickMark != null)
    {
      AppCompatSeekBar seekBar = view;
      int max = seekBar.getMax();
      // A max of 0 or 1 draws no marks at all.
      if (max > 1)
      {
        int width = tickMark.getIntrinsicWidth();
        int height = tickMark.getIntrinsicHeight();
        int halfHeight = 1;
        int halfWidth;
        // A negative intrinsic size falls back to a half-extent of 1, giving 2x2 bounds; width 8
        // gives bounds -4 to 4, centred on the origin so each mark is centred on the canvas
        // position.
        if (width >= 0) {
          halfWidth = width / 2;
        } else {
          halfWidth = 1;
        }
        if (height >= 0) {
          halfHeight = height / 2;
        }
        tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
        // The gap between marks is the padded track width divided by max; width 500, padding 25 on
        // each side and max 10 give 45 px.
        float f = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        f /= max;
        int saveCount = canvas.save();
        canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
        // The loop runs max+1 times, so marks land at both ends of the track. The canvas moves
        // rather than the bounds, and is then restored to the saved count.
        for (int i = 0; i <= max; i++)
        {
          tickMark.draw(canvas);
          canvas.translate(f, 0.0F);
        }
        canvas.restoreToCount(saveCount);
      }
    }
  }
  
  @Override
  public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr)
  {
    super.loadFromAttributes(attrs, defStyleAttr);
    AppCompatSeekBar seekBar = view;
    TintTypedArray array = TintTypedArray.obtainStyledAttributes(seekBar.getContext(), attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
    ViewCompat.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), R.styleable.AppCompatSeekBar, attrs, array.getWrappedTypeArray(), defStyleAttr, 0);
    Drawable thumb = array.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
    if (thumb != null) {
      seekBar.setThumb(thumb);
    }
    Drawable newTickMark = array.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
    Drawable oldTickMark = tickMark;
    if (oldTickMark != null) {
      // Clearing the old drawable's callback stops it from invalidating the seek bar after
      // replacement.
      oldTickMark.setCallback(null);
    }
    tickMark = newTickMark;
    if (newTickMark != null)
    {
      newTickMark.setCallback(seekBar);
      DrawableCompat.setLayoutDirection(newTickMark, seekBar.getLayoutDirection());
      if (newTickMark.isStateful()) {
        newTickMark.setState(seekBar.getDrawableState());
      }
      applyTickMarkTint();
    }
    seekBar.invalidate();
    if (array.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode))
    {
      tickMarkTintMode = DrawableUtils.parseTintMode(array.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), tickMarkTintMode);
      hasTickMarkTintMode = true;
    }
    if (array.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint))
    {
      tickMarkTintList = array.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
      hasTickMarkTint = true;
    }
    array.recycle();
    applyTickMarkTint();
  }
}
