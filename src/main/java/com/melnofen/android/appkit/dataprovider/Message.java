package com.melnofen.android.appkit.dataprovider;

/**
 * What a data provider publishes on a topic; subscribers get it in {@link Subscriber#recv}.
 */
public interface Message {
}
