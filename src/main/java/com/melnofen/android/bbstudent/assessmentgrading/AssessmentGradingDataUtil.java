/*
 * Converts course SDK outline and submission beans into assessment-grading library models, and
 * converts grading criteria back into SDK beans. convertSubmissionBean2AssessmentGrading is the
 * main entry: it resolves the outline bean to its concrete course-work bean through
 * convert2CourseWorkByType and reads column id, grade, due date and instruction. It then builds a
 * SubmissionInfo with makeSubmissionInfo, which converts blocks, attachments, override and current
 * grades, the criteria used for grading, and grade rules. mergeGrade fills gaps in a criteria
 * grade from a submission's current grade. The to* methods go the other way, from library criteria
 * to SDK beans.
 */
package com.melnofen.android.bbstudent.assessmentgrading;

import androidx.annotation.Nullable;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGrading;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionAttachment;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlock;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlockType;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionInfo;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaItemBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaLevelBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.bean.AssignmentBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBlockBean;
import com.melnofen.mobile.shared.model.outline.bean.SurveyBean;
import com.melnofen.mobile.shared.model.outline.bean.TestBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless helper: every member is static and the class holds no fields, so calls may happen in
 * any order.
 */
public class AssessmentGradingDataUtil {

    // Fills missing total score and grade type of the criteria grade from the current grade
    public static Grade mergeGrade(Grade currentGrade, Grade gradingCriteriaGrade) {
        // currentGrade must be non-null whenever gradingCriteriaGrade is null, and whenever the
        // criteria grade lacks a total score or a grade type, because those values are read from
        // it.
        Grade mergedGrade;
        // With no criteria grade, a new Grade is built that copies only the grade type and total
        // score from the current grade; the second constructor argument is null and the last two
        // are empty strings.
        if(gradingCriteriaGrade == null) {
            mergedGrade = new Grade(currentGrade.getGradeType(), null, currentGrade.getTotalScore(), "", "");
        } else {
            // The criteria grade object itself is mutated and returned, not a copy, so the
            // caller's criteria grade changes in place; makeSubmissionInfo stores it back onto the
            // criteria anyway.
            mergedGrade = gradingCriteriaGrade;
            Double totalScore = mergedGrade.getTotalScore();
            // Double.MAX_VALUE counts as having no total, the same as null. Example: a criteria
            // total of MAX_VALUE with a current total of 100 yields a merged total of 100; a
            // criteria total of 80 stays 80.
            if(totalScore == null || totalScore == Double.MAX_VALUE) {
                mergedGrade.setTotalScore(currentGrade.getTotalScore());
            }

            if(mergedGrade.getGradeType() == null) {
                mergedGrade.setGradeType(currentGrade.getGradeType());
            }
        }
        return mergedGrade;
    }

    /**
     * Null in gives null out, so toCriteriaItems can pass an item's missing selected level
     * straight through.
     */
    public static GradeCriteriaLevelBean toCriteriaLevelBean(GradingCriteriaLevel level) {
        if(level == null)
            return null;
        GradeCriteriaLevelBean levelBean = new GradeCriteriaLevelBean();
        levelBean.setId(level.getLevelId());
        levelBean.setName(level.getName());
        levelBean.setDescription(level.getDescription());
        levelBean.setValue(level.getValue());
        levelBean.setStartValue(level.getStartValue());
        levelBean.setEndValue(level.getEndValue());
        levelBean.setPercent(level.getPercent());
        levelBean.setStartPercent(level.getStartPercent());
        levelBean.setEndPercent(level.getEndPercent());
        return levelBean;
    }

    /**
     * Returns the bean only when its runtime class matches its declared outline type: ASSIGNMENT
     * needs AssignmentBean, TEST needs TestBean, SURVEY needs SurveyBean. Example: type TEST on an
     * AssignmentBean logs an error and returns null. Null input and any other outline type also
     * return null, so every caller checks the result.
     */
    @Nullable
    public static CourseWorkBean convert2CourseWorkByType(CourseOutlineObjectBean outlineBean) {
        if(null != outlineBean) {
            SharedConst.CourseOutlineType courseOutlineType = SharedConst.CourseOutlineType.getTypeFromValue(outlineBean.getCourseOutLineType());
            switch (courseOutlineType) {
                case ASSIGNMENT: {
                    if (outlineBean instanceof AssignmentBean) {
                        return (AssignmentBean) outlineBean;
                    } else {
                        Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                    }

                }
                // After a mismatch is logged, control breaks out of the switch and reaches the
                // final return null.
                break;
                case TEST: {
                    if (outlineBean instanceof TestBean) {
                        return (TestBean) outlineBean;
                    } else {
                        Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                    }
                }
                break;
                case SURVEY: {
                    if (outlineBean instanceof SurveyBean) {
                        return (SurveyBean) outlineBean;
                    } else {
                        Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                    }
                }
                break;
            }
        }
        return null;
    }

    /**
     * Only ATTACHMENT blocks produce entries, kept in block order; TEXT and unknown blocks are
     * dropped. Unlike convertSubmissionBlockList2SubmissionBlockList, this ignores the
     * mixed-blocks flag, so attachments appear here even when the block list omits them.
     */
    public static List<SubmissionAttachment> convertAttachmentsList2SubmissionAttachmentList(List<SubmissionBlockBean> sdkSubmissionBlockList) {
        final ArrayList<SubmissionAttachment> submissionAttachments = new ArrayList<>();
        for (SubmissionBlockBean sdkSubmissionBlock : sdkSubmissionBlockList) {
            SharedConst.SubmissionBlockType blockType = SharedConst.SubmissionBlockType.getTypeFromValue(sdkSubmissionBlock.getType());
            switch (blockType) {

                case ATTACHMENT:
                    // A block with no attachment bean still adds an empty SubmissionAttachment,
                    // because convertSubmissionAttachment never returns null.
                    SubmissionAttachment attachment = convertSubmissionAttachment(sdkSubmissionBlock.getAttachment());
                    submissionAttachments.add(attachment);
                    break;
                case TEXT:
                    break;
                default:
                    break;
            }
        }
        return submissionAttachments;
    }

    /**
     * Status codes map one step along: DRAFT becomes GRADED, GRADED becomes POSTED, NEED_GRADE
     * becomes NEEDS_GRADING, NOT_SUBMITTED stays NOT_YET_SUBMITTED.
     */
    public static GradeStatus convertSDKGradeStatue2AssessmentGradeStatus(int sdkGradeStatue) {
        SharedConst.SubmissionGradeStatus statue = SharedConst.SubmissionGradeStatus.getTypeFromValue(sdkGradeStatue);
        switch (statue){
            case DRAFT:
                return GradeStatus.GRADED;
            case GRADED:
                return GradeStatus.POSTED;
            case NEED_GRADE:
                return GradeStatus.NEEDS_GRADING;
            case NOT_SUBMITTED:
                return GradeStatus.NOT_YET_SUBMITTED;
        }
        // Any SDK status not listed above is reported as NOT_YET_SUBMITTED.
        return GradeStatus.NOT_YET_SUBMITTED;
    }

    /**
     * Always returns a non-null attachment; a null bean yields one with no fields set. The file
     * extension is derived from the file name rather than read from the bean.
     */
    public static SubmissionAttachment convertSubmissionAttachment(AttachmentBean bean) {
        final SubmissionAttachment attachment = new SubmissionAttachment();
        if (null != bean) {
            attachment.setAttachmentId(bean.getId());
            attachment.setDocUrl(bean.getDocUrl());
            attachment.setFileExtension(FileUtil.getFileExtension(bean.getFileName()));
            attachment.setFileName(bean.getFileName());
            attachment.setTitle(bean.getTitle());
            attachment.setCrocdocViewUrl(bean.getCrocdocViewUrl());
        }
        return attachment;
    }

    /**
     * If either bean is null the returned AssessmentGrading is left empty, with no fields set.
     */
    public static AssessmentGrading convertSubmissionBean2AssessmentGrading(CourseOutlineObjectBean outlineEntity, SubmissionBean submissionEntity, boolean isRubricGrading) {
        AssessmentGrading assessmentGrading = new AssessmentGrading();
        if (null != outlineEntity && null != submissionEntity) {

            // column id
            assessmentGrading.setColumnId(CourseSDKUtil.getOutlineColumnId(outlineEntity));

            // grade
            GradableCourseOutlineObjectBean courseWorkBean = convert2CourseWorkByType(outlineEntity);
            // The outline-level grade is set only when the outline resolves to a matching
            // course-work bean.
            if (courseWorkBean != null) {
                GradeBean gradeEntity = courseWorkBean.getGrade();
                Grade grade = CourseSDKUtil.convertGradeBean(gradeEntity);
                assessmentGrading.setGrade(grade);
            }

            // course work id
            assessmentGrading.setCourseWorkId(outlineEntity.getId());

            // due date
            assessmentGrading.setDueDate(CourseSDKUtil.getDueDate(outlineEntity));

            // Instruction
            assessmentGrading.setInstruction(getInstruction(outlineEntity));

            //submission entity
            SubmissionInfo submission = makeSubmissionInfo(outlineEntity, submissionEntity, assessmentGrading.getGrade(), isRubricGrading);
            // makeSubmissionInfo receives the outline-level grade, which it uses for grade rules
            // only when the submission has no grade of its own.
            assessmentGrading.setSubmission(submission);

            // When the submission carries no current grade, the outline grade is used instead,
            // reduced by mergeGrade with a null criteria grade to a new Grade that keeps only its
            // type and total score.
            if(null == assessmentGrading.getSubmission().getCurrentGrade()) {
                Grade grade = assessmentGrading.getGrade();
                if(null != grade) {
                    grade = mergeGrade(grade, null);
                    assessmentGrading.getSubmission().setCurrentGrade(grade);
                }
            }
        }

        return assessmentGrading;

    }

    /**
     * Blocks of an unknown type are skipped. Each kept block's id is its index in the source list,
     * so skipped blocks leave gaps. Example: [TEXT, ATTACHMENT, TEXT] without mixed blocks gives
     * two WEB blocks with ids 0 and 2.
     */
    public static List<SubmissionBlock> convertSubmissionBlockList2SubmissionBlockList(SubmissionBean submissionEntity) {

        List<SubmissionBlockBean> submissionBlocks = submissionEntity.getSubmissionBlocks();
        List<SubmissionBlock> blocks = new ArrayList<>();

        // The loop index doubles as the block id, which is why it is declared outside the loop
        // header.
        int id = 0;
        final int size = submissionBlocks.size();
        SubmissionBlockBean beanTmp;
        SubmissionBlock blockTmp;
        SubmissionBlockType type;
        for(; id < size; id ++) {

            beanTmp = submissionBlocks.get(id);
            blockTmp = new SubmissionBlock();
            type = convertSubmissionBlockType(beanTmp.getType());
            // convertSubmissionBlockType returns null for unsupported types, so those blocks are
            // never added.
            if (type == null) {
                continue;
            }
            blockTmp.setSubmissionBlockId(id);

            switch (type) {
                case ATTACHMENT:
                    // Attachment blocks are kept only when the submission mixes block types;
                    // otherwise the continue skips the add below.
                    if(submissionEntity.isMixSubmissionBlocks()) {
                        blockTmp.setType(SubmissionBlockType.ATTACHMENT);
                        blockTmp.setAttachment(convertSubmissionAttachment(beanTmp.getAttachment()));
                    } else {
                        // Attachment now only support mix submission block
                        continue;
                    }
                    break;
                case TEXT:
                    // Text becomes TEXT in a mixed submission and WEB otherwise.
                    blockTmp.setType(submissionEntity.isMixSubmissionBlocks() ? SubmissionBlockType.TEXT : SubmissionBlockType.WEB);
                    blockTmp.setText(beanTmp.getText());
                    break;
            }
            blocks.add(blockTmp);
        }

        return blocks;
    }

    /**
     * Returns null for every SDK block type except ATTACHMENT and TEXT.
     */
    public static SubmissionBlockType convertSubmissionBlockType(int type) {
        SharedConst.SubmissionBlockType blockType = SharedConst.SubmissionBlockType.getTypeFromValue(type);
        switch (blockType) {
            case ATTACHMENT:
                return SubmissionBlockType.ATTACHMENT;
            case TEXT:
                return SubmissionBlockType.TEXT;
        }
        return null;
    }



    /**
     * Builds one GradeRule per grade scale of the course work, in scale order. Each rule is
     * converted with currentGrade's grade type, or with null when currentGrade is null. The list
     * is empty, never null, when the outline does not resolve or has no scales.
     */
    public static List<GradeRule> getGradeRules(
        CourseOutlineObjectBean outlineEntity, Grade currentGrade) {
        final GradableCourseOutlineObjectBean courseWorkBean = convert2CourseWorkByType(outlineEntity);
        List<GradeScaleBean> gradeScaleList = null;
        if (courseWorkBean != null) {
            gradeScaleList = courseWorkBean.getGradeScales();
        }
        final List<GradeRule> gradeRuleList = new ArrayList<>();
        if (gradeScaleList != null) {
            for (GradeScaleBean gradeScaleBean : gradeScaleList) {
                GradeRule gradeRule = CourseSDKUtil.convertGradeScale(gradeScaleBean, currentGrade != null ? currentGrade.getGradeType() : null);
                gradeRuleList.add(gradeRule);
            }
        }
        return gradeRuleList;
    }


    /**
     * Returns an empty string when the outline does not resolve to course work; the annotation
     * covers whatever the course-work bean's own instruction getter yields.
     */
    @Nullable
    public static String getInstruction(CourseOutlineObjectBean outlineEntity) {
        CourseWorkBean courseWorkBean = convert2CourseWorkByType(outlineEntity);
        if (null != courseWorkBean) {
            return courseWorkBean.getInstruction();
        }
        return "";
    }

    /**
     * Returns the course work's grade bean whether or not it is flagged as an override, or null
     * when the outline does not resolve; makeSubmissionInfo checks the override flag itself.
     */
    public static GradeBean getOverrideGrade(CourseOutlineObjectBean outlineEntity) {
        GradeBean gradeBean = null;
        GradableCourseOutlineObjectBean courseWorkBean = convert2CourseWorkByType(outlineEntity);
        if (courseWorkBean != null) {
            gradeBean = courseWorkBean.getGrade();
        }
        return gradeBean;
    }

    /**
     * When submissionBean is null, only the grade rules are filled, using the currentGrade
     * argument. outlineEntity is dereferenced for the accommodation flag, so it must be non-null
     * when a submission is given.
     */
    public static SubmissionInfo makeSubmissionInfo(CourseOutlineObjectBean outlineEntity, SubmissionBean submissionBean, Grade currentGrade, boolean isRubricGrading) {
        final SubmissionInfo submission = new SubmissionInfo();
        if (null != submissionBean) {

            // Submission id
            submission.setSubmissionId(submissionBean.getId());

            // user name
            ProfileBean profileBean = submissionBean.getUsers().get(0);
            // The display name comes from the first entry in the submission's user list, so that
            // list must hold at least one profile.
            submission.setUserName(CourseSDKUtil.getDisplayName(profileBean));

            // accommodation
            submission.setAccommodation(null != outlineEntity.getCourse() && outlineEntity.getCourse().isEnableDueDateAccommodation());

            // submit date
            submission.setSubmitDate(submissionBean.getSubmitDate());

            // submission block
            submission.setBlocks(convertSubmissionBlockList2SubmissionBlockList(submissionBean));

            // all attachments
            submission.setAttachments(convertAttachmentsList2SubmissionAttachmentList(submissionBean.getSubmissionBlocks()));

            // override grade
            SharedGradeBean gradeEntity = getOverrideGrade(outlineEntity);
            // The override grade and its status are set only when the course-work grade is flagged
            // as an override. Its status comes from the course work's grade status, not the
            // submission's.
            Grade overrideGrade;
            CourseWorkBean courseWorkBean = convert2CourseWorkByType(outlineEntity);
            if (courseWorkBean != null) {
                submission.setAllowRubricGrading(courseWorkBean.isAllowRubricGrading());
            }
            if (gradeEntity != null && gradeEntity.isOverride()) {
                overrideGrade = CourseSDKUtil.convertGradeBean(gradeEntity);
                submission.setOverrideGrade(overrideGrade);

                if(null != courseWorkBean) {
                    GradeStatus gradeStatus = convertSDKGradeStatue2AssessmentGradeStatus(courseWorkBean.getGradeStatus());
                    submission.setOverrideGradeStatus(gradeStatus);
                }
            }

            // current grade
            SharedGradeBean currentGradeBean = submissionBean.getGrade();
            // The current grade always comes from the submission's own grade bean, independent of
            // any override above.
            submission.setCurrentGrade(CourseSDKUtil.convertGradeBean(currentGradeBean));

            GradeStatus currentGradeStatus = convertSDKGradeStatue2AssessmentGradeStatus(submissionBean.getGradeStatus());
            submission.setCurrentGradeStatus(currentGradeStatus);

            // rubric grading
            submission.setRubricGrading(isRubricGrading);

            ArrayList<GradeCriteriaBean> gradeCriterias;
            if(null != courseWorkBean) {
                gradeCriterias = courseWorkBean.getGradeCriterias();
                // Criteria fields are set only when the course work has at least one grade
                // criteria; otherwise canOverrideRubric, multipleCriteria and
                // currentGradingCriteria keep their defaults.
                if(null != gradeCriterias && !gradeCriterias.isEmpty()) {
                    submission.setCanOverrideRubric(courseWorkBean.isCanOverrideRubric());
                    GradingCriteria curGradingCriteria = null;
                    // Example: two criteria set the multiple flag to true even if only one is used
                    // for grading.
                    submission.setMultipleCriteria(gradeCriterias.size() > 1);
                    // The first criteria flagged as used for grading wins; if none is flagged, the
                    // current grading criteria is set to null.
                    for(GradeCriteriaBean bean : gradeCriterias) {
                        if(bean.isUsedForGrading()) {
                            curGradingCriteria = CourseSDKUtil.toGradingCriteria(bean);
                            break;
                        }
                    }
                    submission.setCurrentGradingCriteria(curGradingCriteria);
                    // merge current grade with grading criteria grade
                    GradingCriteria criteria = submission.getCurrentGradingCriteria();

                    if(null != criteria) {
                        Grade gradingCriteriaGrade = criteria.getGrade();
                        Grade overrideCurrentGrade = submission.getCurrentGrade();
                        // The criteria grade is filled from the submission's current grade only
                        // when one exists. Example: a criteria grade with no total and a current
                        // total of 10 ends with a total of 10.
                        if(null != overrideCurrentGrade) {
                            gradingCriteriaGrade = mergeGrade(overrideCurrentGrade, gradingCriteriaGrade);
                            criteria.setGrade(gradingCriteriaGrade);
                        }
                    }
                }
            }

            // feedback completed
            SharedGradeBean grade = submissionBean.getGrade();
            // Feedback counts as completed only when the submission grade exists and has non-empty
            // comments.
            if(null == grade) {
                submission.setFeedbackCompleted(false);
            } else {
                submission.setFeedbackCompleted(!grade.getComments().isEmpty());
            }
        }

        // grade rule
        Grade grade;
        // Grade rules prefer the submission's current grade and fall back to the argument, which
        // convertSubmissionBean2AssessmentGrading passes as the outline-level grade.
        if(null != submission.getCurrentGrade()) {
            grade = submission.getCurrentGrade();
        } else {
            grade = currentGrade;
        }

        // currentGrade may be null
        submission.setGradeRules(getGradeRules(outlineEntity, grade));

        return submission;
    }

    /**
     * Reverse of the SDK-to-criteria conversion. Null in gives null out. The criteria name becomes
     * the bean title, and the type goes through toCriteriaType.
     */
    public static GradeCriteriaBean toCriteriaBean(GradingCriteria criteria) {
        if(criteria == null)
            return null;
        GradeCriteriaBean criteriaBean = new GradeCriteriaBean();
        criteriaBean.setId(criteria.getCriteriaId());
        criteriaBean.setCriteriaItems(toCriteriaItems(criteria.getCriteriaItems()));
        criteriaBean.setCriteriaType(toCriteriaType(criteria.getType()));
        criteriaBean.setGrade(CourseSDKUtil.toGradeBean(criteria.getGrade()));
        criteriaBean.setTitle(criteria.getName());
        return criteriaBean;
    }

    /**
     * Keeps list size and order: a null item becomes a null entry rather than being dropped, and
     * an item with a null level list leaves the bean's levels unset. Null input returns null.
     */
    public static ArrayList<GradeCriteriaItemBean> toCriteriaItems(List<GradingCriteriaItem> criteriaItems) {
        if(criteriaItems == null)
            return null;
        ArrayList<GradeCriteriaItemBean> itemBeans = new ArrayList<>(criteriaItems.size());
        for(GradingCriteriaItem item: criteriaItems) {
            GradeCriteriaItemBean itemBean;
            if(item == null) {
                itemBean = null;
            } else {
                itemBean = new GradeCriteriaItemBean();
                itemBean.setId(item.getItemId());
                itemBean.setName(item.getName());
                itemBean.setPercent(item.getPercent());
                itemBean.setSelectedCriteriaLevel(toCriteriaLevelBean(item.getSelectedCriteriaLevel()));
                List<GradingCriteriaLevel> criteriaLevels =  item.getCriteriaLevels();
                if(criteriaLevels != null) {
                    ArrayList<GradeCriteriaLevelBean> levelBeans = new ArrayList<>(criteriaLevels.size());
                    for(GradingCriteriaLevel level: criteriaLevels) {
                        levelBeans.add(toCriteriaLevelBean(level));
                    }
                    itemBean.setCriteriaLevels(levelBeans);
                }
            }
            itemBeans.add(itemBean);
        }
        return itemBeans;
    }

    /**
     * Maps each library criteria type to its SDK code. A null type, or any type not listed, falls
     * back to the POINTS code.
     */
    public static int toCriteriaType(GradingCriteriaType type) {
        if(type != null) {
            switch (type) {
                case POINTS:
                    return SharedConst.GradeCriteriaType.POINTS.value();
                case NO_POINTS:
                    return SharedConst.GradeCriteriaType.NO_POINTS.value();
                case PERCENTAGE:
                    return SharedConst.GradeCriteriaType.PERCENTAGE.value();
                case PERCENTAGE_RANGE:
                    return SharedConst.GradeCriteriaType.PERCENTAGE_RANGE.value();
                case POINT_RANGE:
                    return SharedConst.GradeCriteriaType.POINT_RANGE.value();
            }
        }
        return SharedConst.GradeCriteriaType.POINTS.value();
    }



}
