/*
 * Turns a content type, its attributes and an optional grade into a BbKitListItemView row with a
 * divider drawable below it. setContent builds a BbKitListItemData with icon, title, subtitle,
 * grade pill and enable flag, and hands it to the list item view. It then wires the grade pill's
 * expansion click. The pill view is looked up only after fillData has run and is cached for later
 * calls, so the lookup depends on that call order.
 */
package com.melnofen.android.bbcoursegrades.viewholder;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.melnofen.android.bbcoursegrades.R;
import com.melnofen.android.bbcoursegrades.widget.listItem.BbKitListItemDividerViewHolder;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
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

import java.util.Date;

public class CourseGradeContentViewHolder extends BbKitListItemDividerViewHolder {
    @NonNull
    private BbKitListItemView listItemView;
    /**
     * Cached after the first successful lookup in setContent; it stays null while the secondary
     * slot holds no grade pill view.
     */
    private BbKitGradePillView gradePillView;
    private LinearLayout secondaryContainer;

    public CourseGradeContentViewHolder(@NonNull View itemView) {
        super(itemView);
        setDividerBelowRes(R.drawable.course_grade_full_line_divider);
        listItemView = (BbKitListItemView) itemView.findViewById(R.id.course_grades_item_content);
        listItemView.setGradePillAppearanceRes(R.style.BbCourseGradesListItemGradePillStyle);
        secondaryContainer = (LinearLayout) itemView.findViewById(R.id.bbkit_secondary_graphical_container);
    }

    public void setContent(ContentType contentType, @NonNull ContentAttribute contentAttribute, @Nullable Grade grade) {
        Resources resources = listItemView.getContext().getResources();
        BbKitListItemData listItemData = new BbKitListItemData();
        // The secondary graphic is a grade pill only when a grade exists; otherwise it is left
        // unset.
        if (grade != null) {
            GradePillGraphicalData pill = new GradePillGraphicalData();
            pill.setGrade(grade);
            listItemData.setSecondaryGraphicalData(pill);
        }

        IconGraphicalData primaryGData = new IconGraphicalData();
        IconRes iconRes = BbKitIconUtil.contentIconWithType(contentType, contentAttribute);
        primaryGData.setIconResId(iconRes.getDrawableId());
        primaryGData.setSizeType(IconGraphicalData.SizeType.LARGE);
        // The icon's accessibility label, later joined with the title for the spoken text.
        String axString = resources.getString(iconRes.getContentDescriptionId());

        listItemData.setPrimaryGraphicalData(primaryGData);

        String titleStr = contentAttribute.getTitle();
        // The spoken string puts the icon description before the title; for example, a description
        // "Assignment" and a title "Essay" give " Assignment Essay".
        listItemData.setPrimaryInfo(buildContentInfo(titleStr, " " + axString + " " + titleStr));

        // Calculated grades show a fixed italic subtitle instead of a due date, and they skip the
        // interactive flag.
        if (contentType == ContentType.CALCULATED_GRADE) {
            String secondaryStr = resources.getString(R.string.bb_course_grades_item_subtitle_calculator);
            listItemData.setSecondaryInfo(buildContentInfo(secondaryStr, secondaryStr));
            listItemView.getSecondaryTextView().setFontStyle(BbKitFontStyle.ITALIC);
        } else {
            // The due date is used as epoch milliseconds; a null due date leaves the subtitle
            // unset.
            Date date = contentAttribute.getDueDate() != null ? new Date(contentAttribute.getDueDate()) : null;
            if (date != null) {
                listItemData.setSecondaryInfo(buildContentInfo(
                        DateFormatUtil.getDateTimeStringFromDate(date, resources),
                        DateFormatUtil.getAxDateTimeStringFromDate(date, resources)));
                // Resets the font style, because a calculated-grade row may have made this shared
                // text view italic in an earlier call.
                listItemView.getSecondaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
            }
            // Only discussion groups are marked interactive. The check reads the type stored on
            // the attribute, not the contentType argument.
            listItemData.setInteractive(contentAttribute.getContentType() == ContentType.DISCUSSION_GROUP);
        }
        listItemData.setEnable(contentAttribute.isEnable());
        listItemView.fillData(listItemData, 3);

        // The lookup runs after fillData so it sees the secondary graphic that call set up. A view
        // that is not a pill leaves the cache null, and the next call tries again.
        if(gradePillView == null){
            View view = secondaryContainer.findViewById(R.id.bbkit_secondary_graphical_view);
            if (view instanceof BbKitGradePillView) {
                gradePillView = (BbKitGradePillView) view;
            }
        }
        if(gradePillView != null) {
            // Gives the pill the list view and the current data, so that its click can drive the
            // row's expansion behaviour.
            gradePillView.setOnClickListenerForExpansionLogic(listItemView, listItemData);
        }
    }

    /**
     * Pairs the visible text with the string read by accessibility services; either one may be
     * null.
     */
    private static ContentInfoData buildContentInfo(@Nullable String displayStr, @Nullable String axStr) {
        ContentInfoData info = new ContentInfoData();
        info.setDisplayString(displayStr);
        info.setAxString(axStr);
        return info;
    }
}
