/*
 * Holds notification settings as sixteen lists of Items. Gson fills each list from the JSON key
 * named in its SerializedName annotation, not from the property name. Every list is nullable and
 * starts as null, so a category whose key is missing from the JSON stays null rather than empty,
 * and callers must null-check each list before use.
 */
package com.melnofen.android.bbsettings.streamnotification.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * can use. The properties are var so they can be reassigned after construction.
 */
data class Settings(@SerializedName("InstitutionAnnouncements")
                    var institutionAnnouncements:List<Items>? = null,

                    @SerializedName("CourseAnnouncements")
                    var courseAnnouncements:List<Items>? = null,

                    @SerializedName("GradedItemDue")
                    var gradedItemDue_Category:List<Items>? = null,

                    @SerializedName("NewContent")
                    var newContent:List<Items>? = null,

                    @SerializedName("GradesPosted")
                    var gradesPosted:List<Items>? = null,

                    @SerializedName("NewGradeableItems")
                    var newGradeableItems:List<Items>? = null,

                    @SerializedName("GradesNeedReconciling")
                    var gradesNeedReconciling:List<Items>? = null,

                    @SerializedName("StudentPerformanceAlert")
                    var studentPerformanceAlert:List<Items>? = null,

                    @SerializedName("Discussion")
                    var discussion:List<Items>? = null,

                    @SerializedName("DiscussionActivity")
                    var discussionActivity:List<Items>? = null,

                    @SerializedName("GradesAndActivity")
                    var gradesAndActivity:List<Items>? = null,

                    @SerializedName("Calendar")
                    var calendar:List<Items>? = null,

                    @SerializedName("CourseAvailable")
                    var courseAvailable:List<Items>? = null,

                    @SerializedName("Blog")
                    var blog:List<Items>? = null,

                    @SerializedName("Journal")
                    var journal:List<Items>? = null,

                    @SerializedName("Wiki")
                    var wiki:List<Items>? = null)
