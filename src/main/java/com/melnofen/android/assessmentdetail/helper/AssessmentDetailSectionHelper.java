/*
 * Builds the rows of an assessment detail screen from a list of detail items, inflating one
 * section view per item into a container and sending taps back to the owning fragment.
 * setSectionView clears the container, then for each item picks an icon, a title and optional
 * detail text and hands them to bindSectionView, which fills the row and adjusts its layout. Row
 * view ids are set to the item type's value, so onClick can tell rows apart without holding
 * references to them. isAnySettingAvailable decides whether a row is tappable for content
 * settings. The grading-criteria and learned-outcomes attributes are stored during binding and
 * read later in onClick, and the force-completion dialog is built lazily and picked up again after
 * recreation.
 */
package com.melnofen.android.assessmentdetail.helper;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptsAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItem;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItemType;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DueAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradeAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradingCriteriaAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcomesAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.TimedAttribute;
import com.melnofen.android.assessmentdetail.dialog.AssessmentCustomDialog;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.AssessmentAttributeUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

import java.util.Date;
import java.util.List;

public class AssessmentDetailSectionHelper implements View.OnClickListener {
    /**
     * Log tag used when isAnySettingAvailable catches an exception.
     */
    private static final String TAG = "AssessmentDetailSectionHelper";
    public final AssessmentDetailFragment fragment;
    public final LayoutInflater inflater;
    public final Resources resources;
    public final LinearLayout container;
    /**
     * Chooses participant-organization wording instead of student wording for the visibility rows.
     */
    public final boolean participantOrganization;

    /**
     * Assigned while the GRADING_CRITERIA row is bound and read again when that row is tapped;
     * stays null until such an item has been bound.
     */
    public GradingCriteriaAttribute gradingCriteriaAttribute;
    public LearnedOutcomesAttribute learnedOutcomesAttribute;

    /**
     * The fragment must already be attached to an activity, because getActivity() is dereferenced
     * here to obtain the inflater.
     */
    public AssessmentDetailSectionHelper(AssessmentDetailFragment fragment, LinearLayout container, boolean participantOrganization) {
        this.fragment = fragment;
        this.participantOrganization = participantOrganization;
        this.resources = fragment.getResources();
        this.container = container;
        this.inflater = fragment.getActivity().getLayoutInflater();
    }

    /**
     * Rebuilds every row from items; settings only decide which rows respond to taps.
     */
    public void setSectionView(List<DetailItem> items, List<ConfigureContentSettings> settings) {
        // Clearing first makes repeated calls replace the rows instead of appending a second set.
        container.removeAllViews();

        // A null or empty list leaves the container empty.
        if (!CollectionUtil.isNotEmpty(items)) {
            return;
        }

        DetailItemType type;
        String title = "";
        String detail = "";
        boolean showGearIcon;

        for (DetailItem item : items) {
            // Null items and items without a type are skipped and produce no row.
            if (item == null || item.getType() == null) {
                continue;
            }

            type = item.getType();
            // iconId stays 0 for the DUE branch, which builds its own row, so the shared row code
            // after the switch does not run for it.
            int iconId = 0;
            // detail is reset for each item because several cases never assign it, and text from a
            // previous item would otherwise carry over.
            detail = "";
            // Cases that do not set showGearIcon, such as grading criteria and forced completion,
            // keep this true, so their rows are clickable.
            showGearIcon = true;
            switch (type) {
                case DUE:
                // default shares the DUE branch, so any type not listed below is handled as a due
                // item and its attribute is cast to DueAttribute.
                default:
                    // Computed before the due time check, but it is only used when a row is
                    // actually added.
                    showGearIcon = isAnySettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DUE_DATE, settings);

                    DueAttribute dueAttribute = (DueAttribute) item.getAttribute();
                    long dueTime = dueAttribute.getDueTime();

                    // A due time of Long.MAX_VALUE means there is no due date, and no row is added
                    // for the item.
                    if (dueTime >= Long.MAX_VALUE) {
                        continue;
                    }

                    // Inflated with attachToRoot false and then added explicitly, so the row is
                    // appended at the end of the container in list order.
                    View dueDateSectionView = inflater.inflate(R.layout.bbassessment_detail_inc_section_view, container, false);
                    container.addView(dueDateSectionView);

                    // These assign the public fields, so after the loop they refer to the views of
                    // the last due row that was built.
                    iconView = (BbKitTintImageView) dueDateSectionView.findViewById(R.id.icon);
                    titleView = (BbKitTextView) dueDateSectionView.findViewById(R.id.title);
                    detailView = (BbKitTextView) dueDateSectionView.findViewById(R.id.detail);
                    detailView.setFontStyle(BbKitFontStyle.REGULAR);

                    AssessmentAttribute.State state = dueAttribute.getDueStatus();
                    Date deadline = new Date(dueAttribute.getDueTime());
                    // The first string is shown on screen; the second is used only for the content
                    // descriptions below.
                    String stringDate = DateFormatUtil.getDateTimeStringFromDate(deadline, dueDateSectionView.getResources());
                    String axString = DateFormatUtil.getAxDateTimeStringFromDate(deadline, dueDateSectionView.getResources());
                    String stringState = AssessmentAttributeUtil.getStringByAssessmentState(state, AssessmentResUtil.getResources());
                    // The state label becomes the title for the listed states; the default branch
                    // replaces it with the due date.
                    title = stringState;

                    // For these states the title shows the state and the due date moves into the
                    // detail text. For every other state the due date itself is the title.
                    switch (state) {
                        case ASSESSMENT_STATE_MISSED:
                        case ASSESSMENT_STATE_PAST_DUE:
                        case ASSESSMENT_STATE_DRAFT_SAVED:
                        case ASSESSMENT_STATE_NEW:
                        case ASSESSMENT_STATE_SUBMITTED_LATE:
                            // Missed and past-due states also get a warning icon and red detail
                            // text, on top of the shared handling below.
                            if (state == AssessmentAttribute.State.ASSESSMENT_STATE_MISSED
                                    || state == AssessmentAttribute.State.ASSESSMENT_STATE_PAST_DUE) {
                                @ColorInt int red = resources.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ax_red);
                                iconView.setWarning(true);
                                detailView.setTextColor(red);
                            }
                            // When the due-date accommodation is enabled, no restriction text is
                            // added. Otherwise an enforced due date takes precedence over the
                            // prohibit-new-attempts flag.
                            if (!dueAttribute.enableDueDateAccommodation()) {
                                if (dueAttribute.IsDueDateEnforced()) {
                                    detail = "\u2022\t\tYou can't submit work after the due date.\n\u2022\t\tYou can't make a new submission attempt after due date.";
                                } else if (dueAttribute.IsProhibitNewAttempts()) {
                                    detail = "You can't make a new submission attempt after due date.";
                                }
                            }
                            // The due-date line goes first, followed by a newline and any
                            // restriction text. The result is never empty, so bindSectionView
                            // always shows the detail view for these states.
                            detail = AssessmentResUtil.getString(R.string.bbassessment_detail_due_date_due, stringDate) + "\n" + detail;
                            // The description goes on the detail view here and on the title view
                            // in the default branch, matching whichever view shows the date.
                            detailView.setContentDescription(AssessmentResUtil.getString(R.string.bbassessment_detail_due_date_due, axString));
                            break;
                        default:
                            title = AssessmentResUtil.getString(R.string.bbassessment_detail_due_date_due, stringDate);
                            titleView.setContentDescription(AssessmentResUtil.getString(R.string.bbassessment_detail_due_date_due, axString));
                            // With no restriction flags set, detail stays empty, and
                            // bindSectionView hides the detail view and centres the icon.
                            if (!dueAttribute.enableDueDateAccommodation()) {
                                if (dueAttribute.IsDueDateEnforced()) {
                                    detail = "\u2022\t\tYou can't submit work after the due date.\n\u2022\t\tYou can't make a new submission attempt after due date.";
                                } else if (dueAttribute.IsProhibitNewAttempts()) {
                                    detail = "\u2022You can't make a new submission attempt after due date.";
                                }
                            }
                            break;
                    }

                    bindSectionView(dueDateSectionView, R.drawable.bbassessment_detail_section_due_date, title, detail);

                    if (showGearIcon) {
                        // The id is set only for clickable due rows. It is the value onClick
                        // compares against to open content settings.
                        dueDateSectionView.setId(DetailItemType.DUE.value());
                        dueDateSectionView.setOnClickListener(this);
                    }

                    // Skips the shared row code after the switch, because this row has already
                    // been added and bound.
                    continue;
                case ATTEMPTS:
                    iconId = R.drawable.bbassessment_detail_section_attempts_left;
                    AttemptsAttribute attemptsAttr = (AttemptsAttribute) item.getAttribute();
                    int available = attemptsAttr.getAvailableCount();
                    // Integer.MAX_VALUE marks unlimited attempts; for example, an available count
                    // of 3 picks the plural form for 3 and shows 3.
                    if (available < Integer.MAX_VALUE) {
                        title = resources.getQuantityString(R.plurals.bbassessment_detail_attempt_available, available, available);
                    } else {
                        title = AssessmentResUtil.getString(R.string.bbassessment_detail_unlimited_attempts);
                    }
                    // The attempts row is clickable only when the attempts settings group is
                    // available.
                    showGearIcon = isAnySettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_ATTEMPTS, settings);
                    break;
                case NO_LATE_SUBMISSIONS:
                    iconId = R.drawable.bbassessment_detail_section_late_submissions_accepted_no;
                    title = AssessmentResUtil.getString(R.string.bbassessment_detail_no_late_submissions);
                    showGearIcon = false;
                    break;
                case LATE_SUBMISSIONS_ACCEPTED:
                    iconId = R.drawable.bbassessment_detail_section_late_submissions_accepted;
                    title = AssessmentResUtil.getString(R.string.bbassessment_detail_late_submissions_accepted);
                    showGearIcon = false;
                    break;
                case MAXIMUM_POINTS:
                    iconId = R.drawable.bbassessment_max_point;
                    GradeAttribute mpAttr = (GradeAttribute) item.getAttribute();
                    double maxScore = mpAttr.getGrade();
                    // The plural quantity is the score truncated to an int, while the number shown
                    // is formatted from the double; for example, 2.5 selects the plural form for 2
                    // but displays the formatted 2.5.
                    title = AssessmentResUtil.getQuantityString(R.plurals.bbassessment_detail_maximum_grade, (int) maxScore, NumberFormatUtil.formatScore(maxScore));
                    showGearIcon = isAnySettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_MAX_POINTS_EDITABLE, settings);
                    // The row is clickable if either the editable or the non-editable max-points
                    // option is available.
                    if (!showGearIcon) {
                        showGearIcon = isAnySettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_MAX_POINTS_NON_EDITABLE, settings);
                    }
                    break;
                case TIMED_ASSESSMENT:
                    iconId = R.drawable.bbassessment_timed;
                    TimedAttribute timedAttr = (TimedAttribute) item.getAttribute();
                    title = AssessmentResUtil.getString(R.string.bbassessment_detail_timed, timedAttr.getTimeLimited());
                    if (timedAttr.isAutoSubmitted()) {
                        detail = AssessmentResUtil.getString(R.string.bbassessment_detail_timed_tip_auto_submit);
                    }
                    showGearIcon = false;
                    break;
                case GRADING_CRITERIA:
                    iconId = R.drawable.bbassessment_detail_section_criteria;
                    // Kept so that onClick can pass the criteria id when this row is tapped.
                    gradingCriteriaAttribute = (GradingCriteriaAttribute) item.getAttribute();
                    title = AssessmentResUtil.getString(R.string.bbassessment_detail_grading_criteria);
                    detail = AssessmentResUtil.getString(R.string.bbassessment_detail_tap_for_more_detail);
                    break;
                case LEARNED_OUTCOMES:
                    iconId = R.drawable.bbassessment_detail_section_learned_outcomes;
                    learnedOutcomesAttribute = (LearnedOutcomesAttribute) item.getAttribute();
                    // A null outcome list counts as zero outcomes for the plural title.
                    int outcomeCount = 0;
                    if (learnedOutcomesAttribute.getOutcomes() != null) {
                        outcomeCount = learnedOutcomesAttribute.getOutcomes().size();
                    }
                    title = resources.getQuantityString(R.plurals.bbassessment_detail_learned_outcome, outcomeCount, outcomeCount);
                    detail = AssessmentResUtil.getString(R.string.bbassessment_detail_tap_for_more_detail);
                    break;
                case HIDDEN_FROM_STUDENTS:
                    iconId = R.drawable.bbassessment_invisible;
                    title = AssessmentResUtil.getString(participantOrganization ?
                            R.string.bbassessment_detail_invisible_to_participant_organization : R.string.bbassessment_detail_invisible_to_student);
                    showGearIcon = isAnySettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_VISIBILITY, settings);
                    break;
                case VISIBLE_TO_STUDENTS:
                    iconId = R.drawable.bbassessment_visible;
                    title = AssessmentResUtil.getString(participantOrganization ?
                            R.string.bbassessment_detail_visible_to_participant_organization : R.string.bbassessment_detail_visible_to_student);
                    showGearIcon = isAnySettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_VISIBILITY, settings);
                    break;
                case NOT_AVAILABLE_TO_STUDENTS:
                    iconId = R.drawable.bbassessment_invisible;
                    title = AssessmentResUtil.getString(participantOrganization ?
                            R.string.bbassessment_detail_not_available_to_participant_organization : R.string.bbassessment_detail_not_available_to_student);
                    showGearIcon = isAnySettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_VISIBILITY, settings);
                    break;
                case ACCESS_CODE_REQUIRED:
                    iconId = R.drawable.bbassessment_detail_access_code_required;
                    title = AssessmentResUtil.getString(R.string.bbassessment_detail_access_code_required_title);
                    showGearIcon = false;
                    break;
                case FORCE_COMPLETED:
                    iconId = R.drawable.bbassessment_detail_section_forced_completion;
                    title = AssessmentResUtil.getString(R.string.bbassessment_detail_forced_completion);
                    detail = AssessmentResUtil.getString(R.string.bbassessment_detail_tap_for_more_detail);
                    break;
                case PROCTORED_ASSESSMENT:
                    iconId = R.drawable.bbassessment_proctor_assignment;
                    title = AssessmentResUtil.getString(R.string.bbassessment_detail_proctored_title);
                    showGearIcon = false;
                    break;
            }

            // Every listed case except DUE sets a drawable id, so this builds the row for all of
            // them. Resource ids are positive, which is why 0 can mean no row.
            if (iconId > 0) {
                View sectionView = inflater.inflate(R.layout.bbassessment_detail_inc_section_view, container, false);
                container.addView(sectionView);
                // The id is set even when the row is not clickable; onClick dispatches on it.
                sectionView.setId(item.getType().value());

                if (showGearIcon) {
                    sectionView.setOnClickListener(this);
                }

                bindSectionView(sectionView, iconId, title, detail);

                // Timed rows use the regular font for their detail text, the same way due rows set
                // it before binding.
                if (item.getType() == DetailItemType.TIMED_ASSESSMENT) {
                    BbKitTextView detailTextView = (BbKitTextView) sectionView.findViewById(R.id.detail);
                    detailTextView.setFontStyle(BbKitFontStyle.REGULAR);
                }
            }
        }
    }

    /**
     * Reassigned for each due row built in setSectionView.
     */
    public BbKitTextView titleView;
    public BbKitTextView detailView;
    public BbKitTintImageView iconView;
    /**
     * Created on first tap by createDialog, or adopted from the fragment manager in
     * onRestoreFromSaveInstanceState.
     */
    public AssessmentCustomDialog forceCompleteDialog;

    /**
     * When detail is non-empty, shows it and sets the icon's top margin. Otherwise it hides the
     * detail view, applies equal top and bottom padding, and centres the icon vertically. The
     * icon's layout params must be RelativeLayout params because of the cast below.
     */
    public static void bindSectionView(View sectionView, @DrawableRes int iconId, String title, String detail) {
        BbKitTextView titleTextView = (BbKitTextView) sectionView.findViewById(R.id.title);
        BbKitTextView detailTextView = (BbKitTextView) sectionView.findViewById(R.id.detail);
        ImageView iconTextView = (ImageView) sectionView.findViewById(R.id.icon);

        iconTextView.setImageResource(iconId);
        titleTextView.setText(title);
        if (!StringUtil.isEmpty(detail)) {
            detailTextView.setVisibility(View.VISIBLE);
            detailTextView.setText(detail);
            AssessmentUiUtil.setTopMargin(iconTextView, sectionView.getResources().getDimensionPixelOffset(R.dimen.bbassessment_icon_margin_top));
        } else {
            detailTextView.setVisibility(View.GONE);
            int padding = sectionView.getResources().getDimensionPixelOffset(R.dimen.bbassessment_detail_section_view_padding_vertical);
            // Only the vertical padding changes; the left and right padding from the layout are
            // kept.
            sectionView.setPadding(sectionView.getPaddingLeft(),
                    padding,
                    sectionView.getPaddingRight(),
                    padding);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconTextView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconTextView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Dispatches on the row id set in setSectionView. Ids that match none of the branches do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == DetailItemType.FORCE_COMPLETED.value()) {
            createDialog();
            // createDialog reuses an existing instance, so repeated taps show the same dialog.
            forceCompleteDialog.show();
        } else if (v.getId() == DetailItemType.GRADING_CRITERIA.value()) {
            // Uses the attribute stored when the grading-criteria row was bound.
            fragment.startCriteriaComponent(gradingCriteriaAttribute.getCriteriaId());
        } else if (v.getId() == DetailItemType.LEARNED_OUTCOMES.value()) {
            fragment.startLearnedOutcomeComponent(learnedOutcomesAttribute.getOutcomes());
        } else if (v.getId() == DetailItemType.DUE.value() ||
                v.getId() == DetailItemType.ATTEMPTS.value() ||
                v.getId() == DetailItemType.MAXIMUM_POINTS.value() ||
                v.getId() == DetailItemType.VISIBLE_TO_STUDENTS.value() ||
                v.getId() == DetailItemType.NOT_AVAILABLE_TO_STUDENTS.value() ||
                v.getId() == DetailItemType.HIDDEN_FROM_STUDENTS.value()) {
            // Due, attempts, max-points and the three visibility rows all open the same content
            // settings screen.
            fragment.startContentSettingsComponent();
        }
    }

    /**
     * Builds the dialog only once. The tag it is given is the same one
     * onRestoreFromSaveInstanceState looks up, which is how a recreated dialog is found again.
     */
    private void createDialog() {
        if (forceCompleteDialog == null) {
            forceCompleteDialog =
                    new AssessmentCustomDialog.Builder(fragment, "DIALOG_DETAIL_FORCE_COMPLETE", null)
                            .setTitle(AssessmentResUtil.getString(R.string.bbassessment_detail_forced_completion_dialog_title))
                            .setMsg(AssessmentResUtil.getString(R.string.bbassessment_detail_forced_completion_dialog_body))
                            .setPrimaryButton(R.string.bbassessment_detail_forced_completion_dialog_close)
                            .setDefaultListener(true)
                            .build();
        }
    }

    /**
     * Does not read the bundle; it looks for an existing force-completion dialog in the fragment
     * manager by its tag.
     */
    public void onRestoreFromSaveInstanceState(Bundle savedInstanceState) {
        FragmentManager fm = fragment.getFragmentManager();

        // Look up fragment obj.
        Fragment fc = fm.findFragmentByTag("DIALOG_DETAIL_FORCE_COMPLETE");

        // If the dialog was found, reset it as it has been recreated.
        if (fc != null) {
            // Adopting the found instance stops createDialog from building a second dialog for the
            // same tag.
            forceCompleteDialog = (AssessmentCustomDialog) fc;
            // The dialog is given the current fragment and tag again, with itself set as the alert
            // listener.
            forceCompleteDialog.reset(fragment, "DIALOG_DETAIL_FORCE_COMPLETE", null);
            forceCompleteDialog.setAlertDialogListener(forceCompleteDialog);
        }
    }

    /**
     * Returns false for students without checking settings. Otherwise returns true as soon as any
     * entry reports the option available, and false for a null list, no match, or an exception.
     */
    public static boolean isAnySettingAvailable(ConfigureContentSettings.SettingsGroupOptions option, List<ConfigureContentSettings> settings) {
        if (CommonUtil.isStudent()) {
            return false;
        }

        try {
            if (settings != null) {
                for (ConfigureContentSettings perSettings : settings) {
                    if (perSettings.isGroupOptionAvailable(option)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the settings entries is logged and the method falls through to
            // return false, so the row is not clickable.
            Logr.error(TAG, "Exception caught", e);
        }

        return false;
    }
}
