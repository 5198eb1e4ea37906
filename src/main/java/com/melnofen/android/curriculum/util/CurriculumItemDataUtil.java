/*
 * Turns a Curriculum model into the flat, ordered list of row data that a curriculum list shows.
 * convertCurriculumBeanToCurriculumItemDatas drives the walk. A header row built from the
 * effective date comes first. Then each course group adds a category row followed by one row per
 * course. Course rows are dispatched by course type to one of two builders, and both builders
 * share convertToCredits and convertToAxCredits, which format credits through NumFormatUtil.
 * Several choices depend on DeviceUtil.isTablet, so the same curriculum can yield different credit
 * text and category flags on tablet and phone.
 */
package com.melnofen.android.curriculum.util;

import android.content.Context;

import com.melnofen.android.curriculum.R;
import com.melnofen.android.curriculum.model.Course;
import com.melnofen.android.curriculum.model.CourseGroup;
import com.melnofen.android.curriculum.model.Curriculum;
import com.melnofen.android.curriculum.viewdata.CurriculumItemData;
import com.melnofen.android.curriculum.viewdata.CurriculumItemType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class CurriculumItemDataUtil {

    /**
     * Returns null for a null curriculum, otherwise a list that may be empty. Null groups, null
     * courses and courses of an unmapped type produce no row. For example, take a non-negative
     * effective date and two groups with two and one valid courses. The result has 1 + (1+2) +
     * (1+1) = 6 rows, in that order.
     */
    public static List<CurriculumItemData> convertCurriculumBeanToCurriculumItemDatas(Curriculum curriculum,Context context) {
        if (curriculum == null ) {
            return null;
        }

        List<CurriculumItemData> curriculumItemDatas = new ArrayList<CurriculumItemData>();

        CurriculumItemData headerItemData = convertToHeaderItemData(curriculum,context);
        if(headerItemData != null){
            curriculumItemDatas.add(headerItemData);
        }

        if(CollectionUtil.isNotEmpty(curriculum.getCourseGroups())){

            // Only the first non-null group gets true; the flag is cleared right after use, so
            // every later group passes false.
            boolean isFirstCategory = true;
            for (CourseGroup courseGroup : curriculum.getCourseGroups()) {
                if(courseGroup != null) {
                    CurriculumItemData categoryItemData = convertToCategoryItemData(courseGroup,isFirstCategory,context);
                    isFirstCategory = false;
                    if(categoryItemData != null){
                        curriculumItemDatas.add(categoryItemData);
                    }

                    if(CollectionUtil.isNotEmpty(courseGroup.getCourses())){
                        for (Course course : courseGroup.getCourses()) {
                            CurriculumItemData courseItemData = convertToNormalItemData(course,context);
                            if(courseItemData != null){
                                curriculumItemDatas.add(courseItemData);
                            }
                        }
                    }

                }
            }
        }
        return curriculumItemDatas;
    }

    /**
     * Expects a non-null curriculum, which the caller checks first. A negative effective date
     * means no header row; zero and above are accepted.
     */
    public static CurriculumItemData convertToHeaderItemData(Curriculum curriculum,Context context) {


        long effectiveDate = curriculum.getEffectiveDate();
        if(effectiveDate < 0){
            return null;
        }

        CurriculumItemData headerItemData = new CurriculumItemData(CurriculumItemType.HEADER);
        headerItemData.setEnable(true);

        Calendar effetiveDateCalendar = new GregorianCalendar();
        effetiveDateCalendar.setTimeInMillis(effectiveDate);
        // The end is the same month and day one year on, but only the years reach the output. An
        // effective date in year Y yields the title "Y-(Y+1)", and both year strings are also
        // passed to the accessibility resource.
        Calendar endDateCalendar = new GregorianCalendar();
        endDateCalendar.set(effetiveDateCalendar.get(Calendar.YEAR)+1,effetiveDateCalendar.get(Calendar.MONTH),effetiveDateCalendar.get(Calendar.DAY_OF_MONTH));
        long endDate = endDateCalendar.getTimeInMillis();

        Date mFromDate = new Date(curriculum.getEffectiveDate());
        Date mToDate = new Date(endDate);

        SimpleDateFormat fromCal = new SimpleDateFormat("yyyy");

        String fromTime = fromCal.format(mFromDate);
        String toTime = fromCal.format(mToDate);
        String timeSpanTitle = fromTime + "-" + toTime;
        // axName gets a resource-formatted text built from both years, while name keeps the
        // compact hyphenated form.
        String sumTime = context.getString(R.string.bbplanner_curriculum_page_ax_title,fromTime,toTime);
        headerItemData.setName(timeSpanTitle);
        headerItemData.setAxName(sumTime);
        headerItemData.setClickable(false);

        return headerItemData;
    }

    /**
     * Builds a non-clickable section row and returns null only for a null group.
     */
    public static CurriculumItemData convertToCategoryItemData(CourseGroup courseGroup,boolean isFirstItemData,Context context) {

        if (courseGroup == null) {
            return null;
        }

        CurriculumItemData categoryItem = new CurriculumItemData(CurriculumItemType.CATEGORY);

        boolean isTablet = DeviceUtil.isTablet(context);

        // The first-category flag is kept only when DeviceUtil.isTablet is false; on tablets every
        // category row reports false.
        if(isTablet) {
            categoryItem.setFirstCategory(false);
        } else{
            categoryItem.setFirstCategory(isFirstItemData);
        }
        String categoryTitle;
        // A null or empty group name falls back to the default section title resource, and the
        // chosen text is reused as the accessibility name.
        if(StringUtil.isEmpty(courseGroup.getName())){
            categoryTitle = context.getResources().getString(R.string.bbplanner_curriculum_page_section_default_title);
        } else {
            categoryTitle = courseGroup.getName();
        }
        categoryItem.setName(categoryTitle);
        categoryItem.setAxName(categoryItem.getName());

        // Group totals use at most three fraction digits, so 12.5 becomes "12.5" and 6.0 becomes
        // "6". Unlike course rows, no tablet wrapping or accessibility credit text is applied.
        String creditStr = NumFormatUtil.formatNumber(courseGroup.getTotalCredits(), NumFormatUtil.NumType.CREDIT_DECIMAL);
        categoryItem.setCredits(creditStr);
        categoryItem.setClickable(false);

        // CR is shown on mobile only
        if (isTablet){
            categoryItem.setShowCR(false);
        }else{
            categoryItem.setShowCR(true);
        }

        return categoryItem;
    }

    /**
     * Maps a course's type to its row builder. ELECTIVE gives a REQUIRED_ELECTIVE_X_Y row, SLOT a
     * GENERAL_ELECTIVE row and REQUIRED a plain COURSE row. A null course, a null type or any
     * other type returns null, which the caller skips.
     */
    public static CurriculumItemData convertToNormalItemData(Course course,Context context) {
        CurriculumItemData curriculumItemData = null;

        if(course != null && course.getType() != null){
            switch(course.getType()){

                case ELECTIVE:
                    curriculumItemData = convertElectiveCurseToCurriculumItemData(CurriculumItemType.REQUIRED_ELECTIVE_X_Y, course,context);
                    break;

                case SLOT:
                    curriculumItemData = convertElectiveCurseToCurriculumItemData(CurriculumItemType.GENERAL_ELECTIVE, course,context);
                    break;

                case REQUIRED:
                    curriculumItemData = covertCourseToCurriculumItemData(course ,context);
                    break;

                default:
                    curriculumItemData = null;
            }
        }

        return curriculumItemData;
    }

    /**
     * Shared by both elective kinds, with the row type supplied by the caller; the course must be
     * non-null, which convertToNormalItemData ensures. The row shows the course description rather
     * than its name, uses the checked info icon and keeps a reference to the source course.
     */
    public static CurriculumItemData convertElectiveCurseToCurriculumItemData(CurriculumItemType itemType, Course course,Context context) {

        CurriculumItemData requiredElectiveData = new CurriculumItemData(itemType);
        requiredElectiveData.setCourse(course);

        ContentInfoData contentInfoData = new ContentInfoData();
        contentInfoData.setDisplayString(course.getDescriptionStr());
        contentInfoData.setAxString(contentInfoData.getDisplayString());
        requiredElectiveData.setPrimaryInfo(contentInfoData);

        IconGraphicalData leftIconGraphicalData = new IconGraphicalData();
        leftIconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
        leftIconGraphicalData.setIconResId(R.drawable.bbplanner_curriculum_icon_info_checked);
        requiredElectiveData.setPrimaryGraphicalData(leftIconGraphicalData);

        requiredElectiveData.setCredits(convertToCredits(context,course.getCredits()));
        requiredElectiveData.setAxCredits(convertToAxCredits(context,course.getCredits()));
        requiredElectiveData.setClickable(true);
        requiredElectiveData.setEnable(true);
        
        return requiredElectiveData;
    }

    /**
     * Same shape as the elective builder, but the row text is the course name and the icon is the
     * normal info icon.
     */
    public static CurriculumItemData covertCourseToCurriculumItemData(Course course,Context context) {
        
        CurriculumItemData curriculumItemData = new CurriculumItemData(CurriculumItemType.COURSE);
        curriculumItemData.setCourse(course);
        ContentInfoData contentInfoData = new ContentInfoData();
        contentInfoData.setDisplayString(course.getName());
        contentInfoData.setAxString(course.getName());
        curriculumItemData.setPrimaryInfo(contentInfoData);

        IconGraphicalData leftIconGraphicalData = new IconGraphicalData();
        leftIconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
        leftIconGraphicalData.setIconResId(R.drawable.bbplanner_curriculum_icon_info_normal);
        curriculumItemData.setPrimaryGraphicalData(leftIconGraphicalData);

        curriculumItemData.setCredits(convertToCredits(context,course.getCredits()));
        curriculumItemData.setAxCredits(convertToAxCredits(context,course.getCredits()));
        curriculumItemData.setClickable(true);
        curriculumItemData.setEnable(true);
        
        return curriculumItemData;
    }

    /**
     * Phones get just the number, while tablets get the number inserted into the course-credit
     * string resource. Credits go through CREDIT_DECIMAL, which rounds half-up to at most three
     * digits, so 3.0 becomes "3" and 1.2345 becomes "1.235".
     */
    public static String convertToCredits(Context context,double credit){
        String creditStr = NumFormatUtil.formatNumber(credit, NumFormatUtil.NumType.CREDIT_DECIMAL);
        if(DeviceUtil.isTablet(context)) {
            creditStr = context.getResources().getString(R.string.bbplanner_curriculum_page_course_credit, creditStr);
        }
        return creditStr;
    }

    /**
     * Always wraps the number in the credit string resource, whatever the device; ListItemViewExt
     * uses this value as the credit view's content description.
     */
    public static String convertToAxCredits(Context context,double credit){
        String creditStr = NumFormatUtil.formatNumber(credit, NumFormatUtil.NumType.CREDIT_DECIMAL);
        return context.getResources().getString(R.string.bbplanner_curriculum_page_course_credit, creditStr);
    }
}
