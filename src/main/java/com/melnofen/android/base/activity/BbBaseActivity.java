/*
 * Base activity that adds a mirrored slide animation to opening and leaving screens, optional
 * screen-view telemetry, and back handling through the AndroidX back dispatcher. The static start
 * overloads launch another activity, with or without a result, and then apply the open transition.
 * onCreate logs telemetry only when a subclass supplies both a screen tag and a component name.
 * When BuildVersionUtil.hasAndroid16() is true, onCreate also registers a BackPressedHandler,
 * which onBackPressed switches off while it passes the press to the dispatcher.
 */
package com.melnofen.android.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.util.ActivityTransitionUtil;
import com.melnofen.android.appkit.util.BuildVersionUtil;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.util.HashMap;

import unnamed.BackPressedHandler;

public abstract class BbBaseActivity extends BbActivity
{
    /**
     * Sentinel that start treats as a plain launch with no result wanted.
     */
    public static final int INVALID_REQUEST_CODE = 0;

    public final HashMap telemetryParams = new HashMap();
    /**
     * Stays null unless onCreate ran with hasAndroid16() true, which is why onBackPressed checks
     * it.
     */
    public BackPressedHandler backPressedCallback;

    public static void start(AppCompatActivity appCompatActivity, Intent intent)
    {
        start(appCompatActivity, intent, INVALID_REQUEST_CODE);
    }

    public static void start(AppCompatActivity appCompatActivity, Intent intent, int requestCode)
    {
        // INVALID_REQUEST_CODE (0) uses startActivity; any other value, negatives included, goes
        // through startActivityForResult.
        if (requestCode == INVALID_REQUEST_CODE)
        {
            appCompatActivity.startActivity(intent);
        }
        else
        {
            appCompatActivity.startActivityForResult(intent, requestCode);
        }
        showSlideInAnimation(appCompatActivity);
    }

    public static void showSlideInAnimation(AppCompatActivity appCompatActivity)
    {
        // Right-to-left layouts take the left-hand slide resource and all others the right-hand
        // one, both paired with the same fade.
        if (BbRtlUtil.isRtl(appCompatActivity))
        {
            ActivityTransitionUtil.setOpenTransition(appCompatActivity, R.anim.bbkit_slide_in_left, R.anim.bbkit_fade_out);
        }
        else
        {
            ActivityTransitionUtil.setOpenTransition(appCompatActivity, R.anim.bbkit_slide_in_right, R.anim.bbkit_fade_out);
        }
    }

    /**
     * Mirror of showSlideInAnimation for closing, applied by onBackPressed.
     */
    public static void showSlideOutAnimation(AppCompatActivity appCompatActivity)
    {
        if (BbRtlUtil.isRtl(appCompatActivity))
        {
            ActivityTransitionUtil.setCloseTransition(appCompatActivity, R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_left);
        }
        else
        {
            ActivityTransitionUtil.setCloseTransition(appCompatActivity, R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_right);
        }
    }

    public String getBbComponentName()
    {
        // The empty default keeps onCreate from logging; this and getScreenTag must both return
        // non-empty values for telemetry to be sent.
        return "";
    }

    public String getScreenTag()
    {
        return "";
    }

    @Deprecated
    @Override
    public void onBackPressed()
    {
        // The close transition is set first, on every path below.
        showSlideOutAnimation(this);
        if (!BuildVersionUtil.hasAndroid16())
        {
            super.onBackPressed();
            return;
        }
        BackPressedHandler backPressedHandler = this.backPressedCallback;
        if (backPressedHandler != null)
        {
            // Disabling the callback keeps the dispatcher from invoking it again, so the press
            // goes to any other enabled callback or the dispatcher's fallback; the finally block
            // re-enables it even if dispatch throws.
            backPressedHandler.setEnabled(false);
            try
            {
                getOnBackPressedDispatcher().onBackPressed();
            }
            finally
            {
                this.backPressedCallback.setEnabled(true);
            }
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * Same behaviour as onBackPressed, without the deprecated signature.
     */
    public void onBackPressedCompat()
    {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        if (!StringUtil.isEmpty(getScreenTag()) && !StringUtil.isEmpty(getBbComponentName()))
        {
            this.telemetryParams.put("Result", getScreenTag());
            HashMap hashMap = this.telemetryParams;
            hashMap.put("Type", TelemetryUtil.getNetworkStatusViewedStart(this));
            TelemetryLogUtil.logHasMapTelemetry(this, getBbComponentName(), this.telemetryParams);
        }
        if (BuildVersionUtil.hasAndroid16())
        {
            BackPressedHandler backPressedHandler = new BackPressedHandler(this, 2);
            this.backPressedCallback = backPressedHandler;
            // Passing this as the lifecycle owner ties the callback to the activity, so the
            // dispatcher drops it when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, backPressedHandler);
        }
    }
}
