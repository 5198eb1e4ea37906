/*
 * Callback given a video's URL when its download link is clicked.
 */
package com.melnofen.android.bblearnassessments.view;

public abstract interface AssessmentsQuestionVideoView$AssignmentQuestionVideoDownloadCallback {
    public abstract void downloadStart(String videoUrl);
}
