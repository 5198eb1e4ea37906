/*
 * Routes the outcome of a password-protected create-submission request. It calls the same two
 * password handlers as the password continue callback. As a result, a wrong password fails the
 * same way whether a submission is being created or continued, and success forwards only the
 * submission bean.
 */
package com.melnofen.android.bblearnassessments.callback;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.mobile.models.student.outline.SubmissionResponse;

public class AssessmentsSubmissionCreateSubmissionWithPasswordCallback extends AssessmentsSubmissionBaseCallback<AssessmentsSubmissionResultsBaseFragment, SubmissionResponse>
{
    public AssessmentsSubmissionCreateSubmissionWithPasswordCallback(AssessmentsSubmissionResultsBaseFragment context)
    {
        super(context);
    }

    @Override
    public void onHandleResponseError(AssessmentsSubmissionResultsBaseFragment context, SubmissionResponse response, int statusCode, String msg, boolean cache, long queryTime)
    {
        context.handleUpdateSubmissionWithPasswordError(response, statusCode, msg);
    }

    @Override
    public void onHandleResponseSuccess(AssessmentsSubmissionResultsBaseFragment context, SubmissionResponse response, boolean cache, long queryTime)
    {
        // A null response yields a null bean for the password success handler.
        context.handleUpdateSubmissionWithPasswordSuccess(response == null ? null : response.getSubmissionBean());
    }
}
