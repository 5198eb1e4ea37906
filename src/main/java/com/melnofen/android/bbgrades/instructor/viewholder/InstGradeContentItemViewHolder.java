/*
 * Builds the display data for one gradable content row and fills a BbKitCompositeListItemView with
 * it. setItemContent assembles a BbKitListItemData from several parts: a large content-type icon,
 * a primary line with accessibility text from the type and title, and a secondary line from
 * buildDueDateInfo. It also adds an availability line, the to-grade and to-post counts and an
 * enabled flag, hands everything to fillData, then recolours the secondary and availability text.
 * buildDueDateInfo joins the formatted due date with a highlighted web-only note for unsupported
 * content. The constructor sets a full-width bottom divider resource and lets the secondary text
 * wrap onto any number of lines.
 */
package com.melnofen.android.bbgrades.instructor.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bbgrades.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.ContentAttributeUtil;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentDrawableUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitCompositeListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.CompositeGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoWithHighlightPart;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.util.AdditionalInfoUtil;

public class InstGradeContentItemViewHolder extends InstGradeListItemDividerViewHolder {

    @NonNull
    private BbKitCompositeListItemView compositeView;
    private final TextView secondaryText;


    public InstGradeContentItemViewHolder(@NonNull View itemView) {
        super(itemView);
        // Setting a resource makes isDividerAvailable true, so the inherited adjustDividerRect can
        // compute divider bounds for this row.
        setBottomDividerRes(R.drawable.bb_fragment_instructor_grades_divider_full);
        // The layout must provide a BbKitCompositeListItemView under this id, or the cast fails.
        compositeView = (BbKitCompositeListItemView) itemView.findViewById(R.id.bb_instructor_grades_item_content_tv);

        // Set the secondary textView to show all, instead of being truncated at 1 line.
        secondaryText = (TextView) compositeView.findViewById(R.id.bbkit_list_item_secondary_text);
        secondaryText.setMaxLines(Integer.MAX_VALUE);
        secondaryText.setEllipsize(null);
    }

    /**
     * reviewMark and markPosted are already formatted count strings, and null becomes an empty
     * string below. gradableType decides two things: UNKNOWN disables the row, and UNSUPPORTED
     * switches the secondary line to the web-only form.
     */
    public void setItemContent(ContentType contentType, @NonNull ContentAttribute contentAttribute, String reviewMark
            , String markPosted, boolean organization, GradableContent.GradableType gradableType) {
        Resources resources = compositeView.getContext().getResources();
        BbKitListItemData data = new BbKitListItemData();

        // primary icon
        IconGraphicalData primaryIconData = new IconGraphicalData();
        // The last argument makes the drawable reflect hidden content when the attribute's state
        // is HIDDEN. This reads contentAttribute, so the attribute must be non-null here.
        Drawable drawable = BbKitCourseContentDrawableUtil.getCourseContentDrawable(compositeView.getContext()
                , contentType, contentAttribute, contentAttribute.getStateType() == StateType.HIDDEN);
        // iconRes is used only for its content description id, which names the content type in the
        // accessibility text.
        IconRes iconRes = BbKitIconUtil.contentIconWithType(contentType, contentAttribute);

        primaryIconData.setDrawable(drawable);
        primaryIconData.setSizeType(IconGraphicalData.SizeType.LARGE);
        data.setPrimaryGraphicalData(primaryIconData);

        // primary info
        if (contentAttribute != null) {
            String typeStr = resources.getString((iconRes.getContentDescriptionId()));
            String titleStr = contentAttribute.getTitle();
            // Accessibility text reads the type, then the title. For example, type "Assignment"
            // and title "Essay 1" give " Assignment Essay 1" with a leading space, while the
            // visible text is the title alone.
            String ax = " " + typeStr + " " + titleStr;
            data.setPrimaryInfo(createContentInfo(titleStr, ax));

            // A null result leaves the secondary line unset; this happens for supported content
            // that has no due date.
            ContentInfoData secondaryInfo = buildDueDateInfo(contentAttribute, gradableType, resources);
            if (secondaryInfo != null) {
                data.setSecondaryInfo(secondaryInfo);
            }
        }
        // additional info
        AdditionalInfoUtil.AdditionalInfoWrap additionalInfoWrap = AdditionalInfoUtil.getAvailabilityInfo(contentAttribute, resources, organization, false);
        if (additionalInfoWrap != null) {
            data.setAdditionalContentInfo(createAdditionalInfo(additionalInfoWrap.getGraphicalIconResId(), additionalInfoWrap.getAvailabilityStr()));
        }

        CompositeGraphicalData secondaryGraphicalData = new CompositeGraphicalData();
        secondaryGraphicalData.setToGrade(reviewMark == null ? "" : reviewMark);
        secondaryGraphicalData.setToPost(markPosted == null ? "" : markPosted);
        data.setSecondaryGraphicalData(secondaryGraphicalData);
        // Only UNKNOWN disables the row; UNSUPPORTED rows stay enabled and show the web-only note
        // instead.
        data.setEnable(gradableType == GradableContent.GradableType.UNKNOWN ? false : true);
        compositeView.fillData(data);
        // Applied after fillData so these colours are the ones left in place; the colour state
        // list lets the text colour follow the view's state.
        secondaryText.setTextColor(compositeView.getResources().getColorStateList(R.color.bb_fragment_instructor_grades_item_content_subtitle_selector));
        // Looked up after fillData; if the layout has no availability text view, the recolour is
        // skipped.
        TextView availabilityText = (TextView) compositeView.findViewById(R.id.bbkit_list_item_additional_context_text);
        if (availabilityText != null) {
            availabilityText.setTextColor(compositeView.getResources().getColorStateList(R.color.bb_fragment_instructor_grades_item_content_subtitle_selector));
        }
    }

    @Nullable
    private ContentInfoData buildDueDateInfo(@NonNull ContentAttribute contentAttribute, GradableContent.GradableType gradableType, Resources resources) {
        ContentInfoData secondaryInfo = null;
        String displayDueDateString = null;
        String axDueDateString = null;
        Long dueDate = contentAttribute.getDueDate();
        if (dueDate != null) {
            displayDueDateString = ContentAttributeUtil.commonFormatDueDate(dueDate, resources, false);
            axDueDateString = ContentAttributeUtil.commonFormatDueDate(dueDate, resources, true);
        }

        if (gradableType == GradableContent.GradableType.UNSUPPORTED) {
            String webOnly = getContext().getString(R.string.bb_grades_inst_alert_only_web_title);
            String displayString;
            String ax;
            if (StringUtil.isEmpty(displayDueDateString)) {
                displayString = webOnly;
                ax = webOnly;
            } else {
                // Tablet and phone use different format strings, each taking the date first and
                // the web-only text second. The display and accessibility strings use the same
                // format so that they match.
                if (DeviceUtil.isTablet(getContext())) {
                    displayString = getContext().getString(R.string.bb_grades_inst_due_date_web_only_format, displayDueDateString, webOnly);
                    ax = getContext().getString(R.string.bb_grades_inst_due_date_web_only_format, axDueDateString, webOnly);
                } else {
                    displayString = getContext().getString(R.string.bb_grades_inst_due_date_web_only_format_phone, displayDueDateString, webOnly);
                    ax = getContext().getString(R.string.bb_grades_inst_due_date_web_only_format_phone, axDueDateString, webOnly);
                }
            }

            ContentInfoWithHighlightPart webOnlyInfo = new ContentInfoWithHighlightPart();
            webOnlyInfo.setDisplayString(displayString);
            webOnlyInfo.setAxString(ax);
            // The highlight is located by the web-only text itself within the display string.
            webOnlyInfo.setHighlightPart(webOnly);
            webOnlyInfo.setFontStyle(BbKitFontStyle.SEMI_BOLD_ITALIC);
            webOnlyInfo.setHighlightColorState(R.color.bb_fragment_instructor_grades_item_header_title_selector);
            secondaryInfo = webOnlyInfo;
        } else {
            if (!StringUtil.isEmpty(displayDueDateString)) {
                secondaryInfo = createContentInfo(displayDueDateString, axDueDateString);
            }
        }

        return secondaryInfo;
    }

    public Context getContext() {
        // Returns the composite view's context, or null if that view is unset.
        return compositeView == null ? null : compositeView.getContext();
    }

    private ContentInfoData createContentInfo(@Nullable String displayString,
                                              @Nullable String ax) {
        ContentInfoData info = new ContentInfoData();
        info.setDisplayString(displayString);
        info.setAxString(ax);
        return info;
    }

    /**
     * The same string serves as both the display text and the accessibility text.
     */
    private static AdditionalInfoData createAdditionalInfo(@DrawableRes int graphicalIconResId,
                                                           String ax) {
        AdditionalInfoData info = new AdditionalInfoData();
        info.setGraphicalIconResId(graphicalIconResId);
        info.setAxString(ax);
        info.setDisplayString(ax);
        return info;
    }

}
