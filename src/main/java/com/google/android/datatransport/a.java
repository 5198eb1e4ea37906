package com.google.android.datatransport;

import java.util.List;

import unnamed.EventContextImpl;

public final class a extends EventContext.Builder {
    public byte[] b;
    public byte[] c;
    public String a;
    public List<byte[]> d;
    public String e;

    @Override // com.google.android.datatransport.EventContext.Builder
    public final EventContext build() {
        // The constructor takes the clear IDs, then the pseudonymous ID, then the encrypted IDs, their
        // list and the update receiver's class name. Any setter left uncalled passes null.
        return new EventContextImpl(this.b, this.a, this.c, this.d, this.e);
    }

    @Override // com.google.android.datatransport.EventContext.Builder
    public final EventContext.Builder setExperimentIdsClear(byte[] experimentIdsClear) {
        this.b = experimentIdsClear;
        // Returns this so the setters can be chained.
        return this;
    }

    @Override // com.google.android.datatransport.EventContext.Builder
    public final EventContext.Builder setExperimentIdsEncrypted(byte[] experimentIdsEncrypted) {
        this.c = experimentIdsEncrypted;
        return this;
    }

    @Override // com.google.android.datatransport.EventContext.Builder
    public final EventContext.Builder setPseudonymousId(String pseudonymousId) {
        this.a = pseudonymousId;
        return this;
    }

    @Override // com.google.android.datatransport.EventContext.Builder
    public final EventContext.Builder setExperimentIdsEncryptedList(List<byte[]> experimentIdsEncryptedList) {
        this.d = experimentIdsEncryptedList;
        return this;
    }

    @Override // com.google.android.datatransport.EventContext.Builder
    public final EventContext.Builder setPseudonymousIdUpdateReceiverClassName(String pseudonymousIdUpdateReceiverClassName) {
        this.e = pseudonymousIdUpdateReceiverClassName;
        return this;
    }
}
