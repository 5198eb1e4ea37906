/*
 * Supplies an end elevation of zero to the ElevationAnimatorListener it extends.
 */
package unnamed;

public final class ZeroFloatProvider extends ElevationAnimatorListener {

    @Override
    public final float computeEndElevation() {
        return 0.0F;
    }

    public ZeroFloatProvider(ElevationShapeHolder holder) {
        super(holder);
    }
}
