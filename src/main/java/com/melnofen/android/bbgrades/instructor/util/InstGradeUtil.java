/*
 * Static helpers for the instructor grades list. They turn course cards into Groupie item lists
 * for the normal and edit views, wrap several courses into one footer container, and build the
 * color strip drawable for each course. createGroupList walks each non-hidden course and emits a
 * header, then content or no-content rows, then a footer and a decoration, choosing the content
 * row type by whether the course id is Ultra. Color strips start from getNormalGradientDrawable,
 * and their fill comes from the card's color string through getGradeCardColor. The remaining
 * helpers count hidden courses and format numbers and strings for display.
 */
package com.melnofen.android.bbgrades.instructor.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbgrades.instructor.item.InstGradeFooterContainer;
import com.melnofen.android.bbgrades.instructor.item.InstGradeFooterItem;
import com.melnofen.android.bbgrades.instructor.item.InstGradeHeaderItem;
import com.melnofen.android.bbgrades.instructor.item.InstGradeListContentUltraItem;
import com.melnofen.android.bbgrades.instructor.item.InstGradeNoContentItem;
import com.melnofen.android.contentItem.AppKitDecorationItem;
import com.melnofen.android.courseassessments.CourseAssessmentsCompositeListContentItem;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.xwray.groupie.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The Util function of instructor grade.
 */

public class InstGradeUtil {

    /**
     * Builds a fresh strip drawable with rounded top corners and replaces its default white fill
     * with the given color.
     */
    public static Drawable getColorStripDrawable(Context context, int color) {
        GradientDrawable drawable = InstGradeUtil.getNormalGradientDrawable(context);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * A null card returns null instead of a grey strip; otherwise the card's parsed color, or the
     * grey fallback, fills the strip.
     */
    public static Drawable getColorStripDrawable(Context context, CourseCard courseCard) {
        if (courseCard == null) {
            return null;
        }
        return getColorStripDrawable(context, InstGradeUtil.getGradeCardColor(context, courseCard));
    }

    @NonNull
    public static List<Item> createEditGroupList(List<CourseCard> courses) {
        List<Item> groupItems = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(courses)) {
            for (CourseCard course : courses) {
                groupItems.add(new InstGradeHeaderItem(course));
                groupItems.add(new AppKitDecorationItem());
            }
        }
        return groupItems;
    }

    @NonNull
    public static List<Item> createGroupList(List<CourseCard> courses, boolean isNeedDefaultValueExchange) {
        List<Item> groupItems = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(courses)) {
            groupItems.clear();
            for (CourseCard course : courses) {
                if (InstGradeUtil.isHidden(course)) {
                    continue;
                }
                groupItems.add(new InstGradeHeaderItem(course));
                boolean isUltra = CommonUtil.isUltra(course.getCourseId());
                List<GradableContent> items = course.getAssessmentItems();
                if (CollectionUtil.isNotEmpty(items)) {
                    for (GradableContent item : items) {
                        // When isNeedDefaultValueExchange is true, an Integer.MAX_VALUE count is
                        // rewritten to 0 on the card's own GradableContent, so the change persists
                        // in the caller's data. For example, a toGradeCount of MAX_VALUE becomes 0
                        // and later formats as "0" instead of the "" that intToString gives for
                        // MAX_VALUE; a count of 5 stays 5.
                        if (item.getToGradeCount() == Integer.MAX_VALUE && isNeedDefaultValueExchange) {
                            item.setToGradeCount(0);
                        }
                        if (item.getToPostCount() == Integer.MAX_VALUE && isNeedDefaultValueExchange) {
                            item.setToPostCount(0);
                        }
                    }

                    // Non-Ultra course ids get the shared course-assessments row, built from the
                    // entry, course id, organization flag and true. Ultra ids get
                    // InstGradeListContentUltraItem, which keeps the whole card.
                    if (!isUltra) {
                        //transform GradableContent to CourseAssessmentsCompositeListContentItem.
                        for (GradableContent item : items) {
                            groupItems.add(new CourseAssessmentsCompositeListContentItem(item, course.getCourseId(), course.isOrganization(), true));
                        }
                    } else {
                        for (GradableContent item : items) {
                            groupItems.add(new InstGradeListContentUltraItem(course, item));
                        }
                    }
                } else {
                    groupItems.add(new InstGradeNoContentItem());
                }
                groupItems.add(new InstGradeFooterItem(course));
                groupItems.add(new AppKitDecorationItem());
            }
        }
        return groupItems;
    }

    /**
     * Returns one container item for all given courses, or null when the list is null or empty, so
     * callers must check for null.
     */
    public static Item createHiddenItem(List<CourseCard> courses) {
        if (CollectionUtil.isNotEmpty(courses)) {
            return new InstGradeFooterContainer(courses);
        }
        return null;
    }

    /**
     * Copies each character and appends a space after every digit, e.g. "A12" becomes "A1 2 ";
     * null or empty input gives "".
     */
    public static String getAccessorySingleChar(CharSequence chars) {
        if (chars == null || chars.length() <= 0) return "";
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < chars.length(); i++) {
            result.append(chars.charAt(i));
            if (Character.isDigit(chars.charAt(i))) {
                result.append(" ");
            }
        }
        return result.toString();
    }

    public static int getGradeCardColor(Context context, CourseCard courseCard) {
        // The color starts as the bbkit divider grey and is replaced only when the card's color
        // string parses. Any exception from Color.parseColor, such as for an unrecognized string,
        // is logged and the grey is kept.
        int color = ContextCompat.getColor(context, R.color.bbkit_divider_grey);
        if (courseCard == null) {
            return color;
        }
        String gradeCardColor = courseCard.getColor();
        try {
            color = Color.parseColor(gradeCardColor);
        } catch (Exception e) {
            Logr.error("Invalid gradeCardColor value!!!");
        }
        return color;
    }

    public static boolean isHidden(CourseCard courseCard) {
        return courseCard.isHidden();
    }

    public static boolean isNotAvailable(CourseCard courseCard) {
        return !courseCard.isAvailable();
    }

    /**
     * Counts hidden cards and returns 0 for a null or empty list; every element must be non-null
     * because isHidden dereferences it.
     */
    public static int getHiddenCourseCount(List<CourseCard> courses) {
        int count = 0;
        if (CollectionUtil.isNotEmpty(courses)) {
            for (CourseCard course : courses) {
                count += isHidden(course) ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * get normal course color strip drawable
     *
     * @param context context
     * @return gradient drawable
     */
    public static GradientDrawable getNormalGradientDrawable(Context context) {
        // The pixel size comes back as an int from resources and is widened to float. The eight
        // radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left corners,
        // so only the top two corners are rounded.
        float radius = context.getResources().getDimensionPixelSize(com.melnofen.android.bbgrades.R.dimen.bbinstgrades_content_list_strip_corner_radius);
        float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // This white fill is a default that getColorStripDrawable overwrites with the course
        // color.
        drawable.setColor(ContextCompat.getColor(context, R.color.bbkit_white));
        drawable.setCornerRadii(radii);
        return drawable;
    }

    public static String intToString(Context context, int number) {
        // MAX_VALUE and negative numbers give "". Values below 1000, or any value when context is
        // null, are formatted as whole numbers. From 1000 up, the number is divided by 1000f and
        // the short form is placed into the to-grade string resource; for example, 2500 passes the
        // short form of 2.5.
        if (number == Integer.MAX_VALUE || number < 0) {
            return "";
        } else if (context == null || number < 1000) {
            return NumberFormatUtil.wholeStringFromNumber(number);
        } else {
            return context.getString(com.melnofen.mobile.android.bbfoundation.R.string.bbfoundation_number_format_to_grade, NumberFormatUtil.shortStringFromNumber(number / 1000f));
        }
    }
}
