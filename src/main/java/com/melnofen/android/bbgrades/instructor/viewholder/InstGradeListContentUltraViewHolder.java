/*
 * Renders one gradable content row for instructors. setItemContent restyles the list item's text
 * views, builds a BbKitListItemData with an icon, the title, the submission count and the to-grade
 * count, and hands it to BbKitListItemView.fillData. After the fill, it recolors the
 * additional-context text. A row whose gradable type is UNKNOWN is filled as disabled.
 */
package com.melnofen.android.bbgrades.instructor.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.android.courseassessments.CourseAssessmentsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentDrawableUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.melnofen.mobile.android.bbkit.widget.BbKitListItemDividerViewHolder;

public class InstGradeListContentUltraViewHolder extends BbKitListItemDividerViewHolder {

    public final Context context;
    public final BbKitListItemView listItemView;

    public final TextView primaryTextView;
    public final TextView subPrimaryTextView;
    public final TextView secondaryTextView;

    public InstGradeListContentUltraViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Rows are separated by the sticky-header list divider line.
        setBottomDividerRes(R.drawable.appkit_sticky_header_list_divider_line);

        listItemView = itemView.findViewById(R.id.grades_list_item_content);
        // These text views are cached from inside the list item view so their size and caps can be
        // changed directly on each bind.
        primaryTextView = listItemView.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_primary_text);
        subPrimaryTextView = listItemView.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_sub_primary_text);
        secondaryTextView = listItemView.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_secondary_text);
    }

    public void setItemContent(GradableContent gradableContent) {
        // Sizes are given in sp so they scale with the user's font setting. They are set again on
        // every bind, so any size the list item view applies is overridden.
        primaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);//title
        subPrimaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);//submission
        subPrimaryTextView.setAllCaps(false);
        secondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // to change the fonts family
        BbKitListItemView contentListItemView = listItemView;
        // contentListItemView is the same object as listItemView.
        contentListItemView.getSubPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
        contentListItemView.getSecondaryTextView().setFontStyle(BbKitFontStyle.SEMI_BOLD);

        final int submissionCountMessageRes = com.melnofen.android.bbgrades.R.string.bb_grades_inst_submission_count;
        final int toGradeCountMessageRes = com.melnofen.android.bbgrades.R.string.bb_grades_inst_to_grade_count;

        int totalCount = gradableContent.getTotalCount();
        ContentType contentType = gradableContent.getContentType();
        ContentAttribute contentAttribute = gradableContent.getContentAttribute();
        GradableContent.GradableType gradableType = gradableContent.getGradableType();

        // This local context shadows the field, which is why the string lookups below use
        // this.context explicitly.
        Context context = contentListItemView.getContext();
        Resources resources = context.getResources();
        BbKitListItemData listItemData = new BbKitListItemData();

        //Add graphical data and primary texts
        IconGraphicalData graphicalData = new IconGraphicalData();
        // The last argument selects the drawable's hidden variant when the content's state is
        // HIDDEN.
        Drawable drawable = BbKitCourseContentDrawableUtil.getCourseContentDrawable(
                context, contentType, contentAttribute, contentAttribute.getStateType() == StateType.HIDDEN);
        // The icon resource is used only for its content description id.
        IconRes iconRes = BbKitIconUtil.contentIconWithType(contentType, contentAttribute);
        graphicalData.setDrawable(drawable);
        graphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
        listItemData.setPrimaryGraphicalData(graphicalData);
        String typeStr = resources.getString(iconRes.getContentDescriptionId());
        String contentTitle = contentAttribute.getTitle();
        // The second argument is the spoken form, built as a space, the type, a space and the
        // title. For example, type "Quiz" and title "Week 1" give " Quiz Week 1", while the
        // visible text is just "Week 1".
        ContentInfoData primaryInfoData = CourseAssessmentsUtil.getContentInfoData(contentTitle, " " + typeStr + " " + contentTitle);
        listItemData.setPrimaryInfo(primaryInfoData);

        // The to-grade count is formatted into the string and given an empty spoken description.
        String toGradeCountText = this.context.getString(toGradeCountMessageRes, gradableContent.getToGradeCount());
        ContentInfoData secondaryInfoData = CourseAssessmentsUtil.getContentInfoData(toGradeCountText, "");
        // If the helper returns null, the secondary info is left unset on the fresh data object.
        if (secondaryInfoData != null) {
            listItemData.setSecondaryInfo(secondaryInfoData);
        }

        // The format takes two arguments in this order, submitted then total. For example, 3
        // submissions out of 10 fill the string with 3 and 10.
        String submissionCountText = this.context.getString(submissionCountMessageRes,
                gradableContent.getSubmissionCount(), totalCount);

        // The same text serves as both the visible and the spoken description.
        ContentInfoData subPrimaryInfoData = CourseAssessmentsUtil.getContentInfoData(submissionCountText, submissionCountText);
        listItemData.setSubPrimaryInfo(subPrimaryInfoData);

        //Unknown gradable type => disabled.
        listItemData.setEnable(gradableType != GradableContent.GradableType.UNKNOWN);
        // All the data is set before fillData, so the view is filled in one pass.
        contentListItemView.fillData(listItemData);

        View vContent = contentListItemView;
        // The additional-context view is looked up after fillData, and it may be absent. When it
        // is null, nothing is recolored.
        TextView tvAdditionalContext = vContent.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_additional_context_text);
        if (tvAdditionalContext != null) {
            tvAdditionalContext.setTextColor(contentListItemView.getResources().getColorStateList(R.color.list_content_item_subtitle_selector));
        }
    }
}
