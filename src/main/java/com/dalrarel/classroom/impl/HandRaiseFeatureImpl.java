/*
 * Forwards each hand-raise, away-status and emotion request to the wrapper, always passing the
 * address held by the shared native pointer as the first argument so the wrapper acts on that
 * native object. Participant and room arguments cross as their native addresses, and the emotion
 * enum crosses as its integer value.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.HandRaiseFeature;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Room;

public class HandRaiseFeatureImpl implements HandRaiseFeature {

    private final HandRaiseWrapper _wrapper;
    private final NativeSharedPtr _nativePtr;

    public HandRaiseFeatureImpl(HandRaiseWrapper wrapper, NativeSharedPtr nativePtr)
    {
        _wrapper = wrapper;
        _nativePtr = nativePtr;
    }
    
    public void dispose()
    {
        // Release goes through the shared pointer, while every other method reads that same
        // pointer's address on each call.
        _nativePtr.dispose();
    }

    public void raiseHand()
    {
        _wrapper.raiseMyHand(_nativePtr.getAddress());
    }
    
    public void lowerHand()
    {
        _wrapper.lowerMyHand(_nativePtr.getAddress());
    }
    
    /**
     * Lowers another participant's hand by passing that participant's native address; the
     * wrapper's boolean is returned unchanged.
     */
    public boolean lowerHand(Participant participant)
    {
        return _wrapper.lowerHand(_nativePtr.getAddress(),participant.getNativeAddress());
    }
    
    public boolean lowerAllHands(Room room)
    {
        return _wrapper.lowerAllHandsInRoom(_nativePtr.getAddress(),room.getNativeAddress());
    }

    public boolean lowerAllHands()
    {
        return _wrapper.lowerAllHands(_nativePtr.getAddress());
    }

    public void setAwayStatus(boolean mystate)
    {
        _wrapper.setAwayStatus(_nativePtr.getAddress(),mystate);
    }

    public void showEmotion(APIConstants.ParticipantEmoticonStatus emotion)
    {
        _wrapper.showEmotion(_nativePtr.getAddress(),emotion.getValue());
    }

    public int getRaisedHandCount()
    {
        return _wrapper.getRaisedHandCount(_nativePtr.getAddress());
    }
}
