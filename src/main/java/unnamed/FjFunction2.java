/*
 * One fj F implementation that picks its behaviour by the index fixed at construction. It
 * dispatches to Validation conversion and parsing helpers, to Option, Writer and Zipper helpers,
 * and to project-specific string, bean and grade-rule functions. Indices 0–20 are exposed as
 * shared constants. Callers pass an index and an argument of the type that branch casts to, and a
 * wrong type fails with ClassCastException at call time.
 */
package unnamed;

import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.grade.bean.InstUserSubmissionBean;
import com.melnofen.mobile.utils.shared.StringWrapper;

import fj.F;
import fj.Function;
import fj.Monoid;
import fj.P;
import fj.data.Either;
import fj.data.Option;
import fj.data.Validation;
import fj.data.Writer;
import fj.data.Zipper;

/**
 * A single F whose index selects the function. Constants cover indices 0–20. Indices 21–28 need
 * new FjFunction2(index). (The fj.Class constructor and its branch, index 29, reached only fj's
 * internals and no project code created it: they were taken out.)
 */
public final class FjFunction2 implements F {
    public static final FjFunction2 VALIDATION_OF = new FjFunction2(0);
    public static final FjFunction2 IS_FAIL = new FjFunction2(1);
    public static final FjFunction2 TO_EITHER = new FjFunction2(2);
    public static final FjFunction2 IS_FAIL_ALT = new FjFunction2(3);
    public static final FjFunction2 FAIL_VALUE = new FjFunction2(4);
    public static final FjFunction2 IS_SUCCESS = new FjFunction2(5);
    public static final FjFunction2 SUCCESS_VALUE = new FjFunction2(6);
    public static final FjFunction2 PARSE_BYTE = new FjFunction2(7);
    public static final FjFunction2 PARSE_DOUBLE = new FjFunction2(8);
    public static final FjFunction2 PARSE_FLOAT = new FjFunction2(9);
    public static final FjFunction2 PARSE_INT = new FjFunction2(10);
    public static final FjFunction2 PARSE_LONG = new FjFunction2(11);
    public static final FjFunction2 FAIL_VALUE_ALT = new FjFunction2(12);
    public static final FjFunction2 PARSE_SHORT = new FjFunction2(13);
    public static final FjFunction2 COMPOSE_OPTION = new FjFunction2(14);
    public static final FjFunction2 WRITER_UNIT = new FjFunction2(15);
    public static final FjFunction2 ZIPPER_PAIR = new FjFunction2(16);
    public static final FjFunction2 ZIPPER_NEXT = new FjFunction2(17);
    public static final FjFunction2 ZIPPER_PREVIOUS = new FjFunction2(18);
    public static final FjFunction2 ZIPPER_PREVIOUS_PAIR = new FjFunction2(19);
    public static final FjFunction2 ZIPPER_NEXT_PAIR = new FjFunction2(20);
    /**
     * Chooses the branch in f. Any value outside 0–27 behaves like 28 because of the default
     * label.
     */
    public final int index;

    public FjFunction2(int index) {
        this.index = index;
    }

    @Override // fj.F
    public final Object f(Object obj) {
        // Only branches 24 and 26 set this. Starting at false makes a null bean yield
        // Boolean.FALSE.
        boolean present = false;
        switch (this.index) {
            case 0:
                // Turns an Either into a Validation: a left becomes a failure and a right becomes
                // a success.
                return Validation.validation((Either) obj);
            case 1:
                return Boolean.valueOf(((Validation) obj).isFail());
            case 2:
                return ((Validation) obj).toEither();
            case 3:
                // Gives the same result as index 1.
                return Boolean.valueOf(((Validation) obj).isFail());
            case 4: {
                Validation validation = (Validation) obj;
                F<String, Validation<NumberFormatException, Byte>> parseByte = Validation.parseByte;
                // fj's fail() returns the failure value and raises an error when the validation is
                // a success.
                return validation.fail();
            }
            case 5:
                return Boolean.valueOf(((Validation) obj).isSuccess());
            case 6: {
                Validation validation = (Validation) obj;
                F<String, Validation<NumberFormatException, Byte>> parseByte = Validation.parseByte;
                // Returns the success value. For a failing validation, fj's success() raises an
                // error.
                return validation.success();
            }
            case 7:
                // Each parse branch returns a Validation that holds a NumberFormatException
                // instead of throwing. For example, "12" gives success 12 and "x" gives a failure.
                return Validation.parseByte((String) obj);
            case 8:
                return Validation.parseDouble((String) obj);
            case 9:
                return Validation.parseFloat((String) obj);
            case 10:
                return Validation.parseInt((String) obj);
            case 11:
                return Validation.parseLong((String) obj);
            case 12: {
                Validation validation = (Validation) obj;
                F<String, Validation<NumberFormatException, Byte>> parseByte = Validation.parseByte;
                // Gives the same result as index 4.
                return validation.fail();
            }
            case 13:
                return Validation.parseShort((String) obj);
            case 14:
                // Function.compose applies the given F first and then Option.fromNull. The result
                // is a function whose null outputs become none and whose other outputs become
                // some.
                return Function.compose(Option.fromNull(), (F) obj);
            case 15:
                // Pairs the value with the string monoid's empty log.
                return Writer.unit(obj, Monoid.stringMonoid);
            case 16:
                return ((Zipper) obj).p();
            case 17:
                // next and previous return an Option that is none at either end of the zipper.
                return ((Zipper) obj).next();
            case 18:
                return ((Zipper) obj).previous();
            case 19:
                // Function.join(P.p2()) maps a zipper z to the pair (z, z), so this yields an
                // Option of the moved zipper paired with itself.
                return ((Zipper) obj).previous().map(Function.join(P.p2()));
            case 20:
                return ((Zipper) obj).next().map(Function.join(P.p2()));
            case 21:
                // True only when StringUtil.isEmpty reports the string as non-empty.
                return Boolean.valueOf(!StringUtil.isEmpty((String) obj));
            case 22:
                return ((StringWrapper) obj).GetString();
            case 23:
                // A null check only, so a wrapper holding an empty string still gives true.
                return Boolean.valueOf((StringWrapper) obj != null);
            case 24:
                if (((InstUserSubmissionBean) obj) != null) {
                    present = true;
                }
                return Boolean.valueOf(present);
            case 25:
                return CourseSDKUtil.convertGradeScale((GradeScaleBean) obj);
            case 26:
                if (((GradeScaleBean) obj) != null) {
                    present = true;
                }
                return Boolean.valueOf(present);
            case 27:
                return new GradeRuleFunction((GradeRule) obj, 0);
            case 28:
            // Index 28 and every unknown index build the rule function with flag 1.
            default:
                return new GradeRuleFunction((GradeRule) obj, 1);
        }
    }
}
