package unnamed;

/**
 * Positions in a tabular grade scale (BbGradePillUtil), best first; the ordinal is the scale index.
 */
public enum GradeScaleLevel {
    FIRST,
    SECOND,
    THIRD,
    FORTH,
    FIFTH
}
