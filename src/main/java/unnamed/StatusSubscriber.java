package unnamed;

import com.melnofen.android.bbstudent.stream.StreamDataProviderImpl;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Hands a stream status to the stream screen. Kind 0 is the first-use (FTUE) state: a TRUE value
 * means the intro is due and the screen shows it. Kind 1 is the dashboard visibility. A failure is
 * logged; for the dashboard it also hides the dashboard.
 */
public final class StatusSubscriber extends Subscriber {
    public final StreamDataProviderImpl provider;
    public final int kind;

    public StatusSubscriber(StreamDataProviderImpl provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        Logr.error("StreamDataProviderImpl", e);
        if (kind == 1 && provider.responsesCallback != null) {
            provider.responsesCallback.shouldShowDashboard(false);
        }
    }

    @Override
    public final void onNext(Object value) {
        if (provider.responsesCallback == null) {
            return;
        }
        switch (kind) {
            case 0:
                if (Boolean.TRUE.equals(value)) {
                    provider.responsesCallback.displayFTUEDialog();
                }
                break;
            default:
                provider.responsesCallback.shouldShowDashboard(Boolean.TRUE.equals(value));
                break;
        }
    }
}
