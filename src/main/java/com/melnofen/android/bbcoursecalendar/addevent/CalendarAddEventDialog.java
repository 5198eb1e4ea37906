/*
 * Shows a bottom-sheet form that creates or edits a calendar event, an office-hours entry or a
 * schedule nickname, and sends the result to CalendarAddEventDialogPresenter. A Bundle passed to
 * newInstance, or the saved instance state, fills screenType, eventData, calendarFilters and the
 * other arguments. onActivityCreated then either calls bindViews at once or first asks the
 * presenter for edit permissions, and onEditEventLoaded calls bindViews when they arrive.
 * bindViews looks up every view, wires clicks and toggles to this class, fills the dropdown option
 * lists and seeds dates and times. The save branch of onClick reads the visible text fields back
 * into a CalendarItemsModel and, when repeat is on, a RecurRulesModel. The index fields
 * (repeatFrequencyIndex, intervalIndex, occurrenceTypeIndex, selectedWeekdayIndex) carry the
 * recurrence choices between the dropdown callbacks and the save step.
 */
package com.melnofen.android.bbcoursecalendar.addevent;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.items.RecurRulesModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.android.bottomsheet.BbBaseBottomSheetFragment;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import unnamed.CalendarAddEventTextWatcher;
import unnamed.CalendarEventDeleteListener;
import unnamed.CalendarTimeSetListener;
import unnamed.CloseAlertListener;
import unnamed.CourseAlertDismissListener;
import unnamed.DatePickListener;
import unnamed.DropDownItemClickListener;
import unnamed.MapUtil;
import unnamed.ToggleCheckedListener;

/**
 * Acts as the view for its presenter and as the single click listener for every tappable control
 * in the form; onClick tells controls apart by view id.
 */
public class CalendarAddEventDialog extends BbBaseBottomSheetFragment<CalendarAddEventDialogPresenter> implements CalendarAddEventDialogViewer, View.OnClickListener {


    public BbKitTextView titleText;
    public BbKitTextView repeatCategoryText;
    public BbKitTextView everyCategoryText;
    public BbKitTextView occurrenceTypeText;
    public BbKitTextView addToCalendarText;
    public BbKitTextView occurrenceDateText;
    public BbKitTextView startDateText;
    public BbKitTextView startTimeText;
    public BbKitTextView endDateText;
    public BbKitTextView endTimeText;
    public BbKitTextView descriptionLabel;
    public BbKitEditText eventNameEdit;
    public BbKitEditText locationEdit;
    public BbKitEditText descriptionEdit;
    public BbKitEditText occurrenceValueEdit;
    public BbKitEditText nicknameEdit;
    public BbKitButton cancelButton;
    public BbKitButton saveButton;


    public BbKitTextView sundayText;
    public BbKitTextView mondayText;
    public BbKitTextView tuesdayText;
    public BbKitTextView wednesdayText;
    public BbKitTextView thursdayText;
    public BbKitTextView fridayText;
    public BbKitTextView saturdayText;

    public ImageView deleteIcon;
    public ImageView closeIcon;

    public FrameLayout rootLayout;
    public ToggleButton allDayToggle;
    public ToggleButton repeatToggle;

    public ConstraintLayout repeatCategoryLayout;
    public ConstraintLayout everyCategoryLayout;
    public ConstraintLayout occurrencesTypeLayout;
    public ConstraintLayout occurrenceDateLayout;
    public ConstraintLayout startDateLayout;
    public ConstraintLayout endDateLayout;
    public ConstraintLayout startTimeLayout;
    public ConstraintLayout endTimeLayout;
    public ConstraintLayout endContainer;
    public ConstraintLayout repeatWeekLayout;
    public ConstraintLayout repeatEventLayout;
    public ConstraintLayout topLayout;
    public LinearLayout nicknameInfoLayout;
    public LinearLayout repeatContainer;
    public ConstraintLayout addToCalendarLayout;

    public BbKitAlertDialog closeAlert;
    public BbKitAlertDialog deleteAlert;
    public BbKitAlertDialog completedCourseAlert;
    public BbKitErrorBar errorBar;

    public BbKitPopupDropDown dropDown;

    /**
     * The option lists start empty and are replaced in bindViews, so no dropdown or selection
     * method may run before bindViews has completed.
     */
    public List<BbKitPopupDropDownModel> repeatEventOptions = new ArrayList<>();
    public List<BbKitPopupDropDownModel> weeklyIntervalOptions = new ArrayList<>();
    public List<BbKitPopupDropDownModel> weekdayOptions = new ArrayList<>();
    public List<BbKitPopupDropDownModel> monthlyIntervalOptions = new ArrayList<>();
    public List<BbKitPopupDropDownModel> dailyIntervalOptions = new ArrayList<>();
    public List<BbKitPopupDropDownModel> endOccurrenceOptions = new ArrayList<>();
    /**
     * Built once in bindViews from calendarFilters in the same order, so a position in this list
     * matches the same position in calendarFilters.
     */
    public final ArrayList<BbKitPopupDropDownModel> courseOptions = new ArrayList<>();
    /**
     * Restored from the "calendar_filters" argument; the save branch maps the chosen title back to
     * an id through this list, and the edit path uses element 1 for some office-hours events.
     */
    public ArrayList<CalendarsModel> calendarFilters = new ArrayList<>();

    /**
     * Order matters: repeatFrequencyIndex indexes this array, so 0 is daily, 1 weekly and 2
     * monthly, matching the branches in handleRepeatEvents, selectInterval and
     * selectRepeatFrequency.
     */
    public final String[] frequencyTypes = {"DAILY", "WEEKLY", "MONTHLY"};

    /**
     * startDate, endDate and endByDate seed the date pickers and set their minimum dates; the save
     * step reads the text views instead, except monthly rules, which take the day of month from
     * startDate.
     */
    public Date startDate;
    public Date endDate;
    public Date endByDate;
    /**
     * Only seed the time pickers; the saved start and end times come from startTimeText and
     * endTimeText.
     */
    public Date startTime;
    public Date endTime;

    /**
     * The code compares this against "add_office", "schedule_add_event", "edit_event" and
     * "schedule_edit_event"; any other value gives the plain add-event form. It must be non-null
     * before onActivityCreated.
     */
    public String screenType;
    public String eventTitle;
    public String eventId;

    /**
     * Millisecond time of the day the form opens on; a missing argument reads as 0.
     */
    public long selectedDate;
    /**
     * Compared with "series" when saving an edit and with "single" when binding, where "single"
     * locks the recurrence controls.
     */
    public String repeatEventType;
    /**
     * Starts at 1 (weekly) to match the repeat text that bindViews shows, which is
     * repeatEventOptions element 1.
     */
    public int repeatFrequencyIndex = 1;
    /**
     * Zero-based position in whichever interval list is active; it is sent as intervalIndex + 1,
     * so position 0 means every 1 and position 2 means every 3.
     */
    public int intervalIndex = 0;
    /**
     * 0 means end after a count taken from occurrenceValueEdit, 1 means end by the date in
     * occurrenceDateText.
     */
    public int occurrenceTypeIndex = 0;
    /**
     * Holds a Calendar.DAY_OF_WEEK value, 1 for Sunday through 7 for Saturday, or -1 before the
     * first selectWeekday call. The matching weekdayOptions position is this value minus 1.
     */
    public int selectedWeekdayIndex = -1;

    /**
     * Gates the save branch of onClick; updateSaveEnabled is the only place that changes it.
     */
    public boolean formValid = false;
    /**
     * The event being edited. Saving an edit sends this same object as the post model after
     * overwriting its fields.
     */
    public CalendarItemsModel eventData;


    /**
     * Builds the presenter with this view and the data provider registered under
     * "course_calendar", cast to CourseCalendarDataProvider.
     */
    @Override
    public CalendarAddEventDialogPresenter attachPresenter() {
        return new CalendarAddEventDialogPresenter(
                this,
                ((CourseCalendarDataProvider) DataProviderManager.getInstance().createDataProvider("course_calendar")));
    }

    /**
     * Copies the arguments straight into the new fragment's fields through restoreState, using the
     * same keys that onSaveInstanceState writes.
     */
    public static CalendarAddEventDialog newInstance(final Bundle args) {
        CalendarAddEventDialog fragment = new CalendarAddEventDialog();
        restoreState(args, fragment);
        return fragment;
    }

    /**
     * Makes the list single-select: every element is replaced by a new model with the same title,
     * and only the one at position is marked selected. A position outside the list leaves every
     * element unselected.
     */
    public static void selectListItem(int position, List<BbKitPopupDropDownModel> list) {
        for (int i = 0; i < list.size(); i++) {
            BbKitPopupDropDownModel model = list.get(i);
            if (position == i) {
                list.set(i, new BbKitPopupDropDownModel(model.getmTitle(), true));
            } else {
                list.set(i, new BbKitPopupDropDownModel(model.getmTitle(), false));
            }
        }
    }

    /**
     * Layout inflated by the base bottom-sheet class; bindViews finds every view inside it.
     */
    @Override
    public int getBottomSheetLayout() {
        return R.layout.bb_course_calendar_add_event_bottom_sheet;
    }

    /**
     * Lets the expanded sheet take the full parent height.
     */
    @Override
    public int getMaxHeightExpanded() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Each call builds a fresh dropdown. "repeat_events" shows the frequency list,
     * "interval_events" shows the interval list for the current frequency, "courses" shows the
     * calendar list, and any other type, including "occurance_events" from onClick, shows the
     * end-occurrence list.
     */
    @Override
    public void handleRepeatEvents(View view, final String type) {
        dropDown = new BbKitPopupDropDown(getContext());

        if (type.equalsIgnoreCase("repeat_events")) {
            dropDown.updateData(repeatEventOptions);
        } else if (type.equalsIgnoreCase("interval_events")) {
            // With a frequency index outside 0 to 2 none of these branches runs and the dropdown
            // gets no data.
            if (repeatFrequencyIndex == 0) {
                dropDown.updateData(dailyIntervalOptions);
            } else if (repeatFrequencyIndex == 1) {
                dropDown.updateData(weeklyIntervalOptions);
            } else if (repeatFrequencyIndex == 2) {
                dropDown.updateData(monthlyIntervalOptions);
            }
        } else if (type.equalsIgnoreCase("courses")) {
            dropDown.updateData(courseOptions);
        } else {
            dropDown.updateData(endOccurrenceOptions);
        }

        // The interval dropdown is anchored to the end of its field and the others are centred on
        // theirs.
        if (type.equalsIgnoreCase("interval_events"))
            dropDown.showDialog(view, Gravity.END);
        else
            dropDown.showDialog(view, Gravity.CENTER);

        // The click listener gets the same type string, so the selection callback can tell which
        // list the tapped position belongs to.
        dropDown.addClickListener(new DropDownItemClickListener(2, this, type));

    }


    /**
     * Rebuilds visibility from the two toggles on every change. Everything is made visible first
     * so that a state left by an earlier toggle combination never carries over.
     */
    @Override
    public void handleToggleEvents() {

        startDateLayout.setVisibility(View.VISIBLE);
        startTimeLayout.setVisibility(View.VISIBLE);
        endContainer.setVisibility(View.VISIBLE);
        endDateLayout.setVisibility(View.VISIBLE);
        endTimeLayout.setVisibility(View.VISIBLE);
        repeatContainer.setVisibility(View.VISIBLE);

        // All-day only: the time fields turn INVISIBLE, keeping their space so the date columns
        // stay aligned, and the repeat section is removed.
        if (allDayToggle.isChecked() && !repeatToggle.isChecked()) {
            startTimeLayout.setVisibility(View.INVISIBLE);
            endTimeLayout.setVisibility(View.INVISIBLE);
            repeatContainer.setVisibility(View.GONE);
        } else if (!allDayToggle.isChecked() && repeatToggle.isChecked()) {
            endDateLayout.setVisibility(View.INVISIBLE);
        } else if (allDayToggle.isChecked() && repeatToggle.isChecked()) {
            startTimeLayout.setVisibility(View.INVISIBLE);
            endContainer.setVisibility(View.GONE);
            endDateLayout.setVisibility(View.GONE);
            endTimeLayout.setVisibility(View.GONE);
        } else if (!allDayToggle.isChecked() && !repeatToggle.isChecked()) {
            repeatContainer.setVisibility(View.GONE);
        }
    }

    /**
     * dateType "start", "end" or "endBy" picks which Date seeds the picker; any other value opens
     * it on the current time. DatePickListener receives the same Calendar and type to handle the
     * picked date.
     */
    public final void showDatePicker(final String dateType) {
        final Calendar c = Calendar.getInstance();
        if (dateType.equalsIgnoreCase("start"))
            c.setTime(startDate);
        else if (dateType.equalsIgnoreCase("end")) {
            c.setTime(endDate);
        } else if (dateType.equalsIgnoreCase("endBy")) {
            c.setTime(endByDate);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickListener(this, c, dateType), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The end date may not fall before the start date, so the picker's minimum is startDate
        // itself.
        if (dateType.equalsIgnoreCase("end"))
            datePickerDialog.getDatePicker().setMinDate(startDate.getTime());
        else if (dateType.equalsIgnoreCase("endBy")) {
            // An "end by" date must be at least one day after the start: with a start at 10:00 on
            // some day, the minimum becomes 10:00 on the next day.
            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate);
            cal.add(Calendar.DATE, 1);
            datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        }
        datePickerDialog.show();
    }

    /**
     * "start" or "end" seeds the picker from startTime or endTime; other values fall back to the
     * current time. The last argument false requests a 12-hour clock, matching the "h:mm a" text
     * format.
     */
    public final void showTimePicker(final String timeType) {
        final Calendar c = Calendar.getInstance();
        if (timeType.equalsIgnoreCase("start"))
            c.setTime(startTime);
        else if (timeType.equalsIgnoreCase("end"))
            c.setTime(endTime);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new CalendarTimeSetListener(this, c, timeType), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

    /**
     * The interval position is shared by all three frequencies, so all three lists get the same
     * selection and a later frequency switch keeps the chosen interval.
     */
    public final void selectInterval(int position) {
        intervalIndex = position;

        selectListItem(position, dailyIntervalOptions);
        selectListItem(position, weeklyIntervalOptions);
        selectListItem(position, monthlyIntervalOptions);

        // Only the list of the current frequency supplies the shown text, so position must be a
        // valid index in that list.
        if (repeatFrequencyIndex == 0) {
            everyCategoryText.setText(dailyIntervalOptions.get(position).getmTitle());
        } else if (repeatFrequencyIndex == 1) {
            everyCategoryText.setText(weeklyIntervalOptions.get(position).getmTitle());
        } else if (repeatFrequencyIndex == 2) {
            everyCategoryText.setText(monthlyIntervalOptions.get(position).getmTitle());
        }
    }

    /**
     * Position 0 shows the count field and hides the date field; any other position does the
     * reverse. The save step then reads only the field matching occurrenceTypeIndex.
     */
    public final void selectOccurrenceType(int position) {
        occurrenceTypeIndex = position;
        occurrenceTypeText.setText(endOccurrenceOptions.get(position).getmTitle());
        if (position == 0) {
            occurrenceValueEdit.setVisibility(View.VISIBLE);
            occurrenceDateLayout.setVisibility(View.GONE);
        } else {
            occurrenceValueEdit.setVisibility(View.GONE);
            occurrenceDateLayout.setVisibility(View.VISIBLE);
        }
        selectListItem(position, endOccurrenceOptions);
    }

    /**
     * Switching frequency keeps intervalIndex and shows that entry from the new frequency's
     * interval list, so intervalIndex must also be valid there.
     */
    public final void selectRepeatFrequency(int position) {
        repeatFrequencyIndex = position;
        repeatCategoryText.setText(repeatEventOptions.get(position).getmTitle());
        // The weekday row is hidden first and shown again only for weekly (index 1), since only
        // weekly rules send a weekday list.
        repeatWeekLayout.setVisibility(View.GONE);
        if (repeatFrequencyIndex == 0) {
            everyCategoryText.setText(dailyIntervalOptions.get(intervalIndex).getmTitle());
        } else if (repeatFrequencyIndex == 1) {
            repeatWeekLayout.setVisibility(View.VISIBLE);
            everyCategoryText.setText(weeklyIntervalOptions.get(intervalIndex).getmTitle());
        } else if (repeatFrequencyIndex == 2) {
            everyCategoryText.setText(monthlyIntervalOptions.get(intervalIndex).getmTitle());
        }

        selectListItem(position, repeatEventOptions);
    }

    /**
     * Editing a personal office-hours event (type 4, calendar "PERSONAL") that has a course id in
     * its repeat rule needs the item's permissions first. bindViews is then deferred until
     * onEditEventLoaded; every other case binds at once.
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (screenType.equalsIgnoreCase("edit_event") && eventData != null && eventData.getCalendarEventType() == 4 && eventData.getCalendarId().equalsIgnoreCase("PERSONAL") && eventData.getRecurRules() != null && eventData.getRecurRules().getRepeatRuleCourseId() != null) {
            final String courseId = eventData.getRecurRules().getRepeatRuleCourseId();
            mPresenter.getEditPermission(eventData.getItemSourceId(), courseId);
        } else
            bindViews();

    }

    /**
     * Every branch keys on the tapped view's id; ids not listed here do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.constraint_start_date)
            showDatePicker("start");
        else if (view.getId() == R.id.constraint_end_date)
            showDatePicker("end");
        else if (view.getId() == R.id.constraint_start_time)
            showTimePicker("start");
        else if (view.getId() == R.id.constraint_end_time)
            showTimePicker("end");
        else if (view.getId() == R.id.iv_close) {
            // The close confirmation is built once and reused on later taps; CloseAlertListener
            // receives this dialog to act on the choice.
            if (closeAlert == null) {
                closeAlert = BbKitAlertDialog.createAlertDialog(0, getString(R.string.bbduedates_close_alert_title), getString(R.string.bbduedates_close_alert_text), null, R.string.bbduedates_close, R.string.bbduedates_cancel);
                closeAlert.setAlertDialogListener(new CloseAlertListener(this));
            }
            closeAlert.show(getChildFragmentManager(), "");
        } else if (view.getId() == R.id.btn_calendar_cancel) {
            // Cancel dismisses at once, without the confirmation that the close icon shows.
            dismiss();
        } else if (view.getId() == R.id.btn_calendar_save) {
            // Save does nothing until updateSaveEnabled has been called with a non-empty value.
            if (formValid) {
                String title = eventNameEdit.getInputText();
                String selectedTitle = addToCalendarText.getText().toString();
                // Stays empty for "schedule_add_event", which uses eventId further down instead.
                String selectedId = "";
                if (!screenType.equalsIgnoreCase("schedule_add_event")) {
                    // Maps the shown calendar title back to an id. When titles repeat, the last
                    // match wins. The office-hours "all courses" title maps to the rule id rather
                    // than the calendar id.
                    for (CalendarsModel calendarsModel : calendarFilters) {
                        if (calendarsModel.getTitle().equalsIgnoreCase(selectedTitle))
                            if (selectedTitle.equalsIgnoreCase(getContext().getResources().getString(R.string.bbduedates_course_i_tech_lead)))
                                selectedId = calendarsModel.getOfficeCourseRuleId();
                            else
                                selectedId = calendarsModel.getId();
                    }
                }

                // Event type sent to the presenter: 2 by default, 0 for the "PERSONAL" calendar, 1
                // for "INSTITUTION", 4 for the office-hours screen and 5 for schedule screens,
                // where the nickname becomes the title and eventId the target id.
                int type = 2;

                if (selectedId.equalsIgnoreCase("PERSONAL"))
                    type = 0;
                else if (selectedId.equalsIgnoreCase("INSTITUTION"))
                    type = 1;

                if (screenType.equalsIgnoreCase("add_office"))
                    type = 4;
                else if (screenType.equalsIgnoreCase("schedule_add_event") || screenType.equalsIgnoreCase("schedule_edit_event")) {
                    title = nicknameEdit.getInputText();
                    selectedId = eventId;
                    type = 5;
                }

                // Values are read back as displayed text, so what is sent depends on the
                // "MM/dd/yy" and "h:mm a" formats that bindViews and the pickers write.
                String startD = startDateText.getText().toString();
                String startT = startTimeText.getText().toString();
                String endD = endDateText.getText().toString();
                String endT = endTimeText.getText().toString();
                String location = locationEdit.getInputText();
                String description = descriptionEdit.getInputText();

                // All-day events ignore the shown times and use fixed start and end strings that
                // cover the whole day.
                if (allDayToggle.isChecked()) {
                    startT = " 00:00 AM";
                    endT = " 11:59 PM";
                }
                // Repeating events end on their start day, which matches the hidden end-date field
                // in handleToggleEvents.
                if (repeatToggle.isChecked()) {
                    endD = startD;
                }
                RecurRulesModel recurRulesModel = new RecurRulesModel();
                CalendarItemsModel postModel = new CalendarItemsModel();

                // Edits keep the event's own type and calendar, ignoring the type worked out
                // above. A type 4 event on "PERSONAL" or "INSTITUTION" is sent with the id of
                // calendarFilters element 1 instead.
                if (screenType.equalsIgnoreCase("edit_event") || screenType.equalsIgnoreCase("schedule_edit_event")) {
                    type = eventData.getCalendarEventType();
                    if (type == 5)
                        title = nicknameEdit.getInputText();
                    selectedId = eventData.getCalendarId();
                    if (type == 4) {
                        if (selectedId.equalsIgnoreCase("PERSONAL") || selectedId.equalsIgnoreCase("INSTITUTION"))
                            selectedId = calendarFilters.get(1).getId();
                    }
                    // The post model is eventData itself, so the field changes below also change
                    // eventData. An existing recurrence rule is reused, and its rule type defaults
                    // to "0" when empty.
                    postModel = eventData;
                    if (postModel.getRecurRules() != null) recurRulesModel = postModel.getRecurRules();
                    if (StringUtil.isEmpty(recurRulesModel.getRepeatRuleType())) {
                        recurRulesModel.setRepeatRuleType("0");
                    }
                }

                postModel.setTitle(title);
                postModel.setDescription(description);
                postModel.setLocation(location);

                // Flags the event as office hours for all courses only when the calendar title
                // shown is that option.
                if (selectedTitle.equalsIgnoreCase(getContext().getResources().getString(R.string.bbduedates_course_i_tech_lead)))
                    postModel.setOfficeHoursEnabledAllCourses(true);
                else
                    postModel.setOfficeHoursEnabledAllCourses(false);

                postModel.setAllDay(allDayToggle.isChecked());
                String timePattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
                String datePattern = "MM/dd/yy h:mm a";

                // Joins the date and time text and converts it from "MM/dd/yy h:mm a" to the
                // UTC-style "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" pattern. For example, a start date text
                // followed by "9:00 AM" becomes one ISO-style timestamp string.
                String start = CourseCalendarUtil.getDateTimeInSpecifiedPattern(startD + " " + startT, datePattern, timePattern, true);
                String end = CourseCalendarUtil.getDateTimeInSpecifiedPattern(MapUtil.concat(endD, " ", endT), datePattern, timePattern, true);

                postModel.setStartDate(start);
                postModel.setEndDate(end);

                // Recurrence fields are filled even when repeat is off; they are dropped below
                // unless repeatToggle is checked.
                recurRulesModel.setTimeZoneId(TimeZone.getDefault().getID());
                recurRulesModel.setCalendarFrequencyType(frequencyTypes[repeatFrequencyIndex]);
                recurRulesModel.setInterval(intervalIndex + 1);

                // Weekly rules send the titles of the weekdays marked selected, which always
                // includes the start day that selectWeekday pins.
                if (repeatFrequencyIndex == 1) {
                    ArrayList<String> selectedDays = new ArrayList<>();
                    for (int i = 0; i < weekdayOptions.size(); i++) {
                        BbKitPopupDropDownModel dropDownModel = weekdayOptions.get(i);
                        if (dropDownModel.isSelected())
                            selectedDays.add(dropDownModel.getmTitle());
                    }
                    recurRulesModel.setWeekDay(selectedDays);
                } else if (repeatFrequencyIndex == 2) {
                    // Monthly rules repeat on the day of the month of the start date.
                    recurRulesModel.setMonthRepeatBy("BYMONTHDAY");
                    Calendar startCal = Calendar.getInstance();
                    startCal.setTime(startDate);
                    recurRulesModel.setMonthBy(String.valueOf(startCal.get(Calendar.DAY_OF_MONTH)));
                }

                // The occurrence type goes out as "0" or "1". A count is sent only when the count
                // field is non-empty, and an end-by date is pinned to 11:59 PM of the chosen day.
                recurRulesModel.setCalendarOccurrencesType(String.valueOf(occurrenceTypeIndex));
                if (occurrenceTypeIndex == 0 && !occurrenceValueEdit.getInputText().equalsIgnoreCase("")) {
                    recurRulesModel.setCount(Integer.parseInt(occurrenceValueEdit.getInputText()));
                } else if (occurrenceTypeIndex == 1) {
                    String endByDate = CourseCalendarUtil.getDateTimeInSpecifiedPattern(occurrenceDateText.getText().toString() + " 11:59 PM", datePattern, timePattern, true);
                    recurRulesModel.setUntil(endByDate);
                    recurRulesModel.setEndsBy("UNTILDATE");
                }

                // A non-repeating event is sent with no recurrence rule, which also removes any
                // rule an edited event had.
                if (repeatToggle.isChecked())
                    postModel.setRecurRules(recurRulesModel);
                else postModel.setRecurRules(null);

                // Computed from the target id for the analytics event below.
                boolean ultraCurrentCourse = CommonUtil.isUltra(selectedId);

                if (screenType.equalsIgnoreCase("edit_event") || screenType.equalsIgnoreCase("schedule_edit_event")) {
                    // Updates send the creator and item source id from eventData and whether the
                    // whole series is edited; the analytics flag is false for updates and true for
                    // creates.
                    mPresenter.callUpdateEvent(selectedId, eventData.getItemSourceId(), eventData.getCreatedByUser(), postModel, repeatEventType.equalsIgnoreCase("series"), type);
                    AnalyticsUtil.INSTANCE.logCalendarItemCreateUpdateEvent(false, ultraCurrentCourse);
                } else {
                    mPresenter.callCreateEvent(postModel, type, selectedId);
                    AnalyticsUtil.INSTANCE.logCalendarItemCreateUpdateEvent(true, ultraCurrentCourse);
                }

            }
        } else if (view.getId() == R.id.spin_repeat_category) {
            // The dropdown requests go through the presenter, which in turn calls
            // handleRepeatEvents with the anchor view and type.
            mPresenter.callRepeatEvents(repeatCategoryLayout, "repeat_events");
        } else if (view.getId() == R.id.spin_every_category) {
            mPresenter.callRepeatEvents(everyCategoryLayout, "interval_events");
        } else if (view.getId() == R.id.spin_occurances_type) {
            mPresenter.callRepeatEvents(occurrencesTypeLayout, "occurance_events");
        } else if (view.getId() == R.id.constraint_occurance_date) {
            showDatePicker("endBy");
        } else if (view.getId() == R.id.tv_sunday) {
            // Weekday text views map to positions 0 (Sunday) to 6 (Saturday) in weekdayOptions.
            toggleWeekday(0, sundayText);
        } else if (view.getId() == R.id.tv_monday) {
            toggleWeekday(1, mondayText);
        } else if (view.getId() == R.id.tv_tuesday) {
            toggleWeekday(2, tuesdayText);
        } else if (view.getId() == R.id.tv_wednesday) {
            toggleWeekday(3, wednesdayText);
        } else if (view.getId() == R.id.tv_thursday) {
            toggleWeekday(4, thursdayText);
        } else if (view.getId() == R.id.tv_friday) {
            toggleWeekday(5, fridayText);
        } else if (view.getId() == R.id.tv_saturday) {
            toggleWeekday(6, saturdayText);
        } else if (view.getId() == R.id.spin_add_to_calendar) {
            mPresenter.callRepeatEvents(addToCalendarLayout, "courses");
        } else if (view.getId() == R.id.iv_delete) {
            // Built once like closeAlert; CalendarEventDeleteListener receives this dialog to act
            // on the delete choice.
            if (deleteAlert == null) {
                deleteAlert = BbKitAlertDialog.createAlertDialog(0, getString(R.string.bbduedates_delete_event), getString(R.string.bbduedates_delete_alert_text), null, R.string.bbduedates_delete, R.string.bbduedates_cancel);
                deleteAlert.setAlertDialogListener(new CalendarEventDeleteListener(this));
            }
            deleteAlert.show(getChildFragmentManager(), "");
        }
    }

    /**
     * Tablet padding depends on orientation, so it is recomputed after every configuration change.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustTabletLayout();
    }

    /**
     * A saved state overrides the fields that newInstance restored from the arguments; without
     * one, the argument values stay.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState, this);
        }
        // Applies the app-kit DialogStyle theme to the sheet.
        setStyle(STYLE_NORMAL, com.melnofen.android.appkit.R.style.DialogStyle);
    }

    /**
     * Reads the same seven keys that onSaveInstanceState writes; a null bundle leaves the
     * controller unchanged.
     */
    public static void restoreState(final Bundle savedInstanceState, CalendarAddEventDialog controller) {
        if (savedInstanceState != null) {
            controller.calendarFilters = savedInstanceState.getParcelableArrayList("calendar_filters");
            controller.screenType = savedInstanceState.getString("screen_type");
            controller.eventTitle = savedInstanceState.getString("event_title");
            controller.eventId = savedInstanceState.getString("event_id");
            controller.selectedDate = savedInstanceState.getLong("selected_date");
            controller.repeatEventType = savedInstanceState.getString("repeat_event_type");
            controller.eventData = (CalendarItemsModel) savedInstanceState.getParcelable("event_data");
        }
    }

    /**
     * Copies only the permissions from the loaded item onto the existing eventData, then runs the
     * bind that onActivityCreated deferred.
     */
    @Override
    public void onEditEventLoaded(CalendarItemsModel calendarItemsModel) {

        eventData.setBackendCalendarItemPermissions(calendarItemsModel.getBackendCalendarItemPermissions());
        bindViews();
    }

    /**
     * The tablet padding and bar width are applied again whenever the keyboard shows or hides.
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardVisible) {
        adjustTabletLayout();
    }

    /**
     * Saves only the arguments and eventData; the form's edited text and index fields are not
     * written to the bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("calendar_filters", calendarFilters);
        outState.putString("screen_type", screenType);
        outState.putString("event_title", eventTitle);
        outState.putString("event_id", eventId);
        outState.putLong("selected_date", selectedDate);
        outState.putString("repeat_event_type", repeatEventType);
        outState.putParcelable("event_data", eventData);
    }

    /**
     * Pins the day (a Calendar.DAY_OF_WEEK value, 1 for Sunday) as the start day. It is marked
     * selected, and toggleWeekday paints it filled because it now equals selectedWeekdayIndex. The
     * previously pinned day is then toggled, and since it was selected, that clears it. When the
     * previous day is the same as the new one, it just gets repainted filled.
     */
    public final void selectWeekday(int weekday) {
        // Copies the old pin before it is overwritten; -1 matches none of the branches below, so
        // nothing is cleared on the first call.
        int previousSelection = selectedWeekdayIndex == -1 ? -1 : selectedWeekdayIndex;
        selectedWeekdayIndex = weekday;
        BbKitPopupDropDownModel dropDownModel = weekdayOptions.get(selectedWeekdayIndex - 1);
        dropDownModel.setSelected(true);
        weekdayOptions.set(selectedWeekdayIndex - 1, dropDownModel);
        if (selectedWeekdayIndex == 1) {
            toggleWeekday(0, sundayText);
        } else if (selectedWeekdayIndex == 2) {
            toggleWeekday(1, mondayText);
        } else if (selectedWeekdayIndex == 3) {
            toggleWeekday(2, tuesdayText);
        } else if (selectedWeekdayIndex == 4) {
            toggleWeekday(3, wednesdayText);
        } else if (selectedWeekdayIndex == 5) {
            toggleWeekday(4, thursdayText);
        } else if (selectedWeekdayIndex == 6) {
            toggleWeekday(5, fridayText);
        } else if (selectedWeekdayIndex == 7) {
            toggleWeekday(6, saturdayText);
        }
        if (previousSelection == 1) {
            toggleWeekday(0, sundayText);
        } else if (previousSelection == 2) {
            toggleWeekday(1, mondayText);
        } else if (previousSelection == 3) {
            toggleWeekday(2, tuesdayText);
        } else if (previousSelection == 4) {
            toggleWeekday(3, wednesdayText);
        } else if (previousSelection == 5) {
            toggleWeekday(4, thursdayText);
        } else if (previousSelection == 6) {
            toggleWeekday(5, fridayText);
        } else if (previousSelection == 7) {
            toggleWeekday(6, saturdayText);
        }
        // Wires the weekday views to onClick, which bindViews does not do itself.
        sundayText.setOnClickListener(this);
        mondayText.setOnClickListener(this);
        tuesdayText.setOnClickListener(this);
        wednesdayText.setOnClickListener(this);
        thursdayText.setOnClickListener(this);
        fridayText.setOnClickListener(this);
        saturdayText.setOnClickListener(this);
    }

    /**
     * Only tablets are changed: 30dp of padding on every side in portrait, 180dp left and right
     * with 30dp top and bottom in landscape.
     */
    public final void adjustTabletLayout() {

        if (DeviceUtil.isTablet(getActivity())) {
            int padding = PixelUtil.getPXFromDIP(getActivity(), 30);
            if (DeviceUtil.isPortrait(getActivity())) {
                rootLayout.setPadding(padding, padding, padding, padding);
            } else {
                int horizontalPadding = PixelUtil.getPXFromDIP(getActivity(), 180);
                rootLayout.setPadding(horizontalPadding, padding, horizontalPadding, padding);
            }

            // give the bottom action bar a fixed width on tablets
            LinearLayout bottomBar = (LinearLayout) mBottomSheetView.findViewById(R.id.lnr_bottom_action_view);
            // The bottom action bar gets a fixed 300dp width and wraps its height.
            int width = PixelUtil.getPXFromDIP(getActivity(), 300);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomBar.setLayoutParams(params);
        }
    }

    /**
     * Must run after the sheet view exists and only once per view, because courseOptions keeps its
     * elements and gains one per calendar filter on each call. It ends by applying the tablet
     * layout.
     */
    public final void bindViews() {

        ConstraintLayout startContainer = (ConstraintLayout) getBottomSheetView().findViewById(R.id.constraint_start);
        endContainer = (ConstraintLayout) getBottomSheetView().findViewById(R.id.constraint_end);
        startDateLayout = (ConstraintLayout) getBottomSheetView().findViewById(R.id.constraint_start_date);
        endDateLayout = (ConstraintLayout) getBottomSheetView().findViewById(R.id.constraint_end_date);
        startTimeLayout = (ConstraintLayout) getBottomSheetView().findViewById(R.id.constraint_start_time);
        endTimeLayout = (ConstraintLayout) getBottomSheetView().findViewById(R.id.constraint_end_time);
        startDateText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_start_date);
        endDateText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_end_date);
        startTimeText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_start_time);
        endTimeText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_end_time);
        allDayToggle = (ToggleButton) getBottomSheetView().findViewById(R.id.toggle_all_day);
        repeatToggle = (ToggleButton) getBottomSheetView().findViewById(R.id.toggle_repeat_event);
        repeatContainer = (LinearLayout) getBottomSheetView().findViewById(R.id.lnr_repeat_event_container);
        closeIcon = (ImageView) getBottomSheetView().findViewById(R.id.iv_close);
        cancelButton = (BbKitButton) getBottomSheetView().findViewById(R.id.btn_calendar_cancel);
        saveButton = (BbKitButton) getBottomSheetView().findViewById(R.id.btn_calendar_save);
        repeatCategoryLayout = (ConstraintLayout) getBottomSheetView().findViewById(R.id.spin_repeat_category);
        everyCategoryLayout = (ConstraintLayout) getBottomSheetView().findViewById(R.id.spin_every_category);
        occurrencesTypeLayout = (ConstraintLayout) getBottomSheetView().findViewById(R.id.spin_occurances_type);
        repeatCategoryText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_repeat_category);
        everyCategoryText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_every_category);
        occurrenceTypeText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_occurance_type);
        occurrenceValueEdit = (BbKitEditText) getBottomSheetView().findViewById(R.id.edit_occurance_value);
        occurrenceDateLayout = (ConstraintLayout) getBottomSheetView().findViewById(R.id.constraint_occurance_date);
        occurrenceDateText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_occurance_date);
        repeatWeekLayout = (ConstraintLayout) getBottomSheetView().findViewById(R.id.constraint_repeat_week);
        sundayText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_sunday);
        mondayText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_monday);
        tuesdayText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_tuesday);
        wednesdayText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_wednesday);
        thursdayText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_thursday);
        fridayText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_friday);
        saturdayText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_saturday);
        addToCalendarLayout = (ConstraintLayout) getBottomSheetView().findViewById(R.id.spin_add_to_calendar);
        addToCalendarText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_select_add_to_calendar);
        eventNameEdit = (BbKitEditText) getBottomSheetView().findViewById(R.id.edit_event_name);
        locationEdit = (BbKitEditText) getBottomSheetView().findViewById(R.id.edit_location);
        descriptionEdit = (BbKitEditText) getBottomSheetView().findViewById(R.id.edit_description);
        descriptionLabel = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_description);
        titleText = (BbKitTextView) getBottomSheetView().findViewById(R.id.tv_title);
        deleteIcon = (ImageView) getBottomSheetView().findViewById(R.id.iv_delete);
        topLayout = (ConstraintLayout) getBottomSheetView().findViewById(R.id.constraint_top_layout);
        nicknameInfoLayout = (LinearLayout) getBottomSheetView().findViewById(R.id.lnr_nickname_info);
        repeatEventLayout = (ConstraintLayout) getBottomSheetView().findViewById(R.id.constraint_repeat_event);
        nicknameEdit = (BbKitEditText) getBottomSheetView().findViewById(R.id.edit_nickname);
        ConstraintLayout addEventContainer = (ConstraintLayout) getBottomSheetView().findViewById(R.id.constraint_add_event);
        rootLayout = (FrameLayout) getBottomSheetView().findViewById(R.id.root_layout);

        // set on click listener

        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        repeatCategoryLayout.setOnClickListener(this);
        everyCategoryLayout.setOnClickListener(this);
        occurrencesTypeLayout.setOnClickListener(this);
        occurrenceDateLayout.setOnClickListener(this);
        addToCalendarLayout.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);

        // The toggles and the two text fields report through helper listeners that get this dialog
        // and an index telling which control changed.
        allDayToggle.setOnCheckedChangeListener(new ToggleCheckedListener(this, 0));
        repeatToggle.setOnCheckedChangeListener(new ToggleCheckedListener(this, 1));

        eventNameEdit.addTextChangedListener(new CalendarAddEventTextWatcher(this, 0));
        nicknameEdit.addTextChangedListener(new CalendarAddEventTextWatcher(this, 1));

        // Fresh option lists from CalendarAddEventUtil replace the empty field lists; every later
        // index into them relies on this step.
        repeatEventOptions = CalendarAddEventUtil.getRepeatEvents(getContext());
        weeklyIntervalOptions = CalendarAddEventUtil.getWeeklyInterval(getContext());
        dailyIntervalOptions = CalendarAddEventUtil.getDailyInterval(getContext());
        monthlyIntervalOptions = CalendarAddEventUtil.getMonthlyInterval(getContext());
        weekdayOptions = CalendarAddEventUtil.getWeekdays();
        endOccurrenceOptions = CalendarAddEventUtil.getEndOccurance(getContext());

        // Default texts match the default indexes: weekly frequency (1), the first interval (0)
        // and count-based ending (0).
        repeatCategoryText.setText(repeatEventOptions.get(1).getmTitle());
        everyCategoryText.setText(weeklyIntervalOptions.get(0).getmTitle());
        occurrenceTypeText.setText(endOccurrenceOptions.get(0).getmTitle());

        // The chosen day keeps its date but takes the current hour, so start and end dates begin
        // on the same instant and the end-by date is one day later.
        Calendar c = DateUtil.getDateCalendar(selectedDate);
        c.set(Calendar.HOUR_OF_DAY, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));

        Date time = c.getTime();
        endDate = time;
        startDate = time;
        endByDate = CourseCalendarUtil.roundToNextDay(time, 1);

        // Start and end times come from the same instant with arguments 1 and 2, so the end time
        // is derived one step past the start time.
        startTime = CourseCalendarUtil.roundToNextWholeHour(c.getTime(), 1);
        endTime = CourseCalendarUtil.roundToNextWholeHour(c.getTime(), 2);


        startDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(startDate, "MM/dd/yy"));
        endDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(endDate, "MM/dd/yy"));
        occurrenceDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(endByDate, "MM/dd/yy"));
        startTimeText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(startTime, "h:mm a"));
        endTimeText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(endTime, "h:mm a"));

        // The start day of the week becomes the pinned weekday for weekly repeats.
        selectWeekday(c.get(Calendar.DAY_OF_WEEK));

        // The first calendar filter is preselected and its title shown; with no filters the
        // calendar text keeps its layout value.
        if (calendarFilters != null && calendarFilters.size() > 0) {
            for (int i = 0; i < calendarFilters.size(); i++) {
                String name = calendarFilters.get(i).getTitle();
                if (i == 0)
                    courseOptions.add(new BbKitPopupDropDownModel(name, true));
                else
                    courseOptions.add(new BbKitPopupDropDownModel(name, false));
            }
            addToCalendarText.setText(courseOptions.get(0).getmTitle());
        }

        titleText.setSelected(true);

        // Office hours and schedule entries always repeat, so the repeat toggle is forced on and
        // its row hidden. Schedule entries also swap the top fields for the nickname section and
        // drop the description.
        if (screenType.equalsIgnoreCase("add_office")) {
            titleText.setText(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_title_add_office_hours));
            repeatEventLayout.setVisibility(View.GONE);
            repeatToggle.setChecked(true);
        } else if (screenType.equalsIgnoreCase("schedule_add_event")) {
            titleText.setText(eventTitle);
            topLayout.setVisibility(View.GONE);
            nicknameInfoLayout.setVisibility(View.VISIBLE);
            repeatEventLayout.setVisibility(View.GONE);
            repeatToggle.setChecked(true);
            descriptionLabel.setVisibility(View.GONE);
            descriptionEdit.setVisibility(View.GONE);
            descriptionEdit.setVisibility(View.GONE);
            descriptionLabel.setVisibility(View.GONE);
        } else if (screenType.equalsIgnoreCase("edit_event") || screenType.equalsIgnoreCase("schedule_edit_event")) {

            // Type 5 items are schedule nicknames: they use the nickname field and the course name
            // as the title. Other items show the generic edit title, the delete icon and the event
            // name.
            if (eventData.getCalendarEventType() == 5) {
                titleText.setText(StringUtil.isEmpty(eventData.getCourseName()) ? getString(R.string.bbduedates_edit_events) : eventData.getCourseName());
                topLayout.setVisibility(View.GONE);
                nicknameInfoLayout.setVisibility(View.VISIBLE);
                repeatEventLayout.setVisibility(View.GONE);
                repeatToggle.setChecked(true);
                descriptionEdit.setVisibility(View.GONE);
                descriptionLabel.setVisibility(View.GONE);
                nicknameEdit.setText(eventData.getTitle());
            } else {
                titleText.setText(getString(R.string.bbduedates_edit_events));
                deleteIcon.setVisibility(View.VISIBLE);
                eventNameEdit.setText(eventData.getTitle());
            }

            if (calendarFilters != null) {
                // A personal office-hours item shows the "all courses" label, which lets the save
                // branch set the all-courses flag again; other items show the title of the filter
                // whose id matches.
                if (eventData.getCalendarEventType() == 4 && eventData.getCalendarId().equalsIgnoreCase("PERSONAL")) {
                    addToCalendarText.setText(getContext().getResources().getString(R.string.bbduedates_course_i_tech_lead));
                } else {
                    for (CalendarsModel calendarsModel : calendarFilters) {
                        if (calendarsModel.getId().equalsIgnoreCase(eventData.getCalendarId()))
                            addToCalendarText.setText(calendarsModel.getTitle());
                    }
                }
            }

            // The calendar cannot be changed while editing, so its picker is disabled and greyed.
            disableView(addToCalendarLayout);
            addToCalendarText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));

            // Stored timestamps use the same pattern the save branch writes, so a saved event
            // round-trips through this parse.
            startDate = CourseCalendarUtil.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", eventData.getStartDate(), true);
            endDate = CourseCalendarUtil.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", eventData.getEndDate(), true);
            endByDate = CourseCalendarUtil.roundToNextDay(startDate, 1);

            startDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(startDate, "MM/dd/yy"));
            endDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(endDate, "MM/dd/yy"));
            startTimeText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(startDate, "h:mm a"));
            endTimeText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(endDate, "h:mm a"));
            occurrenceDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(endByDate, "MM/dd/yy"));

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            // Pins the event's own start day, replacing the pin set from selectedDate earlier in
            // this method.
            selectWeekday(calendar.get(Calendar.DAY_OF_WEEK));

            if (eventData.isAllDayEvent()) allDayToggle.setChecked(true);

            // Restores the recurrence controls from the rule: frequency, occurrence type, then the
            // end-by date for type "1" or the count otherwise, then the interval, which is stored
            // one-based.
            if (eventData.getRecurRules() != null) {
                RecurRulesModel recurRulesModel = eventData.getRecurRules();
                repeatToggle.setChecked(true);
                repeatEventLayout.setVisibility(View.GONE);
                selectRepeatFrequency(frequencyIndex(recurRulesModel.getCalendarFrequencyType()));
                selectOccurrenceType(Integer.parseInt(recurRulesModel.getCalendarOccurrencesType()));
                if (recurRulesModel.getCalendarOccurrencesType().equalsIgnoreCase("1")) {
                    endByDate = CourseCalendarUtil.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", recurRulesModel.getUntil(), true);
                    occurrenceDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(endByDate, "MM/dd/yy"));
                } else {
                    occurrenceValueEdit.setText(String.valueOf(recurRulesModel.getCount()));
                }

                selectInterval(recurRulesModel.getInterval() - 1);

                // Marks each stored weekday by matching its title against weekdayOptions. A day
                // equal to the pinned start day only gets repainted.
                for (String day : recurRulesModel.getWeekDay()) {
                    if (day.equalsIgnoreCase(weekdayOptions.get(0).getmTitle())) {
                        toggleWeekday(0, sundayText);
                    } else if (day.equalsIgnoreCase(weekdayOptions.get(1).getmTitle())) {
                        toggleWeekday(1, mondayText);
                    } else if (day.equalsIgnoreCase(weekdayOptions.get(2).getmTitle())) {
                        toggleWeekday(2, tuesdayText);
                    } else if (day.equalsIgnoreCase(weekdayOptions.get(3).getmTitle())) {
                        toggleWeekday(3, wednesdayText);
                    } else if (day.equalsIgnoreCase(weekdayOptions.get(4).getmTitle())) {
                        toggleWeekday(4, thursdayText);
                    } else if (day.equalsIgnoreCase(weekdayOptions.get(5).getmTitle())) {
                        toggleWeekday(5, fridayText);
                    } else if (day.equalsIgnoreCase(weekdayOptions.get(6).getmTitle())) {
                        toggleWeekday(6, saturdayText);
                    }
                }

                // Pins the start day again after the loop, so the start day ends up in its filled
                // look.
                selectWeekday(calendar.get(Calendar.DAY_OF_WEEK));

                // For a single occurrence of a series the recurrence controls and weekdays are
                // disabled and greyed, so only the shared event fields stay editable.
                if (repeatEventType.equalsIgnoreCase("single")) {
                    disableView(repeatCategoryLayout);
                    repeatCategoryText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(everyCategoryLayout);
                    everyCategoryText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(occurrencesTypeLayout);
                    occurrenceTypeText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(occurrenceDateLayout);
                    occurrenceDateText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(occurrenceValueEdit);
                    occurrenceValueEdit.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(sundayText);
                    sundayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(mondayText);
                    mondayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(tuesdayText);
                    tuesdayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(wednesdayText);
                    wednesdayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(thursdayText);
                    thursdayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(fridayText);
                    fridayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(saturdayText);
                    saturdayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                }
            }

            locationEdit.setText(eventData.getLocation());
            descriptionEdit.setText(eventData.getDescription());

            // Without permission data every field stays editable. When editing is not allowed,
            // every control is disabled and save is turned off through updateSaveEnabled with an
            // empty value.
            if (eventData.getBackendCalendarItemPermissions() != null) {

                if (!eventData.getBackendCalendarItemPermissions().isCanEdit()) {
                    disableView(eventNameEdit);
                    eventNameEdit.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(addToCalendarLayout);
                    addToCalendarText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(startDateLayout);
                    startDateText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(startTimeLayout);
                    startTimeText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(endDateLayout);
                    endDateText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(endTimeLayout);
                    endTimeText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(allDayToggle);
                    disableView(repeatToggle);
                    disableView(locationEdit);
                    locationEdit.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(descriptionEdit);
                    descriptionEdit.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(repeatCategoryLayout);
                    repeatCategoryText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(everyCategoryLayout);
                    everyCategoryText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(occurrencesTypeLayout);
                    occurrenceTypeText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(occurrenceDateLayout);
                    occurrenceDateText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(occurrenceValueEdit);
                    occurrenceValueEdit.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(sundayText);
                    sundayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(mondayText);
                    mondayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(tuesdayText);
                    tuesdayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(wednesdayText);
                    wednesdayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(thursdayText);
                    thursdayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(fridayText);
                    fridayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
                    disableView(saturdayText);
                    saturdayText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));

                    updateSaveEnabled("");
                }
                // The delete icon is hidden when deletion is not allowed, even though it was shown
                // above for non-nickname items.
                if (!eventData.getBackendCalendarItemPermissions().isCanDelete())
                    deleteIcon.setVisibility(View.GONE);
            }
        }
        adjustTabletLayout();
    }


    /**
     * Matches the frequency name case-insensitively, so "weekly" gives 1. Any other value is read
     * as the index itself, so "2" gives 2.
     */
    private int frequencyIndex(String frequencyType) {
        for (int i = 0; i < frequencyTypes.length; i++) {
            if (frequencyTypes[i].equalsIgnoreCase(frequencyType))
                return i;
        }
        return Integer.parseInt(frequencyType);
    }

    /**
     * Makes the view both unclickable and disabled, and gives it the unselected background so it
     * looks inactive.
     */
    public final void disableView(View view) {
        view.setClickable(false);
        view.setEnabled(false);
        view.setBackground(getContext().getResources().getDrawable(R.drawable.course_calendar_edit_text_unselect_area));
    }

    /**
     * The alert is shown only when it is first created, so later calls do nothing. It goes on the
     * fragment manager rather than the child one, and a touch outside does not close it.
     */
    @Override
    public void showCompletedCourseAlert() {
        if (completedCourseAlert == null) {
            completedCourseAlert = BbKitAlertDialog.createOkayAlertDialog(0, getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_title), getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_message), null);
            completedCourseAlert.show(requireFragmentManager(), "");
            completedCourseAlert.setCanceledOnTouchOutside(false);
            completedCourseAlert.setAlertDialogListener(new CourseAlertDismissListener());
        }
    }

    /**
     * A null error is ignored. Any earlier bar is dismissed first, so at most one error bar is
     * shown from the bottom of rootLayout.
     */
    @Override
    public void showError(BbKitErrorInfo error) {
        if (error != null) {
            if (errorBar != null) {
                errorBar.dismiss();
            }
            errorBar = new BbKitErrorBar(error.style(), BbBaseApplication.getInstance().getString(error.msgResId()));
            errorBar.showFromBottom(rootLayout);
        }
    }

    /**
     * Closes the sheet first, then shows a snackbar on the activity content for "created",
     * "updated" or "deleted". Other responses, or a missing activity, show nothing.
     */
    @Override
    public void showEventResponseMessage(String response) {
        dismiss();
        if (getActivity() != null) {
            if (response.equalsIgnoreCase("created")) {
                BbKitSnackBar.showMessage(getActivity(), getActivity() != null ? getActivity().findViewById(android.R.id.content) : null, getString(R.string.bbcourse_calendar_event_created), BbKitSnackBar.SnackBarContentType.DISCUSSION);
            } else if (response.equalsIgnoreCase("updated")) {
                BbKitSnackBar.showMessage(getActivity(), getActivity() != null ? getActivity().findViewById(android.R.id.content) : null, getString(R.string.bbcourse_calendar_event_updated), BbKitSnackBar.SnackBarContentType.DISCUSSION);
            } else if (response.equalsIgnoreCase("deleted")) {
                BbKitSnackBar.showMessage(getActivity(), getActivity() != null ? getActivity().findViewById(android.R.id.content) : null, getString(R.string.bbcourse_calendar_event_deleted), BbKitSnackBar.SnackBarContentType.DISCUSSION);
            }
        }
    }

    /**
     * An empty value turns save off with a middle-grey background, and any other value turns it on
     * with dark grey. The only effect on saving is through formValid.
     */
    public final void updateSaveEnabled(String value) {
        if (StringUtil.isEmpty(value)) {
            formValid = false;
            saveButton.setBackgroundColorForState(getContext().getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey), null);
        } else {
            formValid = true;
            saveButton.setBackgroundColorForState(getContext().getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey), null);
        }
    }

    /**
     * The pinned start day always stays filled and cannot be switched off. Any other day flips its
     * selected flag and switches between the plain and the selected look, so repeated taps
     * alternate.
     */
    public final void toggleWeekday(final int position, BbKitTextView view) {
        if (selectedWeekdayIndex == (position + 1)) {
            view.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.course_calendar_fill_area));
            view.setTextColor(getContext().getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white));
        } else {
            BbKitPopupDropDownModel model = weekdayOptions.get(position);
            if (model.isSelected()) {
                model.setSelected(false);
                view.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.course_calendar_edit_text_area));
                view.setTextColor(getContext().getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_black));
            } else {
                model.setSelected(true);
                view.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.course_calendar_selected_area));
                view.setTextColor(getContext().getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_focus_purple));
            }
            weekdayOptions.set(position, model);
        }
    }

}
