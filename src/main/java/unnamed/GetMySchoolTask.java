/*
 * A Runnable for one school lookup. It reads the stored school from sdk.credentialService and
 * sends it, with a default ResponseStatus, through sdk.handleCallBack under the stored requestId.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.service.LoginServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.LoginServiceSdk;
import com.melnofen.mobile.models.shared.credential.bean.SharedInstitutionBean;

/**
 * Reads the stored school and answers GET_MY_SCHOOL with it (null when none is stored).
 */
public final class GetMySchoolTask implements Runnable {
    public final LoginServiceSdk sdk;
    public final int requestId;

    public GetMySchoolTask(LoginServiceSdk sdk, int requestId) {
        this.sdk = sdk;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // There is no null check here. A missing school goes on as a null bean, which
        // GetMySchoolHandler skips because it acts only on non-null data.
        SharedInstitutionBean school = sdk.credentialService.getMySchool();
        sdk.handleCallBack(LoginServiceCallbackActions.GET_MY_SCHOOL, new Response<>(school, new ResponseStatus()), requestId);
    }
}
