package unnamed;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.util.LocaleHelper;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.data.SubmissionState;
import com.melnofen.android.bbstudent.assessmentoverview.AssessmentOverviewDataProviderImpl;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.model.grade.bean.InstUserSubmissionBean;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

import fj.Equal;
import fj.F;
import fj.F0;
import fj.F4;
import fj.F5;
import fj.F6;
import fj.F7;
import fj.F8;
import fj.Function;
import fj.Hash;
import fj.Monoid;
import fj.Ord;
import fj.Ordering;
import fj.P;
import fj.P2;
import fj.P3;
import fj.Semigroup;
import fj.control.parallel.ParModule;
import fj.control.parallel.Promise;
import fj.data.Either;
import fj.data.Iteratee;
import fj.data.Stream;
import fj.data.TreeMap;
import fj.data.Writer;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.Digit;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;
import fj.data.optic.PLens;
import fj.data.optic.POptional;
import fj.data.optic.PPrism;
import fj.data.optic.PSetter;
import fj.parser.Parser;

/**
 * caseId picks the behavior. The meaning and type of first, second and third depend on the case,
 * and a mismatch throws ClassCastException. Any caseId not listed falls through to default.
 */
public final class SwitchFunction implements F {
    public final Object first, second, third;
    public final int caseId;

    public SwitchFunction(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first; this.second = second; this.third = third;
    }

    /**
     * Sets up case 0, with the grade status in first, the due date in second and the provider in
     * third.
     */
    public SwitchFunction(AssessmentOverviewDataProviderImpl dataProvider, GradeStatus gradeStatus, Long dueDate) {
        caseId = 0;
        third = dataProvider;
        first = gradeStatus;
        second = dueDate;
    }

    @Override
    public final Object f(Object obj) {
        SubmissionState submissionState;
        SubmissionItem submissionItem;
        Object paramTwo;
        Object paramThree;
        Object local;
        Object result;
        switch (caseId){
            case 0:
                InstUserSubmissionBean userSubmission;
                SubmissionBean submission;
                userSubmission = (InstUserSubmissionBean) obj;
                GradeStatus gradeStatus = (GradeStatus) first;
                paramTwo = (Long) second;
                paramThree = (AssessmentOverviewDataProviderImpl) third;
                submissionItem = new SubmissionItem();
                submission = userSubmission.getCurrentSubmission();
                if (submission != null) {
                    submissionItem.setAttemptNumber(submission.getSubmissionNumber());
                    // The submit date is the modify time only while needing grading. GRADED and
                    // POSTED use the graded date instead.
                    if (gradeStatus == GradeStatus.NEEDS_GRADING) {
                        submissionItem.setModifyTimestamp(submission.getSubmitDate());
                    }
                    submissionItem.setSubmissionId(submission.getId());
                    SharedGradeBean submissionGrade = submission.getGrade();
                    if (submissionGrade != null) {
                        submissionItem.setGrade(CourseSDKUtil.convertGradeBean(submissionGrade));
                        submissionItem.setGradeId(submissionGrade.getId());
                        boolean hasComment;
                        if (!CollectionUtil.isNotEmpty(submissionGrade.getComments())) {
                            hasComment = false;
                        } else {
                            hasComment = true;
                        }
                        submissionItem.setHasComment(hasComment);
                        if (gradeStatus == GradeStatus.GRADED || gradeStatus == GradeStatus.POSTED) {
                            submissionItem.setModifyTimestamp(submissionGrade.getGradedDate());
                        }
                    }
                } else {
                    // With no current submission the overall grade is used, and the modify time is
                    // 0 when there is no grade.
                    SharedGradeBean userGrade = userSubmission.getGrade();
                    submissionItem.setGrade(CourseSDKUtil.convertGradeBean(userGrade));
                    long gradedDate;
                    if (userGrade == null) {
                        gradedDate = 0L;
                    } else {
                        gradedDate = userGrade.getGradedDate();
                    }
                    submissionItem.setModifyTimestamp(gradedDate);
                }
                // State is a bit set. It starts as INVALID or EXEMPT, then OVERRIDE and LATE bits
                // are OR-ed in.
                submissionState = SubmissionState.INVALID;
                // A due-date accommodation counts as exempt and also suppresses LATE.
                if (userSubmission.isExempt() || userSubmission.isEnableDueDateAccommodation()) {
                    submissionState = SubmissionState.EXEMPT;
                }
                int state = submissionState.getValue();
                SharedGradeBean overallGrade = userSubmission.getGrade();
                // OVERRIDE is set if either the overall grade or the current attempt's grade is
                // overridden.
                if (overallGrade != null && overallGrade.isOverride()) {
                    state |= SubmissionState.OVERRIDE.getValue();
                }
                SubmissionBean currentSubmission = userSubmission.getCurrentSubmission();
                if (currentSubmission != null) {
                    SharedGradeBean currentGrade = currentSubmission.getGrade();
                    if (currentGrade != null && currentGrade.isOverride()) {
                        state |= SubmissionState.OVERRIDE.getValue();
                    }
                    Long submitDate = CourseSDKUtil.convertLong(currentSubmission.getSubmitDate());
                    // LATE requires a submit date strictly after a non-null due date, so an equal
                    // time is on time.
                    if (submitDate != null && paramTwo != null && submitDate.longValue() > ((Long) paramTwo).longValue() && !userSubmission.isEnableDueDateAccommodation()) {
                        state |= SubmissionState.LATE.getValue();
                    }
                }
                submissionItem.setState(state);
                submissionItem.setTotalAttemptCount(userSubmission.getTotalAttempt());
                submissionItem.setUserProfile(CourseSDKUtil.convertProfile(userSubmission.getUser(), LocaleHelper.getCustomLanguage(BbAppKitApplication.getInstance()), ""));
                result = submissionItem;
                return result;
            // Joins a left Deep, a middle node and a right Deep. The measure sums all three, the
            // prefix comes from the left, the suffix from the right, and the middle is chosen by
            // the size of the left suffix digit.
            case 1: {
                Measured measured = (Measured) first;
                Deep leftDeep = (Deep) second;
                Node node = (Node) third;
                Deep rightDeep = (Deep) obj;
                Measured nodeMeasured = measured.nodeMeasured();
                Object measure = measured.sum(measured.sum(leftDeep.b, nodeMeasured.measure(node)), rightDeep.b);
                Digit leftPrefix = leftDeep.c;
                FingerTree leftMiddle = leftDeep.d;
                Digit leftSuffix = leftDeep.e;
                Digit rightPrefix = rightDeep.c;
                FingerTree rightMiddle = rightDeep.d;
                MakeTree makeTree = FingerTree.mkTree(nodeMeasured);
                FingerTree middle = (FingerTree) leftSuffix.match(
                        new FingerTreeCaseFunction(rightPrefix, nodeMeasured, leftMiddle, makeTree, node, rightMiddle, 0),
                        new FingerTreeCaseFunction(rightPrefix, nodeMeasured, leftMiddle, makeTree, node, rightMiddle, 1),
                        new FingerTreeCaseFunction(rightPrefix, nodeMeasured, leftMiddle, makeTree, node, rightMiddle, 2),
                        new FingerTreeCaseFunction(rightPrefix, nodeMeasured, leftMiddle, makeTree, node, rightMiddle, 3));
                return new Deep(nodeMeasured, measure, leftPrefix, middle, rightDeep.e);
            }
            case 2:
                return new DispatchFunction3(4, (Equal) first, (P3) obj, (Equal) second, (Equal) third);
            case 3:
                // Writers are equal when their run() pairs are equal.
                result = Equal.p2Equal((Equal) first, (Equal) second).eq(((Writer) third).run(), ((Writer) obj).run());
                return result;
            case 4:
                // Compares both maps as streams of key/value pairs, so the entries must match one
                // for one in order.
                result = Equal.streamEqual(Equal.p2Equal((Equal) first, (Equal) second))
                        .eq(((TreeMap) third).toStream(), ((TreeMap) obj).toStream());
                return result;
            case 5:
                Equal mLocalEqual1 = (Equal) first;
                P2 mLocalP2One = (P2) second;
                Equal mLocalEqual2 = (Equal) third;
                P2 mLocalP2Two = (P2)obj;
                // Pairs are equal only when both components are equal under their own Equal.
                if(mLocalEqual1.eq(mLocalP2One._1(), mLocalP2Two._1())
                        && mLocalEqual2.eq(mLocalP2One._2(), mLocalP2Two._2()))
                {
                    result = true;
                } else{
                    result = false;
                }
                return result;
            case 6:
                Either mLocalEither2 = (Either) first;
                Equal mLocalEqual3 = (Equal) second;
                Equal mLocalEqual4 = (Equal) third;
                Either mLocalEither3 = (Either) obj;
                // Eithers are equal only on the same side with equal values. A Left never equals a
                // Right.
                if((mLocalEither2.isLeft()
                        && mLocalEither3.isLeft()
                        && ((Boolean) ((F) mLocalEqual3.a.f(mLocalEither2.left().value())).f(mLocalEither3.left().value()))
                        .booleanValue())
                        || (mLocalEither2.isRight()
                        && mLocalEither3.isRight()
                        && ((Boolean) ((F) mLocalEqual4.a.f(mLocalEither2.right().value())).f(mLocalEither3.right().value()))
                        .booleanValue()))
                {
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 7:
                // Cases 7 to 11 partially apply a wider function to first, second, third and obj.
                return new DispatchFunction3(6, (F8) first, second, third, obj);
            case 8:
                return new DispatchFunction3(7, (F7) first, second, third, obj);
            case 9:
                return new DispatchFunction3(8, (F6) first, second, third, obj);
            case 10:
                return new DispatchFunction3(9, (F5) first, second, third, obj);
            case 11:
                return new PartialF4Function((F4) first, second, third, obj, 0);
            case 12:
                // Combines three hashes as ((h1 + 100141) * 419 + h2) * 419 + h3 with int
                // wraparound. For three hashes of 0 the result is 400984917.
                int i = (((Hash) first).hash(((P3)obj)._1()) + 100141) * 419;
                int j = (((Hash) second).hash(((P3)obj)._2()) + i) * 419;
                return ((Hash) third).hash(((P3)obj)._3()) + j;
            case 13:
                return (Iteratee.IterV) ((Iteratee.Input) obj).apply((IterateeContinuation) first, (IterateeContinuation) second, (IterCallbackD) third);
            case 14:
                return (Iteratee.IterV) ((Iteratee.Input) obj).apply((IterCallbackB) first, (IterCallbackB) second, (IterateeStepSupplier) third);
            case 15:
                return P.p(
                        ((Monoid) first).sum(
                                ((P2) second)._1(),
                                ((P2) obj)._1()),
                        ((Monoid) third).sum(
                                ((P2) second)._2(),
                                ((P2) obj)._2()));
            case 16:
                // Any Left sorts before any Right. Same-side values use the Ord in second (left)
                // or third (right).
                if(((Either)first).isLeft())
                {
                    if(((Either)obj).isLeft()) {
                        result = (Ordering)((F) ((Ord) second).a
                                .f(((Either)first).left().value()))
                                .f(((Either)obj).left().value());
                    } else {
                        result = Ordering.LT;
                    }
                } else if(((Either)obj).isLeft()) {
                    result = Ordering.GT;
                } else {
                    result = (Ordering)((F) ((Ord) third).a
                            .f(((Either)first).right().value()))
                            .f(((Either)obj).right().value());
                }
                return result;
            case 17:
                // The same setter or modifier is applied to whichever side the Either holds.
                return ((Either) obj).bimap(
                        ((PLens) first).set(second),
                        ((PLens) third).set(second));
            case 18:
                return ((Either) obj).bimap(
                        ((POptional) first).set(second),
                        ((POptional) third).set(second));
            case 19:
                return ((POptional) second)
                        .getOrModify(obj)
                        .bimap(new BifunctorMapper(0,(ChainedOptional) first, third), Function.identity());
            case 20:
                // Cases 20, 21, 23 and 24 return the mapped focus, or the monoid's zero when the
                // optic has no target.
                return ((POptional) ((OptionalHolder) first).optic).getOption(obj)
                        .map(((F) second))
                        .orSome(((Monoid) third).zero());
            case 21:
                return ((POptional) first).getOption(obj)
                        .map(((F) second))
                        .orSome(((Monoid) third).zero());
            case 22:
                return ((PPrism) second).getOrModify(obj).bimap(new BifunctorMapper(1, (PrismWrapper) first, third), Function.identity());
            case 23:
                return ((PPrism) ((OptionalHolder) first).optic).getOption(obj)
                        .map(((F) second))
                        .orSome(((Monoid) third).zero());
            case 24:
                return ((PPrism) ((PrismHolder) first).prism).getOption(obj)
                        .map(((F) second))
                        .orSome(((Monoid) third).zero());
            case 25:
                return ((Either) obj).bimap(
                        ((PSetter) first).modify(((F) second)),
                        ((PSetter) third).modify(((F) second))
                );
            case 26:
                // Parts 3 and 1 are parallel-mapped with second and part 2 runs as a promise of
                // third. The results are combined through apply into a P3.
                paramTwo = ((ParModule) first)
                        .parMap(
                                (Stream) ((P3) obj)._3(),
                                ((F) second));
                paramThree = ((ParModule) first)
                        .promise(((F) third))
                        .f(
                                ((P3) obj)._2());
                local = ((ParModule) first).parMap((Stream) ((P3) obj)._1(), ((F) second))
                        .fmap(P.p3());
                result = ((Promise) paramThree).apply(((Promise) local));
                return ((Promise) paramTwo).apply(((Promise) result));
            case 27:
                // The parser is built lazily from first, and obj is combined into its result with
                // the semigroup.
                return ((Parser)((F0) first).f())
                        .parse(second)
                        .f()
                        .map(((Semigroup) third).sum(obj));
            case 28:
                return ((Parser) first).parse(((F) second).f(obj)).map(
                        new FunctionMapper(((F) third), 16));
            default:
                return ((Parser) first).parse(obj).bind(new FunctionTransform(14,((F) second), third));
        }
    }

}
