/*
 * Declares the native calls behind the hand-raise feature; each takes the feature's native object
 * address first, with any further address or value after it.
 */
package com.dalrarel.classroom.impl;

public interface HandRaiseWrapper  {

    void raiseMyHand(long nativeAddress);
    void lowerMyHand(long nativeAddress);
    boolean lowerHand(long nativeAddress,long uid);
    boolean lowerAllHands(long nativeAddress);
    boolean lowerAllHandsInRoom(long nativeAddress,long roomAddr);
    void setAwayStatus(long nativeAddress,boolean mystate);
    void showEmotion(long nativeAddress,int emotion);
    int getRaisedHandCount(long nativeAddress);
}
