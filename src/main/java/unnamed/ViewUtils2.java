/*
 * Static helpers for views and animation values: finding an ancestor by id, reading a view's
 * on-screen bounds, and linear interpolation with optional clamping to a sub-range of fractions.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewUtils2
{

    public static final RectF TMP_RECT = new RectF();

    /**
     * Walks from the view itself up through parents that are Views and returns the first match, so
     * the view can match itself. The resource name is looked up before the walk, so an id with no
     * resource name fails there instead of with this method's message.
     */
    public static View findAncestorById(int id, View view)
    {
        String resourceName = view.getResources().getResourceName(id);
        View current = view;
        do
        {
            if (current == null)
            {
                break;
            }
            if (current.getId() == id)
            {
                return current;
            }
            ViewParent parent = current.getParent();
            // The walk ends at the top, where the parent is not a View, or at a view with a null
            // parent.
            if (!(parent instanceof View))
            {
                break;
            }
            current = ((View) (parent));
        } while (true);
        // Reached only when no view in the chain has the id.
        throw new IllegalArgumentException((new StringBuilder()).append(resourceName).append(" is not a valid ancestor").toString());
    }

    public static RectF getBoundsOnScreen(View view)
    {
        int location[] = new int[2];
        // The bounds use the current width and height with no transform applied; for example, a
        // 100x50 view at (20, 30) gives 20, 30, 120, 80.
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int width = view.getWidth();
        int height = view.getHeight();
        return new RectF(left, top, left + width, top + height);
    }

    public static float lerp(float startValue, float endValue, float fraction)
    {
        // No clamping here: a fraction of 1.5 from 0 to 10 gives 15.
        return (endValue - startValue) * fraction + startValue;
    }

    /**
     * Maps fraction from the range [startFraction, endFraction] onto [startValue, endValue] and
     * clamps outside that range. Example: fraction = 0.5 with a range of 0..1 and ends 0..10 gives
     * 5. When allowOvershoot is set and fraction lies outside 0..1, the range is ignored and
     * fraction extrapolates directly.
     */
    public static float lerpWithBounds(float startValue, float endValue, float startFraction, float endFraction, float fraction, boolean allowOvershoot)
    {
        if (allowOvershoot && (fraction < 0.0F || fraction > 1.0F))
        {
            return lerp(startValue, endValue, fraction);
        }
        if (fraction < startFraction)
        {
            return startValue;
        }
        if (fraction > endFraction)
        {
            return endValue;
        } else
        {
            // Example: a range of 0.2..0.6 with a fraction of 0.4 rescales to 0.5, giving the
            // midpoint of the two values.
            return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
        }
    }

    /**
     * Same clamped mapping as lerpWithBounds without overshoot, then truncated toward zero by the
     * int cast. The parameter order differs: startFraction comes first and endFraction after the
     * two values. Example: 0..1 with a fraction of 0.55 between 0 and 10 gives 5.
     */
    public static int lerpInt(float startFraction, int startValue, int endValue, float endFraction, float fraction)
    {
        if (fraction < startFraction)
        {
            return startValue;
        }
        if (fraction > endFraction)
        {
            return endValue;
        } else
        {
            return (int)lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
        }
    }

}
