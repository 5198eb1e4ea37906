/*
 * Builds the body and button bar of a course-removal confirmation modal and reacts to its buttons.
 * It has two layouts: a normal one with cancel and remove buttons, and a "not enough terms" notice
 * that has only an OK button. initContentLayout and initBottomLayout look up every view field, so
 * they must run before initView, updateView or updateLoadingState, which all use those fields.
 * updateView tries the term-limit notice first. Otherwise it resets to the default layout and
 * fills the title, attention header, body text and remove button from the curriculum type fixed at
 * construction and from the modal data. updateLoadingState toggles the remove button while a
 * request runs, and onClick either closes the modal or starts a removal state.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.font.BbTypefaceSpan;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bblearncourses.util.AptTextDisplayUtil;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData.AptCourseType;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseModalData;
import com.melnofen.android.bbstudentshared.util.ViewUtil;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;

import java.util.List;

/**
 * 这个类是显示删除提示信息的类
 */
public class AptCourseModalRemoveCourseHelper extends AptCourseModalHelper<AptCourseModalData> {
    /**
     * Holds the regular confirmation text; it is hidden and replaced by noEnoughTermsText when the
     * term-limit data reports too few terms.
     */
    private ViewGroup normalContentLayout;
    private BbTextView attentionHeaderText;
    private BbTextView titleText;
    private BbTextView contentText;
    private BbTextView coCoursesText;
    private BbTextView questionConfirmText;
    private ViewGroup normalBottomLayout;
    private BbTextView cancelButton;
    private BbTextView removeButton;
    private View removeButtonLine;
    /**
     * Shown only in the term-limit case, together with okButton, while normalContentLayout and
     * normalBottomLayout are hidden.
     */
    private BbTextView noEnoughTermsText;
    private BbTextView okButton;
    /**
     * Set once in the constructor; it chooses the title, whether the attention header can show,
     * which body wording is used and which removal state the remove button starts.
     */
    private AptCurriculumType curriculumType;

    /**
     * Uses COURSE as the curriculum type, so the generic removal title and the plain REMOVE state
     * apply.
     */
    public AptCourseModalRemoveCourseHelper(Context contexts) {
        this(contexts, AptCurriculumType.COURSE);
    }

    public AptCourseModalRemoveCourseHelper(Context context, AptCurriculumType curriculumType) {
        super(context);
        this.curriculumType = curriculumType;
    }

    /**
     * Puts the modal in the normal state: regular content and the cancel/remove bar are visible,
     * and the term-limit text and OK button are hidden. The views must already be assigned by both
     * init methods.
     */
    @Override
    public void initView() {
        normalContentLayout.setVisibility(View.VISIBLE);
        noEnoughTermsText.setVisibility(View.GONE);
        normalBottomLayout.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.GONE);
    }

    /**
     * Resolves the content views by id inside the inherited content layout; until this runs, these
     * fields stay null and every updater would fail on them.
     */
    @Override
    public void initContentLayout() {
        super.initContentLayout();
        ViewGroup contentLayout = getContentLayout();
        normalContentLayout = (ViewGroup) ViewUtil.findViewById(contentLayout, R.id.ll_normal_remove_course_content);
        attentionHeaderText = (BbTextView) ViewUtil.findViewById(contentLayout, R.id.apt_course_remove_attention_header);
        contentText = (BbTextView) ViewUtil.findViewById(contentLayout, R.id.apt_course_remove_content);
        titleText = (BbTextView) ViewUtil.findViewById(contentLayout, R.id.apt_course_remove_title);
        coCoursesText = (BbTextView) ViewUtil.findViewById(contentLayout, R.id.apt_course_remove_co_courses);
        questionConfirmText = (BbTextView) ViewUtil.findViewById(contentLayout, R.id.apt_course_remove_question_confirm);

        noEnoughTermsText = (BbTextView) ViewUtil.findViewById(contentLayout, R.id.tv_remove_course_with_no_enough_terms);
    }

    /**
     * Resolves the bottom bar views and makes this helper the click listener for cancel, remove
     * and OK, so all three buttons are handled in onClick.
     */
    @Override
    public void initBottomLayout() {
        super.initBottomLayout();
        ViewGroup bottomLayout = getBottomLayout();
        normalBottomLayout = (ViewGroup) ViewUtil.findViewById(bottomLayout, R.id.ll_normal_remove_course_bottom);
        cancelButton = (BbTextView) ViewUtil.findViewById(bottomLayout, R.id.apt_course_remove_course_cancel);
        removeButton = (BbTextView) ViewUtil.findViewById(bottomLayout, R.id.apt_course_remove_course);
        removeButtonLine = ViewUtil.findViewById(bottomLayout, R.id.apt_course_remove_course_line);

        okButton = (BbTextView) ViewUtil.findViewById(bottomLayout, R.id.apt_no_enough_bottom_button_ok);

        cancelButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);

        okButton.setOnClickListener(this);
    }

    /**
     * 展示刚刚恢复的default布局，即“确定删除Course，cancel，remove”的布局
     */
    private void showDefaultLayout() {
        // Turns back on the header, confirm question and separator line that the updaters or a
        // loading state may have hidden, so a reused modal does not keep the previous call's
        // visibility.
        attentionHeaderText.setVisibility(View.VISIBLE);
        coCoursesText.setVisibility(View.GONE);
        questionConfirmText.setVisibility(View.VISIBLE);
        removeButtonLine.setVisibility(View.VISIBLE);

        normalContentLayout.setVisibility(View.VISIBLE);
        noEnoughTermsText.setVisibility(View.GONE);

        normalBottomLayout.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.GONE);
    }

    /**
     * 更新标题
     */
    private void updateTitle() {
        // CLASS gets its own title; COURSE, SLOT_COURSE and any other type share the generic
        // course-removal title.
        switch (curriculumType) {
            case CLASS:
                titleText.setText(R.string.student_apt_common_button_remove_class);
                break;

            case COURSE:
            case SLOT_COURSE:
            default:
                titleText.setText(R.string.student_apt_course_registration_remove_title);
        }
    }

    /**
     * 更新attention header
     */
    private void updateAttentionHeader(AptCourseModalData aptCourseModalData) {
        // The header is always hidden for SLOT_COURSE. For program courses, the delay warning with
        // the estimated graduation term appears only when the grad change type is DELAY and the
        // plan is neither waitlisted nor pre-program. For non-program courses, the dependency
        // warning appears only when there are multiple rescheduled courses.
        boolean isApplyToProgram = aptCourseModalData.getAptCourseData().isApplyToProgram();
        // Two or more rescheduled courses count as multiple; one or none takes the single-course
        // branch.
        boolean hasMultipleCourses = CollectionUtil.size(aptCourseModalData.getReScheduledCourses()) > 1;
        // Made visible first, so a header hidden by an earlier call comes back, and only the
        // branches that set GONE hide it.
        attentionHeaderText.setVisibility(View.VISIBLE);

        if (curriculumType == AptCurriculumType.SLOT_COURSE) {
            attentionHeaderText.setVisibility(View.GONE);
        } else if (isApplyToProgram) {
            if (hasMultipleCourses) {
                // 有多个要删除的课程的情况
                if (aptCourseModalData.getGradChangeType() == AptCourseModalData.GradChangeType.DELAY && !isWaitlistOrPreProgram(aptCourseModalData.getAptAcademicPlanData())) {
                    // The multiple-course delay text gets the estimated graduation term as its
                    // format argument.
                    attentionHeaderText.setText(mContext.getString(R.string.student_apt_course_modal_alert_remove_course_will_delay_graduation, aptCourseModalData.getEstGradTerm()));
                } else {
                    // “remove multiple course will not delay graduate” state
                    attentionHeaderText.setText(mContext.getString(R.string.student_apt_course_modal_alert_remove_course_will_not_delay_graduation));
                }
            } else {
                // “remove a single course” state
                if (aptCourseModalData.getGradChangeType() == AptCourseModalData.GradChangeType.DELAY && !isWaitlistOrPreProgram(aptCourseModalData.getAptAcademicPlanData())) {
                    // A single program course uses the limited-offering wording, also formatted
                    // with the estimated graduation term.
                    attentionHeaderText.setText(mContext.getString(R.string.student_apt_course_registration_remove_limited_course_offering, aptCourseModalData.getEstGradTerm()));
                } else {
                    attentionHeaderText.setVisibility(View.GONE);
                }
            }
        } else {
            if (hasMultipleCourses) {
                // “remove a co and pre course” state
                attentionHeaderText.setText(mContext.getString(R.string.student_apt_course_modal_alert_remove_non_required_course_has_co_and_pre_dependencies));
            } else {
                // “remove a NonProgram single course” state
                attentionHeaderText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns false for a null plan, so a missing plan never suppresses the graduation delay
     * warning.
     */
    private static boolean isWaitlistOrPreProgram(AptAcademicPlanData data) {
        return data != null && (data.getEnrollStatusType() == AptAcademicPlanData.EnrollStatusType.WAITLIST
                || data.getEnrollStatusType() == AptAcademicPlanData.EnrollStatusType.PRE_PROGRAM);

    }

    /**
     * Returns the scheduled term of the first class whose course id equals courseId, skipping null
     * entries, null course data and null ids. It returns an empty string when the list is empty or
     * nothing matches, and the caller reads that as not found.
     */
    private static String findScheduledTermName(List<AptClassData> classes, String courseId) {
        if (!CollectionUtil.isEmpty(classes)) {
            for (AptClassData cls : classes) {
                if (cls != null && cls.getAptCourseData() != null && cls.getAptCourseData().getId() != null && cls.getAptCourseData().getId().equals(courseId)) {
                    return cls.getAptCourseData().getScheduledTermName();
                }
            }
        }
        return "";
    }

    /**
     * The body text takes one of three shapes. Program courses other than general electives, and
     * every slot course, get the term-specific alert and the drop question. Non-program removals
     * with at most one rescheduled course get a single-course alert and no question. Any other
     * case gets a generic description, a list of course names and a multi-course confirm question.
     */
    private void updateContentText(AptCourseModalData aptCourseModalData) {
        AptCourseData aptCourseData = aptCourseModalData.getAptCourseData();
        boolean isApplyToProgram = aptCourseData.isApplyToProgram();
        // Visibility is reset before branching, so each branch only changes what differs for its
        // case.
        questionConfirmText.setVisibility(View.VISIBLE);
        coCoursesText.setVisibility(View.GONE);
        if ((isApplyToProgram && aptCourseData.getAptCourseType() != AptCourseType.GENERAL_ELECTIVE) || curriculumType == AptCurriculumType.SLOT_COURSE) {
            // Fall back to the first rescheduled course's term when the course itself is not found
            String removeTerm = findScheduledTermName(aptCourseModalData.getReScheduledCourses(), aptCourseData.getId());
            // Every link in the chain is checked, so a null first entry or missing course data
            // leaves removeTerm as the empty string instead of throwing.
            if (StringUtil.isEmpty(removeTerm) && CollectionUtil.isNotEmpty(aptCourseModalData.getReScheduledCourses()) && aptCourseModalData.getReScheduledCourses().get(0) != null && aptCourseModalData.getReScheduledCourses().get(0).getAptCourseData() != null) {
                removeTerm = aptCourseModalData.getReScheduledCourses().get(0).getAptCourseData().getScheduledTermName();
            }
            // remove a single course having a program
            String removeContentWithProgramAlert = mContext.getString(R.string.student_apt_course_registration_remove_content_with_program_alert, aptCourseData.getName(), removeTerm);
            // 把<b>标签中的文字加粗
            Typeface typeface = BbFontTypeFaceUtil.getTypeFace(mContext, FontFamily.OPEN_SANS, FontStyle.BOLD);
            BbTypefaceSpan typefaceSpan = new BbTypefaceSpan("", typeface);
            BbSpannableStringUtil.TagAndSpanObject tagAndSpanObject = new BbSpannableStringUtil.TagAndSpanObject(
                    new BbSpannableStringUtil.TagPair("<b>", "</b>"), typefaceSpan);
            // The course name and term are already substituted into the message, and the tagged
            // segments are then given the bold span.
            SpannableString content = BbSpannableStringUtil.getString(removeContentWithProgramAlert,mContext, tagAndSpanObject);
            contentText.setText(content);
            questionConfirmText.setText(mContext.getString(R.string.student_apt_course_registration_modal_want_to_drop));
        } else {
            // Zero or one rescheduled course takes the single-course wording.
            if (CollectionUtil.size(aptCourseModalData.getReScheduledCourses()) <= 1) {
                // remove a single course under non-program mode
                String removeContentNonProgramAlert = mContext.getString(R.string.student_apt_course_registration_remove_content_non_program_alert, aptCourseData.getName());
                Typeface typeface = BbFontTypeFaceUtil.getTypeFace(mContext, FontFamily.OPEN_SANS, FontStyle.BOLD);
                BbTypefaceSpan typefaceSpan = new BbTypefaceSpan("", typeface);
                BbSpannableStringUtil.TagAndSpanObject tagAndSpanObject = new BbSpannableStringUtil.TagAndSpanObject(
                        new BbSpannableStringUtil.TagPair("<b>", "</b>"), typefaceSpan);
                SpannableString content = BbSpannableStringUtil.getString(removeContentNonProgramAlert, mContext, tagAndSpanObject);
                contentText.setText(content);
                // The single non-program case asks no separate question, so the confirm line is
                // hidden.
                questionConfirmText.setVisibility(View.GONE);
            } else {
                // remove multiple courses under non-program mode
                String removeContentNonProgramAlert = mContext.getString(R.string.student_apt_course_registration_remove_content_non_program_multiple_description);
                coCoursesText.setVisibility(View.VISIBLE);
                // Names are joined with a newline between entries but not after the last one; [A,
                // B, C] gives "A\nB\nC". A null entry adds no name but still gets its separator,
                // so [A, null, C] gives "A\n\nC".
                String courseNames = "";
                for (int i = 0; i < aptCourseModalData.getReScheduledCourses().size(); i++) {
                    if (aptCourseModalData.getReScheduledCourses().get(i) != null) {
                        courseNames += aptCourseModalData.getReScheduledCourses().get(i).getName();
                    }
                    if (i < aptCourseModalData.getReScheduledCourses().size() - 1) {
                        courseNames += "\n";
                    }
                }
                contentText.setText(removeContentNonProgramAlert);
                coCoursesText.setText(courseNames);
                questionConfirmText.setText(mContext.getString(R.string.student_apt_course_registration_remove_content_non_program_multiple_confirm));
            }
        }
    }

    /**
     * 更新remove button
     */
    private void updateRemoveButton() {
        // Every curriculum type uses the same button label.
        removeButton.setText(mContext.getResources().getString(R.string.student_apt_course_modal_remove_course_button_text));
    }

    /**
     * Null data is only logged, and the views keep whatever they showed before.
     */
    @Override
    public void updateView(AptCourseModalData aptCourseModalData) {
        if (aptCourseModalData == null) {
            Logr.warn(getClass().getSimpleName(), "aptCourseModalData is null");
            return;
        }

        // The term-limit check comes before the course-data check, so the notice can show even
        // without course data. It swaps in the max-years text and the OK-only bar, then returns
        // without touching the normal views.
        if (aptCourseModalData.getAptTermLimitData() != null && aptCourseModalData.getAptTermLimitData().isNoEnoughTerms()) {
            normalContentLayout.setVisibility(View.GONE);
            noEnoughTermsText.setVisibility(View.VISIBLE);
            noEnoughTermsText.setText(mContext.getString(R.string.student_apt_course_remove_term_limit_text, AptTextDisplayUtil.handleTextDisplay(aptCourseModalData.getAptTermLimitData().getMaxYearsAllowed())));

            normalBottomLayout.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            return;
        }

        // Past this point every updater reads getAptCourseData, so a null value stops here after
        // logging.
        if (aptCourseModalData.getAptCourseData() == null) {
            Logr.warn(getClass().getSimpleName(), "data is null");
            return;
        }
        // Resets to the default layout first, because the updaters only hide pieces and rely on
        // them starting visible.
        showDefaultLayout();

        // The texts are filled only when isLayoutValid accepts the content layout id; otherwise
        // the default layout shows whatever text it had before.
        if (isLayoutValid(getContentLayoutId())) {
            updateTitle();
            updateAttentionHeader(aptCourseModalData);
            updateContentText(aptCourseModalData);
            updateRemoveButton();
        }
    }

    /**
     * Does nothing unless isLayoutValid accepts the bottom layout id. During START and LOADING
     * only cancel stays visible. On LOADING_ERROR the single remaining button gets the
     * got-it-thanks label. On success or immediate data the remove button returns.
     */
    @Override
    public void updateLoadingState(AptBaseAnimatedDialog.ProgressLoadingType progressLoadingType) {
        if (!isLayoutValid(getBottomLayoutId())) {
            return;
        }
        switch (progressLoadingType) {
            case START:
            case LOADING:
                cancelButton.setText(R.string.student_apt_course_registration_modal_cancel);
                removeButton.setVisibility(View.GONE);
                removeButtonLine.setVisibility(View.GONE);

                break;
            case LOADING_ERROR:
                cancelButton.setText(R.string.student_apt_my_plan_modal_got_it_thanks);
                removeButton.setVisibility(View.GONE);
                removeButtonLine.setVisibility(View.GONE);

                break;
            case LOADING_SUCCESS:
            case LOADING_DATA_RIGHT_NOW:
                cancelButton.setText(R.string.student_apt_course_registration_modal_cancel);
                // The separator hidden during loading is not shown here; showDefaultLayout
                // restores it on the next updateView.
                removeButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getHeaderLayoutId() {
        // No header layout is supplied; -1 is returned instead of a resource id.
        return -1;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.apt_course_modal_remove_course_content_layout;
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.apt_course_modal_remove_course_bottom_layout;
    }

    /**
     * Cancel and OK both close the modal. Remove starts REMOVE_ELECTIVE_SLOT for slot courses and
     * REMOVE for COURSE, CLASS and any other type.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.apt_course_remove_course_cancel == viewId) {
            closeModal();
        } else if (R.id.apt_course_remove_course == viewId) {
            switch (curriculumType) {
                case SLOT_COURSE:
                    courseStateStart(AptCourseAnimatedDialog.CourseState.REMOVE_ELECTIVE_SLOT);
                    break;
                case COURSE:
                case CLASS:
                default:
                    courseStateStart(AptCourseAnimatedDialog.CourseState.REMOVE);
                    break;
            }
        }else if (R.id.apt_no_enough_bottom_button_ok == viewId){
            closeModal();
        }
    }
}
