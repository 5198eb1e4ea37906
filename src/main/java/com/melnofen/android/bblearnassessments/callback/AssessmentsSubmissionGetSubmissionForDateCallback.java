/*
 * Routes the outcome of a refresh-submission-by-date request to the results fragment. Both paths
 * use refresh-specific handlers instead of the common ones: an error handler that gets the
 * response, status and message, and a success handler that gets only the submission bean.
 */
package com.melnofen.android.bblearnassessments.callback;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.mobile.models.student.outline.SubmissionResponse;

public class AssessmentsSubmissionGetSubmissionForDateCallback extends AssessmentsSubmissionBaseCallback<AssessmentsSubmissionResultsBaseFragment, SubmissionResponse>
{
    public AssessmentsSubmissionGetSubmissionForDateCallback(AssessmentsSubmissionResultsBaseFragment context)
    {
        super(context);
    }

    @Override
    public void onHandleResponseError(AssessmentsSubmissionResultsBaseFragment context, SubmissionResponse response, int statusCode, String msg, boolean cache, long queryTime)
    {
        context.handleRefreshSubmissionByIdForDataError(response, statusCode, msg);
    }

    @Override
    public void onHandleResponseSuccess(AssessmentsSubmissionResultsBaseFragment context, SubmissionResponse response, boolean cache, long queryTime)
    {
        // A null response is passed as a null bean.
        context.handleRefreshSubmissionByIdForDateSuccess(response == null ? null : response.getSubmissionBean());
    }
}
