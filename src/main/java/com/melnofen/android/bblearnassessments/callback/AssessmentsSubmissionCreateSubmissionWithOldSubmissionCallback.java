/*
 * Routes the outcome of creating a submission from an earlier one. Its handling matches the plain
 * create callback: errors go to the common handler and success goes to the by-id update handler.
 * Only the response's submission bean reaches the fragment, and the cache and timing arguments are
 * ignored.
 */
package com.melnofen.android.bblearnassessments.callback;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.mobile.models.student.outline.SubmissionResponse;

public class AssessmentsSubmissionCreateSubmissionWithOldSubmissionCallback extends AssessmentsSubmissionBaseCallback<AssessmentsSubmissionResultsBaseFragment, SubmissionResponse>
{
    public AssessmentsSubmissionCreateSubmissionWithOldSubmissionCallback(AssessmentsSubmissionResultsBaseFragment context)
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
        // A null response is passed on as a null bean, not dereferenced.
        context.handleUpdateSubmissionByIdSuccess(response == null ? null : response.getSubmissionBean());
    }
}
