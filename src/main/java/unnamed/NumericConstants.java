package unnamed;

/**
 * A collection of common floating-point machine-dependent parameters, in order to write
 * transparent and readable formulas.
 */
public abstract class NumericConstants
{
    /** Square root of the machine epsilon. */
    public static final double SQRT_EPSILON = Math.sqrt(Math.ulp(1.0));

    /** Fourth root of the machine epsilon. */
    public static final double ROOT_EPSILON = Math.sqrt(SQRT_EPSILON);

    /** Reciprocal of {@link #SQRT_EPSILON}. */
    public static final double INV_SQRT_EPSILON = 1 / SQRT_EPSILON;

    /** Reciprocal of {@link #ROOT_EPSILON}. */
    public static final double INV_ROOT_EPSILON = 1 / ROOT_EPSILON;

    /** Natural logarithm of two. */
    public static final double LN2 = Math.log(2);
}
