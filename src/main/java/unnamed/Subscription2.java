/*
 * Holds an EventBus subscriber object together with one of its subscriber methods, plus a volatile
 * active flag so that a change made on one thread is seen on others.
 */
package unnamed;

import org.greenrobot.eventbus.SubscriberMethod;

public final class Subscription2 {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    public volatile boolean active = true;

    public Subscription2(Object obj, SubscriberMethod subscriberMethod) {
        this.subscriber = obj;
        this.subscriberMethod = subscriberMethod;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof Subscription2)) {
            return false;
        }
        Subscription2 subscription2 = (Subscription2) obj;
        // Subscribers compare by identity and methods by equals, so wrappers around two equal but
        // distinct subscriber objects differ.
        return this.subscriber == subscription2.subscriber && this.subscriberMethod.equals(subscription2.subscriberMethod);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.subscriber.hashCode() + this.subscriberMethod.f.hashCode();
    }
}
