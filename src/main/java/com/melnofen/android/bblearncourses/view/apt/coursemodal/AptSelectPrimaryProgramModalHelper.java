/*
 * Drives a confirmation modal for choosing a primary academic program, reusing the remove-course
 * content and bottom layouts and their view ids. initContentLayout and initBottomLayout cache the
 * views and must run before updateView or updateLoadingState, which use those fields without null
 * checks. updateView resets visibility, sets the title, builds a bold-formatted alert from the
 * plan data and relabels the confirm button. A confirm tap sends the UPDATE state to the
 * registered listener and a cancel tap closes the modal, while updateLoadingState swaps the bottom
 * buttons as a request moves through its loading states.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.font.BbTypefaceSpan;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.util.ViewUtil;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogModalHelper;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogModalHelper.OnModalInnerListener;

/**
 * The modal takes an AptAcademicPlanData and reports to an OnAptSelectPrimaryProgramListener, the
 * listener type held in mModalListener.
 */
public class AptSelectPrimaryProgramModalHelper extends AptBaseAnimatedDialogModalHelper<AptAcademicPlanData, AptSelectPrimaryProgramModalHelper.OnAptSelectPrimaryProgramListener> {

    /**
     * Sentinel that isLayoutValid rejects; getHeaderLayoutId returns it to mark the modal as
     * having no header layout.
     */
    public static final int INVALID_LAYOUT_ID = -1;

    private BbTextView attentionHeader;
    private BbTextView titleView;
    private BbTextView contentView;
    private BbTextView coCoursesView;
    private BbTextView questionView;
    private BbTextView cancelButton;
    private BbTextView removeButton;
    private View lineView;


    public AptSelectPrimaryProgramModalHelper(final Context context) {
        super(context);
    }

    @Override
    public void updateView(AptAcademicPlanData data) {
        // Null data is logged and ignored, so the views keep whatever they showed before.
        if (null == data) {
            Logr.warn(getClass().getSimpleName(), "data is null");
            return;
        }
        // Runs on every update so that lineView, which updateLoadingState hides during loading and
        // error, comes back for new data.
        applyVisibility();
        if (isLayoutValid(getContentLayoutId())) {
            setTitleText();
            populateContent(data);
            setConfirmButtonText();
        }
    }

    /**
     * Builds the program label from the name and sub-name, formats it into one of two alert
     * strings and puts the result in contentView.
     */
    private void populateContent(AptAcademicPlanData academicPlanData)
    {
        questionView.setVisibility(View.VISIBLE);
        coCoursesView.setVisibility(View.GONE);
        String programName = "";
        if(academicPlanData != null)
        {
            String name = academicPlanData.getName();
            programName = academicPlanData.getSubName();
            // Both parts present gives "name - subName", for example "Biology" and "Minor" give
            // "Biology - Minor"; if only one is present it is used alone, and if neither is
            // present the label stays empty.
            if(StringUtil.isEmpty(programName) || StringUtil.isEmpty(name))
            {
                if(StringUtil.isEmpty(name))
                {
                    programName = StringUtil.isNotEmpty(programName) ? programName : "";
                }
                else
                {
                    programName = name;
                }
            }
            else
            {
                programName = name + " - " + programName;
            }
        }
        String alertText = "";
        // Waitlisted and pre-program plans use the alert variant that takes only the program name,
        // and every other status also passes the graduation term name.
        if(academicPlanData.getEnrollStatusType() == AptAcademicPlanData.EnrollStatusType.WAITLIST ||
                academicPlanData.getEnrollStatusType() == AptAcademicPlanData.EnrollStatusType.PRE_PROGRAM)
        {
            alertText = mContext.getString(R.string.student_apt_course_registration_select_primary_program_alert_without_graduation_date, programName);
        }
        else
        {
            alertText = mContext.getString(R.string.student_apt_course_registration_select_primary_program_alert, programName, academicPlanData.getGraduateTermName());
        }
        // Text between <b> and </b> tags in the formatted alert gets a bold Open Sans typeface
        // span.
        Typeface typeface = BbFontTypeFaceUtil.getTypeFace(mContext, FontFamily.OPEN_SANS, FontStyle.BOLD);
        BbSpannableStringUtil.TagAndSpanObject tagAndSpanObject = new BbSpannableStringUtil.TagAndSpanObject(new BbSpannableStringUtil.TagPair("<b>", "</b>"), new BbTypefaceSpan("", typeface));
        SpannableString spannableString = BbSpannableStringUtil.getString(alertText, mContext, tagAndSpanObject);
        contentView.setText(spannableString);
        questionView.setText(R.string.student_apt_course_registration_select_primary_program_ques);
    }

    private void setConfirmButtonText()
    {
        // The remove-course button from the shared layout serves as the confirm button, so only
        // its label changes here.
        removeButton.setText(R.string.student_apt_course_registration_select_primary_program_btn_text);
    }

    /**
     * Empty because getHeaderLayoutId returns INVALID_LAYOUT_ID, so there are no header views to
     * bind.
     */
    @Override
    public void initHeaderLayout() {

    }

    @Override
    public void initContentLayout() {
        final ViewGroup contentLayout = getContentLayout();
        // attentionHeader and coCoursesView are cached only so that applyVisibility and
        // populateContent can hide them.
        attentionHeader = ViewUtil.findViewById(contentLayout, R.id.apt_course_remove_attention_header);
        contentView = ViewUtil.findViewById(contentLayout, R.id.apt_course_remove_content);
        titleView = ViewUtil.findViewById(contentLayout, R.id.apt_course_remove_title);
        coCoursesView = ViewUtil.findViewById(contentLayout, R.id.apt_course_remove_co_courses);
        questionView = ViewUtil.findViewById(contentLayout, R.id.apt_course_remove_question_confirm);
    }

    @Override
    public void initBottomLayout() {
        final ViewGroup bottomLayout = getBottomLayout();
        cancelButton = ViewUtil.findViewById(bottomLayout, R.id.apt_course_remove_course_cancel);
        removeButton = ViewUtil.findViewById(bottomLayout, R.id.apt_course_remove_course);
        lineView = ViewUtil.findViewById(bottomLayout, R.id.apt_course_remove_course_line);
        // This helper is the click listener for both buttons, and onClick tells them apart by view
        // id.
        cancelButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
    }


    @Override
    protected boolean isLayoutValid(int layoutId) {
        return INVALID_LAYOUT_ID != layoutId;
    }

    private void applyVisibility() {
        attentionHeader.setVisibility(View.GONE);
        coCoursesView.setVisibility(View.GONE);
        questionView.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
    }

    private void setTitleText() {
        titleView.setText(R.string.student_apt_course_registration_select_primary_program_title);
    }

    @Override
    protected void setTextAndVisibility(TextView textView, String text) {
        // A text that StringUtil.isEmpty reports as empty hides the view instead of leaving a
        // blank line.
        if (StringUtil.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @Override
    public int getHeaderLayoutId() {
        return INVALID_LAYOUT_ID;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.apt_course_modal_remove_course_content_layout;
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.apt_course_modal_remove_course_bottom_layout;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.apt_course_remove_course_cancel == id) {
            // Cancel only closes the modal and tells the listener nothing.
            closeModal();
        } else if (R.id.apt_course_remove_course == id) {
            selectPrimaryProgramStateStart(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState.UPDATE);
        }
    }

    @Override
    public void updateLoadingState(AptBaseAnimatedDialog.ProgressLoadingType loadingType) {
        // Returns early only when the bottom layout id is the sentinel, which prevents touching
        // buttons that were never bound.
        if (!isLayoutValid(getBottomLayoutId())) {
            return;
        }
        switch (loadingType) {
            // While a request is starting or running, only a cancel button is shown and the
            // divider is hidden with the confirm button.
            case START:
            case LOADING:
                cancelButton.setText(R.string.student_apt_course_registration_modal_cancel);
                removeButton.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                break;
            case LOADING_ERROR:
                // On error the single remaining button carries the got-it-thanks label, but a tap
                // still runs closeModal through onClick.
                cancelButton.setText(R.string.student_apt_my_plan_modal_got_it_thanks);
                removeButton.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                break;
            case LOADING_SUCCESS:
            case LOADING_DATA_RIGHT_NOW:
                // This restores the confirm button but leaves lineView as it is; applyVisibility
                // in updateView makes the divider visible again.
                cancelButton.setText(R.string.student_apt_course_registration_modal_cancel);
                removeButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    protected final void selectPrimaryProgramStateStart(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState actionState) {
        // With no listener registered, the state change is dropped silently; the success and error
        // forwarders below follow the same rule.
        if (null != mModalListener) {
            mModalListener.onInnerSelectPrimaryProgramStateStart(actionState);
        }
    }

    protected void selectPrimaryProgramStateSuccess(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState actionState) {
        if (null != mModalListener) {
            mModalListener.onInnerPrimaryProgramStateCompleted(actionState);
        }
    }

    protected void selectPrimaryProgramStateError(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState actionState, int errorCode) {
        if (null != mModalListener) {
            mModalListener.onInnerPrimaryProgramStateError(actionState, errorCode);
        }
    }

    /**
     * Callbacks for the phases of a primary-program update, each carrying the state that triggered
     * it; the error callback also gets a numeric error code.
     */
    public interface OnAptSelectPrimaryProgramListener extends AptBaseAnimatedDialogModalHelper.OnModalInnerListener {

        void onInnerSelectPrimaryProgramStateStart(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState actionState);

        void onInnerPrimaryProgramStateCompleted(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState actionState);

        void onInnerPrimaryProgramStateError(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState actionState, int errorCode);
    }
}
