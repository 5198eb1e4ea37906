/*
 * Routes the outcome of a continue-submission request to the results fragment. An error goes to
 * the fragment's common error handler, which gets the response, status code and message. A success
 * gives the fragment only the submission bean; the cache flag and query time are dropped.
 */
package com.melnofen.android.bblearnassessments.callback;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.mobile.models.student.outline.SubmissionResponse;

public class AssessmentsSubmissionContinueSubmissionCallback extends AssessmentsSubmissionBaseCallback<AssessmentsSubmissionResultsBaseFragment, SubmissionResponse>
{
    public AssessmentsSubmissionContinueSubmissionCallback(AssessmentsSubmissionResultsBaseFragment context)
    {
        super(context);
    }

    @Override
    public void onHandleResponseError(AssessmentsSubmissionResultsBaseFragment context, SubmissionResponse response, int statusCode, String msg, boolean cache, long queryTime)
    {
        context.handleCommonResponseError(response, statusCode, msg);
    }

    @Override
    public void onHandleResponseSuccess(AssessmentsSubmissionResultsBaseFragment context, SubmissionResponse response, boolean cache, long queryTime)
    {
        // When the response is null, null is passed on, so handleUpdateSubmissionByIdSuccess must
        // accept a null bean.
        context.handleUpdateSubmissionByIdSuccess(response == null ? null : response.getSubmissionBean());
    }
}
