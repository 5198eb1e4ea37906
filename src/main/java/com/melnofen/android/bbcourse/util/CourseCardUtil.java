/*
 * Static helpers that turn CourseCard data into what the course timeline draws: colored
 * rounded-rectangle drawables, start-date strings, instructor text, schedule text views, adapter
 * view-type codes and item counts. The color path runs from getStripItemDrawable through
 * getCourseCardColor into getNormalGradientDrawable. getRootItemDrawable builds a pressed/normal
 * state list on the same rounded shape. A start date must pass isValidDate, then
 * getDateFormatForCourseStartDate picks the pattern that getStringInSpecifiedDateOrTimeFormat
 * applies. No state is kept between calls; the TYPE_ constants are the distinct codes the
 * view-type helpers return.
 */
package com.melnofen.android.bbcourse.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.Instructor;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.bbcourse.util.CourseScheduleUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.MapUtil;

public final class CourseCardUtil {

    /**
     * SimpleDateFormat pattern for dates in the current year, giving the full month name and a
     * two-digit day, such as "March 05".
     */
    public static final String MONTH_ONLY_FORMAT = "MMMM dd";

    /**
     * Used for any other year: same text plus a comma and a four-digit year.
     */
    public static final String MONTH_YEAR_FORMAT = "MMMM dd, yyyy";

    /**
     * Returned by getDisplayAvatarType for exactly one instructor; TYPE_INSTRUCTOR_TWO is for
     * exactly two. TYPE_CARD_INSTRUCTOR_NULL is for a null card or no instructors.
     */
    public static final int TYPE_INSTRUCTOR_ONE = 1;

    public static final int TYPE_INSTRUCTOR_TWO = 2;

    public static final int TYPE_CARD_INSTRUCTOR_NULL = 3;

    /**
     * Returned by getSelectedCourseCard: TYPE_BOOLEAN_TRUE when the card is hidden,
     * TYPE_BOOLEAN_FALSE when it is shown.
     */
    public static final int TYPE_BOOLEAN_TRUE = 4;

    public static final int TYPE_BOOLEAN_FALSE = 5;

    /**
     * Codes returned by getBaseAdapterViewType; ordinary rows get 0 there, which matches none of
     * the constants.
     */
    public static final int TYPE_COURSE_LIST_HEADER = 6;

    public static final int TYPE_COURSE_LIST_FOOTER = 7;

    /**
     * get color drawable for the course item
     */
    public static Drawable getStripItemDrawable(Context context, CourseCard courseCard) {
        // A null card returns no drawable, even though getCourseCardColor could supply a grey for
        // it.
        if (courseCard == null) {
            return null;
        }
        int cardColor = getCourseCardColor(context, courseCard);

        return getStripItemDrawable(context, cardColor);
    }

    /**
     * get color drawable with the specified color
     */
    public static Drawable getStripItemDrawable(Context context, int cardColor) {
        // hasStroke false gives rounded top corners and no border; the white fill set there is
        // replaced by the card color next.
        GradientDrawable gradientDrawable = getNormalGradientDrawable(context, false);
        gradientDrawable.setColor(cardColor);

        return gradientDrawable;
    }

    public static String convertStartDate(Long startTime) {
        // Null times and times earlier than now give an empty string; a time exactly equal to now
        // still counts as valid.
        if (!isValidDate(startTime)) {
            return "";
        }

        final Date startDate = new Date(startTime);
        final String dateFormat = getDateFormatForCourseStartDate(startDate);
        return getStringInSpecifiedDateOrTimeFormat(startDate, dateFormat);
    }

    public static List<View> generateCourseTimeAndLocationView(Context context, CourseCard courseCard) {
        // courseCard must not be null, since its schedule list is read without a check.
        List<CourseSchedule> courseSchedules = courseCard.getTimes();
        // Both exits return null rather than an empty list, so callers must null-check before
        // adding views.
        if (CollectionUtil.isEmpty(courseSchedules)) {
            return null;
        }
        List<AxStringResource> axStringResourceList = CourseScheduleUtil.generateCourseScheduleTimeText(context, courseSchedules, true);
        if (CollectionUtil.isEmpty(axStringResourceList)) {
            return null;
        }

        List<View> viewList = new ArrayList<>();
        // One text view per schedule entry: the display string is shown, and the accessibility
        // string becomes the content description that screen readers announce.
        for (AxStringResource resource : axStringResourceList) {
            BbKitTextView timeWithRoleTextView = new BbKitTextView(context);
            timeWithRoleTextView.setTextAppearance(context, R.style.CourseItemSubTitleStyle);
            timeWithRoleTextView.setText(resource.getDisplayString());
            timeWithRoleTextView.setContentDescription(resource.getAxString());
            timeWithRoleTextView.setFontFamily(BbKitFontFamily.OPEN_SANS);
            timeWithRoleTextView.setFontStyle(BbKitFontStyle.REGULAR);
            viewList.add(timeWithRoleTextView);
        }

        return viewList;
    }


    public static String getAxInfo(Context context, CourseCard card) {
        int hiddenAxId;
        int showAxId;
        boolean isOrganization = card.isOrganization();
        // The organization flag picks the wording family and isHidden picks hidden versus shown,
        // so one of four strings is returned.
        hiddenAxId = isOrganization ? R.string.bbcourse_card_hide_info_ax_organization
                : R.string.bbcourse_card_hide_info_ax;
        showAxId = isOrganization ? R.string.bbcourse_card_show_info_ax_organization
                : R.string.bbcourse_card_show_info_ax;
        return card.isHidden() ? context.getString(hiddenAxId) : context.getString(showAxId);
    }

    /**
     * Get view holder type
     */
    public static int getBaseAdapterViewType(int position, int count) {
        // Position 0 is tested first, so a one-item list gets the header type. For count 5:
        // position 0 gives 6, 4 gives 7, and 1 to 3 give 0.
        if (position == 0) {
            return TYPE_COURSE_LIST_HEADER;
        } else if (position == (count - 1)) {
            return TYPE_COURSE_LIST_FOOTER;
        }

        return 0;

    }


    /**
     * get the course card Color
     */
    public static int getCourseCardColor(Context context, CourseCard courseCard) {
        // The grey default is resolved before the null check. It covers both a null card and a
        // color string that cannot be parsed.
        int defaultCardColor = ContextCompat.getColor(context, com.melnofen.android.appkit.R.color.middle_light_grey);
        if (courseCard == null) {
            return defaultCardColor;
        }
        int color;
        String cardColor = courseCard.getColor();
        try {
            // Any exception from parsing, such as an unrecognized color string, falls back to the
            // grey default and logs an error.
            color = Color.parseColor(cardColor);
        } catch (Exception ex) {
            color = defaultCardColor;
            Logr.error("Invalid courseCard color value!!!");
        }

        return color;
    }

    /**
     * Get the first instructor's name (1st element in the array) in order to show in the front of avatars and
     * return intro string for instructor (joining to course time and location textView)
     */
    public static String[] getCourseInstructorStr(Context context, CourseCard couseCard) {
        // Index 0 of the result is the visible text and index 1 is the accessibility text. The two
        // differ only when there is more than one instructor.
        String instructorIntroducitonStr;
        String instructorIntroducitonAxStr;
        List<Instructor> instructorList = null;
        // When getInstructors reports empty, instructorList stays null and the not-assigned branch
        // runs.
        if (!CollectionUtil.isEmpty(couseCard.getInstructors())) {
            instructorList = couseCard.getInstructors();
        }

        if (CollectionUtil.isNotEmpty(instructorList)) {
            // Prefixing with an empty string always yields a String object, even from a null user
            // name.
            instructorIntroducitonStr = "" + instructorList.get(0).getUserName();
            // The plural quantity is size minus one. For three instructors, quantity 2 is appended
            // after the first name and a space, using the visible plural for index 0 and the
            // accessibility plural for index 1.
            if (instructorList.size() > 1) {
                instructorIntroducitonAxStr = MapUtil.newBuilder(instructorIntroducitonStr, " ").append(context.getResources().getQuantityString(R.plurals.bbcourse_card_instructor_more_ax,
                        instructorList.size() - 1,
                        instructorList.size() - 1)).toString();
                instructorIntroducitonStr = MapUtil.newBuilder(instructorIntroducitonStr, " ").append(context.getResources().getQuantityString(R.plurals.bbcourse_card_instructor_more,
                        instructorList.size() - 1,
                        instructorList.size() - 1)).toString();
            } else {
                instructorIntroducitonAxStr = instructorIntroducitonStr;
            }
        } else {
            // The organization flag picks which not-assigned string is used; both array entries
            // get the same text.
            int instructionNotFoundId = couseCard.isOrganization() ? R.string.bbcourse_card_instructor_not_assigned_organization : R.string.bbcourse_card_instructor_not_assigned;
            instructorIntroducitonStr = context.getResources().getString(instructionNotFoundId);
            instructorIntroducitonAxStr = instructorIntroducitonStr;
        }

        return new String[]{instructorIntroducitonStr, instructorIntroducitonAxStr};
    }

    public static int getDisplayAvatarType(CourseCard courseCard) {

        // A null card or no instructors gives 3, one instructor gives 1, and two give 2. Three or
        // more fall through to 0.
        if (courseCard == null || CollectionUtil.isEmpty(courseCard.getInstructors())) {
            return TYPE_CARD_INSTRUCTOR_NULL;
        }

        int count = courseCard.getInstructors().size();
        if (count == 1) {
            return TYPE_INSTRUCTOR_ONE;
        } else if (count == 2) {
            return TYPE_INSTRUCTOR_TWO;
        }
        return 0;
    }

    public static int getSelectedCourseCard(CourseCard courseCard) {
        // courseCard must not be null here.
        return courseCard.isHidden() ? TYPE_BOOLEAN_TRUE : TYPE_BOOLEAN_FALSE;
    }

    /**
     * Calculate course item count for the specified term(course cards)
     *
     * @param hasFooter the specified term has course list footer or not
     */
    public static int getCourseItemCount(Term term, boolean hasHeader, boolean hasFooter, boolean hasDivider) {
        // The item count is the number of cards plus one for each flag. For example, 4 cards with
        // header and footer but no divider give 6. A null term or a term without cards counts only
        // the flags.
        int itemCount = 0;
        if (term != null && CollectionUtil.isNotEmpty(term.getCards())) {
            itemCount = CollectionUtil.size(term.getCards());
        }

        if (hasHeader) {
            itemCount += 1;
        }

        if (hasFooter) {
            itemCount += 1;
        }

        if (hasDivider) {
            itemCount += 1;
        }

        return itemCount;
    }

    /**
     * Get total numbers of the hidden course for the the specified list of course cards
     * (for example, for the cards of one term)
     */
    public static int getHiddenCourseCount(List<CourseCard> courseCards) {
        // A null or empty list gives 0; each hidden card adds one.
        int count = 0;
        if (CollectionUtil.isNotEmpty(courseCards)) {
            for (CourseCard card : courseCards) {
                count += (card.isHidden() ? 1 : 0);
            }
        }

        return count;
    }

    /**
     * These helpers assume at least one instructor, because get(0) throws on an empty list.
     * getEndCount counts instructors beyond the first, so three instructors give 2.
     */
    public static String getSingleAvatarUrl(CourseCard couseCard) {
        return couseCard.getInstructors().get(0).getAvatarUrl();
    }

    public static String getSingleInitial(CourseCard couseCard) {
        return couseCard.getInstructors().get(0).getInitial();
    }

    public static int getEndCount(CourseCard couseCard) {
        return couseCard.getInstructors().size() - 1;
    }

    public static String getDateFormatForCourseStartDate(Date startDate) {
        // Only Calendar.YEAR is compared, in the device's default time zone, between the start
        // date and the moment of the call.
        Calendar startDateCalendar = Calendar.getInstance();
        Calendar currentDateCalendar = Calendar.getInstance();
        currentDateCalendar.setTime(new Date());
        startDateCalendar.setTime(startDate);
        boolean isCurrentYear = (currentDateCalendar.get(Calendar.YEAR) == startDateCalendar.get(Calendar.YEAR));

        return (isCurrentYear ? MONTH_ONLY_FORMAT : MONTH_YEAR_FORMAT);
    }

    public static String getStringInSpecifiedDateOrTimeFormat(Date date, String formatValue) {
        // Locale.US fixes English month names whatever the device locale is. A new formatter is
        // built on every call.
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatValue, Locale.US);
        return dateFormat.format(date);
    }

    public static boolean isValidDate(Long startTime) {
        long currentTimeInMillis = System.currentTimeMillis();

        // The null check short-circuits before startTime is unboxed, so a null argument returns
        // false instead of throwing.
        return startTime != null && currentTimeInMillis <= startTime;
    }

    /**
     * Appends a space after every digit so accessibility output reads numbers digit by digit. For
     * example, "Room 12" becomes "Room 1 2 " with a trailing space. Null or empty input gives an
     * empty string.
     */
    public static String parseAccessibilityDigital(CharSequence text) {
        if (text != null && text.length() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                builder.append(text.charAt(i));
                if (Character
                        .isDigit(text.charAt(i))) {
                    builder.append(" ");
                }
            }

            return builder.toString();
        }
        return "";
    }

    public static GradientDrawable getNormalGradientDrawable(Context context, boolean hasStroke) {
        float cornerRadius = context.getResources().getDimension(R.dimen.courses_time_line_item_corner_radius);
        // GradientDrawable.setCornerRadii takes x/y pairs for the top-left, top-right,
        // bottom-right and bottom-left corners. allRadius rounds all four, and topRadius leaves
        // the bottom two square.
        float[] allRadius = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        float[] topRadius = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(ContextCompat.getColor(context, com.melnofen.android.appkit.R.color.white));
        // With a stroke, all corners are rounded and a border is added; without one, only the top
        // corners are rounded.
        float[] finalRadius = hasStroke ? allRadius : topRadius;
        gd.setCornerRadii(finalRadius);
        if (hasStroke) {
            gd.setStroke(context.getResources().getDimensionPixelSize(R.dimen.courses_time_line_item_border),
                    ContextCompat.getColor(context, R.color.course_time_line_border_color));
        }
        return gd;
    }


    public static StateListDrawable getRootItemDrawable(Context context, CourseCard courseCard, boolean useFlatStyle) {

        if (courseCard == null) {
            return null;
        }
        Resources resources = context.getResources();
        int pressedDrawableColor = resources.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey);

        StateListDrawable gradientDrawable = new StateListDrawable();
        // In flat style these stay plain GradientDrawables with no rounding or border. Otherwise
        // both are rounded and stroked.
        GradientDrawable lastGradientDrawable = new GradientDrawable();
        GradientDrawable pressedGradientDrawable = new GradientDrawable();

        if (!useFlatStyle) {
            lastGradientDrawable = getNormalGradientDrawable(context, true);
            pressedGradientDrawable = getNormalGradientDrawable(context, true);
        }


        pressedGradientDrawable.setColor(pressedDrawableColor);
        lastGradientDrawable.setColor(ContextCompat.getColor(context, com.melnofen.android.appkit.R.color.white));
        // The four state sets cover every pressed/focused combination. Pressed or focused in any
        // mix shows dark grey, and only neither shows white.
        gradientDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_focused}, pressedGradientDrawable);

        gradientDrawable.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_focused}, pressedGradientDrawable);
        gradientDrawable.addState(new int[]{android.R.attr.state_pressed, -android.R.attr.state_focused}, pressedGradientDrawable);

        gradientDrawable.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_pressed}, lastGradientDrawable);


        return gradientDrawable;
    }
}
