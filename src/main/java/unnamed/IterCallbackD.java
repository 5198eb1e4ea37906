package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Merged class chosen by a case number: completion of a Play services task.
 * 26: the login screen's request for saved password credentials (web login); the answer is only
 * logged, a missing credential is not an error.
 * 9: FcmUtil's request for the device's FCM token; the token goes into the one-element array
 * (target) that FcmUtil stores and registers.
 */
public final class IterCallbackD implements OnCompleteListener {
    public final int type;
    public final Object target;

    public IterCallbackD(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        switch (type) {
            case 9:
                if (task.isSuccessful() && task.getResult() != null) {
                    ((String[]) target)[0] = String.valueOf(task.getResult());
                } else {
                    Logr.error("FcmUtil", "FCM - fetching the token failed", task.getException());
                }
                break;
            case 26:
                if (task.isSuccessful() && task.getResult() instanceof CredentialRequestResponse
                        && ((CredentialRequestResponse) task.getResult()).getCredential() != null) {
                    Logr.debug("FTW", "saved credential found: " + ((CredentialRequestResponse) task.getResult()).getCredential().getId());
                } else {
                    Logr.debug("FTW", "no saved credential", task.getException());
                }
                break;
            default:
                break;
        }
    }
}
