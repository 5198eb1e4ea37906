/*
 * Arithmetic helpers over one numeric representation chosen by kind: DECIMAL works on BigDecimal
 * values and INTEGER on BigInteger values. Each method casts its arguments to that type, so
 * passing the other type throws ClassCastException.
 */
package unnamed;

import com.google.common.math.DoubleMath;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class NumberOperations extends StartIconUtils {
    public static final NumberOperations DECIMAL = new NumberOperations(0);
    public static final NumberOperations INTEGER = new NumberOperations(1);

    // 0 operates on BigDecimal values, anything else on BigInteger values
    public final int kind;

    public NumberOperations(int kind) {
        this.kind = kind;
    }

    @Override
    public double toDouble(Number v) {
        switch (kind) {
            case 0:
                return ((BigDecimal) v).doubleValue();
            default:
                return AsyncBase.bigIntegerToDouble((BigInteger) v);
        }
    }

    @Override
    public Number minus(Number a, Number b) {
        switch (kind) {
            case 0:
                return ((BigDecimal) a).subtract((BigDecimal) b);
            default:
                return ((BigInteger) a).subtract((BigInteger) b);
        }
    }

    /**
     * Kind 0 ignores mode and keeps the exact binary value, so 0.1 gives
     * 0.1000000000000000055511151231257827021181583404541015625, and NaN or infinity throws
     * NumberFormatException; other kinds round to an integer, e.g. 2.5 with HALF_EVEN gives 2, and
     * throw ArithmeticException for non-finite input.
     */
    @Override
    public Number fromDouble(double x, RoundingMode mode) {
        switch (kind) {
            case 0:
                return new BigDecimal(x);
            default:
                return DoubleMath.roundToBigInteger(x, mode);
        }
    }

    /**
     * Returns -1, 0 or 1; a BigDecimal zero at any scale, such as 0.00, gives 0.
     */
    @Override
    public int sign(Number v) {
        switch (kind) {
            case 0:
                return ((BigDecimal) v).signum();
            default:
                return ((BigInteger) v).signum();
        }
    }
}
