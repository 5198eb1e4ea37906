/*
 * Renders a class card in the schedule options list. It shows a remove/edit button and a
 * section-count label. When the class has an inline alert, an alert header replaces the plain
 * colour header. setViewImpl runs the parent's setup first, then picks one card colour through
 * getColor and builds state-list backgrounds from it for the button, the alert header and the
 * content root. inflateView registers the click handler; onClick sends remove-button clicks to
 * onCurriculumEditClick and other clicks to onCurriculumContentClick, both with the CLASS
 * curriculum type.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.util.AptClassConflictAlertHelper;
import com.melnofen.android.bblearncourses.util.AptClassScheduleSDKDataUtil;
import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassScheduleData;
import com.melnofen.android.bbstudentshared.util.sdk.AptCurriculumSDKDataUtil;

/**
 * Reuses the parent timeline card's inflated views and fields (mRemoveButton, mColorHeader,
 * mTimeInfoView and others) and changes only their styling, text and click routing.
 */
public class AptClassScheduleOptionsClassView<T extends AptClassData> extends AptClassTimelineView<T>
{
    public AptClassScheduleOptionsClassView(Context context)
    {
        super(context);
    }

    public AptClassScheduleOptionsClassView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setViewImpl()
    {
        // The parent sets up the card first, so everything below overrides its results; the remove
        // button is made visible whether or not data is present.
        super.setViewImpl();
        mRemoveButton.setVisibility(View.VISIBLE);

        AptClassData data = (AptClassData)getData();

        // With null data, the parent's setup stays as it is, apart from the now-visible remove
        // button.
        if(data != null)
        {
            AptClassData.AptClassAlertStatusType alertStatusType = data.getAptClassAlertStatusType();
            // The same colour feeds the remove button's pressed state, the alert header and the
            // root background, so they always match.
            int color = getColor(data);
            mRemoveButton.setBackground(getRemoveButtonDrawable(color));
            // The plain colour header is always grey on this card, whatever the class colour is.
            mColorHeader.setBackground(getStripItemDrawable(getResources().getColor(R.color.grey)));
            mAlertColorHeader.setBackground(getAlertColorHeaderDrawable(color));
            mContentRootContainer.setBackgroundDrawable(getRootItemDrawable(color));
            int numOfCourses = AptCurriculumSDKDataUtil.getNumOfCourses(data);
            String text;

            // For example, 3 courses selects the plural form for quantity 3 and formats 3 into it;
            // 1 or 0 courses both use the single-section string.
            if(numOfCourses>1)
            {
                text = mContext.getResources().getQuantityString(R.plurals.student_apt_class_schedule_class_card_section_multiple_sections, numOfCourses, numOfCourses);

                mSectionCopy.setText(text);
            }

            else
            {
                text = mContext.getString(R.string.student_apt_class_schedule_class_card_section_one_section);
                mSectionCopy.setText(text);
            }

            text = AptClassScheduleSDKDataUtil.getClassScheduleButtonText(mContext, data);
            mRemoveButtonText.setText(text);

            // With an inline alert, the grey header is hidden, the alert header shows the title in
            // its alert text colour, and the avatar is pushed down to clear it.
            if(AptClassConflictAlertHelper.isShowInlineAlert(alertStatusType))
            {
                mColorHeader.setVisibility(View.GONE);
                mAlertColorHeader.setVisibility(View.VISIBLE);
                mAlertColorHeader.setText(AptClassConflictAlertHelper.getTitleString(mContext, data));
                mAlertColorHeader.setTextColor(AptClassConflictAlertHelper.getClassAlertTextColor(getResources(), alertStatusType));
                mInstructorAvatarLayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen.apt_class_with_alert_header_avatar_margin_top), 0, 0);
            }

            else
                mInstructorAvatarLayout.setPadding(0, 0, 0, 0);

            // A missing time info view only skips the colour step below; everything above has
            // already been applied.
            if(mTimeInfoView == null)
                return;
            int colorRes;
            // Only TIME_CONFLICT uses the conflict colour selector; all other statuses, including
            // other alert types, use the normal one.
            if(alertStatusType == AptClassData.AptClassAlertStatusType.TIME_CONFLICT )
                colorRes = R.color.course_schedule_time_info_conflict_selector_item_sub_title;
            else colorRes = R.color.course_time_line_selector_item_sub_title;

            mTimeInfoView.setTextColor(getResources().getColorStateList(colorRes));
        }
    }

    // Top corners rounded; transparent while pressed or focused, given color otherwise
    protected StateListDrawable getAlertColorHeaderDrawable(int color)
    {
        StateListDrawable drawable = new StateListDrawable();
        // GradientDrawable reads radii as x/y pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so indices 0 to 3 round the top corners and 4 to 7 leave the
        // bottom square.
        float[] radii = new float[8];
        float radius = getContext().getResources().getDimension(R.dimen.courses_time_line_item_corner_radius);
        float noRadius = 0.0F;
        radii[0] = radius;
        radii[1] = radius;
        radii[2] = radius;
        radii[3] = radius;
        radii[4] = noRadius;
        radii[5] = noRadius;
        radii[6] = noRadius;
        radii[7] = noRadius;
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(0);
        normalDrawable.setColor(color);
        normalDrawable.setCornerRadii(radii);
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setShape(0);
        pressedDrawable.setColor(getContext().getResources().getColor(R.color.transparent));
        pressedDrawable.setCornerRadii(radii);
        // A StateListDrawable uses the first entry whose state set matches the view's state, so
        // the order of these addState calls decides which drawable is drawn.
        drawable.addState(new int[] { 16842919, 16842908 }, pressedDrawable);
        drawable.addState(new int[] { -16842919, 16842908 }, pressedDrawable);
        drawable.addState(new int[] { 16842919, -16842908 }, pressedDrawable);
        drawable.addState(new int[] { -16842919, -16842908 }, normalDrawable);
        return drawable;
    }

    /**
     * Overrides the parent's root background only for cards with an inline alert: a fully rounded,
     * bordered shape, white normally and the card colour when pressed. Otherwise it defers to the
     * parent. Expects getData() to be non-null, as it is when setViewImpl calls it.
     */
    protected StateListDrawable getRootItemDrawable(int color)
    {
        StateListDrawable drawable;
        AptClassData data = (AptClassData)getData();

        if(AptClassConflictAlertHelper.isShowInlineAlert(data.getAptClassAlertStatusType()))
        {
            drawable = new StateListDrawable();
            float[] radii = new float[8];
            float radius = getContext().getResources().getDimension(R.dimen.courses_time_line_item_corner_radius);

            // All eight radii are set, so all four corners are rounded, unlike the header (top
            // only) and the button (bottom only).
            radii[0] = radius;
            radii[1] = radius;
            radii[2] = radius;
            radii[3] = radius;
            radii[4] = radius;
            radii[5] = radius;
            radii[6] = radius;
            radii[7] = radius;
            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setShape(0);
            pressedDrawable.setColor(color);
            pressedDrawable.setCornerRadii(radii);

            pressedDrawable.setStroke(getContext().getResources().getDimensionPixelSize(R.dimen.courses_time_line_item_border),
                    getContext().getResources().getColor(R.color.course_time_line_border_color));
            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setShape(0);
            normalDrawable.setColor(getContext().getResources().getColor(R.color.white));
            normalDrawable.setCornerRadii(radii);
            normalDrawable.setStroke(getContext().getResources().getDimensionPixelSize(R.dimen.courses_time_line_item_border),
                    getContext().getResources().getColor(R.color.course_time_line_border_color));
            drawable.addState(new int[] { 16842919, 16842908 }, pressedDrawable);
            drawable.addState(new int[] { -16842919, 16842908 }, pressedDrawable);
            drawable.addState(new int[] { 16842919, -16842908 }, pressedDrawable);
            // The two states are listed in the other order here, but the set is the same as in the
            // sibling methods.
            drawable.addState(new int[] { -16842908, -16842919 }, normalDrawable);
        }

        else
            drawable = super.getRootItemDrawable(color);

        return drawable;
    }

    // Bottom corners rounded; given color while pressed or focused, grey otherwise
    private StateListDrawable getRemoveButtonDrawable(int color)
    {
        StateListDrawable drawable = new StateListDrawable();
        float[] radii = new float[8];
        float radius = getContext().getResources().getDimension(R.dimen.courses_time_line_item_corner_radius);
        // Indices 0 to 3 stay zero, so the top corners are square and join the card body; indices
        // 4 to 7 round the bottom corners.
        radii[0] = 0.0F;
        radii[1] = 0.0F;
        radii[2] = 0.0F;
        radii[3] = 0.0F;
        radii[4] = radius;
        radii[5] = radius;
        radii[6] = radius;
        radii[7] = radius;
        GradientDrawable pressedDrawable = new GradientDrawable();

        pressedDrawable.setShape(0);
        pressedDrawable.setColor(color);
        pressedDrawable.setCornerRadii(radii);
        pressedDrawable.setStroke(getContext().getResources().getDimensionPixelSize(R.dimen.courses_time_line_item_border),
                getContext().getResources().getColor(R.color.course_time_line_border_color));
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(0);
        // The button's resting fill is background_grey; the card colour appears only while the
        // button is in the pressed entries' states.
        normalDrawable.setColor(getResources().getColor(R.color.background_grey));
        normalDrawable.setCornerRadii(radii);
        normalDrawable.setStroke(getContext().getResources().getDimensionPixelSize(R.dimen.courses_time_line_item_border),
                getContext().getResources().getColor(R.color.course_time_line_border_color));
        drawable.addState(new int[] { 16842919, 16842908 }, pressedDrawable);
        drawable.addState(new int[] { -16842919, 16842908 }, pressedDrawable);
        drawable.addState(new int[] { 16842919, -16842908 }, pressedDrawable);
        drawable.addState(new int[] { -16842919, -16842908 }, normalDrawable);
        return drawable;
    }

    /**
     * Chooses the card's accent colour. Null data logs an error and falls back to alert_red. A
     * shown inline alert uses the alert's background colour. Otherwise the class's own colour is
     * used.
     */
    protected int getColor(AptClassData classData)
    {
        int color;

        if(classData == null)
        {
            Logr.error(getClass().getSimpleName(), "getColor classData is null");
            color = getResources().getColor(R.color.alert_red);
        }

        else
        {
            AptClassData.AptClassAlertStatusType alertStatusType = classData.getAptClassAlertStatusType();

            if(AptClassConflictAlertHelper.isShowInlineAlert(alertStatusType))
                color = AptClassConflictAlertHelper.getClassAlertTextBackgroundColor(getResources(), alertStatusType);
            else
                color = classData.getColor();
        }

        return color;
    }

    public void inflateView()
    {
        super.inflateView();
        // Registers this view as the remove button's listener; onClick then tells the button apart
        // from other views.
        mRemoveButton.setOnClickListener(this);
    }

    public void onClick(View view)
    {
        AptClassScheduleData data = (AptClassScheduleData)getData();
        AptCurriculumType type = AptCurriculumType.CLASS;

        // Without a listener, clicks do nothing. The remove button triggers an edit click; any
        // other view triggers a content click, which passes mContentView rather than the clicked
        // view.
        if(mOnCurriculumItemClickListener !=null)
        {
            if(view == mRemoveButton)
            {
                if(mOnCurriculumItemClickListener !=null)
                    mOnCurriculumItemClickListener.onCurriculumEditClick(data, type);
            }

            else if(mOnCurriculumItemClickListener !=null)
                mOnCurriculumItemClickListener.onCurriculumContentClick(mContentView, data, type);
        }
    }
}
