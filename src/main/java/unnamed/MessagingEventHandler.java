/*
 * Reacts to each Firebase event by checking the held AuthTokenHolder. Only while the holder
 * reports enabled does it call h on the holder's messaging object, cast to FirebaseMessaging.
 */
package unnamed;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingEventHandler implements EventHandler {

    public final AuthTokenHolder target;

    public MessagingEventHandler(AuthTokenHolder target) {
        this.target = target;
    }

    @Override
    public final void handle(Event event) {
        AuthTokenHolder holder = this.target;
        // Disabled holders ignore the event entirely, so messaging is only touched, and cast, when
        // enabled.
        if (holder.isEnabled()) {
            ((FirebaseMessaging) holder.messaging).h();
        }
    }
}
