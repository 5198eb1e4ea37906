/*
 * Builds the body of a "content not available" dialog when its custom view is attached, turning
 * each criterion of the first adaptive release rule into a bulleted sentence. The settings supply
 * the criteria, and the fragment supplies string resources, date formatting and bullet spans. Date
 * ranges, point grades, percentage grades and sequence prerequisites each get their own wording,
 * and unknown criterion types add nothing. A grade criterion without a column name replaces the
 * whole message with a single contact-instructor bullet. Detaching the view does nothing.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteria;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteriaType;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.List;

public final class AdaptiveReleaseDialogListener implements BbKitAlertDialog.CustomViewStateChangeListener {
    public final CourseDiscussionsFragment fragment;
    public final ConditionalAvailabilitySettings settings;

    public AdaptiveReleaseDialogListener(CourseDiscussionsFragment fragment, ConditionalAvailabilitySettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public void onViewAttached(View customView) {
        TextView messageTextView = (TextView) customView.findViewById(R.id.content_not_available_dialog_message);
        String messageString = null;
        int messageIndex = 0;
        int containContactInstructor = 0;
        SpannableStringBuilder finalMessage = new SpannableStringBuilder();
        // Only the first adaptive release rule is read, and get(0) throws if the rule list is
        // empty.
        List<LearningModuleCriteria> criteriaList = settings.getLearningModuleAdaptiveRules().getAdaptiveReleaseRules().get(0).getCriteria();
        if (criteriaList.size() > 0) {
            while (messageIndex < criteriaList.size()) {
                LearningModuleCriteria learningModuleCriteria = criteriaList.get(messageIndex);
                switch (LearningModuleCriteriaType.fromValue(learningModuleCriteria.getType())) {
                    case DATE_RANGE:
                        // A start or end of 0 or Long.MAX_VALUE counts as an open bound. If either
                        // bound is open, the end decides the wording: an open end gives the
                        // start-date text, otherwise the end-date text. Example: start 0 and end
                        // 1700 gives the end-date text, while start 5 and end Long.MAX_VALUE gives
                        // the start-date text.
                        if (learningModuleCriteria.getStartDate() == 0 || learningModuleCriteria.getStartDate() == Long.MAX_VALUE || learningModuleCriteria.getEndDate() == 0 || learningModuleCriteria.getEndDate() == Long.MAX_VALUE) {
                            if (learningModuleCriteria.getEndDate() == 0 || learningModuleCriteria.getEndDate() == Long.MAX_VALUE) {
                                messageString = fragment.getString(R.string.bbkit_content_date_criteria_description, fragment.formatDate(learningModuleCriteria.getStartDate()));
                                break;
                            } else {
                                messageString = fragment.getString(R.string.bbkit_content_end_date_criteria_description, fragment.formatDate(learningModuleCriteria.getEndDate()));
                                break;
                            }
                        } else {
                            // Both bounds are real, so both formatted dates go into the range
                            // text.
                            messageString = fragment.getString(R.string.bbkit_content_date_range_criteria_description, fragment.formatDate(learningModuleCriteria.getStartDate()), fragment.formatDate(learningModuleCriteria.getEndDate()));
                            break;
                        }
                    case GRADE_RANGE:
                        // A max of 0 or Double.MAX_VALUE means no upper limit, so only the minimum
                        // is shown, cast to int; a minimum of 7.9 is shown as 7 points.
                        if (learningModuleCriteria.getMaxScore() == 0.0d || learningModuleCriteria.getMaxScore() == Double.MAX_VALUE) {
                            messageString = fragment.getString(R.string.bbkit_content_grade_criteria_description, fragment.getString(R.string.bbkit_content_points, new Object[]{String.valueOf((int) learningModuleCriteria.getMinScore())}), learningModuleCriteria.getGradeColumnName());
                        } else {
                            // Both scores are cast to int, so 59.5 to 80.0 is shown as 59 to 80
                            // points.
                            Object[] objArr = new Object[3];
                            objArr[0] = Integer.valueOf((int) learningModuleCriteria.getMinScore());
                            objArr[1] = Integer.valueOf((int) learningModuleCriteria.getMaxScore());
                            objArr[2] = learningModuleCriteria.getGradeColumnName();
                            messageString = fragment.getString(R.string.bbkit_content_grade_min_max_points_description, objArr);
                        }
                        // The flag is never cleared, so one criterion without a column name
                        // affects every criterion processed after it.
                        if (learningModuleCriteria.getGradeColumnName() == null) {
                            containContactInstructor = 1;
                            break;
                        }
                        break;
                    case GRADE_RANGE_PERCENTAGE:
                        // A non-empty display grade takes precedence over the numeric scores.
                        if (!StringUtil.isEmpty(learningModuleCriteria.getDisplayGrade())) {
                            messageString = fragment.getString(R.string.bbkit_content_grade_criteria_description, learningModuleCriteria.getDisplayGrade(), learningModuleCriteria.getGradeColumnName());
                        } else if (learningModuleCriteria.getMaxScore() == 0.0d || learningModuleCriteria.getMaxScore() == Double.MAX_VALUE) {
                            // Scores are held as percents and divided by 100 before formatting, so
                            // a minimum of 75.0 is passed as 0.75.
                            messageString = fragment.getString(R.string.bbkit_content_grade_criteria_description, NumberFormatUtil.formatPercentageWithUltraLogic(learningModuleCriteria.getMinScore() / 100.0d), learningModuleCriteria.getGradeColumnName());
                        } else {
                            messageString = fragment.getString(R.string.bbkit_content_grade_min_max_percentage_description, NumberFormatUtil.formatPercentageWithUltraLogic(learningModuleCriteria.getMinScore() / 100.0d), NumberFormatUtil.formatPercentageWithUltraLogic(learningModuleCriteria.getMaxScore() / 100.0d), learningModuleCriteria.getGradeColumnName());
                        }
                        if (learningModuleCriteria.getGradeColumnName() == null) {
                            containContactInstructor = 1;
                            break;
                        }
                        break;
                    case PRE_CONTENT:
                        messageString = fragment.getString(R.string.bbkit_content_sequence_criteria_description);
                        break;
                    default:
                        // Clearing the text keeps an unknown type from repeating the previous
                        // criterion's bullet.
                        messageString = null;
                        break;
                }
                // Once a grade criterion lacks a column name, the message is reset to the contact-instructor text
                if (containContactInstructor != 0) {
                    // Discarding the builder drops all earlier bullets. Because each later pass
                    // resets it again, the dialog ends with exactly one contact-instructor bullet.
                    finalMessage = new SpannableStringBuilder();
                    messageString = fragment.getString(R.string.bbkit_conditional_availability_alert_contact_instructor);
                }
                if (!StringUtil.isEmpty(messageString)) {
                    SpannableStringBuilder bullet = fragment.createBulletText(messageString);
                    // The separator is added after every bullet except the last index's. If the
                    // last criterion produces no text, the previous bullet keeps its trailing
                    // separator.
                    if (messageIndex + 1 < criteriaList.size()) {
                        bullet.append("\n\n");
                    }
                    finalMessage.append(bullet);
                }
                messageIndex++;
            }
        } else {
            // No criteria at all also gives a single contact-instructor bullet.
            messageString = fragment.getString(R.string.bbkit_conditional_availability_alert_contact_instructor);
            finalMessage.append(fragment.createBulletText(messageString));
        }
        messageTextView.setText(finalMessage);
    }

    /**
     * Nothing is held that needs releasing when the view detaches.
     */
    @Override
    public void onViewDetached(View v) {
    }
}
