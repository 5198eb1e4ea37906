/*
 * Handles a failed authorization by passing the school name of the session to the session-expire
 * handler, then starting a background observable whose subscription the handler keeps.
 */
package unnamed;

import com.melnofen.android.bbstudent.launch.SessionExpireHandlerImpl;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public final class SessionExpiredCallback extends BBSharedCredentialService.IBBAuthorizationFailedCallback
{
    public final SessionExpireHandlerImpl handler;
    public final BBSharedCredentialService credentialService;

    public SessionExpiredCallback(SessionExpireHandlerImpl handler, BBSharedCredentialService credentialService)
    {
        this.handler = handler;
        this.credentialService = credentialService;
    }

    @Override
    public final void invoked()
    {
        Logr.debug("SessionExpireHandlerImpl", "auth failed callback invoked !!!");
        BBSharedCredentialService credentialService = this.credentialService;
        // Falls back to an empty name when the service has no school; the null check and the read
        // are two separate getMySchool calls.
        String schoolName = "";
        if (credentialService.getMySchool() != null)
        {
            schoolName = credentialService.getMySchool().getName();
        }
        SessionExpireHandlerImpl handler = this.handler;
        handler.notifySessionExpiredHandler(schoolName);
        // Subscribing on the io scheduler moves the work off the calling thread, and errors go to
        // the doOnError handler because the subscriber has none.
        Subscription subscription = Observable.create(new BooleanTrueOnSubscribe()).subscribeOn(Schedulers
                .io()).doOnError(new SwitchCaseDispatcher(12)).subscribe();
        // Kept in handler.subscriptions alongside the handler's other subscriptions.
        handler.subscriptions.add(subscription);
    }
}
