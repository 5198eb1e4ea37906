/*
 * Section header model for the announcements list. It is built through one of four factories, each
 * fixing a string resource for the current, draft, past or scheduled group title.
 */
package com.melnofen.android.bbcourse.announcements.model;

import android.os.Parcelable;

import androidx.annotation.StringRes;

import com.melnofen.android.bbcourse.announcements.R;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DecorationModel extends BaseAnnouncementsModel implements Parcelable {

    /**
     * Each call builds a new object, but equality is by title id, so two headers made by the same
     * factory compare equal.
     */
    public static DecorationModel createDecorationModelCurrent() {
        return new AutoValue_DecorationModel(R.string.bbcourse_announcements_current_ones);
    }

    public static DecorationModel createDecorationModelDraft() {
        return new AutoValue_DecorationModel(R.string.bbcourse_announcements_draft_announcements);
    }

    public static DecorationModel createDecorationModelExpired() {
        return new AutoValue_DecorationModel(R.string.bbcourse_announcements_past_announcements);
    }

    public static DecorationModel createDecorationModelOutGoing() {
        return new AutoValue_DecorationModel(R.string.bbcourse_announcements_scheduled_announcements);
    }

    /**
     * Returns 0 because the parcel holds only an int and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @StringRes
    public abstract int getTitle();
}
