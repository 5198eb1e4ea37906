/*
 * Adapts the platform Application.ActivityLifecycleCallbacks to overloads that take an
 * AppCompatActivity. Each of the seven platform callbacks passes its Activity through
 * TypeCastUtil.castToAppCompatActivity and forwards the result, along with any Bundle, to the
 * matching overload. Those overloads are empty, so a subclass overrides only the events it cares
 * about.
 */
package com.melnofen.android.base.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.mobile.android.bbfoundation.util.TypeCastUtil;

/**
* Compat version of BbActivityLifecycleCallbacks for androidx.AppCompatActivity.
*/
public abstract class BbActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Java picks the overload by static type. Because the cast result is typed AppCompatActivity,
     * this call reaches the AppCompatActivity overload instead of recursing into this method. The
     * other six bridges rely on the same rule.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onActivityCreated(TypeCastUtil.castToAppCompatActivity(activity), savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        onActivityDestroyed(TypeCastUtil.castToAppCompatActivity(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        onActivityPaused(TypeCastUtil.castToAppCompatActivity(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onActivityResumed(TypeCastUtil.castToAppCompatActivity(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        onActivitySaveInstanceState(TypeCastUtil.castToAppCompatActivity(activity), outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        onActivityStarted(TypeCastUtil.castToAppCompatActivity(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        onActivityStopped(TypeCastUtil.castToAppCompatActivity(activity));
    }

    /**
     * The empty default lets a registered subclass ignore this event. The Bundle is passed through
     * exactly as the platform supplied it.
     */
    public void onActivityCreated(AppCompatActivity activity, Bundle savedInstanceState) {
    }

    public void onActivityDestroyed(AppCompatActivity activity) {
    }

    public void onActivityPaused(AppCompatActivity activity) {
    }

    public void onActivityResumed(AppCompatActivity activity) {
    }

    public void onActivitySaveInstanceState(AppCompatActivity activity, Bundle outState) {
    }

    public void onActivityStarted(AppCompatActivity activity) {
    }

    public void onActivityStopped(AppCompatActivity activity) {
    }
}
