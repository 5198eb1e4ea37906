package com.melnofen.mobile.android.bbfoundation.util;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Checked casts between framework types.
 */
public class TypeCastUtil {

    /**
     * The activity as an AppCompatActivity, or null when it is none.
     */
    @Nullable
    public static AppCompatActivity castToAppCompatActivity(@Nullable Activity activity) {
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }
}
