/*
 * A grade-list row whose data comes from one of two sources: a CourseGradeContentData, or a
 * GradableContent together with a course id and an assessment section. bind chooses the source and
 * builds a BbKitListItemData holding the grade pill, the content icon and title, and a secondary
 * line picked by section and content type. It hands that data to the row's list item view, then
 * caches the grade pill view on the holder and links the pill's expansion click to the row. bind
 * also stores the gradable type on the holder, and that value decides whether the row is enabled.
 */
package com.melnofen.android.gradelist;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.android.courseassessments.CourseAssessmentsSection;
import com.melnofen.android.courseassessments.CourseAssessmentsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.melnofen.mobile.android.bbkit.widget.BBKitListItemDataWithDivider;

import java.util.Date;

import unnamed.MapUtil;

/**
 * This is an AppKit list item of {@link AppKitGradeListContentViewHolder}.
 * <p>
 */
public class AppKitGradeListContentItem extends BBKitListItemDataWithDivider<AppKitGradeListContentViewHolder> {


    /**
     * Set only by the first constructor. When gradableContent is null, bind reads every field from
     * this object.
     */
    public CourseGradeContentData courseGradeContent;
    public GradableContent gradableContent;
    public String courseId;
    /**
     * Null on the course-grade path, so the secondary line there is chosen by content type alone.
     */
    public CourseAssessmentsSection assessmentsSection;

    public AppKitGradeListContentItem(CourseGradeContentData courseGradeContent) {
        super();
        this.courseGradeContent = courseGradeContent;
    }

    public AppKitGradeListContentItem(GradableContent gradableContent, String courseId, CourseAssessmentsSection section) {
        super();
        this.gradableContent = gradableContent;
        this.courseId = courseId;
        this.assessmentsSection = section;
    }

    @NonNull
    @Override
    public AppKitGradeListContentViewHolder createViewHolder(@NonNull View view) {
        return new AppKitGradeListContentViewHolder(view);
    }

    @Override
    public void bind(@NonNull AppKitGradeListContentViewHolder holder, int position) {
        super.bind(holder, position);
        BbKitListItemView listItemView = holder.listItemView;

        Grade grade;
        ContentAttribute contentAttr;
        ContentType contentType;

        // gradableContent wins when both are set. holder.gradableType is taken from it on this
        // path and cleared on the other.
        if (gradableContent != null) {
            holder.gradableType = gradableContent.getGradableType();
            contentType = gradableContent.getContentType();
            contentAttr = gradableContent.getContentAttribute();
            grade = gradableContent.getGrade();
        } else {
            holder.gradableType = null;
            contentType = courseGradeContent.getContentType();
            contentAttr = courseGradeContent.getContentAttribute();
            grade = courseGradeContent.getGrade();
        }
        Resources res = listItemView.getContext().getResources();

        BbKitListItemData data = new BbKitListItemData<>();
        // BEGIN: primary section

        // 1. grade part text
        if (grade == null) {
            // A missing grade becomes an empty points grade, so the pill always has a Grade object
            // to show.
            grade = new Grade(Grade.GradeType.POINTS, null, null, null, null);
        }
        // Initialize the grade pill.
        GradePillGraphicalData gradePillGraphicalData = new GradePillGraphicalData();
        gradePillGraphicalData.setGrade(grade);
        data.setSecondaryGraphicalData(gradePillGraphicalData);

        // 2. content part text
        // 2.1 icon
        IconGraphicalData iconData = new IconGraphicalData();
        // The drawable and its spoken description both come from the same IconRes, chosen from the
        // content type and attribute, so the two stay in step.
        IconRes iconRes = BbKitIconUtil.contentIconWithType(contentType, contentAttr);
        iconData.setIconResId(iconRes.getDrawableId());
        iconData.setSizeType(IconGraphicalData.SizeType.LARGE);
        // 2.2 icon ax string
        String iconAxString = res.getString(iconRes.getContentDescriptionId());
        data.setPrimaryGraphicalData(iconData);

        // 2.3 primary content
        String primary = contentAttr.getTitle();
        // The spoken title is built from the icon's description together with the title, so the
        // kind of content is announced along with its name.
        String primaryAxString = MapUtil.newBuilder(" ", iconAxString, " ").append(contentAttr.getTitle()).toString();

        ContentInfoData primaryInfo = new ContentInfoData();
        primaryInfo.setDisplayString(primary);
        primaryInfo.setAxString(primaryAxString);
        data.setPrimaryInfo(primaryInfo);
        // The font is set on every bind, so a recycled row always shows a regular primary line.
        listItemView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);

        // BEGIN: secondary section
        if (this.assessmentsSection == CourseAssessmentsSection.POSTED) {
            ContentInfoData secondaryInfo = CourseAssessmentsUtil.secondaryContentInfo(listItemView, contentAttr,
                holder.gradableType, res, this.assessmentsSection);
            // The helper may return null, in which case the row gets no secondary text.
            if (null != secondaryInfo) {
                data.setSecondaryInfo(secondaryInfo);
            }

            listItemView.getSecondaryTextView().setMaxLines(2);
        }
        else if (contentType == ContentType.CALCULATED_GRADE) { // CALCULATED GRADE --> tap for more detail
            String tapDetailString = res.getString(R.string.appkit_tap_for_more_detail);
            // The spoken text is the same as the visible hint.
            String tapDetailAxString = tapDetailString;
            ContentInfoData calContentData = new ContentInfoData();
            calContentData.setDisplayString(tapDetailString);
            calContentData.setAxString(tapDetailAxString);
            data.setSecondaryInfo(calContentData);
            listItemView.getSecondaryTextView().setFontStyle(BbKitFontStyle.ITALIC);
            listItemView.getSecondaryTextView().setMaxLines(2);
        } else {
            // The stored due date is turned into a Date as milliseconds since the epoch. A null
            // value leaves the secondary line unset.
            Date dueDate = contentAttr.getDueDate() != null ? new Date(contentAttr.getDueDate()) : null;
            if (dueDate != null) {
                String subContentString = DateFormatUtil.getDateTimeStringFromDate(dueDate, res);
                String subContentAxString = DateFormatUtil.getAxDateTimeStringFromDate(dueDate, res);
                ContentInfoData subContentData = new ContentInfoData();
                subContentData.setDisplayString(subContentString);
                subContentData.setAxString(subContentAxString);
                data.setSecondaryInfo(subContentData);
                listItemView.getSecondaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
            }
            // Interactivity is set only on this branch, and only discussion-group rows are made
            // interactive.
            data.setInteractive(contentAttr.getContentType() == ContentType.DISCUSSION_GROUP);
        }

        // A row is enabled when its attribute is enabled or its gradable type is known. For
        // example, a disabled attribute with type UNKNOWN stays disabled, and on the course-grade
        // path, where the type is null, the attribute alone decides.
        data.setEnable(contentAttr.isEnable() || (holder.gradableType != null && holder.gradableType != GradableContent.GradableType.UNKNOWN));

        listItemView.fillData(data, 3);

        // The pill is looked up after fillData and cached on the holder, so later binds of the
        // same holder skip the search. If the view found is not a pill, the lookup is tried again
        // on the next bind.
        if (holder.gradePillView == null) {
            View contentView = holder.secondaryContainer.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_secondary_graphical_view);
            if (contentView instanceof BbKitGradePillView) {
                holder.gradePillView = (BbKitGradePillView) contentView;
            }
        }

        BbKitGradePillView pillView = holder.gradePillView;
        if (pillView != null) {
            // The listener is re-attached on every bind, so it always points to the row and data
            // of the current item rather than an earlier one.
            pillView.setOnClickListenerForExpansionLogic(listItemView, data);
        }
    }


    /**
     * Get course grade content data.
     *
     * @return course grade content data.
     */
    public CourseGradeContentData getCourseGradeContentData() {
        return courseGradeContent;
    }

    /**
     * Get course Id.
     *
     * @return course id.
     */
    public String getCourseId() {
        return courseId;
    }

    /**
     * Returns null for rows built from CourseGradeContentData.
     */
    public GradableContent getGradableContent() {
        return gradableContent;
    }

    @Override
    public int getLayout() {
        return R.layout.appkit_grades_list_content_item;
    }

}
