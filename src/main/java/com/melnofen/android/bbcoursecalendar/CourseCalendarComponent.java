/*
 * Registers the course calendar as an AppKit fragment component: it names
 * CourseCalendarHostFragment as the fragment to host and uses the shared marquee toolbar layout.
 * It also holds the string constants that the calendar code uses as component names, argument keys
 * and parameter names.
 */
package com.melnofen.android.bbcoursecalendar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

/**
 * AppKit based component hosting the course calendar.
 */

public class CourseCalendarComponent extends BaseFragmentComponentImpl {

  public static final String COMPONENT_NAME = "course_calendar";

  /**
   * COMPONENT_NAME and the other COMPONENT_ constants, along with COURSE_TIMELINE_COMPONENT, are
   * component name strings used as navigation targets.
   */
  public static final String COMPONENT_NAME_ASSESSMENT_DETAIL = "assessment_detail";

  public static final String GRADABLE_ITEM_SOURCE_ID = "blackboard.platform.gradebook2.GradableItem";

  /**
   * The start and end strings mark the range of the calendar view pager as day-month-year text
   * with an abbreviated month name. Any code that parses them must use a matching pattern.
   */
  public static final String VIEWPAGER_START_DATE = "01-Jan-2010";

  public static final String VIEWPAGER_END_DATE = "31-Dec-2200";

  public static final String KEY_LOAD_IN_GLOBAL_WEB_VIEW = "load_in_global_web_view";

  public static final String COURSE_TIMELINE_COMPONENT = "course_timeline";

  public static final String COMPONENT_COURSE_CONTENT = "course_content";

  public static final String RWD_BACK_TITLE = "rwd_back_title";

  public static final String KEY_FROM_CALENDAR = "key_from_calendar";

  public static final String COMPONENT_FILE_VIEW = "file_view";

  public static final String KEY_CONTENT_ID = "content_id";

  public static final String KEY_FILENAME = "file_name";

  public static final String VIEW_URL = "view_url";

  /**
   * KEY_VIEW_URL and VIEW_URL hold the same string, so values stored under one can be read with
   * the other.
   */
  public static final String KEY_VIEW_URL = "view_url";


  public static final String KEY_TITLE = "title";

  public static final String COURSE_NAME = "course_name";

  public static final String IS_RWD_COURSE = "is_rwd_course";

  public static final String COURSE_ROLE_MEMBERSHIP = "course_role_membership";

  public static final String KEY_IS_ORGANIZATION = "is_organization";

  public static final String PARAM_COURSE_WORK_NAME = "coursework_name";

  public static final String PARAM_COURSE_WORK_ID = "coursework_id";


  @NonNull
  @Override
  public Class<? extends ComponentFragment> getFragmentClass()
  {
    // AppKit hosts the calendar inside this fragment class.
    return CourseCalendarHostFragment.class;
  }

  @LayoutRes
  @Override
  public int getToolbarLayoutResId() {
    // This layout comes from the appkit module's resources, not from the calendar module's R.
    return com.melnofen.android.appkit.R.layout.appkit_marquee_toolbar;
  }
}
