/*
 * Holds one captured value and an integer kind, so that a single F instance can act as many
 * different Functional Java functions. Each call to f casts the captured value and the argument to
 * the types that kind expects, then maps, compares, unfolds, submits, looks up or converts them. A
 * kind that does not match the value's type fails with ClassCastException. Any kind with no case
 * falls to the default, which runs the value as a Try1.
 */
package unnamed;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbstudent.grades.util.SDKGradeUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import fj.F;
import fj.F0;
import fj.Ordering;
import fj.P;
import fj.P1;
import fj.P2;
import fj.Try;
import fj.control.parallel.Callables;
import fj.control.parallel.Strategy;
import fj.data.Either;
import fj.data.Java;
import fj.data.Option;
import fj.data.Stream;
import fj.data.TreeMap;
import fj.data.Validation;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.One;
import fj.data.fingertrees.Single;
import fj.data.optic.PTraversal;
import fj.function.Try0;
import fj.function.Try1;
import fj.parser.Result;

import java.util.BitSet;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorService;

// Kind selects which operation f performs with the captured value. (Kinds 2, 8 to 17, 22, 24 and 25
// reached only Functional Java's internals, and no project code created them: they were taken out.)
public final class CompositeFunction implements F<Object, Object> {

    /**
     * Set at construction and never changed; it decides how both value and the argument of f are
     * read.
     */
    public final int kind;
    public final Object value;

    public CompositeFunction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object f(Object a) {
        Object result;
        switch (kind) {
            case 0:
                // Returns a new Callable that applies the argument function to the captured
                // Callable's result; nothing runs yet.
                Callable callable = (Callable) Callables.fmap((F) a).f((Callable) this.value);
                result = callable;
                break;
            case 1:
                // Ignores the argument and evaluates the captured Try0 at once through Try.f.
                return Try.f((Try0) this.value)._1();
            case 3:
                Single single = (Single) a;
                // Appends the argument Single's element to the right end of the captured Deep
                // tree.
                result = ((Deep) this.value).snoc(single.value());
                break;
            case 4:
                One one = (One) a;
                result = ((MakeTree) this.value).single(one.value());
                break;
            case 5:
                result = ((Either.LeftProjection) this.value).map((F) a);
                break;
            case 6:
                result = ((Either.RightProjection) this.value).map((F) a);
                break;
            case 7:
                // Compares two StringBuffers by content. Different lengths answer false at once;
                // otherwise the first differing char does, so "ab" against "ac" stops at index 1
                // with false.
                StringBuffer buffer = (StringBuffer) this.value;
                StringBuffer other = (StringBuffer) a;
                Boolean booleanEquals = Boolean.TRUE;
                if (buffer.length() != other.length()) {
                    booleanEquals = Boolean.FALSE;
                } else {
                    for (int index = 0; index < buffer.length(); index++) {
                        if (buffer.charAt(index) != other.charAt(index)) {
                            booleanEquals = Boolean.FALSE;
                            break;
                        }
                    }
                }
                result = booleanEquals;
                break;
            case 18:
                Integer i = ((Integer) a);
                BitSet bitSet = (BitSet) this.value;
                Option<P2<Boolean, Integer>> bitList;
                // This is one unfold step over the bits. For a BitSet holding bits 0 and 2,
                // length() is 3, so indexes 0, 1 and 2 give (true, 1), (false, 2) and (true, 3),
                // and index 3 gives none.
                if (i == bitSet.length())
                    bitList = Option.none();
                else {
                    bitList = Option.some(P.p(bitSet.get(i), i + 1));
                }
                result = bitList;
                break;
            case 19:
                Comparable captured = (Comparable) this.value;
                Comparable comparable = (Comparable) a;
                // The captured value is the left operand, so captured 1 against argument 2 yields
                // LT.
                result = Ordering.fromInt(captured.compareTo(comparable));
                break;
            case 20:
                // Returns a function that applies the argument function at every focus of the
                // captured traversal.
                result = ((PTraversal) this.value).modify((F) a);
                break;
            case 21:
                final Stream stream = (Stream) a;
                Validation res;
                // This is one parser step. An empty input stream fails with the error made by the
                // captured F0; otherwise the head is the parsed value and the tail is the rest of
                // the input.
                if (stream.isEmpty())
                    res = Validation.fail(((F0) this.value).f());
                else
                    res = Validation.success(Result.result(stream.tail()._1(), stream.head()));
                result = res;
                break;
            case 23:
                CourseOutlineObjectBean outlineObjectBean = (CourseOutlineObjectBean) a;

                // Computed from the course ID before the null check, so the course bean must be
                // non-null even for a null outline object.
                boolean isUltra = CommonUtil.isUltra(((CourseBean) this.value).getId());
                GradableContent gradableObj;
                if (outlineObjectBean == null) {
                    gradableObj = null;
                } else {
                    gradableObj = new GradableContent();
                    ContentType contentType = CourseSDKUtil.convertContentTypeFromSdk(outlineObjectBean.getCourseOutLineType());
                    gradableObj.setContentType(contentType);
                    ContentAttribute contentAttribute = CourseSDKUtil.convertContentAttribute(outlineObjectBean);
                    // SCORM content has its attribute marked gradable; all other types keep the
                    // converted attribute as it is.
                    gradableObj.setContentAttribute(contentType == ContentType.SCORM
                            ? CourseSDKUtil.setIsGradableTrue(contentAttribute) : contentAttribute);
                    gradableObj.setRwdUrl(outlineObjectBean.getRwdUrl());
                    gradableObj.setGradableType(SDKGradeUtil.getGradableType(outlineObjectBean));
                    gradableObj.setContentId(outlineObjectBean.getId());
                    gradableObj.setColumnId(CourseSDKUtil.getOutlineColumnId(outlineObjectBean));
                    CourseOutlineGradeSummaryBean gradeSummary = SDKGradeUtil.getGradeSummary(outlineObjectBean);
                    if (gradeSummary != null) {
                        gradableObj.setToGradeCount(gradeSummary.getSubmissionToGrade());
                        gradableObj.setToPostCount(gradeSummary.getSubmissionToPost());
                    } else {
                        // With no grade summary, both counts are set to Integer.MAX_VALUE rather
                        // than zero.
                        gradableObj.setToGradeCount(Integer.MAX_VALUE);
                        gradableObj.setToPostCount(Integer.MAX_VALUE);
                    }
                    // Submission and total counts are filled only when isUltra holds and a summary
                    // exists; otherwise they keep GradableContent's defaults.
                    if (isUltra && gradeSummary != null) {
                        gradableObj.setSubmissionCount(gradeSummary.getSubmissionCount());
                        gradableObj.settotalCount(gradeSummary.getTotalCount());
                    }
                }
                result = gradableObj;
                break;
            case 26:
                // Submits the argument P1 as a Callable to the captured executor. The returned
                // Future is wrapped through Strategy.obtain into a P1 that waits on it when
                // forced.
                Object strategyFuture = (Strategy.obtain(((ExecutorService) this.value).submit(Java.P1_Callable().f((P1) a))));
                result = strategyFuture;
                break;
            case 27:
                Object strategyFuture2 = (Strategy.obtain(
                        ((CompletionService) this.value).submit(Java.P1_Callable().f((P1) a))));
                result = strategyFuture2;
                break;
            case 28:
                // Looks up the argument as a key, giving an Option that is none when the key is
                // absent.
                result = ((TreeMap) this.value).get(a);
                break;
            default:
                Validation validation;
                try {
                    // Catches Exception only, so an Error thrown by the Try1 still propagates.
                    validation = Validation.success(((Try1) this.value).f(a));
                } catch (Exception e) {
                    validation = Validation.fail(e);
                }
                result = validation;
                break;
        }

        return result;
    }

}
