package com.melnofen.android.bblearncourses.adapter.apt;

import android.content.Context;

/**
 * The day preference page: one row per week day, with the chosen times of day under it.
 */
public class AptDayPreferenceAdapter extends AptPreferenceAdapter {

    public AptDayPreferenceAdapter(Context context, boolean isMultiChoice) {
        super(context, isMultiChoice);
    }
}
