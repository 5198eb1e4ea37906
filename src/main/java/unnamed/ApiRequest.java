/*
 * Carries one of three auth request payloads to a bound auth service. Each typed constructor
 * chains to the int constructor with its own key, which creates the callback around this request.
 * It then records the kind and stores the payload. executeOnService uses that kind to choose the
 * service method and casts the payload back.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.auth.zzau;
import com.google.android.gms.internal.auth.zzav;
import com.google.android.gms.internal.auth.zzaz;
import com.google.android.gms.internal.auth.zzbb;

public final class ApiRequest extends ServiceTaskApiCall {
	public final AccountTransferCallback dispatcher;
	public AbstractSafeParcelable payload;
	/**
	 * 0 means zzaz, 1 means zzbb and 2 means zzav; executeOnService treats any value other than 0
	 * or 1 as 2.
	 */
	public int kind;

	public ApiRequest(zzav request) {
		this(1610);
		this.kind = 2;
		this.payload = request;
	}

	public ApiRequest(int appKey) {
		super(appKey);
		this.dispatcher = new AccountTransferCallback(this);
	}

	public ApiRequest(zzaz request) {
		this(1606);
		this.kind = 0;
		this.payload = request;
	}

	public ApiRequest(zzbb request) {
		this(1609);
		this.kind = 1;
		this.payload = request;
	}

	@Override
	public final void executeOnService(zzau service) throws RemoteException {
		switch(kind) {
			case 0: {
				zzaz request = (zzaz) this.payload;
				service.zzh(dispatcher, request);
				return;
			}
			case 1: {
				zzbb request = (zzbb) this.payload;
				service.zze(dispatcher, request);
				return;
			}
			default: {
				zzav request = (zzav) this.payload;
				service.zzf(dispatcher, request);
				return;
			}
		}
	}
}
