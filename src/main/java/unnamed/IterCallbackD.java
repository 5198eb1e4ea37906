package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.functions.Action1;

/**
 * Merged class chosen by a case number: completion of a Play services task.
 * 26: the login screen's request for saved password credentials (web login); the answer is only
 * logged, a missing credential is not an error.
 * 9: FcmUtil's request for the device's FCM token; the token goes into the one-element array
 * (target) that FcmUtil stores and registers.
 * 15: the instructor grades pager restoring its saved terms; the list goes to the viewer at the
 * saved page position.
 */
public final class IterCallbackD implements OnCompleteListener, Action1 {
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

    @Override
    public final void call(Object object) {
        switch (type) {
            case 15:
                InstGradesViewPagerPresenter presenter = (InstGradesViewPagerPresenter) target;
                presenter.mViewer.updateTerms((List<Term>) object, presenter.getPagePosition(), null);
                break;
            default:
                break;
        }
    }
}
