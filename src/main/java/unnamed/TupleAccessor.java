/*
 * Shared function constants that, by kind, read parts of V7 and V8 vectors or test, build or
 * unwrap fj Validation values. Each public constant is a TupleAccessor with a fixed kind. The
 * constructor is public too, and any kind outside 0 to 28 unwraps a success value the same way
 * kind 29 does.
 */
package unnamed;

import fj.F;
import fj.data.Validation;
import fj.data.vector.V7;
import fj.data.vector.V8;

public final class TupleAccessor implements F {
    /**
     * Kinds 0 to 6 take a V7 and return its stream, its product form via p, or one of its first
     * five elements.
     */
    public static final TupleAccessor v7ToStream = new TupleAccessor(0);
    public static final TupleAccessor v7Product = new TupleAccessor(1);
    public static final TupleAccessor v7First = new TupleAccessor(2);
    public static final TupleAccessor v7Second = new TupleAccessor(3);
    public static final TupleAccessor v7Third = new TupleAccessor(4);
    public static final TupleAccessor v7Fourth = new TupleAccessor(5);
    public static final TupleAccessor v7Fifth = new TupleAccessor(6);

    /**
     * Kinds 7 to 16 take a V8. Kinds 7 to 9 read elements six to eight, 10 and 11 give the stream
     * and p, and 12 to 16 read elements one to five.
     */
    public static final TupleAccessor v8Sixth = new TupleAccessor(7);
    public static final TupleAccessor v8Seventh = new TupleAccessor(8);
    public static final TupleAccessor v8Eighth = new TupleAccessor(9);
    public static final TupleAccessor v8ToStream = new TupleAccessor(10);
    public static final TupleAccessor v8Product = new TupleAccessor(11);
    public static final TupleAccessor v8First = new TupleAccessor(12);
    public static final TupleAccessor v8Second = new TupleAccessor(13);
    public static final TupleAccessor v8Third = new TupleAccessor(14);
    public static final TupleAccessor v8Fourth = new TupleAccessor(15);
    public static final TupleAccessor v8Fifth = new TupleAccessor(16);

    /**
     * Kinds 17, 18 and 20 return a boxed isFail result, and kind 19 returns isSuccess.
     */
    public static final TupleAccessor validationIsFail1 = new TupleAccessor(17);
    public static final TupleAccessor validationIsFail2 = new TupleAccessor(18);
    public static final TupleAccessor validationIsSuccess1 = new TupleAccessor(19);
    public static final TupleAccessor validationIsFail3 = new TupleAccessor(20);

    /**
     * Kinds 21 to 25 all wrap the argument unchanged as a success, so these five constants give
     * equal results.
     */
    public static final TupleAccessor validationSuccess1 = new TupleAccessor(21);
    public static final TupleAccessor validationSuccess2 = new TupleAccessor(22);
    public static final TupleAccessor validationSuccess3 = new TupleAccessor(23);
    public static final TupleAccessor validationSuccess4 = new TupleAccessor(24);
    public static final TupleAccessor validationSuccess5 = new TupleAccessor(25);

    /**
     * Kind 26 tests isFail and kind 27 returns the failure value.
     */
    public static final TupleAccessor validationIsFail4 = new TupleAccessor(26);
    public static final TupleAccessor validationFail = new TupleAccessor(27);

    /**
     * Kind 28 tests isSuccess and kind 29 returns the success value.
     */
    public static final TupleAccessor validationIsSuccess2 = new TupleAccessor(28);
    public static final TupleAccessor validationSuccess6 = new TupleAccessor(29);

    public final int kind;

    public TupleAccessor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object value) {
        // Each case casts value to the type it needs, so passing another type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return ((V7)value).toStream();
            case 1:
                return ((V7)value).p();
            case 2:
                return ((V7)value)._1();
            case 3:
                return ((V7)value)._2();
            case 4:
                return ((V7)value)._3();
            case 5:
                return ((V7)value)._4();
            case 6:
                return ((V7)value)._5();
            case 7:
                return ((V8)value)._6();
            case 8:
                return ((V8)value)._7();
            case 9:
                return ((V8)value)._8();
            case 10:
                return ((V8)value).toStream();
            case 11:
                return ((V8)value).p();
            case 12:
                return ((V8)value)._1();
            case 13:
                return ((V8)value)._2();
            case 14:
                return ((V8)value)._3();
            case 15:
                return ((V8)value)._4();
            case 16:
                return ((V8)value)._5();
            case 17:
                return ((Validation)value).isFail();
            case 18:
                return ((Validation)value).isFail();
            case 19:
                return ((Validation)value).isSuccess();
            case 20:
                return ((Validation)value).isFail();
            case 21:
                return Validation.success(value);
            case 22:
                return Validation.success(value);
            case 23:
                return Validation.success(value);
            case 24:
                return Validation.success(value);
            case 25:
                return Validation.success(value);
            case 26:
                return ((Validation)value).isFail();
            case 27: {
                // reading the field initializes Validation
                F<String, Validation<NumberFormatException, Byte>> parseByte = Validation.parseByte;
                return ((Validation)value).fail();
            }
            case 28:
                return ((Validation)value).isSuccess();
            // Kind 29 and any unlisted kind end up here and unwrap the success value, after the
            // same field read as kind 27.
            default: {
                F<String, Validation<NumberFormatException, Byte>> parseByte = Validation.parseByte;
                return ((Validation)value).success();
            }
        }
    }
}
