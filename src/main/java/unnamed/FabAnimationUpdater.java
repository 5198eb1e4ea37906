/*
 * Drives a floating action button animation frame by frame. Each update reads the animator's float
 * fraction and interpolates the host view's alpha and scale between the stored start and end
 * values. It also computes an interpolated value, stores it in host.p and passes it with the
 * shared matrix to host.a. The matrix is then set as the view's image matrix, so that call has to
 * come before setImageMatrix.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.animation.AnimationUtils;

public final class FabAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final Matrix matrix;

    public final FloatingActionButtonImpl host;
    public final float alphaFrom;
    public final float alphaTo;
    public final float scaleXFrom;
    public final float scaleXTo;
    public final float scaleYFrom;
    public final float translationFrom;
    public final float translationTo;

    public FabAnimationUpdater(FloatingActionButtonImpl host,
                               float alphaFrom, float alphaTo, float scaleXFrom,
                               float scaleXTo, float scaleYFrom,
                               float translationFrom, float translationTo,
                               Matrix matrix) {
        this.host = host;
        this.alphaFrom = alphaFrom;
        this.alphaTo = alphaTo;
        this.scaleXFrom = scaleXFrom;
        this.scaleXTo = scaleXTo;
        this.scaleYFrom = scaleYFrom;
        this.translationFrom = translationFrom;
        this.translationTo = translationTo;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; any other value type makes this cast throw.
        float fraction = (Float) animator.getAnimatedValue();

        // The five-argument lerp spreads the alpha change over fractions 0 to 0.2 only. For
        // example, fraction 0.1 gives the midpoint of alphaFrom and alphaTo, and from 0.2 onward
        // alpha stays at alphaTo.
        host.v.setAlpha(AnimationUtils.lerp(alphaFrom, alphaTo, 0.0F, 0.2F, fraction));
        host.v.setScaleX(AnimationUtils.lerp(scaleXFrom, scaleXTo, fraction));
        host.v.setScaleY(AnimationUtils.lerp(scaleYFrom, scaleXTo, fraction));
        host.p = AnimationUtils.lerp(translationFrom, translationTo, fraction);

        host.a(AnimationUtils.lerp(translationFrom, translationTo, fraction),
                this.matrix);
        host.v.setImageMatrix(this.matrix);
    }
}
