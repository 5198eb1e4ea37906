/*
 * Converts SDK grade beans into the app's Grade model, adding a localized title and a subtitle
 * that describes the grade's state. getGradeFromOutline pulls the grade from the outline types
 * that carry one, convertGradeBean maps the format type and the numbers, and parseGradeComment
 * picks the subtitle text. getDefaultGradeBean builds the same title and the no-grade subtitle for
 * an item without grade data.
 */
package com.melnofen.android.bbstudent.util;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbstudent.R;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;

import java.util.Date;

public class SdkBeanUtil {
    /**
     * Returns null for a null bean; otherwise the grade type defaults to POINTS and changes only
     * for PERCENT, TEXT, COMPLETE and TABULAR, so an unknown or unmapped format still produces a
     * points grade.
     */
    public static Grade convertGradeBean(GradeBean gradeBean, boolean isOrganization){
        if(gradeBean == null){
            return null;
        }

        SharedConst.GradeFormatType gradeFormatType = SharedConst.GradeFormatType.getTypeFromValue(gradeBean.getGradeFormatType());
        Grade.GradeType gradeType = Grade.GradeType.POINTS;
        if(gradeFormatType!=null){
            switch (gradeFormatType){
                case PERCENT:
                    gradeType = Grade.GradeType.PERCENTAGE;
                    break;
                case TEXT:
                    gradeType = Grade.GradeType.TEXT;
                    break;
                case COMPLETE:
                    gradeType = Grade.GradeType.COMPLETION;
                    break;
                case TABULAR:
                    gradeType = Grade.GradeType.LETTER;
                    break;
            }
        }

        // Double.MAX_VALUE marks a missing value
        Double rawGrade = gradeBean.getGrade() == Double.MAX_VALUE ? null : gradeBean.getGrade();
        Double total = gradeBean.getTotalGrade() == Double.MAX_VALUE ? null : gradeBean.getTotalGrade();
        String displayGrade = gradeBean.getDisplayColor();
        String displayScore = gradeBean.getDisplayScore();

        Grade grade = new Grade(gradeType, rawGrade, total, displayGrade, displayScore);
        grade.setContextTitle(parseGradeTitle());

        String subtitle = parseGradeComment(gradeBean, isOrganization);
        grade.setContextSubtitle(subtitle);

        return grade;
    }

    /**
     * Uses the same subtitle logic as a missing bean, so the subtitle is the no-grade text, in its
     * organization wording when isOrganization is true.
     */
    public static Grade getDefaultGradeBean(boolean isOrganization){
        Grade grade = new Grade(Grade.GradeType.POINTS, null, null, null, null);
        grade.setContextTitle(parseGradeTitle());

        String subtitle = parseGradeComment(null, isOrganization);
        grade.setContextSubtitle(subtitle);

        return grade;
    }

    /**
     * Only GradableCourseOutlineObjectBean, GradedDiscussionGroupBean and
     * GradedDiscussionThreadBean supply a grade here; any other outline, or null, leaves gradeBean
     * null and the method returns null.
     */
    public static Grade getGradeFromOutline(CourseOutlineObjectBean courseOutline, boolean isOrganization){
        GradeBean gradeBean = null;
        if (courseOutline instanceof GradableCourseOutlineObjectBean) {
            GradableCourseOutlineObjectBean gradableCourseOutline = (GradableCourseOutlineObjectBean) courseOutline;
            gradeBean = gradableCourseOutline.getGrade();
        } else if (courseOutline instanceof GradedDiscussionGroupBean) {
            GradedDiscussionGroupBean gradedDiscussionGroup = (GradedDiscussionGroupBean) courseOutline;
            gradeBean = gradedDiscussionGroup.getGrade();
        } else if ( courseOutline instanceof  GradedDiscussionThreadBean){
            GradedDiscussionThreadBean gradedDiscussionThreadBean = (GradedDiscussionThreadBean) courseOutline;
            gradeBean = gradedDiscussionThreadBean.getGrade();
        }

        return convertGradeBean(gradeBean, isOrganization);
    }

    /**
     * Picks one of four subtitle kinds: no grade, running tally when the grade is not final, final
     * without a date, or final with a formatted graded date, each final kind in an official and an
     * unofficial form. For example a final, official bean with grade 85 and a set graded date
     * yields the bbstudent_grade_subtile_final text with the short date filled in.
     */
    @Nullable
    public static String parseGradeComment(@Nullable GradeBean gradeBean, boolean isOrganization){
        String subtitle;

        // Double.MAX_VALUE marks a missing grade
        Double rawGrade = null;
        if(gradeBean != null){
            rawGrade = gradeBean.getGrade() == Double.MAX_VALUE ? null : gradeBean.getGrade();
        }

        // A bean whose grade equals the Double.MAX_VALUE sentinel is treated the same as no bean.
        if(gradeBean == null || rawGrade == null){
            subtitle = BbAppKitApplication.getInstance().getString( isOrganization ? R.string.bbstudent_grade_subtitle_no_grade_organization : R.string.bbstudent_grade_subtile_no_grade);
        }else {
            if (!gradeBean.isFinalGrade()) {
                subtitle = BbAppKitApplication.getInstance().getString(R.string.bbstudent_grade_subtile_running_tally);
            } else {
                // Long.MAX_VALUE marks a missing graded date, in the same way as the grade
                // sentinel.
                Long gradedDate = gradeBean.getGradedDate() == Long.MAX_VALUE ? null : gradeBean.getGradedDate();
                if (gradedDate == null) {
                    subtitle = BbAppKitApplication.getInstance().getString(gradeBean.isOfficial() ? R.string.bbstudent_grade_subtile_final_grade : R.string.bbstudent_grade_subtile_unofficial_final_grade);
                } else {
                    String date = DateFormatUtil.shortDateStringFromDate(new Date(gradedDate));
                    int resId = gradeBean.isOfficial() ? R.string.bbstudent_grade_subtile_final : R.string.bbstudent_grade_subtile_unofficial_final;
                    subtitle = BbBaseApplication.getInstance().getString(resId, date);
                }
            }
        }

        return subtitle;
    }

    public static String parseGradeTitle(){
        return BbAppKitApplication.getInstance().getString(R.string.bbstudent_grade_title_current_mark);
    }
}
