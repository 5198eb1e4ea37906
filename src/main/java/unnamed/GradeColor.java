package unnamed;

/**
 * The grade pill's colour bands (BbGradePillUtil), from the top of the scale down. Each band's
 * value is the lowest ratio of the band above it: a ratio of 0.9 or more is green, 0.8 up to 0.9
 * yellow-green, 0.7 up to 0.8 yellow, 0.6 up to 0.7 orange, below 0.6 red.
 */
public enum GradeColor {
    GREEN(1.0),
    YELLOW_GREEN(0.9),
    YELLOW(0.8),
    ORANGE(0.7),
    RED(0.6);

    private final double scaleValue;

    GradeColor(double scaleValue) {
        this.scaleValue = scaleValue;
    }

    public static double getScaleValue(GradeColor color) {
        return color.scaleValue;
    }
}
