package com.melnofen.android.bblearncourses.adapter.apt;

import android.content.Context;

/**
 * The main class preference page: one row per preference, each opening its own page, with the
 * current choice shown under its title. A single-choice list.
 */
public class AptMainPreferenceAdapter extends AptPreferenceAdapter {

    public AptMainPreferenceAdapter(Context context) {
        super(context, false);
    }
}
