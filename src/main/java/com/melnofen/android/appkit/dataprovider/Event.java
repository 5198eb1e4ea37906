/*
 * Immutable pairing of a topic with its Message, the unit pushed through a provider's subject and
 * filtered by topic; EMPTY_EVENT has both fields null.
 */
package com.melnofen.android.appkit.dataprovider;

public final class Event {
    public static final Event EMPTY_EVENT = new Event(null, null);
    public final String topic;
    public final Message message;

    public Event(String topic, Message message) {
        this.topic = topic;
        this.message = message;
    }

    public Message getMessage() {
        return this.message;
    }

    public String getTopic() {
        return this.topic;
    }
}
