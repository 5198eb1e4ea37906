/*
 * Maps the institution grade timeline response into the grades app's GradesModel, made of terms
 * with their course cards plus paging data. generateGradesModelFromBean calls getTermsFromResponse
 * and then getPagingBeanFromResponse. Each term's cards come from getCourseCards, which delegates
 * to convertCourseListToCourseCardList, a Functional Java filter, map and filter pipeline built
 * from predicate objects. convertCourseCard, getGradableType and getGradeSummary turn a course
 * bean or outline object into card fields, a gradable type or a grade summary. All methods are
 * static and hold no state.
 */
package com.melnofen.android.bbstudent.grades.util;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbgrades.data.GradesModel;
import com.melnofen.android.bbstudent.R;
import com.melnofen.mobile.android.bbfoundation.data.PagingModel;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.inst.model.grade.InstGradeBaseTimelineResponse;
import com.melnofen.mobile.inst.model.grade.bean.InstGradeBaseTimelineBean;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;
import com.melnofen.mobile.shared.model.outline.bean.BlogBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.JournalBean;
import com.melnofen.mobile.shared.model.outline.bean.LTIConnectionBean;
import com.melnofen.mobile.shared.model.outline.bean.WikiBean;
import com.melnofen.mobile.shared.model.utility.bean.PagingBean;

import fj.data.List;

import java.util.ArrayList;

import unnamed.CompositeFunction;
import unnamed.CourseBeanPredicates;
import unnamed.DueEventFunctions;

/**
 * Class to contain util function needed for SDK Grade data and mapping with Grade App data.
 */
public class SDKGradeUtil {

    /**
     * Function to get all the terms from response bean object loaded from SDK API.
     *
     * @param responseBean bean object with all the terms loaded from SDk API.
     * @return list of terms
     */
    public static java.util.List<Term> getTermsFromResponse(final InstGradeBaseTimelineResponse responseBean) {
        ArrayList<Term> termList = new ArrayList<>();
        ArrayList<InstGradeBaseTimelineBean> timelineBeanList = responseBean.getTimelinesBeans();
        // responseBean must be non-null; a null or empty timeline list gives an empty result, and
        // null entries are skipped, so the result can be shorter than the input.
        if (CollectionUtil.isNotEmpty(timelineBeanList)) {
            for (InstGradeBaseTimelineBean timelineBean : timelineBeanList) {
                if (timelineBean != null) {
                    Term term = new Term();
                    // The landing-term flag sets the default flag and the permission to change
                    // visibility, and it replaces the server title with the localized current-term
                    // string below; other terms keep the server title.
                    term.setDefault(timelineBean.isLandingTerm());
                    term.setTermId(timelineBean.getTermId());
                    term.setTitle(timelineBean.getTitle());
                    term.setAllowChangeVisibility(timelineBean.isLandingTerm());
                    if (timelineBean.isLandingTerm()) {
                        term.setTitle(BbAppKitApplication.getInstance().getString(R.string.bbstudent_course_card_title_current));
                    }
                    // Cards are null rather than empty when the term has no courses.
                    java.util.List<CourseCard> courseCards = getCourseCards(timelineBean.getCourses());
                    term.setCards(courseCards);
                    termList.add(term);
                }
            }
        }
        return termList;
    }

    /**
     * Function to create a GradesModel from InstGradesBaseTimelineResponse bean.
     *
     * @param responseBean response bean by graded API.
     * @return GradesModel holding the terms and paging data of the response
     */
    public static GradesModel generateGradesModelFromBean(final InstGradeBaseTimelineResponse responseBean) {
        GradesModel gradesModel = new GradesModel();
        gradesModel.setTerms(getTermsFromResponse(responseBean));
        gradesModel.setPagingModel(getPagingBeanFromResponse(responseBean));
        return gradesModel;
    }

    /**
     * function to get Course Card List from Course bean.
     *
     * @param courses course result bean with all the courses loaded for certain part.
     * @return List of CourseCard, or null if there are no courses.
     */
    public static java.util.List<CourseCard> getCourseCards(final ArrayList<CourseBean> courses) {
        // Null and empty lists both return null, so callers must handle a null card list.
        if (CollectionUtil.isNotEmpty(courses)) {
            return convertCourseListToCourseCardList(courses);
        }
        return null;
    }

    /**
     * Convert the given course beans into courseCards.
     *
     * @param courseBeans course beans loaded for a specific term
     * @return a list of courseCards, or null if there are no course beans
     */
    public static java.util.List<CourseCard> convertCourseListToCourseCardList(final ArrayList<CourseBean> courseBeans) {
        if (CollectionUtil.isNotEmpty(courseBeans)) {
            // Wraps the beans in a Functional Java list, filters them, maps each survivor, filters
            // the mapped values again and copies the result into a java.util.List; what each step
            // does depends on the predicate object chosen by its numeric argument.
            return List.fromIterator(courseBeans.iterator())
                    .filter(new CourseBeanPredicates(0))
                    .map(new CourseBeanPredicates(29))
                    .filter(new CourseBeanPredicates(28))
                    .toJavaList();

        }
        return null;
    }


    /**
     * Builds a card for one course bean, or returns null for a null bean. Available is always
     * true; the hidden-from-students flag is the inverse of isAvailable and the hidden flag the
     * inverse of isVisible, so an available but invisible course gives false and true.
     */
    public static CourseCard convertCourseCard(CourseBean courseBean) {
        if (courseBean == null) {
            return null;
        }
        final CourseCard courseCard = new CourseCard();
        courseCard.setTitle(courseBean.getName());
        courseCard.setRwdUrl(courseBean.getRwdUrl());
        courseCard.setCourseId(courseBean.getId());
        courseCard.setOrganization(courseBean.isOrganization());
        courseCard.setAvailable(true);
        courseCard.setCatalogId(courseBean.getCourseId());
        courseCard.setColor(courseBean.getColor());
        courseCard.setDisplayHiddenFromStudents(!courseBean.isAvailable());
        courseCard.setHidden(!courseBean.isVisible());
        courseCard.setPrivateAccessible(courseBean.isPrivateAccessible());
        // Assessment items are set only when the course has outline objects; each object passing
        // the filter is mapped by a function with this course bean bound in.
        ArrayList<CourseOutlineObjectBean> outlineObjects = courseBean.getOutlineObjects();
        if (CollectionUtil.isNotEmpty(outlineObjects)) {
            courseCard.setAssessmentItems(List.fromIterator(outlineObjects.iterator()).filter(new CourseBeanPredicates(1)).map(new CompositeFunction(23, courseBean)).toJavaList());
            if (CommonUtil.isUltra(courseBean.getId())) {
                courseCard.setRwdUrl(courseBean.getRwdUrl());
            }
        }
        return courseCard;
    }

    /**
     * Reads the mobile grading type from whichever of the three grading-capable bean types the
     * object is, checked in this order; any other object, including null since instanceof is false
     * for null, keeps the UNKNOWN value.
     */
    public static GradableContent.GradableType getGradableType(CourseOutlineObjectBean objBean) {
        GradableContent.GradableType gradableType = GradableContent.GradableType.UNSUPPORTED;
        SharedConst.MobileGradingType mobileGradingTypeVal = SharedConst.MobileGradingType.UNKNOWN;
        int mobileGradingType = SharedConst.MobileGradingType.UNKNOWN.value();
        if (objBean instanceof GradableCourseOutlineObjectBean)
            mobileGradingType = ((GradableCourseOutlineObjectBean) objBean).getMobileGradingType();
        else if (objBean instanceof GradedDiscussionGroupBean)
            mobileGradingType = ((GradedDiscussionGroupBean) objBean).getMobileGradingType();
        else if (objBean instanceof GradedDiscussionThreadBean) {
            mobileGradingType = ((GradedDiscussionThreadBean) objBean).getMobileGradingType();
        }

        mobileGradingTypeVal = SharedConst.MobileGradingType.getTypeFromValue(mobileGradingType);
        // With no default branch, every grading type other than SUPPORTED and UNKNOWN falls
        // through and returns the UNSUPPORTED starting value.
        switch (mobileGradingTypeVal) {
            case SUPPORTED:
                gradableType = GradableContent.GradableType.SUPPORTED;
                break;
            case UNKNOWN:
                gradableType = GradableContent.GradableType.UNKNOWN;
                break;
        }

        return gradableType;
    }

    /**
     * Returns the summary of the first of seven bean types the object matches, checked in this
     * order, or null for any other type or a null object.
     */
    public static CourseOutlineGradeSummaryBean getGradeSummary(final CourseOutlineObjectBean objBean) {
        if (objBean instanceof CourseWorkBean) {
            return ((CourseWorkBean) objBean).getSummary();
        } else if (objBean instanceof GradedDiscussionThreadBean) {
            return ((GradedDiscussionThreadBean) objBean).getSummary();
        } else if (objBean instanceof GradedDiscussionGroupBean) {
            return ((GradedDiscussionGroupBean) objBean).getSummary();
        } else if (objBean instanceof BlogBean) {
            return ((BlogBean) objBean).getSummary();
        } else if (objBean instanceof JournalBean) {
            return ((JournalBean) objBean).getSummary();
        } else if (objBean instanceof LTIConnectionBean) {
            return ((LTIConnectionBean) objBean).getSummary();
        } else if (objBean instanceof WikiBean) {
            return ((WikiBean) objBean).getSummary();
        }
        return null;
    }

    /**
     * Function to generate PagingModel from GradeBaseTimelineResponse.
     *
     * @param responseBean responseBean of api call.
     * @return PagingModel generated from responseBean, or null if it has no paging data.
     */
    public static PagingModel getPagingBeanFromResponse(final InstGradeBaseTimelineResponse responseBean) {
        // responseBean must be non-null; only a missing paging bean yields null, and otherwise
        // count, limit, offset and next page are copied unchanged.
        PagingBean pagingBean = responseBean.getPagingBean();
        if (pagingBean != null) {
            PagingModel pagingModel = new PagingModel();
            pagingModel.setCount(pagingBean.getCount());
            pagingModel.setLimit(pagingBean.getLimit());
            pagingModel.setOffset(pagingBean.getOffset());
            pagingModel.setNextPage(pagingBean.getNextPage());
            return pagingModel;
        }
        return null;
    }

}
