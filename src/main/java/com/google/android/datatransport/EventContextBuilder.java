/*
 * Builds an event context by holding up to five values until build() hands them to
 * EventContextImpl. Each setter stores its argument in a public field and returns this, so calls
 * can chain. Nothing is checked or defaulted, and the builder keeps the caller's array and list
 * references, not copies.
 */
package com.google.android.datatransport;

import java.util.List;

import unnamed.EventContextImpl;

public final class EventContextBuilder extends EventContext.Builder {
    /**
     * The fields are public, so code can also set them directly without the setters; build() reads
     * whatever they hold at the time of the call.
     */
    public byte[] experimentIdsClear;
    public byte[] experimentIdsEncrypted;
    public String pseudonymousId;
    public List<byte[]> experimentIdsEncryptedList;
    public String pseudonymousIdUpdateReceiverClassName;

    /**
     * Each call makes a new EventContextImpl from the current field values, so the builder can be
     * reused or changed between builds.
     */
    @Override // com.google.android.datatransport.EventContext.Builder
    public final EventContext build() {
        // The constructor takes the clear IDs, then the pseudonymous ID, then the encrypted IDs, their
        // list and the update receiver's class name. Any setter left uncalled passes null.
        return new EventContextImpl(this.experimentIdsClear, this.pseudonymousId, this.experimentIdsEncrypted, this.experimentIdsEncryptedList, this.pseudonymousIdUpdateReceiverClassName);
    }

    @Override // com.google.android.datatransport.EventContext.Builder
    public final EventContext.Builder setExperimentIdsClear(byte[] experimentIdsClear) {
        // Calling a setter again overwrites the earlier value; only the last one reaches build().
        this.experimentIdsClear = experimentIdsClear;
        return this;
    }

    @Override // com.google.android.datatransport.EventContext.Builder
    public final EventContext.Builder setExperimentIdsEncrypted(byte[] experimentIdsEncrypted) {
        this.experimentIdsEncrypted = experimentIdsEncrypted;
        return this;
    }

    @Override // com.google.android.datatransport.EventContext.Builder
    public final EventContext.Builder setPseudonymousId(String pseudonymousId) {
        this.pseudonymousId = pseudonymousId;
        return this;
    }

    @Override // com.google.android.datatransport.EventContext.Builder
    public final EventContext.Builder setExperimentIdsEncryptedList(List<byte[]> experimentIdsEncryptedList) {
        // The list is kept by reference, so changes the caller makes to it before build() are seen
        // by build().
        this.experimentIdsEncryptedList = experimentIdsEncryptedList;
        return this;
    }

    @Override // com.google.android.datatransport.EventContext.Builder
    public final EventContext.Builder setPseudonymousIdUpdateReceiverClassName(String pseudonymousIdUpdateReceiverClassName) {
        this.pseudonymousIdUpdateReceiverClassName = pseudonymousIdUpdateReceiverClassName;
        return this;
    }
}
