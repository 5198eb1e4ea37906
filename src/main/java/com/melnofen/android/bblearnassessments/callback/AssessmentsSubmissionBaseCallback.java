/*
 * Base for the submission callbacks: it fixes the fragment and response types and hands the
 * fragment to the adapter as the callback's context.
 */
package com.melnofen.android.bblearnassessments.callback;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.student.BaseResponse;

public class AssessmentsSubmissionBaseCallback<S extends AssessmentsSubmissionResultsBaseFragment, T extends BaseResponse> extends ServiceCallbackSimpleAdapter<S, T>
{
    public AssessmentsSubmissionBaseCallback(S context)
    {
        super();
        // Only this adapter call stores the fragment; subclass handlers take a context of the same
        // type as their first argument.
        addContext(context);
    }
}
