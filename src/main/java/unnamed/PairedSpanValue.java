/*
 * Gives an elevation animation its end value by mode: 0 adds hoveredFocusedTranslationZ to the
 * base elevation, 1 adds translationZ, and any other mode uses the base elevation alone.
 */
package unnamed;

public final class PairedSpanValue extends ElevationAnimatorListener {
    public final int mode;
    public final ElevationControllerImpl controller;

    public PairedSpanValue(ElevationControllerImpl elevationControllerImpl, int i) {
        super(elevationControllerImpl);
        this.mode = i;
        this.controller = elevationControllerImpl;
    }

    /**
     * Reads the controller's values at each call, so changes made after construction are used.
     * With elevation 6 and translationZ 2, mode 1 gives 8.
     */
    @Override // unnamed.ElevationAnimatorListener
    public final float computeEndElevation() {
        switch (this.mode) {
            case 0:
                return this.controller.elevation + this.controller.hoveredFocusedTranslationZ;
            case 1:
                return this.controller.elevation + this.controller.translationZ;
            default:
                return this.controller.elevation;
        }
    }
}
