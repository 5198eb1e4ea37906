/*
 * Fills the message of a custom alert dialog with a bulleted list built from the criteria of the
 * first adaptive release rule in the settings. When the dialog's view is attached, onViewAttached
 * turns each criterion into a localized sentence through the fragment's getString and
 * formatTimestamp, wraps it with createBulletedText, and joins the bullets with blank lines. A
 * criterion with no grade column name, or an empty criteria list, leaves only a contact-instructor
 * bullet. The fragment and settings are fixed at construction and are only read.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteria;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteriaType;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.List;

public final class AvailabilityDialogListener implements BbKitAlertDialog.CustomViewStateChangeListener {
    public final ConditionalAvailabilitySettings settings;
    public final CourseContentFragment fragment;

    public AvailabilityDialogListener(CourseContentFragment courseContentFragment, ConditionalAvailabilitySettings settings) {
        this.fragment = courseContentFragment;
        this.settings = settings;
    }

    @Override
    public final void onViewAttached(View view) {
        // The attached view must contain this message TextView; findViewById returns null
        // otherwise, and the setText call at the end would then fail.
        TextView textView = (TextView) view.findViewById(R.id.content_not_available_dialog_message);
        ConditionalAvailabilitySettings conditionalAvailabilitySettings = this.settings;
        CourseContentFragment courseContentFragment = this.fragment;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Only the first adaptive release rule is read, so the rule list must hold at least one
        // entry or get(0) throws.
        List<LearningModuleCriteria> criteria = conditionalAvailabilitySettings.getLearningModuleAdaptiveRules().getAdaptiveReleaseRules().get(0).getCriteria();
        if (criteria.size() > 0) {
            // once a criterion lacks a grade column, only the "contact instructor" text is shown
            boolean contactInstructor = false;
            // Each pass builds at most one sentence in string; it stays null for types the switch
            // does not handle, and null or empty text is skipped below.
            for (int i = 0; i < criteria.size(); i++) {
                LearningModuleCriteria learningModuleCriteria = criteria.get(i);
                String string = null;
                switch (LearningModuleCriteriaType.fromValue(learningModuleCriteria.getType())) {
                    case GRADE_RANGE:
                        // A max of 0 or Double.MAX_VALUE is treated as having no upper bound, so
                        // only the minimum is shown as points; the int cast truncates, e.g. a min
                        // of 7.9 shows as 7.
                        if (learningModuleCriteria.getMaxScore() == 0.0d || learningModuleCriteria.getMaxScore() == Double.MAX_VALUE) {
                            string = courseContentFragment.getString(R.string.bbkit_content_grade_criteria_description, new Object[]{courseContentFragment.getString(R.string.bbkit_content_points, new Object[]{String.valueOf((int) learningModuleCriteria.getMinScore())}), learningModuleCriteria.getGradeColumnName()});
                        } else {
                            // Both bounds are truncated to ints, e.g. min 60.5 and max 100 give 60
                            // and 100, followed by the column name.
                            string = courseContentFragment.getString(R.string.bbkit_content_grade_min_max_points_description, new Object[]{Integer.valueOf((int) learningModuleCriteria.getMinScore()), Integer.valueOf((int) learningModuleCriteria.getMaxScore()), learningModuleCriteria.getGradeColumnName()});
                        }
                        // A null column name still produces a sentence above, but the flag set
                        // here makes the code below replace it with the contact-instructor text.
                        if (learningModuleCriteria.getGradeColumnName() == null) {
                            contactInstructor = true;
                            break;
                        } else {
                            break;
                        }
                    case GRADE_RANGE_PERCENTAGE:
                        // A non-empty display grade takes priority over the numeric scores and is
                        // inserted as given.
                        if (!StringUtil.isEmpty(learningModuleCriteria.getDisplayGrade())) {
                            string = courseContentFragment.getString(R.string.bbkit_content_grade_criteria_description, new Object[]{learningModuleCriteria.getDisplayGrade(), learningModuleCriteria.getGradeColumnName()});
                        } else if (learningModuleCriteria.getMaxScore() == 0.0d || learningModuleCriteria.getMaxScore() == Double.MAX_VALUE) {
                            // Scores are divided by 100 before formatting, e.g. a min of 85 is
                            // passed as 0.85; the same no-upper-bound test used for points applies
                            // here.
                            string = courseContentFragment.getString(R.string.bbkit_content_grade_criteria_description, new Object[]{NumberFormatUtil.formatPercentageWithUltraLogic(learningModuleCriteria.getMinScore() / 100.0d), learningModuleCriteria.getGradeColumnName()});
                        } else {
                            string = courseContentFragment.getString(R.string.bbkit_content_grade_min_max_percentage_description, new Object[]{NumberFormatUtil.formatPercentageWithUltraLogic(learningModuleCriteria.getMinScore() / 100.0d), NumberFormatUtil.formatPercentageWithUltraLogic(learningModuleCriteria.getMaxScore() / 100.0d), learningModuleCriteria.getGradeColumnName()});
                        }
                        if (learningModuleCriteria.getGradeColumnName() == null) {
                            contactInstructor = true;
                            break;
                        } else {
                            break;
                        }
                    case DATE_RANGE:
                        // A start or end of 0 or Long.MAX_VALUE counts as unset. If either is
                        // unset, an unset end gives the start-date sentence and otherwise the
                        // end-date sentence, e.g. start 0 with a real end gives the end-date text;
                        // the range sentence is used only when both are set.
                        if (learningModuleCriteria.getStartDate() == 0 || learningModuleCriteria.getStartDate() == Long.MAX_VALUE || learningModuleCriteria.getEndDate() == 0 || learningModuleCriteria.getEndDate() == Long.MAX_VALUE) {
                            if (learningModuleCriteria.getEndDate() == 0 || learningModuleCriteria.getEndDate() == Long.MAX_VALUE) {
                                string = courseContentFragment.getString(R.string.bbkit_content_date_criteria_description, new Object[]{courseContentFragment.formatTimestamp(learningModuleCriteria.getStartDate())});
                                break;
                            } else {
                                string = courseContentFragment.getString(R.string.bbkit_content_end_date_criteria_description, new Object[]{courseContentFragment.formatTimestamp(learningModuleCriteria.getEndDate())});
                                break;
                            }
                        } else {
                            string = courseContentFragment.getString(R.string.bbkit_content_date_range_criteria_description, new Object[]{courseContentFragment.formatTimestamp(learningModuleCriteria.getStartDate()), courseContentFragment.formatTimestamp(learningModuleCriteria.getEndDate())});
                            break;
                        }
                    case PRE_CONTENT:
                        string = courseContentFragment.getString(R.string.bbkit_content_sequence_criteria_description);
                        break;
                    default:
                        break;
                }
                // The flag is never cleared, so every later pass also starts a new builder; what
                // remains at the end is the single contact-instructor bullet from the last pass.
                if (contactInstructor) {
                    builder = new SpannableStringBuilder();
                    string = courseContentFragment.getString(R.string.bbkit_conditional_availability_alert_contact_instructor);
                }
                if (!StringUtil.isEmpty(string)) {
                    SpannableStringBuilder bulleted = courseContentFragment.createBulletedText(string);
                    int next = i + 1;
                    // The blank-line separator is added only after bullets that do not come from
                    // the last criterion.
                    if (next < criteria.size()) {
                        bulleted.append("\n\n");
                    }
                    builder.append((CharSequence) bulleted);
                }
            }
        } else {
            // An empty criteria list falls back to the contact-instructor bullet alone.
            builder.append((CharSequence) courseContentFragment.createBulletedText(courseContentFragment.getString(R.string.bbkit_conditional_availability_alert_contact_instructor)));
        }
        textView.setText(builder);
    }

    @Override
    public final void onViewDetached(View view) {

    }
}
