package com.melnofen.android.submissiondetail.data.submissionDetail;

/**
 * The timer of a timed attempt, in milliseconds: how long the attempt has run (time offset) and
 * how long it has left.
 */
public class SubmissionDuration {

    public long timeOffset;

    public long timeLeft;

    public long getTimeOffset() {
        return timeOffset;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
    }
}
