package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewUtils2
{

    public static final RectF TMP_RECT = new RectF();

    /**
     * Walks upward from the view itself, so the view counts as its own ancestor. It stops at the
     * first non-View parent and throws IllegalArgumentException if no view along the way has the
     * id.
     */
    public static View findAncestorById(int i, View view)
    {
        // The name is resolved before the walk, so an id unknown to Resources fails here even when
        // a matching view exists.
        String s = view.getResources().getResourceName(i);
        View view1 = view;
        do
        {
            if (view1 == null)
            {
                break;
            }
            if (view1.getId() == i)
            {
                return view1;
            }
            ViewParent obj = view1.getParent();
            if (!(obj instanceof View))
            {
                break;
            }
            view1 = ((View) (obj));
        } while (true);
        throw new IllegalArgumentException((new StringBuilder()).append(s).append(" is not a valid ancestor").toString());
    }

    /**
     * Example: a view at screen position (10, 20) sized 100x50 gives the rect (10, 20, 110, 70).
     */
    public static RectF getBoundsOnScreen(View view)
    {
        int ai[] = new int[2];
        view.getLocationOnScreen(ai);
        int j = ai[0];
        int k = ai[1];
        int l = view.getWidth();
        int i = view.getHeight();
        return new RectF(j, k, j + l, k + i);
    }

    /**
     * Example: lerp(2, 10, 0.25) = 4. A fraction outside 0..1 extrapolates past the ends.
     */
    public static float lerp(float f, float f1, float f2)
    {
        return (f1 - f) * f2 + f;
    }

    /**
     * Maps f4 from the range [f2, f3] onto [f, f1] and clamps outside that range. Example: f4 =
     * 0.5 with a range of 0..1 and ends 0..10 gives 5. When flag is set and f4 lies outside 0..1,
     * the range is ignored and f4 extrapolates directly.
     */
    public static float lerpWithBounds(float f, float f1, float f2, float f3, float f4, boolean flag)
    {
        if (flag && (f4 < 0.0F || f4 > 1.0F))
        {
            return lerp(f, f1, f4);
        }
        if (f4 < f2)
        {
            return f;
        }
        if (f4 > f3)
        {
            return f1;
        } else
        {
            return lerp(f, f1, (f4 - f2) / (f3 - f2));
        }
    }

    /**
     * The result is truncated toward zero by the int cast.
     */
    public static int lerpInt(float f, int i, int j, float f1, float f2)
    {
        if (f2 < f)
        {
            return i;
        }
        if (f2 > f1)
        {
            return j;
        } else
        {
            return (int)lerp(i, j, (f2 - f) / (f1 - f));
        }
    }

}
