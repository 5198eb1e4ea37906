/*
 * Carries one assessment submission's course, user, attempt key, lateness flag, sticky grading
 * data and timestamp, all fixed at construction. Its submission info and error fields start null
 * and can be set afterwards.
 */
package unnamed;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionInfo;

public final class SubmissionRecord {
        public final String courseId;
        public final String userId;
        public final String attemptKey;
        public final boolean isLate;
        public final AssessmentGradingStickyData stickyData;
        public final long timestamp;
        public SubmissionInfo submissionInfo;
        public Throwable error;

        public SubmissionRecord(final String courseId, final String userId, final String attemptKey, final boolean isLate, final AssessmentGradingStickyData stickyData, final int timestamp) {
            this.courseId = courseId;
            this.userId = userId;
            this.attemptKey = attemptKey;
            this.isLate = isLate;
            this.stickyData = stickyData;
            // The int argument is widened into the long field.
            this.timestamp = timestamp;
        }
    }
