/*
 * Holds one ShapeAppearancePathProvider, built when the class loads and shared through the static
 * field.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearancePathProvider;

public abstract class ShapePathHolder {
    public static final ShapeAppearancePathProvider pathProvider = new ShapeAppearancePathProvider();
}
