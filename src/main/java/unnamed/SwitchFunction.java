/*
 * Packs many unrelated one-argument functions into one F, chosen by caseId and fed the three
 * stored values. Case 0 turns an InstUserSubmissionBean into a SubmissionItem, using a grade
 * status and a due date. The other cases are Functional Java combinators: equality of Writers,
 * TreeMaps and pairs, mixing three hashes, and pairwise monoid sums. They also cover lens,
 * optional and setter updates over an Either, an optional fold with a monoid default, a parallel
 * map over a triple of streams, and a parser bind.
 */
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
import fj.F4;
import fj.Hash;
import fj.Monoid;
import fj.P;
import fj.P2;
import fj.P3;
import fj.control.parallel.ParModule;
import fj.control.parallel.Promise;
import fj.data.Either;
import fj.data.Stream;
import fj.data.TreeMap;
import fj.data.Writer;
import fj.data.optic.PLens;
import fj.data.optic.POptional;
import fj.data.optic.PSetter;
import fj.parser.Parser;

/**
 * caseId picks the behavior. The meaning and type of first, second and third depend on the case,
 * and a mismatch throws ClassCastException. Any caseId not listed falls through to default.
 * (Cases 1, 2, 6 to 10, 13, 14, 16, 19, 20, 22 to 24, 27 and 28 reached only Functional Java's
 * internals, and no project code created them: they were taken out.)
 */
public final class SwitchFunction implements F {
    public final Object first, second, third;
    public final int caseId;

    public SwitchFunction(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first; this.second = second; this.third = third;
    }

    /**
     * Fixes caseId 0, storing the grade status as first, the due date as second and the data
     * provider as third.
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
                // With a current submission, its attempt, id and grade fill the item; otherwise
                // only the user-level grade and its graded date are used, or 0 when there is no
                // grade.
                submission = userSubmission.getCurrentSubmission();
                if (submission != null) {
                    submissionItem.setAttemptNumber(submission.getSubmissionNumber());
                    // The timestamp is the submit date for NEEDS_GRADING and, when a grade exists,
                    // the graded date for GRADED or POSTED; any other status leaves it unset in
                    // this branch.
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
                // State is a bit mask: its base is EXEMPT for an exempt user or one with a due
                // date accommodation, else INVALID, and the OVERRIDE and LATE bits are OR'd on
                // top.
                submissionState = SubmissionState.INVALID;
                if (userSubmission.isExempt() || userSubmission.isEnableDueDateAccommodation()) {
                    submissionState = SubmissionState.EXEMPT;
                }
                int state = submissionState.getValue();
                SharedGradeBean overallGrade = userSubmission.getGrade();
                // OVERRIDE is set if either the overall grade or the current submission's grade is
                // overridden; setting the bit twice changes nothing.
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
                    // LATE needs a known submit date, a known due date and a strictly later
                    // submission: with a due date of 1000, a submit date of 1500 sets it and 1000
                    // does not, and a due date accommodation suppresses it.
                    if (submitDate != null && paramTwo != null && submitDate.longValue() > ((Long) paramTwo).longValue() && !userSubmission.isEnableDueDateAccommodation()) {
                        state |= SubmissionState.LATE.getValue();
                    }
                }
                submissionItem.setState(state);
                submissionItem.setTotalAttemptCount(userSubmission.getTotalAttempt());
                submissionItem.setUserProfile(CourseSDKUtil.convertProfile(userSubmission.getUser(), LocaleHelper.getCustomLanguage(BbAppKitApplication.getInstance()), ""));
                result = submissionItem;
                return result;
            case 3:
                // Compares the pairs that run() returns for the stored Writer and the argument,
                // with first judging the first components and second the second.
                result = Equal.p2Equal((Equal) first, (Equal) second).eq(((Writer) third).run(), ((Writer) obj).run());
                return result;
            case 4:
                // Both maps become streams of key and value pairs, first comparing keys and second
                // values; the streams must match pair by pair in order, so maps of different sizes
                // are unequal.
                result = Equal.streamEqual(Equal.p2Equal((Equal) first, (Equal) second))
                        .eq(((TreeMap) third).toStream(), ((TreeMap) obj).toStream());
                return result;
            case 5:
                Equal mLocalEqual1 = (Equal) first;
                P2 mLocalP2One = (P2) second;
                Equal mLocalEqual2 = (Equal) third;
                P2 mLocalP2Two = (P2)obj;
                // The second components are compared only when the first ones already match.
                if(mLocalEqual1.eq(mLocalP2One._1(), mLocalP2Two._1())
                        && mLocalEqual2.eq(mLocalP2One._2(), mLocalP2Two._2()))
                {
                    result = true;
                } else{
                    result = false;
                }
                return result;
            case 11:
                return new PartialF4Function((F4) first, second, third, obj, 0);
            case 12:
                // Mixes the three component hashes in order, with int overflow wrapping: if all
                // three hashes are 0, i is 41959079 and j wraps from 17580854101 to 400984917,
                // which is the result.
                int i = (((Hash) first).hash(((P3)obj)._1()) + 100141) * 419;
                int j = (((Hash) second).hash(((P3)obj)._2()) + i) * 419;
                return ((Hash) third).hash(((P3)obj)._3()) + j;
            case 15:
                // Sums component-wise with second as the left operand, using first's monoid for
                // the first components and third's for the second.
                return P.p(
                        ((Monoid) first).sum(
                                ((P2) second)._1(),
                                ((P2) obj)._1()),
                        ((Monoid) third).sum(
                                ((P2) second)._2(),
                                ((P2) obj)._2()));
            case 17:
                // Writes the same value, second, through the first lens on a Left and through the
                // third on a Right.
                return ((Either) obj).bimap(
                        ((PLens) first).set(second),
                        ((PLens) third).set(second));
            case 18:
                return ((Either) obj).bimap(
                        ((POptional) first).set(second),
                        ((POptional) third).set(second));
            case 21:
                // Maps the optional's target with second when present; when it is absent the third
                // monoid's zero is returned.
                return ((POptional) first).getOption(obj)
                        .map(((F) second))
                        .orSome(((Monoid) third).zero());
            case 25:
                // The same modifying function, second, is applied on whichever side the Either
                // holds, through first on a Left and third on a Right.
                return ((Either) obj).bimap(
                        ((PSetter) first).modify(((F) second)),
                        ((PSetter) third).modify(((F) second))
                );
            case 26:
                // obj is a triple of stream, value and stream: both streams are mapped in parallel
                // with second, the middle value is lifted through third as a promise, and the
                // apply calls rebuild a promise of the triple in its original order.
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
            default:
                // When parsing fails, the failure is returned unchanged and the transform is not
                // called.
                return ((Parser) first).parse(obj).bind(new FunctionTransform(14,((F) second), third));
        }
    }

}
