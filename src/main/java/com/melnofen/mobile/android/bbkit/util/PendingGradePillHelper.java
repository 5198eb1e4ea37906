package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillHelper;

/**
 * Grade pill helper for an attempt that is submitted but not graded yet: the pill shows "pending"
 * (and says so to accessibility services) instead of a grade or the empty text.
 */
public class PendingGradePillHelper extends BbKitGradePillHelper {

    public PendingGradePillHelper(@NonNull Context context) {
        super(context);
    }

    @Nullable
    @Override
    public CharSequence getText(int fullDisplayMode) {
        return mAppContext.getString(R.string.bbkit_grade_pill_text_pending);
    }

    @Nullable
    @Override
    public CharSequence getContentDescription() {
        return mAppContext.getString(R.string.bbkit_grade_pill_accessibility_label_pending);
    }
}
