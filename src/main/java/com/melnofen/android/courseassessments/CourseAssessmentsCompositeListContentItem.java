/*
 * Represents one gradable course item as a row in an assessments list, binding its icon, title,
 * date line, availability and grading counts into a composite list item view. The item holds the
 * GradableContent plus context flags set by one of three constructors. Each time the row is shown,
 * bind builds a BbKitListItemData step by step and hands it to the view in one fillData call.
 * Which extras appear depends on section and forceAttention: the to-grade and to-post badge is
 * added only for the need-attention section or when forced. Count and date formatting is delegated
 * to CourseAssessmentsUtil.
 */
package com.melnofen.android.courseassessments;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentDrawableUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitCompositeListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.CompositeGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.util.AdditionalInfoUtil;
import com.melnofen.mobile.android.bbkit.widget.BBKitListItemDataWithDivider;

public class CourseAssessmentsCompositeListContentItem extends BBKitListItemDataWithDivider<CourseAssessmentsCompositeListViewHolder> {

    @NonNull
    public final GradableContent gradableContent;
    public final String courseId;
    /**
     * Null unless the section constructor is used; bind then passes null on to the secondary-info
     * formatting and skips the badge unless forceAttention is set.
     */
    public CourseAssessmentsSection section;
    /**
     * Stays false when the section constructor is used, so availability info is then computed with
     * organization false.
     */
    public boolean organization;
    public boolean forceAttention;

    public CourseAssessmentsCompositeListContentItem(@NonNull GradableContent gradableContent, String
                                              courseId, boolean organization) {
        this.gradableContent = gradableContent;
        this.courseId = courseId;
        this.organization = organization;
    }

    /**
     * The only constructor that sets section; it leaves organization and forceAttention at false.
     */
    public CourseAssessmentsCompositeListContentItem(@NonNull GradableContent gradableContent, String
            courseId, CourseAssessmentsSection section) {
        this.gradableContent = gradableContent;
        this.courseId = courseId;
        this.section = section;
    }

    public CourseAssessmentsCompositeListContentItem(@NonNull GradableContent gradableContent, String
            courseId, boolean organization, boolean forceAttention) {
        this.gradableContent = gradableContent;
        this.courseId = courseId;
        this.organization = organization;
        this.forceAttention = forceAttention;
    }

    public String getCourseId() {
        return courseId;
    }

    @NonNull
    public GradableContent getGradableContent() {
        return gradableContent;
    }

    @Override
    @NonNull
    public CourseAssessmentsCompositeListViewHolder createViewHolder(@NonNull View view) {
        return new CourseAssessmentsCompositeListViewHolder(view);
    }

    @Override
    public int getLayout() {
        return R.layout.appkit_composite_list_content_item;
    }

    @Override
    public void bind(@NonNull CourseAssessmentsCompositeListViewHolder holder, int position) {
        super.bind(holder, position);
        final BbKitCompositeListItemView listItemView = holder.listItemView;
        GradableContent gradableContent = getGradableContent();
        ContentType contentType = gradableContent.getContentType();
        ContentAttribute contentAttribute = gradableContent.getContentAttribute();
        GradableContent.GradableType gradableType = gradableContent.getGradableType();
        // Counts come back as empty text for negative or Integer.MAX_VALUE values, and in a
        // shortened form from 1000 up when the view has a context.
        String toGrade = CourseAssessmentsUtil.intToString(holder.itemView, gradableContent.getToGradeCount());
        String toPost = CourseAssessmentsUtil.intToString(holder.itemView, gradableContent.getToPostCount());
        Resources resources = listItemView.getContext().getResources();
        BbKitListItemData listItemData = new BbKitListItemData();
        // primary graphical data
        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        // The last argument asks for the hidden-state drawable when the content's state is HIDDEN;
        // iconRes below is used only for its content description.
        Drawable drawable = BbKitCourseContentDrawableUtil.getCourseContentDrawable(listItemView.getContext(), contentType, contentAttribute, contentAttribute.getStateType() == StateType.HIDDEN);
        IconRes iconRes = BbKitIconUtil.contentIconWithType(contentType, contentAttribute);
        iconGraphicalData.setDrawable(drawable);
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
        listItemData.setPrimaryGraphicalData(iconGraphicalData);
        // primary info
        String icon = resources.getString(iconRes.getContentDescriptionId());
        String title = contentAttribute.getTitle();
        // Shown text is just the title, while the accessible text prefixes the icon's content
        // description; for title "Quiz 1" and description "Test" it becomes " Test Quiz 1".
        ContentInfoData primaryInfo = CourseAssessmentsUtil.getContentInfoData(title, " " + icon + " " + title);
        listItemData.setPrimaryInfo(primaryInfo);
        // secondary info
        CourseAssessmentsSection section = this.section;
        // Null comes back when there is no date and the type is supported, in which case no
        // secondary info is set.
        ContentInfoData contentInfoData = CourseAssessmentsUtil.secondaryContentInfo(listItemView, contentAttribute, gradableType, resources, section);
        if (contentInfoData != null) {
            listItemData.setSecondaryInfo(contentInfoData);
        }

        // additional content info
        AdditionalInfoUtil.AdditionalInfoWrap availabilityInfo = AdditionalInfoUtil.getAvailabilityInfo(contentAttribute, resources, organization, false);
        // The same text serves for display and accessibility; nothing is added when no
        // availability info applies.
        if (availabilityInfo != null) {
            int resId = availabilityInfo.getGraphicalIconResId();
            String text = availabilityInfo.getAvailabilityStr();
            AdditionalInfoData additionalInfoData = new AdditionalInfoData();
            additionalInfoData.setGraphicalIconResId(resId);
            additionalInfoData.setAxString(text);
            additionalInfoData.setDisplayString(text);
            listItemData.setAdditionalContentInfo(additionalInfoData);
        }

        // secondary graphical
        if (section == CourseAssessmentsSection.NEED_ATTENTION || forceAttention) {
            CompositeGraphicalData compositeGraphicalData = new CompositeGraphicalData();
            // Null counts are turned into empty strings before being placed on the badge.
            compositeGraphicalData.setToGrade(toGrade == null ? "" : toGrade);
            compositeGraphicalData.setToPost(toPost == null ? "" : toPost);
            listItemData.setSecondaryGraphicalData(compositeGraphicalData);
        }

        // Press State
        listItemData.setEnable(gradableType == GradableContent.GradableType.UNKNOWN ? false : true);
        // All data, including the enable state that is false only for UNKNOWN gradable types, is
        // pushed to the view in this single call.
        listItemView.fillData(listItemData);

        // Text colors are applied after fillData, using a color state list so the subtitle and
        // additional text follow the view's state.
        holder.secondaryText.setTextColor(listItemView.getResources().getColorStateList(R.color.list_content_item_subtitle_selector));
        TextView additionalContextText = (TextView) listItemView.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_additional_context_text);
        // The additional context view is looked up by id and may be absent, so it is null-checked
        // before use.
        if (additionalContextText != null) {
            additionalContextText.setTextColor(listItemView.getResources().getColorStateList(R.color.list_content_item_subtitle_selector));
        }
    }

    /**
     * Returns false for items built with the section constructor.
     */
    public boolean isOrganization() {
        return organization;
    }
}
