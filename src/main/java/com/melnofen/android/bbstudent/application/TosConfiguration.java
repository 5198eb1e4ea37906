/*
 * Holds a fixed embedded terms version number and bit tests on an int agreement state, in which
 * bits 1, 2 and 4 are checked for old, current and newer version agreement.
 */
package com.melnofen.android.bbstudent.application;

public class TosConfiguration {

    public static int getEmbeddedTosVersion() {
        return 20170811;
    }

    public static boolean hasFlag(int state, int flag){
        return (state & flag) == flag;
    }

    public static boolean isOldVersionAgreed(int state){
        return hasFlag(state, 1);
    }

    public static boolean isCurrentVersionAgreed(int state){
        return hasFlag(state, 2);
    }

    public static boolean isNewerVersionAgreed(int state){
        return hasFlag(state, 4);
    }

    public static boolean hasAnyVersionAgreed(int state){
        return hasFlag(state, 1)|| hasFlag(state, 2)|| hasFlag(state, 4);
    }

}
