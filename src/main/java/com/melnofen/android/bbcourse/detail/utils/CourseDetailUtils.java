/*
 * Turns a CourseDetail into a grouped Section tree for the group adapter, in a fixed order:
 * instructors, one block per schedule, a section and duration block, then an optional description.
 * Every block except the description is a CourseDetailCommonContent of text Items wrapped in a
 * CourseDetailCommonContentItem, which the common view holder renders line by line. A null detail
 * yields null rather than an empty Section, so callers must check the result before adding it to
 * an adapter.
 */
package com.melnofen.android.bbcourse.detail.utils;

import android.content.Context;

import com.melnofen.android.bbcourse.detail.R;
import com.melnofen.android.bbcourse.detail.data.model.CourseDetail;
import com.melnofen.android.bbcourse.detail.data.model.Instructor;
import com.melnofen.android.bbcourse.detail.view.item.CourseDetailCommonContentItem;
import com.melnofen.android.bbcourse.detail.view.item.CourseDetailDescriptionItem;
import com.melnofen.android.bbcourse.detail.view.model.CourseDetailCommonContent;
import com.melnofen.android.bbcourse.detail.view.model.CourseDetailCommonContent.Item;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeGroup;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.MapUtil;

public class CourseDetailUtils {

    /**
     * sectionName is used only as the argument to the section format string in the duration block,
     * while context supplies every string resource and is handed to each time group to build its
     * display strings.
     */
    public static Section convertForBeanToSection(CourseDetail detail, String sectionName, Context context) {
        if(detail != null){
            Section sectionGroup = new Section();

            {
                // The instructor block is always built: either one placeholder line or one line
                // per instructor, and it always requests a bottom divider.
                Section instructorSection = new Section();

                List<Instructor> instructorList = detail.instructors();
                ArrayList<Item> contentItemList = new ArrayList<>();
                // With no instructors, a single not-assigned line in the instructor color, never
                // emphasized, stands in for the names.
                if(CollectionUtil.isEmpty(instructorList)){
                    Item item = new Item(context.getResources().getString(R.string.bbcourse_detail_instructor_not_assigned),
                            R.color.course_detail_content_schedule_instructor_color, false);
                    contentItemList.add(item);
                } else {
                    for(Instructor instructor: detail.instructors()){
                        // Each line shows the instructor's toString() text, and highlight()
                        // decides whether that line is emphasized.
                        Item item = new Item(instructor.toString(), R.color.course_detail_content_schedule_instructor_color, instructor.highlight());
                        contentItemList.add(item);
                    }
                }
                if(CollectionUtil.isNotEmpty(contentItemList)) {
                    // Puts the shared instructor, location and time margin on the item that
                    // MapUtil.getElement picks for index argument 1; each of the three text blocks
                    // ends with this same call.
                    MapUtil.getElement(1, contentItemList).setPaddingBottom(R.dimen.course_detail_item_instructor_location_time_margin);
                }
                CourseDetailCommonContent courseDetailCommonContent = new CourseDetailCommonContent(contentItemList, true);
                CourseDetailCommonContentItem courseDetailCommonContentItem = new CourseDetailCommonContentItem(courseDetailCommonContent);
                instructorSection.add(courseDetailCommonContentItem);
                sectionGroup.add(instructorSection);
            }

            {
                // The schedule section is added to the group even when there are no schedules, in
                // which case it stays empty.
                Section scheduleSection = new Section();
                List<CourseSchedule> courseScheduleList = detail.courseSchedules();
                if(CollectionUtil.isNotEmpty(courseScheduleList)){
                    for(int i = 0; i < courseScheduleList.size(); i++){
                        CourseSchedule courseSchedule = courseScheduleList.get(i);
                        // Each schedule gets its own list: the location line first, then every
                        // display string of every time group, in list order.
                        ArrayList<Item> contentItemList = new ArrayList<>();
                        {
                            // location() is dereferenced without a check, so every schedule must
                            // carry a location.
                            Item item = new Item(courseSchedule.location().toString(), R.color.course_detail_content_schedule_location_color);
                            contentItemList.add(item);
                        }
                        List<CourseScheduleTimeGroup> courseScheduleTimeGroupList = courseSchedule.courseScheduleTimes();

                        // A for-each over a null list throws, so each schedule must also return a
                        // non-null time group list.
                        for(CourseScheduleTimeGroup courseScheduleTime : courseScheduleTimeGroupList){
                            List<AxStringResource> stringResourceList = courseScheduleTime.getStringResources(context);
                            for(AxStringResource axStringResource: stringResourceList){
                                Item item = new Item(axStringResource.getDisplayString(), R.color.course_detail_content_schedule_time_color);
                                contentItemList.add(item);
                            }
                        }
                        if(CollectionUtil.isNotEmpty(contentItemList))
                        {
                            MapUtil.getElement(1, contentItemList).setPaddingBottom(R.dimen.course_detail_item_instructor_location_time_margin);
                        }
                        // Only the last schedule block gets a bottom divider, and only the first
                        // keeps its top padding; with three schedules, block 0 pads its top with
                        // no divider, block 1 has neither, and block 2 has a divider without top
                        // padding.
                        CourseDetailCommonContent courseDetailCommonContent = new CourseDetailCommonContent(contentItemList, i == courseScheduleList.size() - 1);
                        courseDetailCommonContent.setNeedPaddingTop(i == 0);
                        CourseDetailCommonContentItem courseDetailCommonContentItem = new CourseDetailCommonContentItem(courseDetailCommonContent);
                        scheduleSection.add(courseDetailCommonContentItem);
                    }
                }
                sectionGroup.add(scheduleSection);
            }

            {
                Section durationSection = new Section();
                ArrayList<Item> contentItemList = new ArrayList<>();
                {
                    // This first line is always present: sectionName is inserted into the section
                    // format string and shown in middle grey.
                    String durationMix = String.format(context.getString(R.string.bbcourse_detail_section_format), sectionName);
                    Item item = new Item(durationMix, com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey);
                    contentItemList.add(item);
                }
                // The date line is added only when both dates exist; CUSTOM durations use the
                // specific-duration format and any other type the full-term format, each given the
                // start and then the end date as short strings.
                if(detail.startDate() != null && detail.endDate() != null) {
                    CourseDetail.DurationType durationType = detail.durationType();
                    String startDateString = detail.startDate() == null ? " ": DateUtil.getTinyDate(detail.startDate());
                    String endDateString = detail.endDate() == null ? " ": DateUtil.getTinyDate(detail.endDate());
                    String durationDate = String.format(context.getString( durationType == CourseDetail.DurationType.CUSTOM ?
                            R.string.bbcourse_detail_specific_duration_format : R.string.bbcourse_detail_full_term_format), startDateString, endDateString);
                    Item item = new Item(durationDate, com.melnofen.mobile.android.bbkit.R.color.bbkit_ghost_grey);
                    contentItemList.add(item);
                }
                if(CollectionUtil.isNotEmpty(contentItemList)){
                    MapUtil.getElement(1, contentItemList).setPaddingBottom(R.dimen.course_detail_item_instructor_location_time_margin);
                }

                CourseDetailCommonContent courseDetailContentDurationDate = new CourseDetailCommonContent(contentItemList, true);
                CourseDetailCommonContentItem courseDetailContentDurationItemItem = new CourseDetailCommonContentItem(courseDetailContentDurationDate);
                durationSection.add(courseDetailContentDurationItemItem);
                sectionGroup.add(durationSection);
            }

            {
                // The description is added straight to the group, without its own Section, and
                // only when it is non-empty, so it always comes last.
                String description = detail.courseDescription();
                if(!StringUtil.isEmpty(description)){
                    CourseDetailDescriptionItem courseDetailDescriptionItem = new CourseDetailDescriptionItem(description);
                    sectionGroup.add(courseDetailDescriptionItem);
                }
            }

            return sectionGroup;
        }
        return null;
    }
}
