/*
 * Runs one institution search through the SDK's institution service and reports it with
 * handleCallBack under the given request id. Every completed run sends a result. The keyword goes
 * back with a list that is empty when nothing is available. The status comes from the response, or
 * is an unknown error when there is none.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.LoginServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.LoginServiceSdk;
import com.melnofen.android.bbstudentshared.service.LoginServiceSdk$InstitutionResult;
import com.melnofen.mobile.models.shared.credential.SharedInstitutionResponse;
import com.melnofen.mobile.models.shared.credential.bean.SharedInstitutionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the institutions matching the keyword and answers SEARCH_INSTITUTION with the keyword
 * and the institutions found, so the receiver can drop answers to older searches.
 */
public final class SearchInstitutionTask implements Runnable {
    public final LoginServiceSdk sdk;
    public final String keyword;
    public final int requestId;

    public SearchInstitutionTask(LoginServiceSdk sdk, String keyword, int requestId) {
        this.sdk = sdk;
        this.keyword = keyword;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        SharedInstitutionResponse response = sdk.institutionService.searchInstitutions(keyword);
        // Starts empty, so the result never holds a null list, even on a failed response or one
        // without beans.
        List<SharedInstitutionBean> institutions = new ArrayList<>();
        ResponseStatus status;
        if (response == null || response.isNull()) {
            // A missing or null response has no error text, only the unknown error code.
            status = new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null);
        } else {
            if (response.getInstitutionBeans() != null) {
                institutions = response.getInstitutionBeans();
            }
            status = new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        }
        sdk.handleCallBack(LoginServiceCallbackActions.SEARCH_INSTITUTION,
                new Response<>(new LoginServiceSdk$InstitutionResult(sdk, keyword, institutions), status), requestId);
    }
}
