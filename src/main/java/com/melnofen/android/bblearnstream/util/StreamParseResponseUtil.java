/*
 * Turns stream beans from a server response into display StreamItem objects. createStreamItem is
 * the entry point: it reads the bean's numeric event type, casts the bean to the class that type
 * implies, and hands it to one of the build methods, or builds an announcement itself for alerts.
 * Each builder fills a StreamItemData with a name line, a localized title, the generate date, the
 * notification id and the new and clickable flags, then wraps it in an item class chosen by the
 * bean's shape. Through createStreamItem, both rejected input and thrown exceptions end in a
 * logged error and a null return. SectionTypeComparator orders section beans by their numeric
 * type.
 */
package com.melnofen.android.bblearnstream.util;

import android.content.Context;

import com.melnofen.android.bbkit.view.AbstractBbAvatar;
import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.bean.BbStreamAlertBean;
import com.melnofen.android.bblearnstream.bean.BbStreamBlogBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCalendarEventBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseAddedBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseOutlineObjectBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseWorkBean;
import com.melnofen.android.bblearnstream.bean.BbStreamEventBean;
import com.melnofen.android.bblearnstream.bean.BbStreamGradedDiscussionGroupBean;
import com.melnofen.android.bblearnstream.bean.BbStreamGradedDiscussionThreadBean;
import com.melnofen.android.bblearnstream.bean.BbStreamItemAddedBean;
import com.melnofen.android.bblearnstream.bean.BbStreamJournalBean;
import com.melnofen.android.bblearnstream.bean.BbStreamObjectBean;
import com.melnofen.android.bblearnstream.bean.BbStreamOutlineObjectBean;
import com.melnofen.android.bblearnstream.bean.BbStreamSectionBean;
import com.melnofen.android.bblearnstream.bean.BbStreamWikiBean;
import com.melnofen.android.bblearnstream.constants.CalendarEventType;
import com.melnofen.android.bblearnstream.constants.StreamEventType;
import com.melnofen.android.bblearnstream.constants.StreamSectionType;
import com.melnofen.android.bblearnstream.data.StreamItem;
import com.melnofen.android.bblearnstream.data.StreamItemAnnouncement;
import com.melnofen.android.bblearnstream.data.StreamItemCourseAddedItem;
import com.melnofen.android.bblearnstream.data.StreamItemCourseItemMultiple;
import com.melnofen.android.bblearnstream.data.StreamItemCourseItemSingle;
import com.melnofen.android.bblearnstream.data.StreamItemData;
import com.melnofen.android.bblearnstream.data.StreamItemEvent;
import com.melnofen.android.bblearnstream.data.StreamItemMessageWithAvatar;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

public class StreamParseResponseUtil
{
    /**
     * Builds the item for a newly available course, titled with the localized course-available
     * text, a space and the course name. A null bean or an out-of-range event type gives null. The
     * bean's course and bbStreamSectionBean must be non-null, since both are dereferenced.
     */
    public static StreamItemCourseAddedItem buildCourseAddedItem(Context context, BbStreamCourseAddedBean courseAdded, BbStreamSectionBean bbStreamSectionBean)
    {
        //First construct the headline that shows the course added item title
        if(courseAdded != null)
        {
            BbStreamCourseBean courseBean = courseAdded.getCourse();
            String courseName = courseBean.getName();
            String title = context.getString(R.string.stream_course_available) + " " + courseName;

            int eventType = courseAdded.getStreamEventType();
            // Rejects a numeric type at or beyond the number of StreamEventType constants before
            // it reaches getTypeFromValue, and logs the rejection.
            if(eventType >= StreamEventType.values().length)
            {
                Logr.error("Stream event type out of bounds!");
                return null;
            }
            StreamEventType sectEventType = StreamEventType.getTypeFromValue(eventType);

            // Long.MAX_VALUE marks a missing generate date and is stored as 0 instead; any other
            // value passes through unchanged. Each builder below repeats this rule.
            long date = 0;
            if(courseAdded.getGenerateDate() != Long.MAX_VALUE)
            {
                date = courseAdded.getGenerateDate();
            }

            //Build our StreamItemData object to pass to the headline
            StreamItemData data = new StreamItemData(courseName, title, date, sectEventType, courseAdded.getIsNew(), courseAdded.getIsClickable());

            data.setRwdUrl(courseBean.getRwdUrl());

            // A missing notification id becomes the empty string, so StreamItemData is never given
            // null here; every builder in this class applies the same rule.
            String notificationId = (courseAdded.getNotificationId() != null) ? courseAdded.getNotificationId() : "";

            data.setNotificationId(notificationId);

            // The item counts as in the attention section only when the section's numeric type
            // equals the value of StreamSectionType.ATTENTION.
            boolean inAttentionSection = (bbStreamSectionBean.getSectionType() == StreamSectionType.ATTENTION.value());

            return new StreamItemCourseAddedItem(inAttentionSection, courseAdded.getCourse(), data, courseAdded.getId());
        }

        return null;
    }

    /**
     * Orders sections by ascending numeric section type, returning -1, 0 or 1. For example, types
     * 3 and 1 give 1, so the section of type 1 sorts first. Equal types compare as 0, so a stable
     * sort keeps their input order.
     */
    public static class SectionTypeComparator implements Comparator<BbStreamSectionBean>
    {
        @Override
        public int compare(BbStreamSectionBean o1, BbStreamSectionBean o2)
        {
            int result = 0;

            int type1 = o1.getSectionType();
            int type2 = o2.getSectionType();

            if(type1 == type2)
            {
                result = 0;
            }
            else if(type1 < type2)
            {
                result = -1;
            }
            else
            {
                result = 1;
            }

            return result;
        }
    }

    /**
     * Builds the item for a course-outline event, such as a due, graded or journal item. It
     * rejects an out-of-range event type, a null outline object and an unsupported content type.
     * It then picks a due date by the outline object's subclass and a title prefix by event type.
     * Message-like events (discussion and journal) return a StreamItemMessageWithAvatar straight
     * from the switch. The other listed types break out of the switch and return a
     * StreamItemCourseItemSingle.
     */
    public static StreamItem buildOutlineItem(Context context, BbStreamOutlineObjectBean outlineObjectBean, BbStreamSectionBean bbStreamSectionBean)
    {
        int eventType = outlineObjectBean.getStreamEventType();
        if(eventType >= StreamEventType.values().length)
        {
            Logr.error("Stream event type out of bounds!");
            return null;
        }

        BbStreamCourseOutlineObjectBean courseOutlineObjectBean = outlineObjectBean.getCourseOutlineObject();
        if(courseOutlineObjectBean != null)
        {
            int courseOutlineType = courseOutlineObjectBean.getCourseOutLineType();
            // ContentType.fromValue maps the numeric outline type, and anything it reports as
            // UNSUPPORTED is dropped with null.
            if(ContentType.fromValue(courseOutlineType) == ContentType.UNSUPPORTED)
            {
                Logr.error("CourseOutlineType out of bounds!");
                return null;
            }

            StreamEventType sectEventType = StreamEventType.getTypeFromValue(eventType);
            long date = 0;
            if(outlineObjectBean.getGenerateDate() != Long.MAX_VALUE)
            {
                date = outlineObjectBean.getGenerateDate();
            }

            boolean isNew = outlineObjectBean.getIsNew();
            boolean isClickable = outlineObjectBean.getIsClickable();
            String courseName = courseOutlineObjectBean.getCourse().getName();
            String title = courseOutlineObjectBean.getTitle();
            StreamItemData data = new StreamItemData(courseName, title, date, sectEventType, isNew, isClickable);

            String notificationId = outlineObjectBean.getNotificationId() != null ? outlineObjectBean.getNotificationId() : "";
            // dueDate stays 0 unless the outline object is an instance of one of the six dated
            // subclasses tested below. A value of 0 later means no due-date description is added.
            long dueDate = 0;
            data.setNotificationId(notificationId);
            if(courseOutlineObjectBean instanceof BbStreamCourseWorkBean)
            {
                dueDate = ((BbStreamCourseWorkBean) courseOutlineObjectBean).getDueDate();
            }
            if(courseOutlineObjectBean instanceof BbStreamGradedDiscussionThreadBean)
            {
                dueDate = ((BbStreamGradedDiscussionThreadBean) courseOutlineObjectBean).getDueDate();
            }
            if(courseOutlineObjectBean instanceof BbStreamGradedDiscussionGroupBean)
            {
                dueDate = ((BbStreamGradedDiscussionGroupBean) courseOutlineObjectBean).getDueDate();
            }
            if(courseOutlineObjectBean instanceof BbStreamJournalBean)
            {
                dueDate = ((BbStreamJournalBean) courseOutlineObjectBean).getDueDate();
            }
            if(courseOutlineObjectBean instanceof BbStreamBlogBean)
            {
                dueDate = ((BbStreamBlogBean) courseOutlineObjectBean).getDueDate();
            }
            if(courseOutlineObjectBean instanceof BbStreamWikiBean)
            {
                dueDate = ((BbStreamWikiBean) courseOutlineObjectBean).getDueDate();
            }

            title = courseOutlineObjectBean.getTitle();

            // Most cases replace the title with a localized prefix, a space and the outline title.
            // For example, OVERDUE on an item titled Essay 1 gives the past-due text followed by "
            // Essay 1".
            switch(sectEventType)
            {
                case COMPLETED: {
                    title = context.getString(R.string.stream_complete) + " " + title;
                    data.setTitle(title);
                
                    break;
                }
                case MISSED: {
                    title = context.getString(R.string.stream_missed) + " " + title;
                
                    data.setTitle(title);
                    // A due date is described only when it lies strictly between 0 and
                    // Long.MAX_VALUE, so both the default 0 and the max-value sentinel skip the
                    // description. The OVERDUE, DUE_TODAY/UPCOMING_WITH_DUE_DATE and ITEM_ADDED
                    // cases apply the same test.
                    if(dueDate > 0 && dueDate < Long.MAX_VALUE)
                    {
                        String description = buildDueDateDescription(context, dueDate);

                        data.setDescription(description);
                    }
                
                    break;
                }
                case DUE_TODAY:
                case UPCOMING_WITH_DUE_DATE: {
                    title = context.getString(R.string.stream_due) + " " + title;
                
                    data.setTitle(title);
                    if(dueDate > 0 && dueDate < Long.MAX_VALUE)
                    {
                        String description = buildDueDateDescription(context, dueDate);
                
                        data.setDescription(description);
                    }
                
                    break;
                }
                case ITEM_GRADED: {
                    title = context.getString(R.string.stream_grade_posted) + " " + title;
                
                    data.setTitle(title);
                
                    break;
                }
                case GRADE_CHANGED: {
                    title = context.getString(R.string.stream_grade_changed) + " " + title;
                
                    data.setTitle(title);
                
                    break;
                }
                case FEEDBACK_ADDED: {
                    title = context.getString(R.string.stream_feedback_added) + " " + title;
                
                    data.setTitle(title);
                
                    break;
                }
                case OVERDUE: {
                    title = context.getString(R.string.stream_past_due) + " " + title;
                
                    data.setTitle(title);
                    if(dueDate > 0 && dueDate < Long.MAX_VALUE)
                    {
                        String description = buildDueDateDescription(context, dueDate);
                
                        data.setDescription(description);
                    }
                
                    break;
                }
                case ITEM_ADDED: {
                    title = context.getString(R.string.stream_item_subtitle_added) + " " + title;
                
                    data.setTitle(title);
                    if(dueDate > 0 && dueDate < Long.MAX_VALUE)
                    {
                        String description = buildDueDateDescription(context, dueDate);
                
                        data.setDescription(description);
                    }
                
                    break;
                }
                case COURSE_ADDED: {
                    title = context.getString(R.string.stream_course_available) + " " + title;
                
                    data.setTitle(title);
                
                    break;
                }
                case READY_TO_GRADE: {
                    title = context.getString(R.string.stream_new_submissions_ready_to_grade) + " " + title;
                
                    data.setTitle(title);
                
                    break;
                }
                case DISCUSSION:
                case JOURNAL_COMMENT:
                case JOURNAL_ENTRY_EDITED:
                case JOURNAL_ENTRY: {
                    // Read once here for use in two places: the title prefix below and the "and N
                    // others" suffix. Integer.MAX_VALUE is treated as having no count.
                    int totalUsersCommented = outlineObjectBean.getTotalUsersCommented();
                    switch(sectEventType)
                    {
                        case JOURNAL_ENTRY:
                        {
                            // Unlike the cases above, these prefixes are joined to the title
                            // without a space, so any spacing must come from the string resources.
                            title = context.getString(R.string.stream_new_journal_entry) + title;
                            break;
                        }
                        case JOURNAL_COMMENT:
                        {
                            if(totalUsersCommented > 1 && totalUsersCommented != Integer.MAX_VALUE)
                            {
                                title = context.getString(R.string.stream_new_comments) + title;
                            }
                            else
                            {
                                title = context.getString(R.string.stream_new_comments) + title;
                            }
                            break;
                        }
                        case JOURNAL_ENTRY_EDITED:
                        {
                            title = context.getString(R.string.stream_journal_entry_updated) + title;
                            break;
                        }
                        case DISCUSSION:
                        {
                            title = context.getString(R.string.stream_discussion_title_prefix) + title;
                            break;
                        }
                    }
                
                    // For entries that are not grouped, the title gets " by " and the creator's
                    // display name appended. When there is more than one commenter, the remaining
                    // commenters are counted as others.
                    if(!outlineObjectBean.isGroupedDiscussion())
                    {
                        if(totalUsersCommented > 1 && totalUsersCommented != Integer.MAX_VALUE)
                        {
                            // Example: 3 commenters give the "and" text, then 2, then the plural
                            // "others" text. 2 commenters give 1 and the singular "other" text.
                            String commentText = context.getString(R.string.stream_and) + (totalUsersCommented - 1) + ((totalUsersCommented - 1) == 1 ? context.getString(R.string.stream_other) : context.getString(R.string.stream_others));
                            title = title + " " + context.getString(R.string.stream_by) + " " + outlineObjectBean.getCreator().getDisplayName() + commentText;
                        }
                        else
                        {
                            title = title + " " + context.getString(R.string.stream_by) + " " + outlineObjectBean.getCreator().getDisplayName();
                        }
                    }
                    else
                    {
                        //For grouped items we dont want to show the text.
                        outlineObjectBean.getCourseOutlineObject().setText("");
                    }

                    data.setTitle(title);
                    // The subtitle is read after the grouped branch has cleared the text through
                    // getCourseOutlineObject(). When that getter returns the same instance held in
                    // courseOutlineObjectBean, grouped entries therefore get an empty subtitle;
                    // moving this line above that branch would change that.
                    data.setSubtitle(courseOutlineObjectBean.getText());

                    // The creator's avatar URL becomes the avatar's start URL. getCreator() is
                    // dereferenced for every message-like event, so a creator must be present.
                    AbstractBbAvatar.BbAvatarData svrData = new AbstractBbAvatar.BbAvatarData();
                    String avatarUrl = outlineObjectBean.getCreator().getAvatarUrl();
                    svrData.setStartUrl(avatarUrl);

                    // These events return here, so they skip the attention-section flag and the
                    // single-item wrapper built after the switch.
                    return new StreamItemMessageWithAvatar(courseOutlineObjectBean.getCourse(), svrData, data, outlineObjectBean.getId());
                }
                // Any event type without a case above is logged and gives null.
                default: {
                    Logr.error("Unsupported stream event type = " + sectEventType);
                
                    return null;
                }
            }

            boolean inAttentionSection = (bbStreamSectionBean.getSectionType() == StreamSectionType.ATTENTION.value());

            // Reached only by the cases that break out of the switch.
            return new StreamItemCourseItemSingle(inAttentionSection, courseOutlineObjectBean, data, outlineObjectBean.getId());
        }
        else
        {
            Logr.error("CourseOutlineObjectBean was null!");
            return null;
        }
    }

    /**
     * Builds the item for a calendar event, titled with the localized event label, a space and the
     * event title. The name line is a personal or institution label for those calendar types.
     * Otherwise it is the course name, falling back to the event title when no course is attached.
     * Only UPCOMING_EVENT, EVENT_TODAY and DATE_CHANGED_EVENT produce an item. Other types, an
     * out-of-range type, a past upcoming event or a null calendar event give null.
     */
    public static StreamItemEvent buildEventItem(Context context, BbStreamEventBean eventBean)
    {
        int eventType = eventBean.getStreamEventType();
        if(eventType >= StreamEventType.values().length)
        {
            Logr.error("Stream event type out of bounds!");
            return null;
        }

        BbStreamCalendarEventBean calendarEventBean = eventBean.getCalendarEvent();
        if(calendarEventBean != null)
        {
            String calendarEventTitle = context.getString(R.string.stream_event) + " " + calendarEventBean.getTitle();

            BbStreamCourseBean courseBean = calendarEventBean.getCourse();
            String courseName;

            if(calendarEventBean.getType() == CalendarEventType.PERSONAL.value())
            {
                courseName = context.getString(R.string.stream_calendar_event_personal);
            }
            else if(calendarEventBean.getType() == CalendarEventType.INSTITUTION.value())
            {
                courseName = context.getString(R.string.stream_calendar_event_institution);
            }
            else
            {
                courseName = courseBean != null ? courseBean.getName() : calendarEventBean.getTitle();
            }

            StreamEventType sectEventType = StreamEventType.getTypeFromValue(eventType);

            long date = 0;
            if(eventBean.getGenerateDate() != Long.MAX_VALUE)
            {
                date = eventBean.getGenerateDate();
            }

            StreamItemData data = new StreamItemData(courseName, calendarEventTitle, date, sectEventType, eventBean.getIsNew(), eventBean.getIsClickable());
            data.setSubtitle(calendarEventBean.getDescription());

            //set rwdUrls
            if(courseBean != null)
            {
                // Links come from the attached course when there is one. Otherwise the event
                // bean's own rwd and course rwd URLs are used.
                data.setCourseRwdUrl(courseBean.getCourseRwdUrl());
                data.setRwdUrl(courseBean.getRwdUrl());
            }
            else
            {
                data.setRwdUrl(eventBean.getRwdUrl());
                data.setCourseRwdUrl(eventBean.getCourseRwdUrl());
            }

            String notificationId = eventBean.getNotificationId() != null ? eventBean.getNotificationId() : "";
            data.setNotificationId(notificationId);
            
            boolean isAllDayEvent = calendarEventBean.isAllDayEvent();
            // Only all-day events get the school time zone. For other events personTimeZone stays
            // null, so their calendars use the device default zone and
            // getDateOnlyPortionOfTimestamp receives null.
            TimeZone personTimeZone = null;
            if(isAllDayEvent)
            {
                personTimeZone = TimeZone.getTimeZone(calendarEventBean.getSchoolTimezone());
            }

            switch(sectEventType)
            {
                case UPCOMING_EVENT:
                case EVENT_TODAY:
                {
                    long eventDate = calendarEventBean.getStartDate();
                    Calendar nowCal = Calendar.getInstance();
                    nowCal.setTimeInMillis(System.currentTimeMillis());

                    Calendar eventCal = Calendar.getInstance();
                    eventCal.setTimeInMillis(eventDate);

                    if(personTimeZone != null)
                    {
                        // setTimeZone keeps the instant but recomputes the calendar fields in the
                        // school zone. As a result, the event's fields reflect its day at school
                        // when daysBetween reads them.
                        eventCal.setTimeZone(personTimeZone);
                    }

                    int daysBetween = DateUtil.daysBetween(nowCal, eventCal);
                    DateUtil.getTime(new Date(eventDate), context);

                    // A negative day count is treated as an event that has already passed, and the
                    // item is dropped.
                    if(daysBetween < 0)
                    {
                        Logr.error("Negative days between today and an upcoming event! That means it's passed already.");
                        return null;
                    }

                    final Calendar dateNow  = Calendar.getInstance();
                    dateNow.setTimeInMillis(System.currentTimeMillis());

                    final Calendar dateEvent  = Calendar.getInstance();
                    dateEvent.setTimeInMillis(eventDate);
                    if(personTimeZone != null)
                    {
                        dateEvent.setTimeZone(personTimeZone);
                    }

                    String dateText = DateUtil.getShortDate(eventDate, context);
                    // The short date and the time fill the two placeholders of the
                    // due-date-at-time format. The result then follows the localized time label in
                    // the description.
                    dateText = String.format(context.getResources().getString(R.string.stream_due_date_at_time), dateText, DateUtil.getTime(eventDate, context));
                    
                    data.setDescription(context.getString(R.string.stream_time_event) + " " + dateText);

                    break;
                }
                case DATE_CHANGED_EVENT:
                {
                    // For all-day events the start timestamp is cut to its date-only portion in
                    // the school zone, then shown as a short date with no time.
                    long adjustedStartDate = DateUtil.getDateOnlyPortionOfTimestamp(calendarEventBean.getStartDate(), personTimeZone);

                    String shortDate = DateUtil.getShortDate(new Date(adjustedStartDate), context);
                    data.setDescription(shortDate);

                    break;
                }
                default:
                {
                    Logr.error("Unknown event type");
                    return null;
                }
            }

            StreamItemEvent event = new StreamItemEvent(courseBean, data, eventBean.getId());
            // The source bean is kept on the item alongside its display data.
            event.setEventBean(eventBean);
            
            return event;
        }
        else
        {
            Logr.error("Calendar event was null in StreamEventBean!!");
            return null;
        }
    }

    /**
     * Builds the item for content added to a course. Several outline objects collapse into one
     * StreamItemCourseItemMultiple with a plural count title. A single object gives a
     * StreamItemCourseItemSingle titled with the localized added text and the object's title. The
     * course name always comes from the first object. An empty list or an out-of-range event type
     * gives null.
     */
    public static StreamItem buildItemAddedItem(final Context context, final BbStreamItemAddedBean itemAddedBean, BbStreamSectionBean bbStreamSectionBean)
    {
        ArrayList<BbStreamCourseOutlineObjectBean> objects = itemAddedBean.getCourseOutlineObjects();
        if(CollectionUtil.isNotEmpty(objects))
        {
            BbStreamCourseOutlineObjectBean singlesubItem = objects.get(0);

            int eventType = itemAddedBean.getStreamEventType();
            if(eventType >= StreamEventType.values().length)
            {
                Logr.error("Stream event type out of bounds!");
                return null;
            }
            StreamEventType sectEventType = StreamEventType.getTypeFromValue(eventType);

            if(objects.size() > 1)
            {
                String courseName = singlesubItem.getCourse().getName();

                // The count is passed both to choose the plural form and as its format argument.
                // For example, 3 objects select the form for 3 and fill in 3.
                String title = context.getResources().getQuantityString(R.plurals.stream_item_added, objects.size(), objects.size());

                long date = 0;
                if(itemAddedBean.getGenerateDate() != Long.MAX_VALUE)
                {
                    date = itemAddedBean.getGenerateDate();
                }

                //Build our StreamItemData object to pass to the headline
                StreamItemData data = new StreamItemData(courseName, title, date, sectEventType, itemAddedBean.getIsNew(), itemAddedBean.getIsClickable());

                String notificationId = (itemAddedBean.getNotificationId() != null) ? itemAddedBean.getNotificationId() : "";
                data.setNotificationId(notificationId);

                // Unlike the single branch, the multiple item is built without an
                // attention-section flag.
                StreamItemCourseItemMultiple outlineObject = new StreamItemCourseItemMultiple(objects, data, itemAddedBean.getId());

                return outlineObject;
            }
            else
            {
                long date = 0;
                if(itemAddedBean.getGenerateDate() != Long.MAX_VALUE)
                {
                    date = itemAddedBean.getGenerateDate();
                }

                boolean isNew = itemAddedBean.getIsNew();
                boolean isClickable = itemAddedBean.getIsClickable();
                String courseName = singlesubItem.getCourse().getName();
                String title = singlesubItem.getTitle();
                StreamItemData data = new StreamItemData(courseName, title, date, sectEventType, isNew, isClickable);
                // The title given to the constructor is replaced with the added text and the
                // title, joined with no space between them.
                title = context.getString(R.string.stream_added) + singlesubItem.getTitle();

                data.setTitle(title);

                String notificationId = (itemAddedBean.getNotificationId() != null) ? itemAddedBean.getNotificationId() : "";
                data.setNotificationId(notificationId);

                boolean inAttentionSection = (bbStreamSectionBean.getSectionType() == StreamSectionType.ATTENTION.value());

                return new StreamItemCourseItemSingle(inAttentionSection, singlesubItem, data, itemAddedBean.getId());
            }
        }
        else
        {
            Logr.error("No course outline objects in ITEM_ADDED item");
            return null;
        }
    }

    /**
     * Formats a due timestamp as the localized time-due label, a space, then the short date and
     * time placed into the due-date-at-time format. Its result becomes the description in the
     * dated outline cases above.
     */
    public static String buildDueDateDescription(Context context, long dueDateMillis)
    {
        Calendar item1Cal = Calendar.getInstance();
        item1Cal.setTimeInMillis(System.currentTimeMillis());

        Calendar item2Cal = Calendar.getInstance();
        item2Cal.setTimeInMillis(dueDateMillis);

        String date = DateUtil.getShortDate(dueDateMillis, context);
        date = String.format(context.getResources().getString(R.string.stream_due_date_at_time), date, DateUtil.getTime(dueDateMillis, context));
        
        String description = context.getString(R.string.stream_time_due) + " " + date;

        return description;
    }

    /**
     * Picks a builder from the bean's numeric event type and casts the bean to the class that
     * builder needs. A null bean, unsupported or unknown types, and any builder returning null all
     * give null. Any Exception, such as a ClassCastException when the bean's class does not match
     * its event type, is caught, logged with its message and turned into null.
     */
    public static StreamItem createStreamItem(final Context context, BbStreamObjectBean bean, final BbStreamSectionBean bbStreamSectionBean)
    {
        try
        {
            //This is the factory that builds a StreamItem of the proper type.
            if(bean == null)
            {
                Logr.error("bean was null in createStreamItem!");
                return null;
            }

            StreamItem item = null;
            
            int eventType = bean.getStreamEventType();
            StreamEventType sectEventType = StreamEventType.getTypeFromValue(eventType);

            // Each case casts before building, so the bean's runtime class must match the group
            // its event type falls in.
            switch(sectEventType)
            {
                case ITEM_ADDED:
                {
                    item = buildItemAddedItem(context, (BbStreamItemAddedBean) bean, bbStreamSectionBean);
                    break;
                }
                case OVERDUE:
                case MISSED:
                case COMPLETED:
                case DUE_TODAY:
                case FEEDBACK_ADDED:
                case GRADE_CHANGED:
                case ITEM_GRADED:
                case UPCOMING_WITH_DUE_DATE:
                case DATE_CHANGED_DUE:
                case JOURNAL_ENTRY:
                case JOURNAL_COMMENT:
                case JOURNAL_ENTRY_EDITED:
                case DISCUSSION:
                case READY_TO_GRADE:
                {
                    item = buildOutlineItem(context, (BbStreamOutlineObjectBean) bean, bbStreamSectionBean);
                    break;
                }
                case COURSE_ADDED:
                {
                    item = buildCourseAddedItem(context, (BbStreamCourseAddedBean) bean, bbStreamSectionBean);
                
                    break;
                }
    
                case UPCOMING_EVENT:
                case EVENT_TODAY:
                case DATE_CHANGED_EVENT:
                case ITEM_ADDED_EVENT:
                {
                    item = buildEventItem(context, (BbStreamEventBean) bean);
                    break;
                }
                case ALERT:
                {
                    BbStreamAlertBean alertBean = (BbStreamAlertBean)bean;

                    // A course is attached only when the alert's numeric type equals the ordinal
                    // of COURSE in StreamAlertType. For example, a SCHOOL alert (ordinal 0) gets
                    // no course and the localized info-alert text as its name line.
                    BbStreamCourseBean course = (alertBean.getType() == StreamConstantEnum.StreamAlertType.COURSE.ordinal()) ? alertBean.getCourse() : null;
                    String title = course != null ? course.getName() : context.getString(R.string.stream_info_alert);

                    long date = 0;
                    if(alertBean.getGenerateDate() != Long.MAX_VALUE)
                    {
                        date = alertBean.getGenerateDate();
                    }

                    StreamItemData data = new StreamItemData(title, alertBean.getTitle(), date, sectEventType, alertBean.getIsNew(), alertBean.getIsClickable());
                    data.setSubtitle(alertBean.getText());
                    // The announcement id is used when the bean carries a course or has an empty
                    // stream id. Only a course-less alert with a non-empty stream id uses that
                    // stream id instead.
                    String announceId = (alertBean.getCourse() != null || StringUtil.isEmpty(alertBean.getStreamId())) ? alertBean.getAnnouncementId() : alertBean.getStreamId();
                    data.setAnnouncementId(announceId);
                    String notificationId = (alertBean.getNotificationId() != null) ? alertBean.getNotificationId() : "";
                    data.setNotificationId(notificationId);
                    data.setProfile(alertBean.getUser());
                    data.setRwdUrl(alertBean.getRwdUrl());
                    data.setStreamId(alertBean.getStreamId());

                    // Checks the bean's own course rather than the type-filtered one, so any alert
                    // carrying a course gets its course link.
                    if(alertBean.getCourse() != null)
                        data.setCourseRwdUrl(alertBean.getCourse().getCourseRwdUrl());

                    boolean inAttentionSection = (bbStreamSectionBean.getSectionType() == StreamSectionType.ATTENTION.value());

                    // The dismissible flag is passed through unchanged, together with the
                    // attention flag computed above.
                    item = new StreamItemAnnouncement(course, data, alertBean.getId(), inAttentionSection, alertBean.getIsDismissible());
                
                    break;
                }
                // Discussion and message replies are logged as unsupported and produce no item.
                case DISCUSSION_REPLY:
                {
                    Logr.error("Discussions aren't supported yet!");
                    item = null;
                    break;
                }
                case MESSAGE_REPLY:
                {
                    Logr.error("Messages aren't supported yet!");
                    item = null;
                    break;
                }
                default:
                {
                    Logr.error("Unknown event type for stream item = " + sectEventType);
                    item = null;
                    break;
                }
            }

            return item;
        }
        catch (Exception e)
        {
            // Only the exception message is logged, and the caller gets null just as it would for
            // an unsupported type.
            Logr.error("something goes wrong with creating an individual stream item " + e.getMessage());
            return null;
        }
    }

}
