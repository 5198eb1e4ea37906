package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melnofen.android.assessmentfeedback.AssessmentFeedbackFragment;
import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.pushnotificationsetting.ui.due_date_reminder.DueDateReminderSettingsActivity;
import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterDialog;
import com.melnofen.android.bbcoursecalendar.editschedule.CalendarEditScheduleBottomSheet;
import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;
import com.melnofen.android.bbcoursecalendar.model.schedule.ScheduleItemModel;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.UltraCreateDiscussionDialog;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionDialogHelper;
import com.melnofen.mobile.android.bbkit.util.BbKitPatternUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditablePillView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Text watcher chosen by case number; target is the screen whose field is watched. Each case acts
 * once the text has changed.
 */
public final class FragmentTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public FragmentTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String query = editable == null ? "" : editable.toString().trim().toLowerCase(Locale.getDefault());
        switch (kind) {
            case 0: {
                // Feedback screen: Save is enabled once the typed feedback differs from the feedback loaded.
                AssessmentFeedbackFragment fragment = (AssessmentFeedbackFragment) target;
                String loaded = fragment.feedbackText == null ? "" : fragment.feedbackText;
                fragment.saveButton.setEnabled(editable != null && !loaded.equals(editable.toString()));
                return;
            }
            case 1:
                // Assessment password dialog: OK is enabled only while a password is typed.
                ((AssessmentSubmissionDialogHelper) target).passwordDialog.getPositiveButton().setEnabled(editable != null && editable.length() > 0);
                return;
            case 2: {
                // Editable grade pill: while the score is edited, the typed score is held to the grade's input
                // format (its characters and digits).
                BbKitEditablePillView pill = (BbKitEditablePillView) target;
                if (!pill.editing || editable == null) {
                    return;
                }
                String formatted = BbKitPatternUtil.getFormatText(pill.gradeFormatter, editable.toString());
                if (!formatted.equals(editable.toString())) {
                    editable.replace(0, editable.length(), formatted);
                }
                return;
            }
            case 3: {
                // Edit-schedule sheet: only schedules whose title holds the query are listed.
                CalendarEditScheduleBottomSheet sheet = (CalendarEditScheduleBottomSheet) target;
                if (sheet.scheduleItems == null) {
                    return;
                }
                List<ScheduleItemModel> shown = new ArrayList<>();
                for (ScheduleItemModel item : sheet.scheduleItems) {
                    if (query.isEmpty() || (item.getTitle() != null
                            && item.getTitle().toLowerCase(Locale.getDefault()).contains(query))) {
                        shown.add(item);
                    }
                }
                sheet.adapter.updateData(shown);
                return;
            }
            case 4: {
                // Calendar filter: only calendars whose title holds the query are listed; the
                // select-all box follows the rows shown.
                CourseCalendarFilterDialog dialog = (CourseCalendarFilterDialog) target;
                if (dialog.calendarModels == null) {
                    return;
                }
                List<CalendarsModel> shown = new ArrayList<>();
                for (CalendarsModel model : dialog.calendarModels) {
                    if (query.isEmpty() || (model.getTitle() != null
                            && model.getTitle().toLowerCase(Locale.getDefault()).contains(query))) {
                        shown.add(model);
                    }
                }
                dialog.mAdapter.filterItems = shown;
                dialog.mAdapter.notifyDataSetChanged();
                dialog.mAdapter.updateSelectAllState();
                return;
            }
            case 5: {
                // Course content search: the clear button shows while a search is typed, and only items whose
                // title holds the query are listed.
                CourseContentFragment fragment = (CourseContentFragment) target;
                fragment.clearContainer.setVisibility(query.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                ((CourseContentPresenter) fragment.mPresenter).updateFilterList(query);
                return;
            }
            case 6:
                // Due date reminder screen: the typed interval is checked as it changes, showing
                // or hiding the error message.
                ((DueDateReminderSettingsPresenter) DueDateReminderSettingsActivity.presenterOf((DueDateReminderSettingsActivity) target)).getRemindIntervalValue();
                return;
            case 10:
                // Create-discussion dialog: the send button follows the title.
                UltraCreateDiscussionDialog.updateSendButton((UltraCreateDiscussionDialog) target, "");
                return;
            default:
                return;
        }
    }
}
