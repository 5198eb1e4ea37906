/*
 * Holds one fixed lookup table from English stream notification titles to Android string resource
 * IDs. The table is the only member of a Kotlin object, so it is built once, on first access to
 * StreamNotificationUtils, and the same instance is shared by every caller. The declared type is a
 * read-only Map, and nothing in the file changes it after it is built. Entries are grouped by
 * feature: announcements, due dates, content, grades, performance alerts, discussions, calendar,
 * blogs, journals and wikis. The grouping has no effect on lookups, but mapOf keeps insertion
 * order, so iterating the map visits the titles in the order written.
 */
package com.melnofen.android.bbsettings.streamnotification

import com.melnofen.android.bbsettings.R

/**
 * Maps stream notification titles to their localized string resources.
 */
object StreamNotificationUtils {
    /**
     * Keys match only when exactly equal, so a title that differs only in case or spacing gets
     * null from get rather than an ID. For example, "Graded Item due" and "Graded item due" both
     * give the graded_item_due resource, while "graded item due" gives null. Both capitalisations
     * are listed as separate keys so that each resolves to the one ID. If a key is repeated, mapOf
     * keeps the last pair, so adding a title that is already present silently replaces the earlier
     * entry. In "Grade in top 10%", the percent sign is part of a plain key and is not a format
     * character.
     */
    val titleResourceMap: Map<String, Int> = mapOf(
            Pair("Institution announcements", R.string.bbsettings_stream_notifications_institution_announcements),
            Pair("Course and organization announcements", R.string.bbsettings_stream_notifications_course_organization_announcements),

            Pair("Graded Item due", R.string.bbsettings_stream_notifications_graded_item_due),
            Pair("Graded item due", R.string.bbsettings_stream_notifications_graded_item_due),
            Pair("Graded item due soon", R.string.bbsettings_stream_notifications_graded_item_due_soon),

            Pair("New content", R.string.bbsettings_stream_notifications_new_content),
            Pair("Assessment added", R.string.bbsettings_stream_notifications_assessment_added),
            Pair("Content added", R.string.bbsettings_stream_notifications_content_added),

            Pair("Grades posted", R.string.bbsettings_stream_notifications_grades_posted),
            Pair("New gradable items", R.string.bbsettings_stream_notifications_new_gradable_items),
            Pair("Grades need reconciliation", R.string.bbsettings_stream_notifications_grades_need_reconciliation),

            Pair("Performance alerts", R.string.bbsettings_stream_notifications_performance_alerts),
            Pair("If activity data is available, identify those who are participating or may need help", R.string.bbsettings_stream_notifications_performance_activity_data),
            Pair("If grade data is available, compare grades with activity levels", R.string.bbsettings_stream_notifications_performance_grade_data),
            Pair("Number falling behind and absent", R.string.bbsettings_stream_notifications_performance_number_falling_behind_absent),
            Pair("Number falling behind and failing", R.string.bbsettings_stream_notifications_performance_number_falling_behind_failing),

            Pair("Missed due dates alert", R.string.bbsettings_stream_notifications_missed_due_dates_alert),

            Pair("New discussion", R.string.bbsettings_stream_notifications_new_discussion),
            Pair("Discussion activity", R.string.bbsettings_stream_notifications_discussion_activity),
            Pair("Activity on my responses", R.string.bbsettings_stream_notifications_activity_on_my_responses),
            Pair("Activity on responses I have replied to", R.string.bbsettings_stream_notifications_activity_on_responses_I_have_replied_to),
            Pair("Responses from instructors", R.string.bbsettings_stream_notifications_responses_from_instructors),
            Pair("Responses for followed discussions", R.string.bbsettings_stream_notifications_responses_for_followed_discussions),
            Pair("Replies for followed discussions", R.string.bbsettings_stream_notifications_replies_for_followed_discussions),

            Pair("My grades and activity", R.string.bbsettings_stream_notifications_my_grades_activity),
            Pair("No recent activity", R.string.bbsettings_stream_notifications_grades_no_recent_activity),
            Pair("Grade low or at risk", R.string.bbsettings_stream_notifications_grades_grade_low_risk),
            Pair("Grade dropped", R.string.bbsettings_stream_notifications_grades_grade_dropped),
            Pair("Low course activity", R.string.bbsettings_stream_notifications_grades_low_course_activity),
            Pair("Grade increased", R.string.bbsettings_stream_notifications_grades_grade_increased),
            Pair("Grade in top 10%", R.string.bbsettings_stream_notifications_grades_grade_top),
            Pair("Course activity in top 10%", R.string.bbsettings_stream_notifications_grades_course_activity_top),

            Pair("New calendar event", R.string.bbsettings_stream_notifications_new_calendar_event),
            Pair("New course or organization", R.string.bbsettings_stream_notifications_new_course_or_organization),

            Pair("Blog activity", R.string.bbsettings_stream_notifications_blog_activity),
            Pair("Blog entry posted", R.string.bbsettings_stream_notifications_blog_entry_posted),
            Pair("Blog entry edited", R.string.bbsettings_stream_notifications_blog_entry_edited),
            Pair("Blog comment posted", R.string.bbsettings_stream_notifications_blog_comment_posted),

            Pair("Journal activity", R.string.bbsettings_stream_notifications_journal_activity),
            Pair("Journal entry posted", R.string.bbsettings_stream_notifications_journal_entry_posted),
            Pair("Journal entry edited", R.string.bbsettings_stream_notifications_journal_entry_edited),
            Pair("Journal comment posted", R.string.bbsettings_stream_notifications_journal_comment_posted),

            Pair("Wiki activity", R.string.bbsettings_stream_notifications_wiki_activity),
            Pair("Wiki page created", R.string.bbsettings_stream_notifications_wiki_page_created),
            Pair("Wiki page edited", R.string.bbsettings_stream_notifications_wiki_page_edited),
            Pair("Wiki comment posted", R.string.bbsettings_stream_notifications_wiki_comment_posted)
    )
}
