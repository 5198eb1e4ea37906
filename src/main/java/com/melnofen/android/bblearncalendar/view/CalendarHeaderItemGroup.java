/*
 * Shows seven day cells in a row, a row of event dots beneath them, and a thin black divider that
 * travels between cells when the selection changes. Once the old cell's own animation ends, the
 * divider grows out of that cell (scale fade-in), slides to the new cell, and shrinks into it
 * (scale fade-out). The new cell then animates. animationStartIndex, targetIndex, nextTargetIndex
 * and animationIdle are the state these callbacks share, and a click made while a move is running
 * waits in nextTargetIndex. Adapter data enters through doUpdateData and is drawn by doUpDateUI;
 * both keep the indices while the current page is animating.
 */
package com.melnofen.android.bblearncalendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.melnofen.android.bblearncalendar.R;
import com.melnofen.android.bblearncalendar.adapter.CalendarWeekViewAdapter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

import java.util.Calendar;

/**
 * Calendar Header Item Group is a group of 7 <code>CalendarHeaderItem</code> objects, one for
 * each day of the week, with a row of event points below them.
 * <p>
 * Each <code>CalendarHeaderItem</code> stores its position in the group.
 * <p>
 * Each <code>CalendarHeaderItem</code> is applied with an animation listener; a divider between
 * the rows is animated from the previously selected item to the newly selected one.
 */
public class CalendarHeaderItemGroup extends LinearLayout implements CalendarHeaderCellView.OnCalendarHeaderItemMotionListener, Animation.AnimationListener {
    //Days of week
    public static final int DAYS_OF_WEEK = 7;
    //Default index value, use this to set all the item back to normal
    public static final int INDEX_DEFAULT_VALUE = -1;
    //Animation start index used when the divider starts from the right end of the group
    public static final int INDEX_DEFAULT_MAX_VALUE = 7;
    public Context context;
    /**
     * Horizontal row holding the seven CalendarHeaderItem children; positions 0 to 6 in it are the
     * day indices used by every index field.
     */
    public LinearLayout itemGroup;
    /**
     * Row of CalendarHeaderEventPoints kept parallel to itemGroup, where child i belongs to day i.
     */
    public LinearLayout eventPointGroup;
    /**
     * A divider to represent the selection statement
     */
    public View divider;
    public OnWeekDateSelectedListener weekDateSelectedListener;
    public ScaleAnimation scaleAnimation;
    public TranslateAnimation translateAnimation;
    /**
     * Set false when any divider or cell animation starts and true when one ends. doUpdateData,
     * doUpDateUI and setSelectedItem read it to avoid disturbing a running move.
     */
    public boolean animationIdle;
    public AnimationSet animationSet;
    /**
     * Left margin in pixels given to the divider before each scale animation, so the divider rests
     * where the scale pivots.
     */
    public float dividerOffset;
    /**
     * In startScaleAnimation this chooses whether the divider grows or shrinks. In onAnimationEnd
     * it decides whether a finished scale leads on to the slide or to the target cell's animation.
     */
    public DividerScaleType dividerScaleType;
    /**
     * Static, so it is shared by every group. getMovementAnimationDuration turns it into
     * milliseconds as rate times 100, and the scale durations are derived from that value.
     */
    public static float dividerTranslateRate = 1f;
    /**
     * Start date of the week shown by this group
     */
    public long weekStartDate = 0;
    /**
     * Set only from the adapter parameter in doUpdateData; onPageSelected selects the cell for
     * this date when the page becomes current.
     */
    public long selectedDate;
    /**
     * Store the last select time, used to calculate the direction of move (left or right)
     */
    public long lastSelectedDate;
    /**
     * The index where the animation should start, {@link #INDEX_DEFAULT_VALUE} when there is none
     */
    public int animationStartIndex;
    /**
     * The index where today is
     */
    public int todayIndex;
    /**
     * The selected index, {@link #INDEX_DEFAULT_VALUE} when nothing is selected
     */
    public int selectedIndex;
    /**
     * The index which the animation should reach
     */
    public int targetIndex;
    /**
     * The index selected while another animation was still running, handled once it ends
     */
    public int nextTargetIndex;
    /**
     * Event colors from the {@link com.melnofen.android.bblearncalendar.adapter.CalendarWeekViewAdapter}
     */
    public String[][] eventColors;

    /**
     * FADE_IN grows the divider's width from zero at the start side; FADE_OUT shrinks it to zero
     * at the target cell.
     */
    public enum DividerScaleType {
        DIVIDER_SCALE_FADE_IN, DIVIDER_SCALE_FADE_OUT
    }

    public static float getDividerTranslateRate() {
        return dividerTranslateRate;
    }

    public CalendarHeaderItemGroup(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CalendarHeaderItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CalendarHeaderItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private long getMovementAnimationDuration() {
        // Slide duration in milliseconds: a rate of 1 gives 100 ms and a rate of 2 gives 200 ms.
        return (long)(dividerTranslateRate * 100.0f);
    }

    /**
     * Makes the divider grow or shrink its 18 dp at the same pixel speed that the slide uses,
     * taking the empty span between the two cells as the slide's distance. targetIndex must be a
     * real child index here, because its view is used directly.
     */
    private long getScaleAnimationDuration() {
        // A start index of -1 measures from the first cell and 7 from the last. These match the
        // left and right edges that getAnchorX has already chosen for those values.
        View scaleView;

        //Animation start view
        if (animationStartIndex < 0)
            scaleView = ((CalendarHeaderItem) itemGroup.getChildAt(0)).getCellView();
        else if (animationStartIndex == INDEX_DEFAULT_MAX_VALUE)
            scaleView = ((CalendarHeaderItem) itemGroup.getChildAt(itemGroup.getChildCount() - 1)).getCellView();
        else
            scaleView = ((CalendarHeaderItem) itemGroup.getChildAt(animationStartIndex)).getCellView();

        //Animation target view
        View targetView = ((CalendarHeaderItem) itemGroup.getChildAt(targetIndex)).getCellView();

        int[] startLocationInWindow = new int[2];
        scaleView.getLocationInWindow(startLocationInWindow);

        int[] targetLocationInView = new int[2];
        targetView.getLocationInWindow(targetLocationInView);

        // The floor is twice the divider width, so adjacent cells, whose gap can be small or even
        // negative, never produce a tiny divisor.
        float targetScaleTranslateX = (float) (PixelUtil.getPXFromDIP(context, 18) * 2);

        float translateX = Math.abs(targetLocationInView[0] - startLocationInWindow[0]);
        // Window x distance between the two cells minus one cell width, which is the empty span
        // between them.
        translateX -= scaleView.getWidth();

        float animationTranslateX  = Math.max(targetScaleTranslateX, translateX);

        // Example: with rate 1 (100 ms) and 18 dp = 36 px, a 250 px gap gives 100 × 36 / 250 = 14
        // ms. Adjacent cells hit the 72 px floor and give 50 ms, so a scale never lasts more than
        // half the slide.
        return (long) ((getMovementAnimationDuration() * PixelUtil.getPXFromDIP(context, 18)) / animationTranslateX);
    }

    public static void setDividerTranslateRate(float dividerTranslateRate) {
        // Changes the timing of every group at once, including animations that are already set up
        // to start later.
        CalendarHeaderItemGroup.dividerTranslateRate = dividerTranslateRate;
    }

    @Override
    public void onCalendarHeaderItemOnClick(CalendarHeaderCellView cellView) {
        // weekDateSelectedListener must be set before the first click, because it is called
        // directly here. The listener hears of the click before the divider starts moving.
        weekDateSelectedListener.onWeekDateSelected(weekStartDate, cellView.getIndex());
        setSelectedItem(cellView);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The start of any divider scale or slide marks the group as busy.
        animationIdle = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animationIdle = true;

        // The slide has ended, so the divider is parked at the target cell and the shrink begins.
        // A targetIndex of -1 means the selection was reset in the meantime, and the move stops.
        if (animation instanceof TranslateAnimation && targetIndex != INDEX_DEFAULT_VALUE) {
            View targetView = itemGroup.getChildAt(targetIndex);
            float top = targetView.getX();

            // Half a cell width: a 700 px row over 7 cells gives 50 px.
            float itemWidth = itemGroup.getWidth() * 1.0f / itemGroup.getChildCount() / 2;
            // Moving left, the divider rests half a cell into the target; moving right, it rests
            // at the target's left edge. Together with the pivots in startScaleAnimation, the end
            // the divider came from retracts first.
            if (animationStartIndex > targetIndex) {
                dividerOffset = top + itemWidth;
            } else {
                dividerOffset = top;
            }
            dividerScaleType = DividerScaleType.DIVIDER_SCALE_FADE_OUT;

            ((LayoutParams) divider.getLayoutParams()).leftMargin = (int) dividerOffset;
            // A translate animation does not change the layout position, so the margin is moved to
            // the end point before the shrink starts. Without this the divider would jump back to
            // where the slide began.
            divider.requestLayout();

            startScaleAnimation();
        } else if (animation instanceof ScaleAnimation && targetIndex != INDEX_DEFAULT_VALUE) {
            CalendarAnimationLoggerHelper.log("onAnimationEnd mDividerScaleType : " + dividerScaleType);
            // A grow is followed by the slide. A shrink hands over to the target cell's own
            // animation, whose end is handled in onCalendarHeaderItemAnimationEnd.
            if (DividerScaleType.DIVIDER_SCALE_FADE_IN == dividerScaleType)
                startTranslateAnimation();
            else {
                divider.setVisibility(INVISIBLE);
                // From here the target is the start of any later move.
                animationStartIndex = targetIndex;
                ((CalendarHeaderItem) itemGroup.getChildAt(animationStartIndex)).getCellView().startAnimation();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Set whether this Calendar is current
     *
     * @param isCurrent current page
     */
    public void onPageSelected(boolean isCurrent) {
        // The redraw resets cells only while idle. For the current page, the selection then moves
        // to selectedDate's cell.
        doUpDateUI(true);

        if (isCurrent)
            setSelectedItem(getCellViewForDate(selectedDate));
    }

    /**
     * Do update this view from outside
     *
     * @param parameter Other update parameter
     */
    public synchronized void doUpdateData(CalendarWeekViewAdapter.CalendarWeekViewpagerUpdateParameter parameter) {
        // A page that is not current is always reset. The current page is reset only when no
        // animation runs, so a running move keeps its indices. weekStartDate and eventColors below
        // are taken in every case.
        if (!parameter.isCurrentPage() || animationIdle) {
            resetSelectedStatus();

            if (null != itemGroup) {
                selectedIndex = parameter.getSelectedIndex();
                todayIndex = parameter.getTodayIndex();
                targetIndex = parameter.getSelectedIndex();
                // Start and target both equal the selected index, so nothing moves until a
                // different cell is chosen. If the adapter sends -1, the next selection takes the
                // first-selection path in setSelectedItem.
                animationStartIndex = parameter.getSelectedIndex();
                lastSelectedDate = parameter.getLastSelectedDate();
                selectedDate = parameter.getSelectedDate();
            }
        }
        weekStartDate = parameter.getWeekStartDate();
        eventColors = parameter.getEventColors();
    }

    /**
     * Do the UI Update , do the update on ui mainly
     *
     * @param isCurrent Indicate if this view is current view
     */
    public synchronized void doUpDateUI(boolean isCurrent) {
        // Same rule as doUpdateData: cells are cleared and re-marked only when this page is not
        // current or nothing is animating. Date labels and dots below are refreshed in every case.
        if (!isCurrent || animationIdle) {
            resetCellView();

            if (null != itemGroup) {
                if (todayIndex != INDEX_DEFAULT_VALUE)
                    ((CalendarHeaderItem) itemGroup.getChildAt(todayIndex)).getCellView().setIsToday(true);

                // The selected cell is found through animationStartIndex, which doUpdateData sets
                // equal to selectedIndex.
                if (selectedIndex != INDEX_DEFAULT_VALUE)
                    ((CalendarHeaderItem) itemGroup.getChildAt(animationStartIndex)).getCellView().setIsSelected(true);
            }
        }

        updateDateStrings();
        resetEventPoints();
        updateEventColors(eventColors);

        // postInvalidate schedules a redraw and may be called from any thread.
        postInvalidate();
    }

    /**
     * Get the cell view
     *
     * @param milli the date want to get
     * @return CalendarHeaderCellView item
     */
    public final CalendarHeaderCellView getCellViewForDate(long milli) {
        int indexDelta = (int) DateUtil.daysBetween(milli, weekStartDate);
        // A delta of 0, a negative delta, or one of 7 or more all fall back to the first cell, so
        // a date outside the week selects day 0.
        int index = (indexDelta > 0 && indexDelta < itemGroup.getChildCount()) ? indexDelta : 0;
        return ((CalendarHeaderItem) itemGroup.getChildAt(index)).getCellView();
    }

    public void setSelectedDate(long milli) {
        setSelectedItem(getCellViewForDate(milli));
    }

    private void setSelectedItem(CalendarHeaderCellView selectedCellView) {
        CalendarAnimationLoggerHelper.log("setSelectedItem : " + selectedCellView.getDateString()
                + " mAnimationStartIndex: " + animationStartIndex
                + " mTargetViewIndex: " + targetIndex);

        // Nothing is selected yet, so no cell animation plays first. The divider is placed at a
        // group edge and grows from there.
        if (animationStartIndex == INDEX_DEFAULT_VALUE && targetIndex == INDEX_DEFAULT_VALUE) {
            targetIndex = selectedCellView.getIndex();
            ((CalendarHeaderItem) itemGroup.getChildAt(targetIndex)).getCellView().setIsSelected(true);
            updateDivider();
        } else if (selectedCellView.getIndex() != targetIndex) {
            if (animationIdle) {
                // Idle case: the old cell's animation starts, and its end callback calls
                // updateDivider to begin the divider move. nextTargetIndex is set equal to the
                // target so that no waiting click is found at the end.
                nextTargetIndex = targetIndex = selectedCellView.getIndex();
                ((CalendarHeaderItem) itemGroup.getChildAt(animationStartIndex)).getCellView().setIsSelected(false);
                ((CalendarHeaderItem) itemGroup.getChildAt(targetIndex)).getCellView().setIsSelected(true);
                ((CalendarHeaderItem) itemGroup.getChildAt(animationStartIndex)).getCellView().startAnimation();
            } else {
                // Busy case: only the latest click is kept, and onCalendarHeaderItemAnimationEnd
                // replays it once the target cell's animation ends. Clicking the current target
                // does nothing at all.
                nextTargetIndex = selectedCellView.getIndex();
            }
        }
    }

    /**
     * With no start cell, a true left2RightMove anchors the divider at x 0. Otherwise it uses the
     * group's right edge and, as a side effect, sets animationStartIndex to 7, which later code
     * reads as that right edge.
     */
    public final float getAnchorX(boolean left2RightMove) {
        float anchorX;
        if (animationStartIndex == INDEX_DEFAULT_VALUE) // The first time to click from the uncheck item
            if (left2RightMove) anchorX = 0f;
            else {
                anchorX = itemGroup.getRight();
                animationStartIndex = INDEX_DEFAULT_MAX_VALUE;
            }
        else {
            // Index 7 lies past the last cell, so the group's right edge stands in for it.
            if (animationStartIndex == INDEX_DEFAULT_MAX_VALUE)
                anchorX = itemGroup.getRight();
            else
                anchorX = itemGroup.getChildAt(animationStartIndex).getX();
        }
        return anchorX;
    }

    public final void initGroupViews() {
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemGroup = new LinearLayout(context);
        itemGroup.setLayoutParams(itemParams);
        itemGroup.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams eventPointParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        eventPointParams.gravity = Gravity.CENTER_HORIZONTAL;
        eventPointGroup = new LinearLayout(context);
        eventPointGroup.setPadding(0,getResources().getDimensionPixelOffset(R.dimen.calendar_event_item_padding_top),0,0);
        eventPointGroup.setLayoutParams(eventPointParams);
        eventPointGroup.setOrientation(LinearLayout.HORIZONTAL);

    }

    /**
     * Initialise Item Group View
     */
    public final void init() {
        // A value of -1 in all three indices marks an empty selection, which setSelectedItem
        // treats as the first selection.
        targetIndex = INDEX_DEFAULT_VALUE;
        animationStartIndex = INDEX_DEFAULT_VALUE;
        nextTargetIndex = INDEX_DEFAULT_VALUE;
        animationIdle = true;
        dividerScaleType = DividerScaleType.DIVIDER_SCALE_FADE_IN;

        initGroupViews();

        setOrientation(VERTICAL);

        for (int i = 0; i < DAYS_OF_WEEK; i++) {
            // Width 0 with weight 1 makes the seven items and seven dots share the row equally.
            // The half-cell offsets, group width / 7 / 2, rely on this equal split.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            LinearLayout.LayoutParams eventPointParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            eventPointParams.gravity = Gravity.CENTER_HORIZONTAL;

            itemParams.gravity = Gravity.CENTER_HORIZONTAL;
            CalendarHeaderItem headerItem = new CalendarHeaderItem(context);
            CalendarHeaderEventPoints eventPoints = new CalendarHeaderEventPoints(context);
            headerItem.setLayoutParams(itemParams);
            eventPoints.setLayoutParams(eventPointParams);
            // Item, cell and dot all receive the same index so that callbacks can report the day
            // position.
            headerItem.setIndex(i);
            eventPoints.setIndex(i);

            itemGroup.addView(headerItem);
            eventPointGroup.addView(eventPoints);
        }

        // Children are added in the order day row, divider, dot row, which places the divider
        // between the two rows.
        addView(itemGroup);

        divider = new View(context);
        LayoutParams dividerParam = new LayoutParams(PixelUtil.getPXFromDIP(context, 18),
                PixelUtil.getPXFromDIP(context, 1));
        divider.setVisibility(INVISIBLE);
        divider.setLayoutParams(dividerParam);
        divider.setBackgroundColor(Color.BLACK);
        addView(divider);

        addView(eventPointGroup);

        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
        setLayoutParams(layoutParams);
        // This must run after the items exist, because it registers this group on their cells.
        setItemAnimationListeners();
    }

    public LinearLayout getItemGroup() {
        return itemGroup;
    }

    public long getWeekStartDate() {
        return weekStartDate;
    }

    public final void resetEventPoints() {
        // The loop counts itemGroup's children but reads eventPointGroup; init fills both rows
        // with seven children each.
        for (int i = 0; i < itemGroup.getChildCount(); i++)
            ((CalendarHeaderEventPoints) eventPointGroup.getChildAt(i)).reset();
    }

    public final void setItemAnimationListeners() {
        // After this, cell clicks and cell animation start and end events reach this group.
        if (itemGroup != null)
            for (int i = 0; i < itemGroup.getChildCount(); i++)
                ((CalendarHeaderItem) itemGroup.getChildAt(i)).setItemAnimationListener(this);
    }

    /**
     * Update the data string from the {@link #weekStartDate}
     */
    public final void updateDateStrings() {
        Calendar calendar = DateUtil.getDateCalendar(this.weekStartDate);
        int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayOfMonthStart = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        int differ = 0;
        for (int i = 0; i < itemGroup.getChildCount(); i++) {
            // Example: a week starting on the 29th of a 31-day month labels 29, 30 and 31. At i =
            // 3 the sum 32 passes 31, so the calendar moves to the 1st of the next month, writes 1
            // and sets differ to 3. Then i = 4 to 6 give 1 + i − 3 = 2, 3, 4.
            if (calendar.get(Calendar.DATE) + i <= dayOfMonth)
                ((CalendarHeaderItem) itemGroup.getChildAt(i)).getCellView().setDateString(String.format(getResources().getConfiguration().locale, "%d", calendar.get(Calendar.DATE) + i - differ));
            else {
                // For December, month + 1 relies on Calendar's lenient rollover into January of
                // the next year.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, dayOfMonthStart);
                ((CalendarHeaderItem) itemGroup.getChildAt(i)).getCellView().setDateString(String.format(getResources().getConfiguration().locale, "%d", calendar.get(Calendar.DATE)));
                differ = i;
            }
        }
    }

    /**
     * Reset the selected status which used when the view been moved
     */
    public void resetSelectedStatus() {
        // Finds the cell flagged as today (the last one if several are flagged) and makes it the
        // animation start, so the next divider move grows from today's cell.
        boolean isCurrent = false;
        int index = -1;
        for (int i = 0; i < itemGroup.getChildCount(); i++) {
            isCurrent = ((CalendarHeaderItem) itemGroup.getChildAt(i)).getCellView().isToday();
            if (isCurrent) {
                index = i;
            }
        }

        targetIndex = INDEX_DEFAULT_VALUE;
        nextTargetIndex = INDEX_DEFAULT_VALUE;
        selectedIndex = INDEX_DEFAULT_VALUE;
        animationStartIndex = index != -1 ? index : INDEX_DEFAULT_VALUE;
    }

    public final void updateDivider() {
        // When nothing is selected, a lastSelectedDate earlier than weekStartDate makes the
        // divider enter from the left edge.
        boolean leftMove = lastSelectedDate < weekStartDate;
        float top = getAnchorX(leftMove);
        float itemWidth = itemGroup.getWidth() * 1.0f / itemGroup.getChildCount() / 2;

        // Moving right from a real start cell, the divider begins half a cell into that cell. For
        // example, start 1 at x 100 with a 50 px half width gives a margin of 150. Otherwise it
        // begins at the anchor itself.
        if (animationStartIndex < targetIndex && animationStartIndex != INDEX_DEFAULT_VALUE) {
            dividerOffset = top + itemWidth;
        } else {
            dividerOffset = top;
        }

        ((LayoutParams) divider.getLayoutParams()).leftMargin = (int) dividerOffset;
        divider.requestLayout();
        // FADE_IN makes the end of this scale start the slide.
        dividerScaleType = DividerScaleType.DIVIDER_SCALE_FADE_IN;
        startScaleAnimation();
    }

    public final void startTranslateAnimation() {
        long duration = getMovementAnimationDuration();

        float itemWidth = itemGroup.getWidth() * 1.0f / itemGroup.getChildCount() / 2;
        boolean left2Right = lastSelectedDate < weekStartDate;
        float anchorLeft = getAnchorX(left2Right);
        View targetView = itemGroup.getChildAt(targetIndex);
        float anchorTop = targetView.getX();
        float translateY = targetView.getY();

        // ABSOLUTE translate values are offsets from the divider's laid-out position, so both ends
        // are taken relative to divider.getX().
        float cellAnchorLeft = anchorLeft - divider.getX();
        float targetLeft = anchorTop - divider.getX();

        // Example: in a 700 px row, start 1 is at x 100, target 4 at x 400, and the divider sits
        // at 150 after updateDivider. The slide runs from −50 + 50 = 0 to 250, so the divider ends
        // at x 400.
        if (animationStartIndex != INDEX_DEFAULT_VALUE) {
            if (cellAnchorLeft < targetLeft)
                cellAnchorLeft += itemWidth;
            else
                targetLeft += itemWidth;
        }

        animationSet = new AnimationSet(true);
        // translateY is used for both ends, so the slide is purely horizontal.
        translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, cellAnchorLeft, Animation.ABSOLUTE, targetLeft
                , Animation.ABSOLUTE, translateY, Animation.ABSOLUTE, translateY);
        translateAnimation.setInterpolator(new DecelerateInterpolator());

        translateAnimation.setAnimationListener(this);
        // The slide duration comes straight from the static rate and does not depend on distance.
        translateAnimation.setDuration((int) duration);
        animationSet.addAnimation(translateAnimation);

        divider.setVisibility(VISIBLE);
        divider.startAnimation(animationSet);
    }

    public final void startScaleAnimation() {
        switch (dividerScaleType) {
            case DIVIDER_SCALE_FADE_IN:
                // Pivot X 1 is the divider's right end and 0 its left; pivot Y 1 keeps the bottom
                // fixed. Moving left, the grow stays anchored at the right end and extends
                // leftwards; moving right, it extends rightwards.
                if (animationStartIndex > targetIndex)
                    scaleAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
                else
                    scaleAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
                break;
            case DIVIDER_SCALE_FADE_OUT:
                // The shrink pivots on the end opposite to the grow, so the end nearer the old
                // cell retracts.
                if (animationStartIndex > targetIndex)
                    scaleAnimation = new ScaleAnimation(1, 0, 1, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
                else
                    scaleAnimation = new ScaleAnimation(1, 0, 1, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
                break;
        }

        animationSet = new AnimationSet(true);
        scaleAnimation.setDuration(getScaleAnimationDuration());
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setAnimationListener(this);
        scaleAnimation.setFillEnabled(true);
        // Fill-after holds the final scale until the next animation, so a grown divider stays at
        // full width during the hand-off to the slide.
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        divider.setVisibility(VISIBLE);
        divider.startAnimation(animationSet);
    }

    /**
     * A cell animation has ended; continue with the pending target or move the divider
     *
     * @param cellView the cell view whose animation ended
     */
    @Override
    public void onCalendarHeaderItemAnimationEnd(CalendarHeaderCellView cellView) {
        animationIdle = true;
        CalendarAnimationLoggerHelper.log("onCalendarHeaderItemAnimationEnd : " + cellView.getDateString()
                + " mTargetViewIndex: " + targetIndex + " mNextTargetIndex: " + nextTargetIndex + " cellIndex(): " + cellView.getIndex()
                + " mAnimationStartIndex : " + animationStartIndex);
        // The target cell has finished, so the move is over. A click made during the move is
        // replayed now.
        if (cellView.getIndex() == targetIndex) {
            //Reach the end
            animationStartIndex = targetIndex;
            // nextTargetIndex equal to targetIndex means no click arrived during the move.
            if (nextTargetIndex != targetIndex && nextTargetIndex != INDEX_DEFAULT_VALUE) {
                animationStartIndex = targetIndex;
                setSelectedItem(((CalendarHeaderItem) itemGroup.getChildAt(nextTargetIndex)).getCellView());
            }
        } else if (cellView.getIndex() == animationStartIndex) {
            // The old cell has finished, so the divider move begins.
            updateDivider();
        }
    }

    @Override
    public void onCalendarHeaderItemAnimationStart(CalendarHeaderCellView cellView) {
        animationIdle = false;
    }

    public void setWeekDateSelectedListener(OnWeekDateSelectedListener weekDateSelectedListener) {
        this.weekDateSelectedListener = weekDateSelectedListener;
    }

    public void resetCellView() {
        for (int i = 0; i < itemGroup.getChildCount(); i++)
            ((CalendarHeaderItem) itemGroup.getChildAt(i)).getCellView().reset();

        // Only the cells and the divider are cleared; the index fields are left unchanged.
        divider.setVisibility(INVISIBLE);
    }

    /**
     * Update the event colors from {@link com.melnofen.android.bblearncalendar.adapter.CalendarWeekViewAdapter}
     */
    public final void updateEventColors(String[][] eventColors) {
        // Null colors leave the dots as they are. An array that does not have seven rows is only
        // logged.
        if (eventColors != null) {
            if (eventColors.length == DAYS_OF_WEEK && eventPointGroup != null) {
                for (int i = 0; i < eventColors.length; i++) {
                    // A day with colors gets its dots. A day without colors has its header item
                    // enabled, which enables only that item's cell.
                    if (null != eventColors[i])
                        ((CalendarHeaderEventPoints) eventPointGroup.getChildAt(i)).setEventPointColor(eventColors[i]);
                    else
                        itemGroup.getChildAt(i).setEnabled(true);
                }
            } else
                Logr.error("  Event Color Bean size is not matched with DAYS OF WEEK or mEventPointGroup is null  ");
        }
    }

    /**
     * Receives the week start date and the 0 to 6 day index of each clicked cell.
     */
    public interface OnWeekDateSelectedListener {
        void onWeekDateSelected(long weekStartDate, int selectedIndex);
    }

}
