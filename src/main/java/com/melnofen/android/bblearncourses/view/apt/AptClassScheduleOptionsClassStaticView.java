/*
 * Read-only class card built on AptClassScheduleOptionsClassView for AptClassData. inflateView
 * finds the alert header and card content views and applies the AptReplaceClass text styles.
 * setViewImpl then changes the base rendering: it hides the colour header and remove button, can
 * hide the alert header, swaps the root background for a rounded pressed/focused drawable, and
 * disables the card when the waitlist is full and not available. The three flags are only stored
 * by their setters and take effect on the next setViewImpl, so set them before data is bound.
 * Clicks go to the base class's curriculum listener and are always tagged CLASS.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;

public class AptClassScheduleOptionsClassStaticView extends AptClassScheduleOptionsClassView<AptClassData> {
    private View cardContentView;
    /**
     * When true, setViewImpl replaces the course title with a section label built from the catalog
     * number.
     */
    private boolean sectionNumForTitle;

    /**
     * False by default, which keeps the alert header hidden.
     */
    private boolean alertColorHeaderVisible;
    private boolean cardClickable;

    public AptClassScheduleOptionsClassStaticView(Context context) {
        super(context);
    }

    public AptClassScheduleOptionsClassStaticView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewImpl() {
        super.setViewImpl();

        AptClassData classData = getData();
        // With no data, none of the card-specific changes below are applied.
        if(classData == null){
            return;
        }

        setClickable(cardClickable);

        mColorHeader.setVisibility(GONE);
        mRemoveButton.setVisibility(GONE);

        if (!alertColorHeaderVisible) {
            mAlertColorHeader.setVisibility(GONE);
        }

        // Resource id 0 removes the container's background, so the rounded drawable set on
        // cardContentView below is the one that shows.
        mContentRootContainer.setBackgroundResource(0);

        mAlertColorHeader.setBackgroundColor(getColor(classData));
        cardContentView.setBackground(getRootItemDrawable(getColor(classData)));

        mInstructorAvatarLayout.setPadding(0, 0, 0, 0);
        // Disabled only for FULL_WAITLIST_NOT_AVAILABLE; every other alert status leaves the card
        // enabled.
        setEnabled(classData.getAptClassAlertStatusType() != AptClassData.AptClassAlertStatusType.FULL_WAITLIST_NOT_AVAILABLE);

        if(isSectionNumForTitle()){
            // Formats the catalog number into the section-name string and uses it as the title,
            // overwriting whatever title super.setViewImpl set.
            String sectionNumberText = getResources().getString(R.string.student_apt_class_schedule_card_section_name, mData.getCatalogNo());
            mCourseTitle.setText(sectionNumberText);
        }
    }

    public boolean isSectionNumForTitle() {
        return sectionNumForTitle;
    }

    public void setSectionNumForTitle(boolean sectionNumForTitle) {
        this.sectionNumForTitle = sectionNumForTitle;
    }

    @Override
    protected StateListDrawable getRootItemDrawable(int color) {
        // Rounded dark grey background while pressed or focused, rounded white otherwise.
        StateListDrawable drawable = new StateListDrawable();
        float cornerRadius = getContext().getResources().getDimension(R.dimen.courses_time_line_item_corner_radius);
        // GradientDrawable takes an x and a y radius for each of the four corners, hence eight
        // equal values.
        float[] cornerValue = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};

        GradientDrawable darkGradientDrawable = new GradientDrawable();
        darkGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        darkGradientDrawable.setColor(getContext().getResources().getColor(R.color.dark_grey));
        darkGradientDrawable.setCornerRadii(cornerValue);

        GradientDrawable whiteGradientDrawable = new GradientDrawable();
        whiteGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        whiteGradientDrawable.setColor(getContext().getResources().getColor(R.color.white));
        whiteGradientDrawable.setCornerRadii(cornerValue);

        // A state list picks the first entry whose states all match. Pressed and focused, focused
        // only, or pressed only each give dark grey; for example, a focused card that is not
        // pressed matches the second entry. Only a card that is neither pressed nor focused
        // reaches white.
        drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_focused}, darkGradientDrawable);
        drawable.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_focused}, darkGradientDrawable);
        drawable.addState(new int[]{android.R.attr.state_pressed, -android.R.attr.state_focused}, darkGradientDrawable);
        drawable.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_pressed}, whiteGradientDrawable);

        return drawable;
    }

    public void setAlertColorHeaderVisible(boolean visible) {
        this.alertColorHeaderVisible = visible;
    }

    public void setCardClickable(boolean clickable) {
        this.cardClickable = clickable;
    }

    @Override
    protected int generateLayoutId() {
        return R.layout.apt_timeline_class_static_list_item;
    }

    @Override
    public void inflateView() {
        super.inflateView();
        // Assigned after super.inflateView, so the base views used below already exist when the
        // styles are applied.
        mAlertColorHeader = (BbTextView) findViewById(R.id.alert_color_header_view);
        cardContentView = findViewById(R.id.apt_class_schedule_card_content_view);

        // These styles remain unless a wrapper such as AptClassScheduleCardView sets others after
        // updating the data.
        mCourseTitle.setTextAppearance(getContext(), R.style.AptReplaceClassSectionTitleStyle);
        mInstructorName.setTextAppearance(getContext(), R.style.AptReplaceClassInstructorStyle);
        mMoreInstructor.setTextAppearance(getContext(), R.style.AptReplaceClassInstructorStyle);
        mCombinedModePace.setTextAppearance(getContext(), R.style.AptReplaceClassCombinedModePaceStyle);
    }

    @Override
    public void onClick(View v) {
        AptClassData classData = getData();
        AptCurriculumType classType = AptCurriculumType.CLASS;
        // Nothing happens without a listener; the remove button raises an edit click, and any
        // other view raises a content click that carries mContentView.
        if (mOnCurriculumItemClickListener != null) {
            if (v == mRemoveButton) {
                if (mOnCurriculumItemClickListener != null) {
                    mOnCurriculumItemClickListener.onCurriculumEditClick(classData, classType);
                }
            } else {
                if (mOnCurriculumItemClickListener != null) {
                    mOnCurriculumItemClickListener.onCurriculumContentClick(mContentView, classData, classType);
                }
            }
        }
    }
}
