package unnamed;

import com.melnofen.android.bbsettings.profileprivacy.ProfilePrivacyPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged result handler chosen by a case number.
 * 16: the profile privacy update's result (true when it was saved) goes to the presenter, which
 * tells the viewer and closes the loading dialog.
 */
public final class AudioUpdateSubscriber implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public AudioUpdateSubscriber(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object result) {
        switch (kind) {
            case 16:
            default:
                ((ProfilePrivacyPresenter) target).notifyPrivacyUpdated(Boolean.TRUE.equals(result));
                return Unit.INSTANCE;
        }
    }
}
