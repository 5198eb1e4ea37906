/*
 * Routes the outcome of a save-draft request to the results fragment. It uses the plain response
 * type, since no submission is returned. Errors go to the draft-specific error handler. On success
 * the response is ignored, and the fragment is only told the save succeeded.
 */
package com.melnofen.android.bblearnassessments.callback;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.mobile.models.student.BaseResponse;

public class AssessmentsSubmissionSaveDraftCallback extends AssessmentsSubmissionBaseCallback<AssessmentsSubmissionResultsBaseFragment, BaseResponse>
{
    public AssessmentsSubmissionSaveDraftCallback(AssessmentsSubmissionResultsBaseFragment context)
    {
        super(context);
    }

    @Override
    public void onHandleResponseError(AssessmentsSubmissionResultsBaseFragment context, BaseResponse response, int statusCode, String msg, boolean cache, long queryTime)
    {
        context.handleSaveDraftResponseError(response, statusCode, msg);
    }

    @Override
    public void onHandleResponseSuccess(AssessmentsSubmissionResultsBaseFragment context, BaseResponse response, boolean cache, long queryTime)
    {
        // No data is passed: a draft save only confirms, whatever the response holds.
        context.handleSaveDraftResponseSuccess();
    }
}
