/*
 * Keeps grading session state in one lazily created instance shared across the process, all in
 * public fields: course, content and component ids; submission and user id lists with a current
 * index; a read-only flag; a grade status; a set of submission ids; a map from submission id to
 * Boolean; and two change flags. getInstance creates the empty set and map only on first use, and
 * the other fields start as null, 0 or false.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class AssessmentGradingDataHelper
{

    public static AssessmentGradingDataHelper getInstance()
    {
        if(instance == null)
        {
            instance = new AssessmentGradingDataHelper();
            instance.gradeDraftedSubmissionIds = new HashSet<>();
            instance.submissionFeedbackComplete = new HashMap<>();
            instance.anyFeedbackStateChanged = false;
            instance.anySubmissionGradeDraft = false;
        }
        return instance;
    }

    public String componentId;
    public String contentId;
    public String courseId;
    public boolean isOrganization;
    public List<String> submissionIds;
    public int submissionIndex;
    public List<String> userIds;
    public boolean readOnly;
    public HashSet<String> gradeDraftedSubmissionIds;
    public HashMap<String, Boolean> submissionFeedbackComplete;
    public boolean anyFeedbackStateChanged;
    public boolean anySubmissionGradeDraft;
    public GradeStatus gradeStatus;

    /**
     * Because this is public and mutable, setting it to null makes the next getInstance build a
     * fresh instance with an empty set and map.
     */
    public static AssessmentGradingDataHelper instance = null;

}
