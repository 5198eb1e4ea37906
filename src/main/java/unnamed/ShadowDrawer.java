/*
 * Base for subclasses that draw with a ShadowRenderer onto a Canvas at a given alpha and
 * transform. Each instance owns a Matrix, while one identity Matrix is shared.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

public abstract class ShadowDrawer
{
    /**
     * Shared by all instances, so modifying it would affect every user.
     */
    public static final Matrix identityMatrix;
    public final Matrix matrix;
    
    static {
        identityMatrix = new Matrix();
    }
    
    public ShadowDrawer() {
        this.matrix = new Matrix();
    }
    
    public abstract void draw(final Matrix matrix, final ShadowRenderer shadowRenderer, final int alpha, final Canvas canvas);
}
