/*
 * Renders one class from a curriculum timeline as a card, and reports taps on that card as CLASS
 * items to the click listener inherited from the base view. inflateView looks up the child views
 * once, and setViewImpl rebinds every field from the current data each time it runs. That includes
 * instructor avatars, title, mode and pace, time and location, dates, colours and the enabled
 * look. Background drawables are rebuilt on every bind from the class colour. The strip drawable
 * reads the data's enabled flag and the root drawable reads the view's own enabled flag, so
 * setEnabled must run before the drawables are built.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.DateUtil;
import com.melnofen.android.BbFoundation.util.StringArrayPatternUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.AbstractBbAvatar;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.util.AptCourseArrangementUtil;
import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bblearncourses.util.AptPreferenceSDKStringUtil;
import com.melnofen.android.bblearncourses.util.CourseArrangementUtil;
import com.melnofen.android.bbstudentshared.data.apt.AptClassArrangementData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptInstructorInfoData;

import java.util.List;

public class AptClassTimelineView<T extends AptClassData> extends AptCurriculumTimelineBaseView<T> implements View.OnClickListener {
    /**
     * Not found in inflateView but reassigned from the time/location container on each bind that
     * has arrangements, so it stays null until a class with at least one arrangement is bound.
     */
    protected BbTextView mTimeInfoView;
    protected BbTextView mRemoveButtonText;
    protected ViewGroup mRemoveButton;

    protected View mContentRootContainer;
    protected View mColorHeader;
    protected BbTextView mAlertColorHeader;
    protected BbTextView mElectiveLabel;
    protected BbTextView mCourseTitle;
    protected BbTextView mInstructorName;
    protected BbTextView mMoreInstructor;
    protected BbTextView mCombinedModePace;
    protected ViewGroup mTimeLocationContainer;
    protected BbTextView mStartEndDate;
    protected LinearLayout mInstructorAvatarLayout;
    protected BbTextView mSectionCopy;
    protected BbAvatar mInstructorAvatar;


    public AptClassTimelineView(Context context) {
        super(context);
    }

    public AptClassTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public BbTextView getInstructorName(){
        return mInstructorName;
    }

    public BbTextView getMoreInstructor(){
        return mMoreInstructor;
    }

    public BbTextView getCourseTitle(){
        return mCourseTitle;
    }

    public BbTextView getCombinedModePace(){
        return mCombinedModePace;
    }

    @Override
    public void setViewImpl() {
        // Null data hides the whole card and logs an error; all child views keep whatever a
        // previous bind set.
        T data = getData();
        if (data == null) {
            setVisibility(GONE);
            Logr.error(getClass().getName(), "Data is null!");
        } else {
            setVisibility(VISIBLE);
            // Set Instructor Avatar Layout
            setInstructorInfoView(data);

            // Set color strip and top color. The enabled flag is set first, as getRootItemDrawable
            // reads the view's flag and a recycled card still holds the previous class's.
            setEnabled(data.isEnabled());
            // Root background depends on isEnabled(), which the setEnabled call just above has
            // brought up to date for this class.
            mContentRootContainer.setBackground(getRootItemDrawable(data.getColor()));
            // Strip background reads getData() itself for the disabled grey, so it needs the data
            // bound before this call.
            mColorHeader.setBackground(getStripItemDrawable(data.getColor()));

            mElectiveLabel.setVisibility(data.isElective() ? VISIBLE : GONE);
            mCourseTitle.setText(data.getName());
            // getPaceText returns an empty string when there is no instruction mode and the class
            // is not accelerated, so the next lines hide the mode/pace line in that case.
            String modePace = getPaceText(data) == null ? null : getPaceText(data).toString();
            mCombinedModePace.setText(modePace);
            mCombinedModePace.setVisibility(StringUtil.isEmpty(modePace) ? GONE : VISIBLE);

            // Set Time & Location View
            setTimeAndLocationView(data.getAptClassArrangementData());

            // Set Start Date & End Date View
            if (data.isShowStartEndDate()) {
                // Shown only when the data asks for it; the text is two short-form dates put into
                // a localized start/end pattern.
                mStartEndDate.setVisibility(VISIBLE);
                mStartEndDate.setText(getStartEndDateText(data));
            } else {
                mStartEndDate.setVisibility(GONE);
            }

            // Set Remove button
            mRemoveButton.setVisibility(GONE);
            // The remove button and the alert header are always hidden for class cards in this
            // view, whatever the previous bind showed.
            mAlertColorHeader.setVisibility(GONE);
            // Disabled classes are drawn at half opacity on top of the grey strip and transparent
            // root fill.
            setAlpha(data.isEnabled() ? 1.0F : 0.5F);
            setEnabled(data.isEnabled());
        }
    }

    /**
     * Fills the avatar and the name line from the instructor list. One instructor gets a single
     * avatar. Two get a start and an end avatar. More than two get the first avatar plus a count
     * of the rest. An empty or null list shows the not-assigned style.
     */
    private void setInstructorInfoView(T data) {
        List<AptInstructorInfoData> instructors = data.getInstructorInfoData();

        if (CollectionUtil.isNotEmpty(instructors)) {
            // Only the first instructor's name appears on the card; the others are summarised by
            // the avatar and the "more" text.
            AptInstructorInfoData instructor0 = instructors.get(0);
            mInstructorAvatar.setDefaultAvatarStyle(AbstractBbAvatar.AvatarStyle.PHOTO);
            // For each avatar slot a URL is preferred, and the initial is used when the URL is
            // empty.
            if (CollectionUtil.size(instructors) == 1) {
                // Set Instructor Avatar
                if (StringUtil.isEmpty(instructor0.getAvatarUrl())) {
                    mInstructorAvatar.setSingleInitial(instructor0.getInitial());
                } else {
                    mInstructorAvatar.setSingleAvatar(instructor0.getAvatarUrl());
                }
                mMoreInstructor.setVisibility(GONE);
            } else {

                // Set Instructor Avatar
                if (StringUtil.isEmpty(instructor0.getAvatarUrl())) {
                    mInstructorAvatar.setStartInitials(instructor0.getInitial());
                } else {
                    mInstructorAvatar.setStartAvatar(instructor0.getAvatarUrl());
                }

                if (CollectionUtil.size(instructors) == 2) {
                    AptInstructorInfoData instructor1 = instructors.get(1);
                    if (StringUtil.isEmpty(instructor1.getAvatarUrl())) {
                        mInstructorAvatar.setEndInitials(instructor1.getInitial());
                    } else {
                        mInstructorAvatar.setEndAvatar(instructor1.getAvatarUrl());
                    }
                } else {
                    // With four instructors, the end slot shows a count of 3, one for each
                    // instructor after the first.
                    mInstructorAvatar.setEndCount(CollectionUtil.size(instructors) - 1);
                }

                // The plural text counts the instructors after the first; with four instructors
                // the quantity and the number shown are both 3.
                String more = getContext().getResources().getQuantityString(R.plurals.course_instructor_more, instructors.size() - 1, instructors.size() - 1);

                mMoreInstructor.setText(more);
                mMoreInstructor.setVisibility(VISIBLE);
            }
            String instructorName = mContext.getString(R.string.student_apt_course_scheduler_instructor_name, instructor0.getFirstName(), instructor0.getLastName());
            mInstructorName.setText(instructorName);
        } else {
            // Set default instructor avatar
            AbstractBbAvatar.BbAvatarData avatarData = new AbstractBbAvatar.BbAvatarData();
            // No instructors: an empty avatar data object with the NOT_ASSIGNED style replaces any
            // avatar left over from a recycled bind.
            mInstructorAvatar.setDefaultAvatarStyle(AbstractBbAvatar.AvatarStyle.NOT_ASSIGNED);
            mInstructorAvatar.setData(avatarData);

            mInstructorName.setText(getContext().getResources().getString(R.string.student_apt_course_scheduler_instructor_not_assigned));
            mMoreInstructor.setVisibility(GONE);
        }
    }

    /**
     * Hides the time/location block when there are no arrangements. Otherwise it shows either one
     * building and room or a "multiple locations" label, then a time line chosen by whether all
     * arrangements share the same start and end time.
     */
    private void setTimeAndLocationView(List<AptClassArrangementData> arrangements) {
        if (CollectionUtil.isEmpty(arrangements)) {
            mTimeLocationContainer.setVisibility(GONE);
        } else {
            mTimeLocationContainer.setVisibility(VISIBLE);

            // Building and room views are looked up inside the container on every bind rather than
            // cached.
            BbTextView mBuilding = (BbTextView) mTimeLocationContainer.findViewById(R.id.building);
            BbTextView mRoom = (BbTextView) mTimeLocationContainer.findViewById(R.id.room);
            mTimeInfoView = (BbTextView) mTimeLocationContainer.findViewById(R.id.time_info);

            // Each flag is true when every arrangement agrees on that part; the display item below
            // supplies the shared building, room, times and week days.
            boolean isBldgSame = AptCourseArrangementUtil.isSameTimeLocation(arrangements, AptCourseArrangementUtil.TimeLocationType.BUILDING);
            boolean isTimeSame = AptCourseArrangementUtil.isSameTimeLocation(arrangements, AptCourseArrangementUtil.TimeLocationType.START_END_TIME);
            int classTimes = AptCourseArrangementUtil.getClassTimeCount(arrangements);

            CourseArrangementUtil.CourseArrangementDisplayResultItem timeAndLocation = AptCourseArrangementUtil.getAptClassArrangementsDisplay(arrangements, mContext);

            // Room is shown only alongside a single shared building; mixed buildings collapse to
            // one label and hide the room.
            if (isBldgSame) {

                mBuilding.setText(timeAndLocation.getBuilding());
                mRoom.setText(timeAndLocation.getRoom());
                mRoom.setVisibility(VISIBLE);
            } else {
                mBuilding.setText(mContext.getString(R.string.student_apt_course_scheduler_multiple_locations));
                mRoom.setVisibility(GONE);
            }

            // The time line shows when start, end and week days are all present, or whenever times
            // differ between arrangements. It is hidden only when times agree but one of those
            // parts is missing.
            if ((!TextUtils.isEmpty(timeAndLocation.getStartTime())
                    && !TextUtils.isEmpty(timeAndLocation.getEndTime())
                    && !CollectionUtil.isEmpty(timeAndLocation.getWeekDays()))
                    || !isTimeSame) {

                mTimeInfoView.setVisibility(VISIBLE);

                // A concrete "days, start–end" text is built when times agree or there is a single
                // class time. Otherwise a generic class-time label replaces the specific times.
                if (isTimeSame || classTimes == 1) {
                    List<String> weekDays = timeAndLocation.getWeekDays();
                    // The week-day list is copied into an array because
                    // StringArrayPatternUtil.getListString takes a String array to join into a
                    // localized list.
                    String[] weekDaysStrings = new String[weekDays.size()];
                    for (int i = 0; i < weekDays.size(); i++) {
                        weekDaysStrings[i] = weekDays.get(i);
                    }

                    String weekDaysStr = StringArrayPatternUtil.getListString(this.getContext(), weekDaysStrings);
                    // Start and end are joined with the localized connector resource, then placed
                    // with the joined days into the class-time label pattern.
                    String timeStr = timeAndLocation.getStartTime() + mContext.getResources().getString(R.string.course_time_connector) + timeAndLocation.getEndTime();
                    String timeInfo = mContext.getResources().getString(R.string.student_apt_course_scheduler_class_time_label, weekDaysStr, timeStr);
                    mTimeInfoView.setText(timeInfo);
                } else {
                    mTimeInfoView.setText(getResources().getString(R.string.student_apt_course_scheduler_class_time));
                }
            } else {

                mTimeInfoView.setVisibility(GONE);
            }
        }
    }

    /**
     * Builds the mode/pace text. A mode id of -1 or below means no mode and yields an empty
     * string. Otherwise the id is mapped to a display string, and accelerated classes wrap that
     * string, even an empty one, in the accelerated pattern.
     */
    private CharSequence getPaceText(T data) {
        int instructionModeAttemptId = data.getInstructionMode();
        String instructionMode = "";
        if (instructionModeAttemptId > -1) {
            instructionMode = AptPreferenceSDKStringUtil.getClassFormatDisplayString(getContext(), instructionModeAttemptId);
        }
        return data.isAccelerated() ?
                getResources().getString(R.string.student_apt_course_scheduler_pace_accelerated, instructionMode) :
                instructionMode;
    }

    /**
     * Formats both dates with DateUtil's short form and puts them into the localized start/end
     * pattern with String.format.
     */
    private CharSequence getStartEndDateText(T data) {
        String startDate = DateUtil.getShortDate(data.getStartDate(), getContext());
        String endDate = DateUtil.getShortDate(data.getEndDate(), getContext());
        return String.format(getResources().getString(R.string.student_apt_course_scheduler_start_end_date), startDate, endDate);

    }

    @Override
    public void inflateView() {
        // Inflating with this view as the root attaches the layout and returns this view, so
        // mContentView and the click target are the card itself.
        mContentView = (ViewGroup) inflate(mContext, generateLayoutId(), this);
        mContentView.setOnClickListener(this);
        mContentRootContainer = mContentView.findViewById(R.id.course_content_root_container);
        mInstructorAvatarLayout = (LinearLayout) mContentView.findViewById(R.id.instructor_avatar_layout);
        mInstructorAvatar = (BbAvatar) mContentView.findViewById(R.id.instructor_avatar);
        mColorHeader = mContentView.findViewById(R.id.color_header);
        mAlertColorHeader = (BbTextView) mContentView.findViewById(R.id.alert_color_header);
        mElectiveLabel = (BbTextView) mContentView.findViewById(R.id.elective_label);
        mCourseTitle = (BbTextView) mContentView.findViewById(R.id.course_title);
        mInstructorName = (BbTextView) mContentView.findViewById(R.id.instructor_name);
        mMoreInstructor = (BbTextView) mContentView.findViewById(R.id.more_instructor);
        mCombinedModePace = (BbTextView) mContentView.findViewById(R.id.combined_mode_pace);
        mTimeLocationContainer = (ViewGroup) mContentView.findViewById(R.id.course_time_location_container);
        mStartEndDate = (BbTextView) mContentView.findViewById(R.id.start_end_date);
        mRemoveButton = (ViewGroup) mContentView.findViewById(R.id.remove_button);
        mRemoveButtonText = (BbTextView) mContentView.findViewById(R.id.remove_button_text);
        mSectionCopy = (BbTextView) mContentView.findViewById(R.id.section_copy);

    }

    /**
     * Subclasses can return another layout, but it must contain every id looked up in inflateView,
     * since setViewImpl calls those views without null checks.
     */
    protected int generateLayoutId() {
        return R.layout.apt_timeline_class_list_item;
    }


    /**
     * Builds the top colour strip. It is transparent while pressed or focused. When idle it is the
     * class colour, or light grey when the bound data is disabled.
     */
    protected StateListDrawable getStripItemDrawable(int color) {
        T data = getData();

        StateListDrawable stateListDrawable = new StateListDrawable();
        float radius = getContext().getResources().getDimension(R.dimen.courses_time_line_item_corner_radius);
        // Corner radii come in pairs from top-left clockwise, so only the top two corners are
        // rounded and the strip sits flat against the card body.
        float[] corners = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};

        GradientDrawable onPress = new GradientDrawable();
        onPress.setShape(GradientDrawable.RECTANGLE);
        onPress.setColor(getContext().getResources().getColor(R.color.transparent));
        onPress.setCornerRadii(corners);

        GradientDrawable defaultDrawable = new GradientDrawable();
        defaultDrawable.setShape(GradientDrawable.RECTANGLE);
        defaultDrawable.setColor(!data.isEnabled() ? getContext().getResources().getColor(R.color.light_grey) : color);
        defaultDrawable.setCornerRadii(corners);

        // A StateListDrawable uses the first state set that matches. The three pressed/focused
        // combinations come first, and the last entry, requiring neither, is the idle look.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_focused }, onPress);
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_focused }, onPress);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, -android.R.attr.state_focused }, onPress);
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused}, defaultDrawable);
        return stateListDrawable;
    }

    /**
     * Builds the rounded card body with a border. Pressed or focused fills it with the class
     * colour. Idle fills it white when the view is enabled and transparent when disabled.
     */
    protected StateListDrawable getRootItemDrawable(int color) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        float radius = getContext().getResources().getDimension(R.dimen.courses_time_line_item_corner_radius);
        // All eight radii are equal, so every corner of the card body is rounded, unlike the
        // strip.
        float[] corners = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

        GradientDrawable onPress = new GradientDrawable();
        onPress.setShape(GradientDrawable.RECTANGLE);
        onPress.setColor(color);
        onPress.setCornerRadii(corners);
        onPress.setStroke(getContext().getResources().getDimensionPixelSize(R.dimen.courses_time_line_item_border),
                getContext().getResources().getColor(R.color.course_time_line_border_color));

        GradientDrawable defaultDrawable = new GradientDrawable();
        defaultDrawable.setShape(GradientDrawable.RECTANGLE);
        // Uses the view's enabled flag, not the data's, which is why setViewImpl calls setEnabled
        // before building this drawable.
        defaultDrawable.setColor(isEnabled() ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.transparent));
        defaultDrawable.setCornerRadii(corners);
        defaultDrawable.setStroke(getContext().getResources().getDimensionPixelSize(R.dimen.courses_time_line_item_border),
                getContext().getResources().getColor(R.color.course_time_line_border_color));

        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_focused}, onPress);
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_focused}, onPress);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, -android.R.attr.state_focused}, onPress);
        stateListDrawable.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_pressed}, defaultDrawable);
        return stateListDrawable;
    }

    /**
     * Any tap on the card is reported as a content click with type CLASS and the current data,
     * which may be null; with no listener set the tap does nothing.
     */
    @Override
    public void onClick(View v) {
        T data = getData();
        AptCurriculumType itemType = AptCurriculumType.CLASS;
        if (mOnCurriculumItemClickListener != null) {
            mOnCurriculumItemClickListener.onCurriculumContentClick(mContentView, data, itemType);
        }
    }

}
