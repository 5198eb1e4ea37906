/*
 * Implements each wrapper method as a JNI native method, so every hand-raise call passes its
 * native object address and arguments straight to native code with no Java logic in between.
 */
package com.dalrarel.classroom.impl;

public class HandRaiseWrapperImpl implements HandRaiseWrapper  {

    public native void raiseMyHand(long nativeAddress);
    public native void lowerMyHand(long nativeAddress);
    public native boolean lowerHand(long nativeAddress,long uid);
    public native boolean lowerAllHands(long nativeAddress);
    public native boolean lowerAllHandsInRoom(long nativeAddress,long roomAddr);
    public native void setAwayStatus(long nativeAddress,boolean mystate);
    public native void showEmotion(long nativeAddress,int emotion);
    public native int getRaisedHandCount(long nativeAddress);
}
