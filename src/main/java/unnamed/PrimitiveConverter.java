package unnamed;

import fj.F;

/**
 * Useful mappings between primitive types as F instances.
 */
public final class PrimitiveConverter implements F {
    /**
     * Selects the conversion in f; the constants below fix the code used by each one.
     */
    public final int code;

    public PrimitiveConverter(final int code) {
        this.code = code;
    }

    /**
     * The argument must be the boxed type the code expects, or the cast throws ClassCastException.
     * A null argument throws NullPointerException when unboxed.
     */
    public Object f(final Object primitiveValue) {
        switch (code) {
            // Given a Character, convert to a Byte
            case 0: return (byte) ((Character)primitiveValue).charValue();
            // Given a Character, convert to a Double
            case 1: return (double) ((Character)primitiveValue).charValue();
            // Given a Character, convert to a Float
            case 2: return (float) ((Character)primitiveValue).charValue();
            // Given a Character, convert to a Integer
            case 3: return (int) ((Character)primitiveValue).charValue();
            // Given a Boolean, convert to a Byte
            case 4: return (byte) (((Boolean)primitiveValue).booleanValue() ? 1 : 0);
            // Given a Character, convert to a Long
            case 5: return (long) ((Character)primitiveValue).charValue();
            // Given a Character, convert to a Short
            case 6: return (short) ((Character)primitiveValue).charValue();
            // Given a Double, convert to a Boolean
            case 7: return ((Double)primitiveValue).doubleValue() != 0.0;
            // Given a Double, convert to a Byte
            case 8: return (byte) (int) ((Double)primitiveValue).doubleValue();
            // Given a Double, convert to a Character
            case 9: return (char) (int) ((Double)primitiveValue).doubleValue();
            // Given a Double, convert to a Float
            case 10: return (float) ((Double)primitiveValue).doubleValue();
            // Given a Double, convert to a Integer
            case 11: return (int) ((Double)primitiveValue).doubleValue();
            // Given a Double, convert to a Long
            case 12: return (long) ((Double)primitiveValue).doubleValue();
            // Given a Double, convert to a Short
            case 13: return (short) (int) ((Double)primitiveValue).doubleValue();
            // Given a Float, convert to a Boolean
            case 14: return ((Float)primitiveValue).floatValue() != 0.0F;
            // Given a Boolean, convert to a Character
            case 15: return (char) (((Boolean)primitiveValue).booleanValue() ? 1 : 0);
            // Given a Float, convert to a Byte
            case 16: return (byte) (int) ((Float)primitiveValue).floatValue();
            // Given a Float, convert to a Character
            case 17: return (char) (int) ((Float)primitiveValue).floatValue();
            // Given a Float, convert to a Double
            case 18: return (double) ((Float)primitiveValue).floatValue();
            // Given a Float, convert to a Integer
            case 19: return (int) ((Float)primitiveValue).floatValue();
            // Given a Float, convert to a Long
            case 20: return (long) ((Float)primitiveValue).floatValue();
            // Given a Float, convert to a Short
            case 21: return (short) (int) ((Float)primitiveValue).floatValue();
            // Given a Integer, convert to a Boolean
            case 22: return ((Integer)primitiveValue).intValue() != 0;
            // Given a Integer, convert to a Byte
            case 23: return (byte) ((Integer)primitiveValue).intValue();
            // Given a Integer, convert to a Character
            case 24: return (char) ((Integer)primitiveValue).intValue();
            // Given a Integer, convert to a Double
            case 25: return (double) ((Integer)primitiveValue).intValue();
            // Given a Boolean, convert to a Double
            case 26: return ((Boolean)primitiveValue).booleanValue() ? 1.0 : 0.0;
            // Given a Integer, convert to a Float
            case 27: return (float) ((Integer)primitiveValue).intValue();
            // Given a Integer, convert to a Long
            case 28: return (long) ((Integer)primitiveValue).intValue();
            // Given a Integer, convert to a Short
            default: return (short) ((Integer)primitiveValue).intValue();
        }
    }

    /**
     * Convert a Character to a Byte.
     */
    public static final PrimitiveConverter CHAR_TO_BYTE =
        new PrimitiveConverter(0);

    /**
     * Convert a Character to a Double.
     */
    public static final PrimitiveConverter CHAR_TO_DOUBLE =
        new PrimitiveConverter(1);

    /**
     * Convert a Character to a Float.
     */
    public static final PrimitiveConverter CHAR_TO_FLOAT =
        new PrimitiveConverter(2);

    /**
     * Convert a Character to a Integer.
     */
    public static final PrimitiveConverter CHAR_TO_INT =
        new PrimitiveConverter(3);

    /**
     * Convert a Boolean to a Byte.
     */
    public static final PrimitiveConverter BOOLEAN_TO_BYTE =
        new PrimitiveConverter(4);

    /**
     * Convert a Character to a Long.
     */
    public static final PrimitiveConverter CHAR_TO_LONG =
        new PrimitiveConverter(5);

    /**
     * Convert a Character to a Short.
     */
    public static final PrimitiveConverter CHAR_TO_SHORT =
        new PrimitiveConverter(6);

    /**
     * Convert a Double to a Boolean.
     */
    public static final PrimitiveConverter DOUBLE_TO_BOOLEAN =
        new PrimitiveConverter(7);

    /**
     * Convert a Double to a Byte.
     */
    public static final PrimitiveConverter DOUBLE_TO_BYTE =
        new PrimitiveConverter(8);

    /**
     * Convert a Double to a Character.
     */
    public static final PrimitiveConverter DOUBLE_TO_CHAR =
        new PrimitiveConverter(9);

    /**
     * Convert a Double to a Float.
     */
    public static final PrimitiveConverter DOUBLE_TO_FLOAT =
        new PrimitiveConverter(10);

    /**
     * Convert a Double to a Integer.
     */
    public static final PrimitiveConverter DOUBLE_TO_INT =
        new PrimitiveConverter(11);

    /**
     * Convert a Double to a Long.
     */
    public static final PrimitiveConverter DOUBLE_TO_LONG =
        new PrimitiveConverter(12);

    /**
     * Convert a Double to a Short.
     */
    public static final PrimitiveConverter DOUBLE_TO_SHORT =
        new PrimitiveConverter(13);

    /**
     * Convert a Float to a Boolean.
     */
    public static final PrimitiveConverter FLOAT_TO_BOOLEAN =
        new PrimitiveConverter(14);

    /**
     * Convert a Boolean to a Character.
     */
    public static final PrimitiveConverter BOOLEAN_TO_CHAR =
        new PrimitiveConverter(15);

    /**
     * Convert a Float to a Byte.
     */
    public static final PrimitiveConverter FLOAT_TO_BYTE =
        new PrimitiveConverter(16);

    /**
     * Convert a Float to a Character.
     */
    public static final PrimitiveConverter FLOAT_TO_CHAR =
        new PrimitiveConverter(17);

    /**
     * Convert a Float to a Double.
     */
    public static final PrimitiveConverter FLOAT_TO_DOUBLE =
        new PrimitiveConverter(18);

    /**
     * Convert a Float to a Integer.
     */
    public static final PrimitiveConverter FLOAT_TO_INT =
        new PrimitiveConverter(19);

    /**
     * Convert a Float to a Long.
     */
    public static final PrimitiveConverter FLOAT_TO_LONG =
        new PrimitiveConverter(20);

    /**
     * Convert a Float to a Short.
     */
    public static final PrimitiveConverter FLOAT_TO_SHORT =
        new PrimitiveConverter(21);

    /**
     * Convert a Integer to a Boolean.
     */
    public static final PrimitiveConverter INT_TO_BOOLEAN =
        new PrimitiveConverter(22);

    /**
     * Convert a Integer to a Byte.
     */
    public static final PrimitiveConverter INT_TO_BYTE =
        new PrimitiveConverter(23);

    /**
     * Convert a Integer to a Character.
     */
    public static final PrimitiveConverter INT_TO_CHAR =
        new PrimitiveConverter(24);

    /**
     * Convert a Integer to a Double.
     */
    public static final PrimitiveConverter INT_TO_DOUBLE =
        new PrimitiveConverter(25);

    /**
     * Convert a Boolean to a Double.
     */
    public static final PrimitiveConverter BOOLEAN_TO_DOUBLE =
        new PrimitiveConverter(26);

    /**
     * Convert a Integer to a Float.
     */
    public static final PrimitiveConverter INT_TO_FLOAT =
        new PrimitiveConverter(27);

    /**
     * Convert a Integer to a Long.
     */
    public static final PrimitiveConverter INT_TO_LONG =
        new PrimitiveConverter(28);

    /**
     * Convert a Integer to a Short.
     */
    public static final PrimitiveConverter INT_TO_SHORT =
        new PrimitiveConverter(29);

}
