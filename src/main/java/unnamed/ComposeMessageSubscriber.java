/*
 * Reports the outcome of sending a course message. An emitted item logs success telemetry through
 * the presenter's viewer. Completion posts a sent-success snackbar on the default EventBus. An
 * error posts a failure snackbar that carries the throwable and logs failure telemetry.
 */
package unnamed;

import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessagePresenter;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public final class ComposeMessageSubscriber extends Subscriber<Void> {

    public final ComposeMessagePresenter presenter;

    public ComposeMessageSubscriber(ComposeMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {
        EventBus.getDefault().post(new SnackBarBean(SnackBarBean.Type.COURSE_MESSAGE_SENT_SUCCESS));
        LogInstrumentation.v("ReplyMessage", "reply message updated :  message ");
    }

    @Override
    public final void onError(Throwable throwable) {
        EventBus.getDefault().post(new SnackBarBean(throwable, SnackBarBean.Type.COURSE_MESSAGE_SENT_FAILURE));
        presenter.mViewer.sendTelemetryLog("MESSAGE_CREATE", "Fail");
    }

    @Override
    public final void onNext(Void v) {
        presenter.mViewer.sendTelemetryLog("MESSAGE_CREATE", "Success");
    }
}
