/*
 * Exposes a native telephony model: requesting a PIN, reading call limits and counts, the session
 * telephone number, and each user's telephony mode. Every call goes through TelephonyModelWrapper
 * with the address from the shared pointer, and dispose releases that pointer.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.TelephonyFeature;

public class TelephonyFeatureImpl implements TelephonyFeature {
    public TelephonyFeatureImpl(TelephonyModelWrapper wrapper, NativeSharedPtr nativePtr) {
        wrapper_ = wrapper;
        nativePtr_ = nativePtr;
    }

    @Override
    public void dispose() {
        nativePtr_.dispose();
    }

    @Override
    public void requestPin() {
        wrapper_.requestPin(nativePtr_.getAddress());
    }

    @Override
    public APIConstants.TelephonyMode getUserMode(Participant user) {
        // The native mode comes back as an int and is mapped to TelephonyMode by valueOf.
        // user.getNativeAddress() is read first, so a null user throws NullPointerException.
        return APIConstants.TelephonyMode.valueOf(
            wrapper_.getUserMode(nativePtr_.getAddress(), user.getNativeAddress()));
    }

    @Override
    public int getMaxCalls() {
        return wrapper_.getMaxCalls(nativePtr_.getAddress());
    }

    @Override
    public int getCallCount() {
        return wrapper_.getCallCount(nativePtr_.getAddress());
    }

    @Override
    public String getSessionTelephoneNumber() {
        return wrapper_.getSessionTelephoneNumber(nativePtr_.getAddress());
    }

    private final TelephonyModelWrapper wrapper_;
    private final NativeSharedPtr nativePtr_;
}
