/*
 * Builds and drives one week page of the calendar header: a vertical stack holding a row of seven
 * equal-width day cells, a small selection bar and a row of seven event-dot views. The adapter
 * first calls doUpdateData, which stores the week start, the today and selection indexes and the
 * event flags. It then calls doUpDateUI, which redraws cell states, date numbers, weekday labels
 * and dots from that stored state. Taps reach onCalendarHeaderItemOnClick, which reports the week
 * start and cell index to the listener and moves the highlight. doUpdateData, setSelectedDate and
 * jumping page selections also post a DateModel with the selected date on the default EventBus.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.eventbusmodel.DateModel;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Represents a horizontal display of seven cells representing the days of one week. Each cell
 * displays the day of the week and is scaled to fill the full width of the screen.
 */
public class CalendarHeaderItemGroup extends LinearLayout implements CalendarHeaderCellItem.OnCalendarHeaderItemClickListener {

    /**
     * Sentinel meaning no cell index is set; the selection, last selection, initial selection and
     * today indexes all use it.
     */
    public static final int INDEX_DEFAULT_VALUE = -1;

    public static final int INDEX_DEFAULT_MAX_VALUE = 7;

    public static final int DAYS_OF_WEEK = 7;

    /**
     * Cell heights in pixels, 50 dp on phones and 110 dp on tablets; as field initializers they
     * run after the super constructor and before initViews, so getContext is usable and the values
     * are ready when the cells are built.
     */
    public final int phoneCellHeight = PixelUtil.getPXFromDIP(getContext(), 50);
    public final int tabletCellHeight = PixelUtil.getPXFromDIP(getContext(), 110);

    /**
     * Receives the week start millis and the 0-based index of the tapped day cell.
     */
    public interface OnWeekDateSelectedListener {
        void onWeekDateSelected(long weekStartDate, int dateIndex);
    }

    /**
     * Initial selected date item index of current HeaderView
     */
    public int initialSelectedIndex;

    /**
     * Selected date mills of current HeaderView
     */
    public long selectedDate;

    /**
     * The start date of the week
     */
    public long weekStartDate;
    /**
     * Index of the highlighted cell before the latest change; setSelectedItem clears this cell's
     * highlight when another cell is chosen.
     */
    public int lastSelectedIndex;
    public int selectedIndex;
    /**
     * Cell index of today within this week, or -1 when it is not set; copied from the update
     * parameter.
     */
    public int todayIndex;
    public LinearLayout eventPointGroup;
    /**
     * One flag per day telling updateEvent whether to draw that day's dot grey or white; null
     * until doUpdateData supplies it.
     */
    public boolean[] eventColors = null;
    public LinearLayout itemGroup;
    public View selectionIndicator;
    public OnWeekDateSelectedListener weekDateSelectedListener;
    public final Context context;

    /**
     * Set in initViews; while true, doUpdateData and doUpDateUI rebuild selection state even for
     * the current page.
     */
    public boolean needsRefresh;

    public CalendarHeaderItemGroup(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CalendarHeaderItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CalendarHeaderItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Three cases: with nothing selected yet, the tapped cell is simply highlighted; with another
     * cell highlighted, that cell (or cell 0 when no previous index is recorded) is cleared and
     * the tapped one highlighted; tapping the already selected cell changes nothing.
     */
    private void setSelectedItem(CalendarHeaderCellItem cell) {
        if (lastSelectedIndex == INDEX_DEFAULT_VALUE && selectedIndex == INDEX_DEFAULT_VALUE) {
            this.selectedIndex = cell.getIndex();
            this.lastSelectedIndex = cell.getIndex();
            ((CalendarHeaderItem) itemGroup.getChildAt(selectedIndex)).getCellView().setIsSelected(true);
        } else if (cell.getIndex() != selectedIndex) {
            this.selectedIndex = cell.getIndex();
            if (this.lastSelectedIndex != INDEX_DEFAULT_VALUE) {
                ((CalendarHeaderItem) itemGroup.getChildAt(lastSelectedIndex)).getCellView().setIsSelected(false);
            } else {
                ((CalendarHeaderItem) itemGroup.getChildAt(0)).getCellView().setIsSelected(false);
            }
            ((CalendarHeaderItem) itemGroup.getChildAt(selectedIndex)).getCellView().setIsSelected(true);
            this.lastSelectedIndex = this.selectedIndex;
        }
    }

    public final CalendarHeaderCellItem getCellViewByDate(long date) {
        // Offset of the date from the week start in whole days, as computed by
        // DateUtil.daysBetween.
        int index = (int) DateUtil.daysBetween(date, weekStartDate);
        // Non-positive or too large offsets fall back to the first cell, so a date outside this
        // week resolves to cell 0 instead of throwing.
        if (index <= 0 || index >= itemGroup.getChildCount()) {
            index = 0;
        }
        return ((CalendarHeaderItem) itemGroup.getChildAt(index)).getCellView();
    }

    /**
     * Resets both selection indexes to the sentinel and builds the child views; every constructor
     * calls it, so a page has seven day cells and seven dot views sharing indexes 0 to 6.
     */
    public final void initViews() {
        lastSelectedIndex = INDEX_DEFAULT_VALUE;
        selectedIndex = INDEX_DEFAULT_VALUE;
        needsRefresh = true;
        LayoutParams itemGroupLP = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        itemGroup = new LinearLayout(context);
        itemGroup.setLayoutParams(itemGroupLP);
        itemGroup.setOrientation(LinearLayout.HORIZONTAL);
        // for date event point
        LayoutParams eventLP = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        eventLP.gravity = Gravity.CENTER_HORIZONTAL;
        eventPointGroup = new LinearLayout(context);
        int paddingTop = getResources().getDimensionPixelOffset(R.dimen.calendar_event_item_padding_top);
        eventPointGroup.setPadding(0, paddingTop, 0, 0);
        eventPointGroup.setLayoutParams(eventLP);
        eventPointGroup.setOrientation(LinearLayout.HORIZONTAL);

        this.setOrientation(LinearLayout.VERTICAL);
        for (int dayIdx = 0; dayIdx < 7; ++dayIdx) {
            // Zero width with weight 1 makes the seven cells split the row width equally.
            LayoutParams cellItemLP = new LayoutParams(0, DeviceUtil.isTablet(getContext()) ? tabletCellHeight : phoneCellHeight, 1.0F);
            LayoutParams eventPointParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F);
            eventPointParams.gravity = Gravity.CENTER_HORIZONTAL;
            cellItemLP.gravity = Gravity.CENTER_HORIZONTAL;
            CalendarHeaderItem cellItem = new CalendarHeaderItem(context);
            CalendarHeaderEventPoints eventPoints = new CalendarHeaderEventPoints(context);
            cellItem.setLayoutParams(cellItemLP);
            eventPoints.setLayoutParams(eventPointParams);
            cellItem.setIndex(dayIdx);
            eventPoints.setIndex(dayIdx);
            itemGroup.addView(cellItem);
            eventPointGroup.addView(eventPoints);
        }
        // Add order sets the vertical order: day cells, then the selection bar, then the event
        // dots.
        addView(itemGroup);
        selectionIndicator = new View(context);
        // The selection bar is 18 by 4 dp, black and hidden; resetCellView hides it again.
        LayoutParams selectionLayoutParams = new LayoutParams(PixelUtil.getPXFromDIP(context, 18), PixelUtil.getPXFromDIP(context, 4));
        selectionIndicator.setVisibility(INVISIBLE);
        selectionIndicator.setLayoutParams(selectionLayoutParams);
        selectionIndicator.setBackgroundColor(Color.BLACK);
        addView(selectionIndicator);
        addView(eventPointGroup);
        LayoutParams weekGroupLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        weekGroupLayoutParams.gravity = Gravity.CENTER;
        setLayoutParams(weekGroupLayoutParams);
        if (null != itemGroup) {
            // Registers this group on each item, which is how taps reach
            // onCalendarHeaderItemOnClick.
            for (int i = 0; i < itemGroup.getChildCount(); i++) {
                CalendarHeaderItem headerItem = (CalendarHeaderItem)itemGroup.getChildAt(i);
                headerItem.setItemAnimationListener(this);
            }
        }
    }

    /**
     * Writes two-digit day-of-month numbers, rolling into the next month when the week crosses a
     * month end. Example: a week starting on the 29th of a 31-day month shows 29, 30, 31; at i = 3
     * the sum 32 exceeds 31, so the calendar moves to day 1 of the next month, shows 01 and
     * records index 3; then i = 4 gives 1 + 4 - 3 = 02.
     */
    public final void updateDateStrings() {            //we are using the 7 days real date
        Calendar weekStartCalendar = DateUtil.getDateCalendar(weekStartDate);
        int maximumDaysOnCurMonth = weekStartCalendar.getActualMaximum(Calendar.DATE);
        int minimumDaysOnCurMonth = weekStartCalendar.getActualMinimum(Calendar.DATE);
        int index = 0;
        for (int i=0; i<itemGroup.getChildCount(); i++) {
            if ((weekStartCalendar.get(Calendar.DATE)+i) <= maximumDaysOnCurMonth ) {
                ((CalendarHeaderItem) itemGroup.getChildAt(i)).getCellView().setDateString(String.format(Locale.US, "%02d", weekStartCalendar.get(Calendar.DATE)+i - index));
            } else {
                // Calendar is lenient by default, so month + 1 past December rolls into January of
                // the next year.
                weekStartCalendar.set(weekStartCalendar.get(Calendar.YEAR), weekStartCalendar.get(Calendar.MONTH) + 1, minimumDaysOnCurMonth);
                ((CalendarHeaderItem) itemGroup.getChildAt(i)).getCellView().setDateString(String.format(Locale.US, "%02d", weekStartCalendar.get(Calendar.DATE)));
                index = i;
            }
        }
    }

    /**
    * according to whether this is the current page, refresh the ui
    */
    public synchronized void doUpDateUI(boolean currentPage) {

        // Pages that are not current, or still need a refresh, clear all cell states and then
        // reapply today and the selection from the fields set by doUpdateData.
        if (!currentPage || needsRefresh) {
            resetCellView();
            if (this.itemGroup != null) {
                if (todayIndex != CalendarHeaderItemGroup.INDEX_DEFAULT_VALUE) {
                    ((CalendarHeaderItem) itemGroup.getChildAt(todayIndex)).getCellView().setIsToday(true);
                }
                if (initialSelectedIndex != CalendarHeaderItemGroup.INDEX_DEFAULT_VALUE) {
                    ((CalendarHeaderItem) itemGroup.getChildAt(lastSelectedIndex)).getCellView().setIsSelected(true);
                }
            }
        }

        updateDateStrings();

        // The resource array's length drives the loop, so it must hold at most seven entries.
        String[] dayStrings = getResources().getStringArray(R.array.calendar_week_header_days);

        String[] weekdays = DateFormatSymbols.getInstance().getWeekdays();
        for (int i = 0; i < dayStrings.length; ++i) {

            CalendarHeaderCellItem cell = ((CalendarHeaderItem) itemGroup.getChildAt(i)).getCellView();

            cell.setDayString(dayStrings[i]);

            // Names come from the default locale, and cell i is paired with Calendar.SUNDAY + i.
            cell.setContentDescriptionDay(weekdays[i+1]);       // Weekdays starts from index 1
        }

        // Dots are reset before updateEvent recolors them from eventColors, which must by then
        // hold at least seven flags.
        for (int j = 0; j < itemGroup.getChildCount(); j++) {
            ((CalendarHeaderEventPoints) eventPointGroup.getChildAt(j)).reset();
        }
        updateEvent(eventColors);
        postInvalidate();
    }

    /**
     * Selection and today indexes are replaced only on non-current pages or while a refresh is
     * pending, so the current page keeps a user's selection; the week start and event flags are
     * always replaced, and the selected date is posted even when unchanged.
     */
    public synchronized void doUpdateData(CalendarWeekViewAdapter.CalendarWeekViewpagerUpdateParameter param) {
        boolean isCurrentPage = param.isCurrentPage();

        if(!isCurrentPage || needsRefresh ) {

            // Clears the selection first; the assignments below then set every index from the
            // parameter.
            resetSelectedStatus();

            if ( this.itemGroup != null ) {
                this.initialSelectedIndex = param.getSelectedIndex();
                this.todayIndex = param.getTodayIndex();
                this.selectedIndex = param.getSelectedIndex();
                this.lastSelectedIndex = param.getSelectedIndex();
                this.selectedDate = param.getSelectedDate();

                param.getLastSelectedDate();
            }
        }

        this.weekStartDate = param.getWeekStartDate();
        this.eventColors = param.getEventColors();

        EventBus.getDefault().post(new DateModel(this.selectedDate));

    }

    public LinearLayout getItemGroup() {
        return itemGroup;
    }

    public long getWeekStartDate() {
        return weekStartDate;
    }

    @Override
    public void onCalendarHeaderItemOnClick(CalendarHeaderCellItem cell) {
        weekDateSelectedListener.onWeekDateSelected(weekStartDate, cell.getIndex());
        setSelectedItem(cell);
    }

    /**
     * Refreshes this page as the current one; for a jump, the stored selected date is also posted
     * and its cell highlighted.
     */
    public void onPageSelected(boolean typeJump) {
        doUpDateUI(true);
        if(typeJump) {
            EventBus.getDefault().post(new DateModel(this.selectedDate));
            setSelectedItem(getCellViewByDate(this.selectedDate));
        }
    }

    /**
     * Clears every cell's state and hides the selection bar; doUpDateUI reapplies today and the
     * selection afterwards.
     */
    public void resetCellView() {
        for (int i = 0; i < itemGroup.getChildCount(); i++) {
            ((CalendarHeaderItem) itemGroup.getChildAt(i)).getCellView().reset();
        }
        selectionIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * reset current page status
     */
    public void resetSelectedStatus() {
        // Finds the last cell flagged as today and keeps it as lastSelectedIndex, so the next
        // setSelectedItem clears its highlight; the selection and initial selection go back to -1.
        boolean todayState = false;
        int  todaySelected = -1;
        for (int i = 0; i < this.itemGroup.getChildCount(); i++) {
            todaySelected = ((CalendarHeaderItem) itemGroup.getChildAt(i)).getCellView().isToday() ? i : todaySelected;
            todayState = todaySelected != -1;
        }

        this.selectedIndex = -1;
        lastSelectedIndex = todayState ? todaySelected : -1;
        initialSelectedIndex = -1;
    }


    /**
     * Posts the date, then highlights its cell; dates outside this week highlight cell 0 through
     * getCellViewByDate.
     */
    public void setSelectedDate(long selectedDate) {
        EventBus.getDefault().post(new DateModel(selectedDate));
        setSelectedItem(getCellViewByDate(selectedDate));
    }

    public void setWeekDateSelectedListener(OnWeekDateSelectedListener weekDateSelectedListener) {
        this.weekDateSelectedListener = weekDateSelectedListener;
    }

    /**
     * A true flag gives a grey dot and false a white one; exactly seven flags are read.
     */
    public void updateEvent(boolean[] show_day) {
        for (int i = 0; i < DAYS_OF_WEEK; i++) {
            if (show_day[i]) {
                ((CalendarHeaderEventPoints) eventPointGroup.getChildAt(i)).setEventPointColor("#8C8C8C");
            } else {
                ((CalendarHeaderEventPoints) eventPointGroup.getChildAt(i)).setEventPointColor("#FFFFFF");
            }
        }
    }
}
