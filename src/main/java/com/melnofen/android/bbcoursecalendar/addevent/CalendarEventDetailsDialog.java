/*
 * Shows a read-only bottom sheet with one calendar event's title, date and time range, weekly
 * recurrence days, location and description. The model comes in through the constructor.
 * onActivityCreated binds and fills the views, or dismisses the sheet at once when no model is
 * set, as after the no-argument constructor. An empty location or description hides its rows, and
 * tapping the location starts a browser-selector intent on it. Tablet padding is applied after
 * binding and again on each configuration change.
 */
package com.melnofen.android.bbcoursecalendar.addevent;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.items.RecurRulesModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.android.bbcoursecalendar.shared.CalendarSchedulePresenter;
import com.melnofen.android.bottomsheet.BbBaseBottomSheetFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;

public class CalendarEventDetailsDialog extends BbBaseBottomSheetFragment implements View.OnClickListener {
    public ImageView closeButton;
    public BbKitTextView titleText, dateTimeText, occurrenceText, descriptionText, descriptionTitleText, locationValueText, locationTitleText;
    public CalendarItemsModel eventModel;
    public ConstraintLayout rootLayout;
    public LinearLayout locationDescContainer;

    /**
     * Fragments are recreated through a public no-argument constructor. In that case eventModel is
     * null and the sheet dismisses itself.
     */
    public CalendarEventDetailsDialog() {
    }

    public CalendarEventDetailsDialog(CalendarItemsModel calendarItemsModel) {
        this.eventModel = calendarItemsModel;
    }

    @Override
    public CalendarSchedulePresenter attachPresenter() {
        // There is no presenter; the sheet shows only the model it was given.
        return null;
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.bb_course_calendar_event_details_dialog;
    }

    @Override
    public int getMaxHeightExpanded() {
        // Lets the expanded sheet grow to the full parent height.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public final void updatePadding() {
        // rootLayout is not bound when the dialog was dismissed for a missing model
        if (DeviceUtil.isTablet(getContext()) && rootLayout != null) {
            // On tablets only: 30 dp on every side in portrait; in landscape the sides grow to 180
            // dp while top and bottom stay 30 dp. Phones keep the layout's own padding.
            int paddingSide = PixelUtil.getPXFromDIP(getContext(), 30);
            if (DeviceUtil.isPortrait(getContext())) {
                rootLayout.setPadding(paddingSide, paddingSide, paddingSide, paddingSide);
            } else {
                int landscapePaddingSide = PixelUtil.getPXFromDIP(getContext(), 180);
                rootLayout.setPadding(landscapePaddingSide, paddingSide, landscapePaddingSide, paddingSide);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (eventModel == null) {
            Logr.debug("CalendarEventDetailsDialog", "mCalendarItemsModel is null during onResume/initViews. Skipping UI update to avoid crash.");
            dismiss();
        } else {
            closeButton = getBottomSheetView().findViewById(R.id.iv_event_details_close);
            titleText = getBottomSheetView().findViewById(R.id.tv_event_title);
            dateTimeText = getBottomSheetView().findViewById(R.id.tv_event_date_time);
            occurrenceText = getBottomSheetView().findViewById(R.id.tv_event_occurrence);
            locationDescContainer = getBottomSheetView().findViewById(R.id.lnr_loc_desc_container);
            descriptionTitleText = getBottomSheetView().findViewById(R.id.tv_event_desc_title);
            descriptionText = getBottomSheetView().findViewById(R.id.tv_event_desc_para);
            locationTitleText = getBottomSheetView().findViewById(R.id.tv_event_location_title);
            locationValueText = getBottomSheetView().findViewById(R.id.tv_event_location_value);
            rootLayout = getBottomSheetView().findViewById(R.id.root_layout);


            // Only the close button is wired here. The location text gets the same listener below,
            // and only when a location exists.
            closeButton.setOnClickListener(this);
            titleText.setText(eventModel.getTitle());
            // Date formatting and the recurrence text share one try block. A failure in either is
            // only logged and leaves the views after it in this block unset.
            try {
                // Both dates are parsed with the pattern shown and formatted so the line reads the
                // start date and time, a dash, then the end time. The end date is not shown.
                String dateStart = CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(CourseCalendarUtil.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", eventModel.getStartDate(), true), "MM/dd/yy, hh:mm a - ");
                String dateEnd = CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(CourseCalendarUtil.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", eventModel.getEndDate(), true), "hh:mm a");
                String finalDateText = dateStart + dateEnd;
                dateTimeText.setText(finalDateText);
                RecurRulesModel recurRulesModel = eventModel.getRecurRules();
                if (recurRulesModel != null && recurRulesModel.getWeekDay() != null && recurRulesModel.getWeekDay().size() > 0) {
                    ArrayList<String> weekDays = recurRulesModel.getWeekDay();
                    // Days are appended in fixed Sunday-first order whatever the list's order,
                    // each followed by a comma, and the last comma then becomes the closing
                    // parenthesis. For ["WE", "MO"] the text is "(Occurs every Monday,
                    // Wednesday)". If the list holds none of the seven codes, lastIndexOf returns
                    // -1, setCharAt throws, and the catch below logs it.
                    StringBuilder stringBuilder = new StringBuilder("(Occurs every");
                    if (weekDays.contains("SU")) {
                        stringBuilder.append(" Sunday,");
                    }
                    if (weekDays.contains("MO")) {
                        stringBuilder.append(" Monday,");
                    }
                    if (weekDays.contains("TU")) {
                        stringBuilder.append(" Tuesday,");
                    }
                    if (weekDays.contains("WE")) {
                        stringBuilder.append(" Wednesday,");
                    }
                    if (weekDays.contains("TH")) {
                        stringBuilder.append(" Thursday,");
                    }
                    if (weekDays.contains("FR")) {
                        stringBuilder.append(" Friday,");
                    }
                    if (weekDays.contains("SA")) {
                        stringBuilder.append(" Saturday,");
                    }
                    stringBuilder.setCharAt(stringBuilder.lastIndexOf(","), ')');
                    occurrenceText.setText(stringBuilder);
                } else {
                    // Clears any text from the layout when the event has no weekday rule.
                    occurrenceText.setText("");
                }

            } catch (Exception e) {
                Logr.debug(e.getMessage());
            }

            // When both fields are empty the whole container is hidden; otherwise each empty field
            // hides only its own title and value.
            if (StringUtil.isEmpty(eventModel.getLocation())
                    && StringUtil.isEmpty(eventModel.getDescription())) {

                locationDescContainer.setVisibility(View.GONE);
            } else {
                if (!StringUtil.isEmpty(eventModel.getLocation())) {
                    String location = eventModel.getLocation();
                    locationValueText.setText(location);
                    locationValueText.setOnClickListener(this);
                } else {
                    locationTitleText.setVisibility(View.GONE);
                    locationValueText.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(eventModel.getDescription())) {
                    descriptionText.setText(eventModel.getDescription());
                } else {
                    descriptionTitleText.setVisibility(View.GONE);
                    descriptionText.setVisibility(View.GONE);
                }
            }

        }
        // Runs whether or not the views were bound above.
        updatePadding();

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_event_details_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_event_location_value) {
            // Builds a main-activity intent that selects the browser category and carries the
            // location text parsed as its data URI.
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            intent.setData(Uri.parse(eventModel.getLocation()));
            startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the tablet padding for the new orientation.
        updatePadding();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
    }
}
