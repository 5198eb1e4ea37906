package com.melnofen.android.appkit.util;

import androidx.annotation.AnimRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.Android14TransitionHelper;

/**
 * Picks the Android 14 helper or the deprecated overridePendingTransition by platform version, so
 * callers need no version checks.
 */
public final class ActivityTransitionUtil {

    /**
     * Disables overridden activity transition animations
     */
    public static void clearTransitions(@Nullable AppCompatActivity activity) {
        // A null activity makes this method, and both methods below, a no-op.
        if (activity == null) {
            return;
        }

        // On Android 14 and above both helper steps run in this order: disable first, then reset.
        if (BuildVersionUtil.hasAndroid14()) {
            Android14TransitionHelper.disableTransitions(activity);
            Android14TransitionHelper.resetTransitionAnimations(activity);
        }
        else {
            // Passing 0 for both enter and exit means no animation resource is applied to the
            // pending transition.
            @SuppressWarnings("deprecation")
            int doNotChange = 0;
            activity.overridePendingTransition(doNotChange, doNotChange);
        }
    }

    /**
     * Configures activity transition animations for close
     *
     * @param enterId Animation file id to apply when entering
     * @param exitId Animation file id to apply when exiting
     */
    public static void setCloseTransition(@Nullable AppCompatActivity activity,
                                          @AnimRes int enterId,
                                          @AnimRes int exitId) {
        if (activity == null) {
            return;
        }

        // Below Android 14, overridePendingTransition only affects the transition that is pending,
        // so call this right around finish or startActivity.
        if (BuildVersionUtil.hasAndroid14()) {
            Android14TransitionHelper.setCloseAnimation(activity, enterId, exitId);
        }
        else {
            activity.overridePendingTransition(enterId, exitId);
        }
    }

    /**
     * Configures activity transition animations for open
     * @param enterId Animation file id to apply when entering
     * @param exitId Animation file id to apply when exiting
     */
    public static void setOpenTransition(@Nullable AppCompatActivity activity,
                                         @AnimRes int enterId,
                                         @AnimRes int exitId) {
        if (activity == null) {
            return;
        }

        if (BuildVersionUtil.hasAndroid14()) {
            Android14TransitionHelper.setOpenAnimation(activity, enterId, exitId);
        }
        else {
            activity.overridePendingTransition(enterId, exitId);
        }
    }
}
