/*
 * Presents a native polling model as a PollingFeature by forwarding each call to a
 * PollingModelWrapper together with the pointer's address. Enum arguments cross as their int
 * getValue, and the mode comes back through APIConstants.PollingMode.valueOf. No method checks
 * validity, so after dispose every call except dispose throws RuntimeException from
 * NativeSharedPtr.getAddress.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.PollingFeature;

/**
 * A wrapper implementation for the {@link PollingFeature} interface.
 */
public class PollingFeatureImpl implements PollingFeature
{
    private final PollingModelWrapper wrapper;
    /**
     * Owns the native polling model; dispose releases it.
     */
    private final NativeSharedPtr ptr;

    /**
     * Constructor.
     * @param wrapper  the delegate.  This PollingFeature assumes some native ptr associated with ptr.
     */
    public PollingFeatureImpl(PollingModelWrapper wrapper, NativeSharedPtr ptr){
        this.wrapper = wrapper;
        this.ptr = ptr;
    }

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.PollingFeature#dispose()
     */
    @Override
    public void dispose(){
        this.ptr.dispose();
    }


    @Override
    public void setMyPollStatus(APIConstants.ParticipantPollingStatus pollStatus) {
        // A null status throws NullPointerException before the native call is made.
        wrapper.setMyPollStatus(ptr.getAddress(), pollStatus.getValue());
    }

    @Override
    public void resetPoll() {
        wrapper.resetPoll(ptr.getAddress());
    }

    @Override
    public void setPollingMode(APIConstants.PollingMode pollingMode) {
        wrapper.setPollingMode(ptr.getAddress(), pollingMode.getValue());
    }

    @Override
    public APIConstants.PollingMode getPollingMode() {
        // The native int is mapped back to the enum by the enum's own valueOf.
        return APIConstants.PollingMode.valueOf(wrapper.getPollingMode(ptr.getAddress()));
    }

    @Override
    public void setLocked(boolean locked) {
        wrapper.setLocked(ptr.getAddress(), locked);
    }

    @Override
    public boolean isLocked() {
        return wrapper.isLocked(ptr.getAddress());
    }

    @Override
    public void setVisible(boolean visible) {
        wrapper.setVisible(ptr.getAddress(), visible);
    }

    @Override
    public boolean isVisible() {
        return wrapper.isVisible(ptr.getAddress());
    }

}
