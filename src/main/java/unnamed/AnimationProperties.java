/*
 * Shared PropertyCompat constants: a Float property named translationAlpha and a Rect property
 * named clipBounds, each built with its own int argument.
 */
package unnamed;

import android.graphics.Rect;

public abstract class AnimationProperties {

    public static final PropertyCompat TRANSLATION_ALPHA = new PropertyCompat(Float.class, "translationAlpha", 18);

    public static final PropertyCompat CLIP_BOUNDS = new PropertyCompat(Rect.class, "clipBounds", 19);
}
