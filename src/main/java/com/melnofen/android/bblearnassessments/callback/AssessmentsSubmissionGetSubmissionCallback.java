/*
 * Routes the outcome of a fetch-submission request to the results fragment. Errors go to the
 * common error handler. Unlike the other submission callbacks, this one passes the cache flag
 * along with the bean. That lets the fragment tell a cached result from a fresh one; the query
 * time is still dropped.
 */
package com.melnofen.android.bblearnassessments.callback;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.mobile.models.student.outline.SubmissionResponse;

public class AssessmentsSubmissionGetSubmissionCallback extends AssessmentsSubmissionBaseCallback<AssessmentsSubmissionResultsBaseFragment, SubmissionResponse>
{
    public AssessmentsSubmissionGetSubmissionCallback(AssessmentsSubmissionResultsBaseFragment context)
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
        // The cache flag goes through unchanged, and a null response gives a null bean.
        context.handleFetchSubmissionByIdSuccess(response == null ? null : response.getSubmissionBean(), cache);
    }
}
