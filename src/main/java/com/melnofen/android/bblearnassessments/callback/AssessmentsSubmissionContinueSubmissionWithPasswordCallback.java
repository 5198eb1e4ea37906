/*
 * Routes the outcome of a password-protected continue-submission request to the results fragment.
 * Unlike the plain continue callback, errors go to a password-specific handler rather than the
 * common one, so the fragment can treat a rejected password differently. A success forwards just
 * the submission bean.
 */
package com.melnofen.android.bblearnassessments.callback;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.mobile.models.student.outline.SubmissionResponse;

public class AssessmentsSubmissionContinueSubmissionWithPasswordCallback extends AssessmentsSubmissionBaseCallback<AssessmentsSubmissionResultsBaseFragment, SubmissionResponse>
{
    public AssessmentsSubmissionContinueSubmissionWithPasswordCallback(AssessmentsSubmissionResultsBaseFragment context)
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
        // A null response becomes a null bean here, so the password success handler must cope with
        // null.
        context.handleUpdateSubmissionWithPasswordSuccess(response == null ? null : response.getSubmissionBean());
    }
}
