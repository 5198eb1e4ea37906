/*
 * Routes the outcome of a create-submission request to the results fragment. Errors use the common
 * error handler. Success calls the same update handler as the continue-submission callback, so
 * both flows end in the same fragment update and only the submission bean is passed on.
 */
package com.melnofen.android.bblearnassessments.callback;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.mobile.models.student.outline.SubmissionResponse;

public class AssessmentsSubmissionCreateSubmissionCallback extends AssessmentsSubmissionBaseCallback<AssessmentsSubmissionResultsBaseFragment, SubmissionResponse>
{
    public AssessmentsSubmissionCreateSubmissionCallback(AssessmentsSubmissionResultsBaseFragment context)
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
        // A null response yields a null bean, so the shared success handler must accept null.
        context.handleUpdateSubmissionByIdSuccess(response == null ? null : response.getSubmissionBean());
    }
}
