/*
 * Adapts a timeline's courses into list rows, each with a coloured strip, an instructor avatar or
 * a show/hide toggle, the course title, instructor names, meeting times and locations, and a
 * closed label. The course list is rebuilt from the timeline by updateVisibleCourses whenever the
 * mode changes: DEFAULT lists only visible courses and SHOW_HIDE lists all of them. getView binds
 * each row through a view holder stored as the row's tag. It builds rounded-corner state drawables
 * from each course's colour and looks up each course's arrangement results by its position in the
 * timeline's full course list. The list mode decides the avatar, the background, the alpha and
 * whether a row is clickable.
 */
package com.melnofen.android.bblearncourses.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.util.CourseArrangementUtil;
import com.melnofen.android.bblearncourses.util.CourseConstantEnum;
import com.melnofen.android.bblearncourses.util.CourseUtil;
import com.melnofen.android.bblearncourses.view.BarrierStatusLinearLayout;
import com.melnofen.android.bblearnshared.adapter.SiblingFragmentListViewBaseAdapter;
import com.melnofen.mobile.models.shared.profile.bean.InstructorBean;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.course.bean.CourseTimelineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CourseListViewHolder;

/**
 * Adapter to manage course list.
 */
public class CourseListAdapter extends SiblingFragmentListViewBaseAdapter<CourseBean> {
    /**
     * Each array holds the four corners as (x, y) radius pairs, in GradientDrawable's order:
     * top-left, top-right, bottom-right, bottom-left.
     */
    private float[]                                   allCornerRadii;
    private float[]                                   topCornerRadii;

    /**
     * Indexed in step with timeline.getCourses(), not with the filtered adapter list, so entry i
     * must describe the timeline's i-th course.
     */
    private List<CourseArrangementUtil.CourseArrangementDisplayResults> displayResults;
    /**
     * Toggles made in SHOW_HIDE mode, keyed by course; an entry here overrides course.isVisible().
     * The caller's map is kept by reference, so both sides see the same changes.
     */
    private HashMap<CourseBean, Boolean>                                editCheckedStates;
    private final LayoutInflater inflater;
    // Current course list mode
    private CourseConstantEnum.CourseListMode listMode = CourseConstantEnum.CourseListMode.DEFAULT;
    /**
     * Supplies the full course list and the local period, which gates colour, clickability and the
     * closed text.
     */
    private CourseTimelineBean                timeline;

    public CourseListAdapter(Context context, int resource, CourseTimelineBean timeline,
                             HashMap<CourseBean, Boolean> editCheckedStates) {
        super(context, resource);

        this.editCheckedStates = editCheckedStates;
        this.timeline = timeline;

        // Needs timeline already assigned above; listMode is still its initial DEFAULT here, so
        // only visible courses are loaded at first.
        updateVisibleCourses();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // For example, with a radius of 8 px, allCornerRadii is eight 8s and topCornerRadii is
        // four 8s then four 0s, rounding only the top edge.
        float radius = context.getResources().getDimension(R.dimen.courses_time_line_item_corner_radius);
        allCornerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        topCornerRadii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
    }

    /**
     * Only stores the list and does not call notifyDataSetChanged, so rows already shown keep
     * their old times until they are rebound.
     */
    public void setCourseArrangementDisplayResults(List<CourseArrangementUtil.CourseArrangementDisplayResults> displayResults) {
        this.displayResults = displayResults;
    }

    /**
     * Rebuilds and refreshes only on a real change; setting the current mode again does nothing.
     */
    public void setCourseListMode(CourseConstantEnum.CourseListMode mode) {
        if (listMode != mode) {
            listMode = mode;
            updateVisibleCourses();
            notifyDataSetChanged();
        }
    }

    public CourseConstantEnum.CourseListMode getCourseListMode() {
        return listMode;
    }

    @Override
    public boolean isEnabled(int position) {
        CourseBean course = getItem(position);
        // && binds tighter than ||, so any row is clickable in SHOW_HIDE mode; otherwise the
        // course must be available and the timeline must be the current, most recent term.
        return course.isAvailable() && timeline.getLocalPeriod() == CourseConstantEnum.CourseLocalPeriod.CURRENT_TERM_MOST_RECENT.ordinal() || listMode == CourseConstantEnum.CourseListMode.SHOW_HIDE;
    }

    /**
     * Starts from light grey and uses the course's own colour only when the course is available in
     * the current, most recent term; a null course therefore gives the plain grey used for hidden
     * rows.
     */
    public int getCourseColor(CourseBean course) {
        Resources resources = getContext().getResources();
        int color = resources.getColor(R.color.light_grey);
        if (null != course) {
            String colorValue = course.getColor();
            if (
                //1.Historical Term,use grey color as default,ignore follow local rules.
                    timeline.getLocalPeriod() == CourseConstantEnum.CourseLocalPeriod.CURRENT_TERM_MOST_RECENT.ordinal()) {
                if (course.isAvailable()) {
                    try {
                        // Any exception from parsing, such as a malformed colour string, is caught
                        // and logged, and the grey default is kept.
                        color = Color.parseColor(colorValue);
                    } catch (Exception exception) {
                        //invalid course color value!
                        Logr.error("Invalid course color value!!!");
                    }
                }
            }
        }

        return color;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        CourseListViewHolder viewHolder;
        View retval = view;
        // Inflation and findViewById run only for new rows; recycled rows reuse the holder kept in
        // the tag.
        if (retval == null) {
            retval = inflater.inflate(R.layout.course_list_item, viewGroup, false);

            viewHolder = new CourseListViewHolder();

            viewHolder.strip = retval.findViewById(R.id.strip);
            viewHolder.instructorAvatar = (BbAvatar) retval.findViewById(R.id.instructor_avatar);
            viewHolder.instructorAvatarEdit = (ImageView) retval.findViewById(R.id.instructor_avatar_edit);
            viewHolder.courseTitle = (TextView) retval.findViewById(R.id.course_title);
            viewHolder.instructorInfoContainer = (LinearLayout) retval.findViewById(R.id.instructor_info_container);
            viewHolder.courseTimeLocationContainer = (LinearLayout) retval.findViewById(R.id.course_time_location_container);
            viewHolder.courseOpenStatusContainer = (LinearLayout) retval.findViewById(R.id.course_open_status_container);
            retval.setTag(viewHolder);
        }

        viewHolder = (CourseListViewHolder) retval.getTag();

        // Looked up on every bind because the holder has no field for this container.
        BarrierStatusLinearLayout rootContainer = (BarrierStatusLinearLayout) retval.findViewById(R.id.course_content_root_container);

        CourseBean course = getItem(position);
        // An empty default means no time or location lines when no arrangement results are set.
        List<CourseArrangementUtil.CourseArrangementDisplayResultItem> displayResults = new ArrayList<CourseArrangementUtil.CourseArrangementDisplayResultItem>();
        if (!CollectionUtil.isEmpty(this.displayResults)) {
            // Requires the course to be in the timeline's list and displayResults to be at least
            // as long as that list, or get() throws.
            int index = timeline.getCourses().indexOf(course);
            displayResults = this.displayResults.get(index).getDisplayResult();
        }

        if (course != null) {
            // The strip uses the course colour, or grey when that colour does not apply, as worked
            // out by getCourseColor.
            viewHolder.strip.setBackgroundDrawable(createCourseDrawable(course));
            Drawable courseItemDrawable;
            switch (listMode) {
                case DEFAULT:
                    // Shows the avatar and hides the toggle's container, undoing what SHOW_HIDE
                    // may have left on a recycled row.
                    viewHolder.instructorAvatar.setVisibility(View.VISIBLE);
                    ((ViewGroup) viewHolder.instructorAvatarEdit.getParent()).setVisibility(View.GONE);
                    CourseUtil.setInstructorAvatar(viewHolder.instructorAvatar, course);

                    //set the course item background.
                    courseItemDrawable = createAvailableCourseDrawable(course);
                    //set the course content root container.
                    rootContainer.setBackgroundDrawable(courseItemDrawable);
                    rootContainer.setFlag(0);
                    // Restores full opacity, because a row recycled from SHOW_HIDE may still be at
                    // 0.5 from a hidden course.
                    rootContainer.setAlpha(1.0f);
                    break;
                case SHOW_HIDE:
                    viewHolder.instructorAvatar.setVisibility(View.GONE);
                    ((ViewGroup) viewHolder.instructorAvatarEdit.getParent()).setVisibility(View.VISIBLE);
                    // An unsaved toggle in editCheckedStates wins over the course's stored
                    // visibility.
                    boolean visible = editCheckedStates.containsKey(course) ? editCheckedStates.get(course) : course.isVisible();
                    setEditItemChecked(visible, retval, course);
                    //set the course item background.
                    courseItemDrawable = createCornerDrawable(true);
                    //set the course content root container.
                    rootContainer.setBackgroundDrawable(courseItemDrawable);
                    // In this branch the strip is repainted by setEditItemChecked, which replaces
                    // the drawable set above.
                    rootContainer.setFlag(7);
                    break;
            }
            viewHolder.courseTitle.setText(course.getName());
            // These three binders run in both modes and reset their own views, so recycled rows
            // show nothing from their earlier course.
            bindInstructors(viewHolder.instructorInfoContainer, course);
            bindLocationsAndTimes(viewHolder.courseTimeLocationContainer, displayResults);
            showUnavailableLabel(viewHolder.courseOpenStatusContainer, course);
        }

        return retval;
    }

    /**
     * Set the state of the edit item.
     */
    public void setEditItemChecked(boolean selected, View parent, CourseBean courseBean) {
        // Does nothing outside SHOW_HIDE mode or when the row has no CourseListViewHolder tag.
        if (listMode == CourseConstantEnum.CourseListMode.SHOW_HIDE) {
            if (parent.getTag() != null && parent.getTag() instanceof CourseListViewHolder) {
                CourseListViewHolder viewHolder = (CourseListViewHolder) parent.getTag();
                Resources res = getContext().getResources();
                ImageView editImage = viewHolder.instructorAvatarEdit;
                View contentLayout = parent.findViewById(R.id.course_content_root_container);
                // Shown courses get level 1 on the toggle's background, a white show icon, the
                // course-coloured strip and full opacity.
                if (selected) {
                    ((ViewGroup) editImage.getParent()).getBackground().setLevel(1);
                    editImage.setImageResource(R.drawable.course_show);
                    editImage.setColorFilter(res.getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                    viewHolder.strip.setBackgroundDrawable(createCourseDrawable(courseBean));
                    contentLayout.setAlpha(1.0f);
                } else {
                    ((ViewGroup) editImage.getParent()).getBackground().setLevel(0);
                    editImage.setImageResource(R.drawable.course_hide);
                    editImage.setColorFilter(res.getColor(R.color.black), PorterDuff.Mode.SRC_IN);
                    // Hidden courses get level 0, a black hide icon, the grey strip from
                    // getCourseColor(null) and half opacity.
                    viewHolder.strip.setBackgroundDrawable(createCourseDrawableWithColor(courseBean, getCourseColor(null)));
                    contentLayout.setAlpha(0.5f);
                }
            }
        }
    }

    /**
     * Returns null for a null course, which clears the strip's background.
     */
    private StateListDrawable createCourseDrawable(CourseBean course) {
        if (course == null) {
            return null;
        }
        return createCourseDrawableWithColor(course, getCourseColor(course));
    }

    /**
     * Builds a top-rounded strip without a border that is transparent while pressed or focused and
     * the given colour otherwise.
     */
    private StateListDrawable createCourseDrawableWithColor(CourseBean course, int color) {
        if (course == null) {
            return null;
        }
        StateListDrawable d = new StateListDrawable();
        GradientDrawable pressedDrawable = createCornerDrawable(false);
        pressedDrawable.setColor(getContext().getResources().getColor(R.color.transparent));

        GradientDrawable defaultDrawable = createCornerDrawable(false);
        defaultDrawable.setColor(color);

        // A StateListDrawable uses the first entry whose states all match, so the three pressed or
        // focused combinations come before the idle entry.
        d.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_focused}, pressedDrawable);
        d.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_focused}, pressedDrawable);
        d.addState(new int[]{android.R.attr.state_pressed, -android.R.attr.state_focused}, pressedDrawable);
        d.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused}, defaultDrawable);

        return d;
    }

    /**
     * A row background with all corners rounded and a border, filled with the course colour while
     * pressed or focused. When idle it is white for an available course and transparent otherwise.
     */
    private StateListDrawable createAvailableCourseDrawable(CourseBean course) {
        if (course == null) {
            return null;
        }

        int color = getCourseColor(course);
        StateListDrawable d = new StateListDrawable();
        GradientDrawable pressedDrawable = createCornerDrawable(true);
        pressedDrawable.setColor(color);

        GradientDrawable defaultDrawable = createCornerDrawable(true);
        // Resolved separately from color, so an unavailable course shows no fill until it is
        // pressed or focused.
        int availableDrawableColor = (course.isAvailable()) ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.transparent);
        defaultDrawable.setColor(availableDrawableColor);

        d.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_focused}, pressedDrawable);
        d.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_focused}, pressedDrawable);
        d.addState(new int[]{android.R.attr.state_pressed, -android.R.attr.state_focused}, pressedDrawable);
        d.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_pressed}, defaultDrawable);

        return d;
    }

    /**
     * Starts white; true gives all corners rounded plus a border, and false rounds only the top
     * corners with no border.
     */
    private GradientDrawable createCornerDrawable(boolean isWithStroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(getContext().getResources().getColor(R.color.white));
        drawable.setCornerRadii(isWithStroke ? allCornerRadii : topCornerRadii);
        if (isWithStroke) {
            drawable.setStroke(getContext().getResources().getDimensionPixelSize(R.dimen.courses_time_line_item_border), getContext().getResources().getColor(R.color.course_time_line_border_color));
        }
        return drawable;
    }

    /**
     * Shown exactly when the course is not available.
     */
    private void showUnavailableLabel(LinearLayout openStatusContainer, CourseBean course) {
        // Only show course closed info if the course is not available
        if (!course.isAvailable()) {
            openStatusContainer.setVisibility(View.VISIBLE);
        } else {
            openStatusContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the instructor list only when the roster exists and is not empty, so instructors stays
     * null otherwise.
     */
    private void bindInstructors(LinearLayout instructorInfoContainer, CourseBean course) {

        List<InstructorBean> instructors = null;
        if (course.getRoster() != null && !CollectionUtil.isEmpty(course.getRoster().getInstructors())) {
            instructors = course.getRoster().getInstructors();
        }

        TextView instructorNameTextView = (TextView) instructorInfoContainer.findViewById(R.id.instructor_name);
        TextView moreInstructorTextView = (TextView) instructorInfoContainer.findViewById(R.id.more_instructor);
        // Bind the first instructor's name
        if (!CollectionUtil.isEmpty(instructors)) {
            InstructorBean firstInstructor = instructors.get(0);
            // Joins "Title First Last" and drops the title and its space when the title is empty.
            instructorNameTextView.setText(((TextUtils.isEmpty(firstInstructor.getTitle())) ? "" : firstInstructor.getTitle() + " ") + firstInstructor.getFirstName() + " " + firstInstructor.getLastName());
            if (instructors.size() > 1) {
                // Counts the other instructors: with 3 instructors the quantity is 2, which picks
                // the plural form and fills its placeholder.
                moreInstructorTextView.setText(getContext().getResources().getQuantityString(R.plurals.course_instructor_more, instructors.size() - 1, instructors.size() - 1));
                moreInstructorTextView.setVisibility(View.VISIBLE);
            } else {
                moreInstructorTextView.setText("");
                moreInstructorTextView.setVisibility(View.GONE);
            }

        } else {
            // Bind instructor not assigned to the view
            instructorNameTextView.setText(getContext().getResources().getString(R.string.course_instructor_not_assigned));
            // The more-instructors text is only hidden here, not cleared.
            moreInstructorTextView.setVisibility(View.GONE);
        }
    }

    private void bindLocationsAndTimes(LinearLayout timeLocationContainer, List<CourseArrangementUtil.CourseArrangementDisplayResultItem> courseArrangementUtil$CourseArrangementDisplayResultItems) {

        // Recycled rows still hold the last course's text views, so they are removed before new
        // ones are added.
        timeLocationContainer.removeAllViews();

        if (!CollectionUtil.isEmpty(courseArrangementUtil$CourseArrangementDisplayResultItems)) {
            for (CourseArrangementUtil.CourseArrangementDisplayResultItem item : courseArrangementUtil$CourseArrangementDisplayResultItems) {

                //add location text view if building and room are not empty.
                if (StringUtil.isNotEmpty(item.getBuilding()) && StringUtil.isNotEmpty(item.getRoom())) {
                    // Adds a location line only when both building and room are non-empty, joined
                    // by the location connector string.
                    String location = item.getBuilding() + getContext().getResources().getString(R.string.course_location_connector) + item.getRoom();
                    TextView courseLocationTextView = new TextView(getContext());
                    courseLocationTextView.setTextAppearance(getContext().getApplicationContext(), R.style.CourseItemSubTitleStyle);
                    courseLocationTextView.setText(location);
                    timeLocationContainer.addView(courseLocationTextView);
                }

                //add day and time text view.
                String daysWithTime = null;
                // For every period except PAST_TERM it builds the weekday-and-time line; a past
                // term shows the closed string for each arrangement instead.
                if (timeline.getLocalPeriod() != CourseConstantEnum.CourseLocalPeriod.PAST_TERM.ordinal()) {
                    List<String> weekDays = item.getWeekDays();
                    String weekDaysStr = "";
                    // The weekday connector goes only between days, so ["Mon", "Wed"] becomes Mon,
                    // connector, Wed, with none after the last day.
                    for (int i = 0; i < weekDays.size(); ++i) {
                        if (i > 0) {
                            weekDaysStr += getContext().getResources().getString(R.string.course_weekday_connector);
                        }
                        weekDaysStr += weekDays.get(i);
                    }
                    // The line is the days, a space, then the start time, the time connector and
                    // the end time.
                    daysWithTime = weekDaysStr + " " + item.getStartTime() + getContext().getResources().getString(R.string.course_time_connector) + item.getEndTime();
                } else {
                    //historical term(past term),show 'closed' tag.
                    daysWithTime = getContext().getString(R.string.course_closed);
                }
                TextView courseDayTimeTextView = new TextView(getContext());
                courseDayTimeTextView.setTextAppearance(getContext().getApplicationContext(), R.style.CourseItemSubContentStyle);
                courseDayTimeTextView.setText(daysWithTime);
                timeLocationContainer.addView(courseDayTimeTextView);
            }
        }
    }

    // Hide possible hidden courses if mode is not SHOW_HIDE
    private void updateVisibleCourses() {
        // Empties the adapter first, so a rebuild never keeps courses from the previous mode.
        clear();
        if (listMode == CourseConstantEnum.CourseListMode.SHOW_HIDE) {
            addAll(timeline.getCourses());
        } else {
            // Outside SHOW_HIDE, courses whose isVisible() is false are left out of the adapter,
            // though they stay in the timeline.
            List<CourseBean> visibleCourses = new ArrayList<CourseBean>();
            for (CourseBean course : timeline.getCourses()) {
                if (course.isVisible()) {
                    visibleCourses.add(course);
                }
            }
            addAll(visibleCourses);
        }
    }
}
