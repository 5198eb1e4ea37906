/*
 * Runs one account-scoped call for a Google API client. The framework later hands a connected
 * client to doExecute, which passes the stored account and a ServiceCallback wrapping this request
 * to the auth service. When the call cannot run, the framework gets a FailedResult built from the
 * Status instead.
 */
package unnamed;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.auth.account.zze;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.auth.zzam;

/**
 * Runs an account call on the auth service and reports back through a callback.
 */
public final class AccountCallbackRequest extends BaseImplementation.ApiMethodImpl {
	public final Account account;

	public AccountCallbackRequest(Api<?> api, GoogleApiClient googleApiClient, Account account) {
		super(api, googleApiClient);
		this.account = account;
	}

	@Override
	public final Result createFailedResult(Status status) {
		// The constant 1 goes unchanged into FailedResult with the status.
		return new FailedResult(status, 1);
	}

	@Override
	public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
		// This cast holds only if the API given to the constructor is served by zzam; any other
		// client type throws ClassCastException.
		zzam client = (zzam) anyClient;
		((zze)(client.getService())).zze(new ServiceCallback(1, this), account);
	}
}
