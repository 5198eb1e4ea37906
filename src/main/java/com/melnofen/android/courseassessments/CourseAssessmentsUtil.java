/*
 * Formats text for assessment rows: it wraps display and accessible strings into ContentInfoData,
 * turns grading counts into short labels, and builds the secondary date line. secondaryContentInfo
 * picks posted or due date wording by section and, for unsupported types, joins the date with a
 * web-only notice that is highlighted and styled. All methods are static and share no state.
 */
package com.melnofen.android.courseassessments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.ContentAttributeUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoWithHighlightPart;

public class CourseAssessmentsUtil {
    @NonNull
    public static ContentInfoData getContentInfoData(String displayString, String axString) {
        ContentInfoData contentInfoData = new ContentInfoData();
        contentInfoData.setDisplayString(displayString);
        contentInfoData.setAxString(axString);
        return contentInfoData;
    }

    /**
     * Returns null for a null view; intToString tolerates that, while the unsupported branch of
     * secondaryContentInfo does not.
     */
    public static Context getContext(View view) {
        return view == null ? null : view.getContext();
    }

    @SuppressLint("PrivateResource")
    public static String intToString(View view, int count) {
        Context context = getContext(view);
        // Negative counts and Integer.MAX_VALUE are treated as no value and give an empty string,
        // checked before the context so this holds even without a view.
        if(count == Integer.MAX_VALUE || count < 0) {
            return "";
        }
        // Without a context the shortened resource format cannot be loaded, so any count, however
        // large, is written out in full.
        if(context == null || count < 1000) {
            return NumberFormatUtil.wholeStringFromNumber(count);
        }
        // Worked example: 1500 becomes 1500 / 1000f = 1.5, which is shortened and inserted into
        // the to-grade format string; float division keeps the fraction.
        String shortCount =  NumberFormatUtil.shortStringFromNumber(count / 1000.f);
        return context.getString(R.string.bbfoundation_number_format_to_grade, shortCount);
    }

    @Nullable
    public static ContentInfoData secondaryContentInfo(View rootView, ContentAttribute contentAttribute, GradableContent.GradableType gradableType, Resources resources, CourseAssessmentsSection courseAssessmentsSection) {
        // context is dereferenced in the unsupported branch, so rootView must be non-null for
        // those items.
        Context context = getContext(rootView);
        String dateText = null;
        String ax = null;
        // With no due date, dateText stays null and the result is either the web-only notice alone
        // or null.
        Long time = contentAttribute.getDueDate();
        if(time != null) {
            // The POSTED section formats the timestamp as a posted date, any other section,
            // including null, as a due date; the false call gives the display text and the true
            // call the ax text.
            if(courseAssessmentsSection == CourseAssessmentsSection.POSTED) {
                dateText = ContentAttributeUtil.commonFormatPostedDate(time, resources, false);
                ax = ContentAttributeUtil.commonFormatPostedDate(time, resources, true);
            }
            else {
                dateText = ContentAttributeUtil.commonFormatDueDate(time, resources, false);
                ax = ContentAttributeUtil.commonFormatDueDate(time, resources, true);
            }
        }
        if(gradableType == GradableContent.GradableType.UNSUPPORTED) {
            String notsupport = context.getString(com.melnofen.android.appkit.R.string.appkit_available_on_web_only);
            String display;
            String axString;
            if(StringUtil.isEmpty(dateText)) {
                display = notsupport;
                axString = notsupport;
            } else if(DeviceUtil.isTablet(context)) {
                display = context.getString(com.melnofen.android.appkit.R.string.appkit_due_date_web_only_format, dateText, notsupport);
                axString = context.getString(com.melnofen.android.appkit.R.string.appkit_due_date_web_only_format, ax, notsupport);
            } else {
                display = context.getString(com.melnofen.android.appkit.R.string.appkit_due_date_web_only_format_phone, dateText, notsupport);
                axString = context.getString(com.melnofen.android.appkit.R.string.appkit_due_date_web_only_format_phone, ax, notsupport);
            }
            ContentInfoWithHighlightPart contentInfoWithHighlightPart = new ContentInfoWithHighlightPart();
            contentInfoWithHighlightPart.setDisplayString(display);
            contentInfoWithHighlightPart.setAxString(axString);
            // The web-only notice is the highlighted part, styled regular in the posted section
            // and semi-bold italic otherwise.
            contentInfoWithHighlightPart.setHighlightPart(notsupport);
            if(courseAssessmentsSection == CourseAssessmentsSection.POSTED) {
                contentInfoWithHighlightPart.setFontStyle(BbKitFontStyle.REGULAR);
            }
            else {
                contentInfoWithHighlightPart.setFontStyle(BbKitFontStyle.SEMI_BOLD_ITALIC);
            }
            contentInfoWithHighlightPart.setHighlightColorState(com.melnofen.android.appkit.R.color.list_content_item_header_title_selector);
            return contentInfoWithHighlightPart;
        } else if(!StringUtil.isEmpty(dateText)) {
            return getContentInfoData(dateText, ax);
        } else {
            return null;
        }
    }
}
