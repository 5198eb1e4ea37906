package com.melnofen.android.bbcoursecalendar.model.data;

import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

import java.util.List;
import java.util.Map;

/**
 * A course or organization calendar: its due events grouped by due state, and the user's role.
 */
public interface CourseCalendar extends Parcelable {
    Map<DueEvent.Type, List<DueEvent>> getEventMap();

    UserProfile.Role getRole();
}
