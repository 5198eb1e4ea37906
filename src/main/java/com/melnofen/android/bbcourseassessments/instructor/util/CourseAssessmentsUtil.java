/*
 * Turns a CourseAssessmentsData into one flat Groupie Section for the instructor assessments
 * screen. The order of the add calls in convertCourseAssessment sets the display order: a
 * needs-attention title and its items, a decoration item, a posted title and its items, another
 * decoration item, then a not-yet-submitted title followed by both the not-yet-submitted and the
 * unsupported items. Three of the lists go through addAssessmentItems, which builds composite
 * rows. The posted list is built inline with grade-list rows and its counts are left as they are.
 * Each header is added even when its list is empty.
 */
package com.melnofen.android.bbcourseassessments.instructor.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnofen.android.bbcourseassessments.R;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.android.contentItem.AppKitDecorationItem;
import com.melnofen.android.contentItem.AppKitEmptyContentItem;
import com.melnofen.android.contentItem.AppKitTitleContentItem;
import com.melnofen.android.courseassessments.CourseAssessmentsCompositeListContentItem;
import com.melnofen.android.courseassessments.CourseAssessmentsSection;
import com.melnofen.android.gradelist.AppKitGradeListContentItem;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.widget.BBKitListItemSection;
import com.xwray.groupie.Section;

import java.util.ArrayList;
import java.util.List;

public class CourseAssessmentsUtil {
    /**
     * Appends one list to the section. A non-empty list becomes one
     * CourseAssessmentsCompositeListContentItem per entry, tagged with the course id and
     * assessmentsSection, and the rows are added in a single addAllData call. An empty list adds
     * one empty-message row built from emptyMessageResId, except for UNSUPPORTED, which adds
     * nothing.
     */
    public static void addAssessmentItems(Context context,
                                          List<GradableContent> items,
                                          BBKitListItemSection section,
                                          CourseAssessmentsData data,
                                          CourseAssessmentsSection assessmentsSection,
                                          int emptyMessageResId) {
        if (CollectionUtil.isNotEmpty(items)) {
            String courseId = data.getCourseId();
            ArrayList contentItems = new ArrayList();
            for (GradableContent content : items) {
                // Counts of Integer.MAX_VALUE are shown as zero
                if (content.getToGradeCount() == Integer.MAX_VALUE) {
                    // This sets the value on the GradableContent object in the caller's list, so
                    // the zero stays in CourseAssessmentsData after the conversion.
                    content.setToGradeCount(0);
                }
                if (content.getToPostCount() == Integer.MAX_VALUE) {
                    content.setToPostCount(0);
                }
                contentItems.add(new CourseAssessmentsCompositeListContentItem(content, courseId, assessmentsSection));
            }
            section.addAllData(contentItems);
        } else {
            // The unsupported section shows no empty message
            if(assessmentsSection!=CourseAssessmentsSection.UNSUPPORTED){
                // For example, an empty not-yet-submitted list gives a single row with the "no
                // assessments available" string.
                AppKitEmptyContentItem emptyItem = new AppKitEmptyContentItem(context.getString(emptyMessageResId));
                section.add(emptyItem);
            }
        }
    }

    /**
     * Builds a new section on every call. The context is used only to resolve the title and
     * empty-message strings.
     */
    public static Section convertCourseAssessment(@NonNull CourseAssessmentsData data, Context context) {
        BBKitListItemSection section = new BBKitListItemSection();
        AppKitTitleContentItem needsAttentionTitle = new AppKitTitleContentItem(context.getString(R.string.bbcourse_assessments_item_title_needs_attention));
        section.add(needsAttentionTitle);
        addAssessmentItems(context, data.getItemsOfNeedsAttention(), section, data, CourseAssessmentsSection.NEED_ATTENTION, R.string.bbcourse_assessments_empty_needs_attention);
        AppKitDecorationItem decorationItem = new AppKitDecorationItem();
        section.add(decorationItem);
        AppKitTitleContentItem postedTitle = new AppKitTitleContentItem(context.getString(R.string.bbcourse_assessments_item_title_posted));
        section.add(postedTitle);
        // Posted items use AppKitGradeListContentItem rather than the composite row, and the
        // Integer.MAX_VALUE counts are not reset here.
        List<GradableContent> itemsOfPosted = data.getItemsOfPosted();
        if (CollectionUtil.isNotEmpty(itemsOfPosted)) {
            String courseId = data.getCourseId();
            ArrayList postedItems = new ArrayList();

            for (GradableContent content : itemsOfPosted) {
                AppKitGradeListContentItem gradeItem = new AppKitGradeListContentItem(content, courseId, CourseAssessmentsSection.POSTED);
                postedItems.add(gradeItem);
            }

            section.addAllData(postedItems);
        } else {
            AppKitEmptyContentItem emptyItem = new AppKitEmptyContentItem(context.getString(R.string.bbcourse_assessments_empty_nothing_posted));
            section.add(emptyItem);
        }

        // A new decoration instance is created for the second separator, not the one already added
        // above.
        decorationItem = new AppKitDecorationItem();
        section.add(decorationItem);
        AppKitTitleContentItem notYetSubmittedTitle = new AppKitTitleContentItem(context.getString(R.string.bbcourse_assessments_item_title_not_yet_submitted));
        section.add(notYetSubmittedTitle);
        addAssessmentItems(context, data.getItemsOfNotYetSubmited(), section, data, CourseAssessmentsSection.NO_SUBMISSION, R.string.bbcourse_assessments_empty_no_assessments_available);
        // Unsupported rows go straight after the not-yet-submitted rows, with no title of their
        // own. When both lists are empty, only one empty message appears, because UNSUPPORTED
        // skips its message.
        addAssessmentItems(context, data.getItemsOfUnsupported(), section, data, CourseAssessmentsSection.UNSUPPORTED, R.string.bbcourse_assessments_empty_no_assessments_available);
        return section;
}

}
