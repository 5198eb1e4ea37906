package com.melnofen.android.bbcoursecontentsettings.data;

/**
 * Where the item stands in its course's conditional release: inside a lesson, inside a sequence,
 * and whether its content is released in sequence.
 */
public class ConditionalAvailability {
    public boolean isInLesson;
    public boolean isInSequence;
    public boolean isSequential;

    public boolean isInLesson() {
        return isInLesson;
    }

    public void setIsInLesson(boolean isInLesson) {
        this.isInLesson = isInLesson;
    }

    public boolean isInSequence() {
        return isInSequence;
    }

    public void setIsInSequence(boolean isInSequence) {
        this.isInSequence = isInSequence;
    }

    public boolean isSequential() {
        return isSequential;
    }

    public void setIsSequential(boolean isSequential) {
        this.isSequential = isSequential;
    }
}
