/*
 * Shows one assessment row built on BbKitListItemView. At construction it inflates the primary
 * ViewStub with a checkbox-and-avatar layout and the secondary ViewStub with a
 * feedback-icon-and-grade-pill layout. fillData stores the item and lets the superclass fill the
 * texts. It then sends avatar data to fillAvatar and grade pill data to fillGradePill, hiding
 * either area when its data is null. A press flag controls both press propagation and isPressed,
 * and drawableStateChanged swaps the secondary text between its pressed and normal forms.
 * setGradeStatus must be called before fillData for the status to shape the pill's score text.
 */
package com.melnofen.android.assessmentoverview.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AvatarGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;

import java.text.DecimalFormat;

/**
 * A ListItemView has a row layout, it consists of following components,
 * <ul>
 *     <li>A primary graphical view: {@link AvatarGraphicalData},</li>
 *     <li>A primary text view, which could be a single or a multipl-line text view:
 *     {@link String} or {@link android.text.SpannableString},</li>
 *     <li>A secondary text view, which is the text view under the primary text view:
 *     {@link String} or {@link android.text.SpannableString},</li>
 *     <li>A secondary graphical view: {@link GradePillGraphicalData},</li>
 * </ul>
 */
public class BbAssessmentCheckListItemView extends BbKitListItemView {

    protected BbKitAvatarView avatarView;
    protected BbKitCheckBox checkBox;
    /**
     * Starts true. When false, dispatchSetPressed stops passing presses down, isPressed reports
     * false, and setPressStateEnabled puts in a white background.
     */
    private boolean pressEnabled = true;

    /**
     * Background as it stood at the end of initViews3; setPressStateEnabled(true) puts it back
     * after the white background was applied.
     */
    protected Drawable defaultBackground;

    /**
     * Item from the latest fillData call; fillGradePill hands it to the pill's expansion click
     * listener, so it must be set before that call.
     */
    private BbKitListItemData listItemData;
    /**
     * Read only in fillGradePill to decide whether a percentage score is rewritten. It stays null
     * until setGradeStatus is called, and null blocks the rewrite.
     */
    private GradeStatus gradeStatus;
    private BbKitGradePillView gradePillView;
    private BbKitTintImageView feedbackView;

    /**
     * Pressed and normal forms of the secondary text, set by setSecondaryText and cleared by
     * fillData. While secondaryText is null, drawableStateChanged leaves the text view untouched.
     */
    private CharSequence pressedSecondaryText;
    private CharSequence secondaryText;

    /**
     * Each constructor runs initViews3 after super, because initViews3 reads the graphical
     * containers and the background that the superclass sets up.
     */
    public BbAssessmentCheckListItemView(Context context)
    {
        super(context);
        initViews3();
    }

    public BbAssessmentCheckListItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews3();
    }

    public BbAssessmentCheckListItemView(Context context, AttributeSet attrs, int defStyleAttrs)
    {
        super(context, attrs, defStyleAttrs);
        initViews3();
    }

    /**
     * The four-argument super constructor exists only from Lollipop on, so this constructor can
     * only be used there.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbAssessmentCheckListItemView(Context context, AttributeSet attrs, int defStyleAttrs, int defStyleRes)
    {
        super(context, attrs, defStyleAttrs, defStyleRes);
        initViews3();
    }

    /**
     * Init view components.
     */
    private void initViews3()
    {
        // An inflated ViewStub is replaced by its layout, so later lookups of these ids return
        // null. fillAvatar and fillGradePill rely on that to avoid inflating twice.
        ViewStub stubPrimary = (ViewStub)mPrimaryGraphicalContainer.findViewById(R.id.bbkit_primary_graphical_view_stub);
        ViewStub stubSecondary = (ViewStub)mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);

        if(stubPrimary != null)
        {
            // ViewStub gives its own layout params to the inflated view, so widening them here
            // makes the checkbox-and-avatar layout wrap its content.
            ViewGroup.LayoutParams params = stubPrimary.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            stubPrimary.setLayoutParams(params);
            stubPrimary.setLayoutResource(com.melnofen.android.assessmentoverview.R.layout.bbassessment_check_list_item_prima_graphical_layout);
            View primaryView = stubPrimary.inflate();
            checkBox = primaryView.findViewById(com.melnofen.android.assessmentoverview.R.id.bbkit_check_list_item_box_chb);
            // Not clickable, so touches reach the row rather than the checkbox; callers change its
            // state through getCheckBox.
            checkBox.setClickable(false);
            avatarView = primaryView.findViewById(com.melnofen.android.assessmentoverview.R.id.bbkit_check_list_item_avatar);
        }
        if(stubSecondary != null)
        {
            stubSecondary.setLayoutResource(com.melnofen.android.assessmentoverview.R.layout.bbassessment_check_list_item_second_graphical_layout);
            View gradePillLayout = stubSecondary.inflate();
            feedbackView = gradePillLayout.findViewById(com.melnofen.android.assessmentoverview.R.id.bbkit_check_list_item_feedback_iv);
            gradePillView = gradePillLayout.findViewById(com.melnofen.android.assessmentoverview.R.id.bbkit_check_list_item_pill);
        }
        // Captured last, after both stubs are inflated, as the background to restore when presses
        // are re-enabled.
        defaultBackground = getBackground();
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        // With presses disabled, the pressed state is not passed down to child views, so they keep
        // their normal look.
        if(pressEnabled) {
            super.dispatchSetPressed(pressed);
        }
    }

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        super.dispatchWindowFocusChanged(hasFocus);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable state change, including press and release. Because isPressed is
        // false while presses are disabled, the normal text then stays. Example: after
        // setSecondaryText("Due soon", "Open"), a press shows "Open" and release shows "Due soon".
        if(mSecondaryTextView != null && secondaryText != null) {
            mSecondaryTextView.setText(isPressed() ? pressedSecondaryText : secondaryText);
        }
    }

    /**
     * Fill the Avatar graphical area with AvatarGraphicalData.
     * @param avatarGraphicalData the AvatarGraphicalData which will fill into this ListItemView
     */
    @Override
    public void fillAvatar(AvatarGraphicalData avatarGraphicalData)
    {
        // Inflates the primary layout only if initViews3 did not, and looks up just the avatar. A
        // null argument clears the avatar by passing null to setAvatar.
        ViewStub stubPrimary = (ViewStub)mPrimaryGraphicalContainer.findViewById(R.id.bbkit_primary_graphical_view_stub);
        if(stubPrimary != null)
        {
            stubPrimary.setLayoutResource(com.melnofen.android.assessmentoverview.R.layout.bbassessment_check_list_item_prima_graphical_layout);
            LinearLayout primaryView = (LinearLayout)stubPrimary.inflate();
            avatarView = primaryView.findViewById(com.melnofen.android.assessmentoverview.R.id.bbkit_check_list_item_avatar);
        }
        avatarView.setAvatar((avatarGraphicalData == null) ? null : avatarGraphicalData.getAvatar());
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void fillData(BbKitListItemData effectedListItemData)
    {
        // Stored before the superclass fills the row, so that fillGradePill, called below, wires
        // the pill's listener to this item.
        listItemData = effectedListItemData;
        // Cleared so that pressed-text swapping from an earlier item stops until setSecondaryText
        // is called again.
        secondaryText = pressedSecondaryText = null;
        super.fillData(effectedListItemData);

        // fill primary graphical
        GraphicalData primaryGraphicalData = effectedListItemData.getPrimaryGraphicalData();
        GraphicalData secondaryGraphicalData = effectedListItemData.getSecondaryGraphicalData();

        View primaryView = findViewById(R.id.bbkit_primary_graphical_view);
        // A null primary item hides the primary view. Among non-null items only
        // AvatarGraphicalData is drawn; other types leave the area as it was.
        if(primaryGraphicalData == null)
        {
            if(primaryView != null) {
                primaryView.setVisibility(GONE);
            }
        }
        else
        {
            if(primaryView != null)
            {
                // Right now we only support avatar view here.
                if(primaryGraphicalData instanceof AvatarGraphicalData)
                {
                    fillAvatar((AvatarGraphicalData) primaryGraphicalData);
                }
            }
        }
        // fill secondary graphical
        View secondaryView = findViewById(R.id.bbkit_secondary_graphical_view);
        // Same rule for the secondary area: null hides it, and only GradePillGraphicalData is
        // drawn.
        if(secondaryGraphicalData == null)
        {
            if(secondaryView != null)
            {
                secondaryView.setVisibility(GONE);
            }
        }
        else
        {
            if(secondaryView != null)
            {
                // Right now we only support grade pill view here.
                if(secondaryGraphicalData instanceof GradePillGraphicalData)
                {
                    // The size argument is 0 because fillGradePill does not read it.
                    fillGradePill((GradePillGraphicalData)secondaryGraphicalData, 0);
                }
            }
        }
    }

    /**
     * fill GradePillGraphicalData into the ListItemView.
     * @param data The data.
     * @param desiredSize is not used in this method.
     */
    @Override
    public void fillGradePill(GradePillGraphicalData data, int desiredSize)
    {
        // As in fillAvatar, the secondary layout is inflated here only when initViews3 did not,
        // and only then is the small pill style applied.
        ViewStub stubSecondary = (ViewStub)mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
        if(stubSecondary != null)
        {
            stubSecondary.setLayoutResource(com.melnofen.android.assessmentoverview.R.layout.bbassessment_check_list_item_second_graphical_layout);
            LinearLayout gradePillLayout = (LinearLayout)stubSecondary.inflate();
            gradePillView = gradePillLayout.findViewById(com.melnofen.android.assessmentoverview.R.id.bbkit_check_list_item_pill);
            gradePillView.setAppearance(R.style.BbKit_GradePillViewStyle_Small);
        }

        gradePillView.setGrade(data.getGrade(), 3);
        // Clicking the pill passes this row and the item stored by fillData to the pill's
        // expansion logic.
        gradePillView.setOnClickListenerForExpansionLogic(this, listItemData);

        // percentage grades show their score with at most one decimal digit
        if(data.getGrade() != null && data.getGrade().getGradeType() == Grade.GradeType.PERCENTAGE) {
            // The text is replaced only when the score is non-null and the status from
            // setGradeStatus is GRADED, POSTED or NEEDS_GRADING. Otherwise the text set by
            // setGrade stays.
            if (data != null && data.getGrade() != null && data.getGrade().getScore() != null &&
                    (gradeStatus == GradeStatus.GRADED || gradeStatus == GradeStatus.POSTED || gradeStatus == GradeStatus.NEEDS_GRADING)) {
                double gradeValue = data.getGrade().getScore();
                // Example: 87.46 becomes "87.5" and 90.0 becomes "90", because the digit after the
                // point is optional and the separator is not forced.
                DecimalFormat df = new DecimalFormat("#.#");
                df.setDecimalSeparatorAlwaysShown(false);
                String score = df.format(gradeValue);
                gradePillView.setGradeText(score);
            }
        }
    }

    /**
     * Returns the checkbox found in initViews3; it is null if the primary stub was absent then.
     */
    public BbKitCheckBox getCheckBox() {
        return checkBox;
    }

    @Override
    public boolean isPressed() {
        // Reports false whenever presses are disabled, so drawableStateChanged shows the normal
        // secondary text.
        return pressEnabled && super.isPressed();
    }

    /**
     * Acts only on the feedback icon found in initViews3, and does nothing when that icon was not
     * inflated.
     */
    public void setFeedbackVisibility(boolean visible) {
        if(feedbackView != null) {
            feedbackView.setVisibility(visible ? VISIBLE:GONE);
        }
    }

    /**
     * Only stored. It changes the pill's text at the next fillGradePill or fillData call, not now.
     */
    public void setGradeStatus(GradeStatus gradeStatus) {
        this.gradeStatus = gradeStatus;
    }

    /**
     * Enable or disable the press state of the item view.
     * When disabled, presses are ignored and the background is plain white.
     * @param pressEnabled whether the press state is enabled
     */
    public void setPressStateEnabled(boolean pressEnabled) {
        this.pressEnabled = pressEnabled;
        // Disabling replaces the background with a plain white ColorDrawable. Enabling restores
        // the one captured at construction, replacing any background set since.
        setBackground(pressEnabled ? defaultBackground : new ColorDrawable(AssessmentOverviewUtil.getColor(R.color.bbkit_white)));
    }

    /**
     * Update the primary text.
     *
     * @param text the primary text to display
     * @param isExempt whether the assessment is exempt
     */
    public void setPrimaryText(String text, boolean isExempt) {
        if (mPrimaryTextView != null) {
            // The exempt icon sits at the start side, so it follows layout direction. Its bounds
            // are set to a square of the configured size because relative compound drawables are
            // drawn with their own bounds. A non-exempt call passes null and zero padding, which
            // removes an icon left by an earlier call.
            Drawable exemptDrawable =
                    isExempt ? AssessmentOverviewUtil.getDrawable(getContext(), com.melnofen.android.assessmentoverview.R.drawable.bbassessment_accommodations_selector)
                            : null;
            if (exemptDrawable != null) {
                int dimen = AssessmentOverviewUtil.getDimensionPixelOffset(com.melnofen.android.assessmentoverview.R.dimen.bbassessment_overview_check_list_item_exempt_icon_size);
                exemptDrawable.setBounds(0, 0, dimen, dimen);
            }
            mPrimaryTextView.setCompoundDrawablePadding(isExempt ? AssessmentOverviewUtil.getDimensionPixelOffset(com.melnofen.android.assessmentoverview.R.dimen.bbassessment_overview_check_list_item_exempt_icon_padding) :
                            0);
            mPrimaryTextView.setCompoundDrawablesRelative(exemptDrawable, null, null , null);
            mPrimaryTextView.setText(text);
        }
    }

    /**
     * Update the secondary text view for press and no press.
     *
     * @param text                the text to display when not pressed
     * @param textWhenPress       the text to display when pressed
     */
    public void setSecondaryText(@Nullable CharSequence text, @Nullable CharSequence textWhenPress) {
        // Both forms are stored for drawableStateChanged, but only the normal text is shown now; a
        // null text turns off the press swap.
        secondaryText = text;
        pressedSecondaryText = textWhenPress;
        if (mSecondaryTextView != null){
            mSecondaryTextView.setText(text);
        }
    }
}
