/*
 * Public face of an instructor value: createInstruct builds the concrete parcelable value, and
 * toString gives the display text for it.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Instructor implements Parcelable {

    public static Instructor createInstruct(@Nullable String username,
                                            @Nullable String title,
                                            boolean highlight) {
        return new AutoValue_Instructor(username, title, highlight);
    }

    @Nullable
    public abstract String username();

    @Nullable
    public abstract String title();

    public abstract boolean highlight();

    /**
     * Joins the title and username with one space, dropping whichever StringUtil.isEmpty reports
     * as empty. Title Prof with username user1 gives "Prof user1", the title alone gives "Prof "
     * with a trailing space, and neither gives an empty string.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!StringUtil.isEmpty(title())) {
            builder.append(title()).append(" ");
        }
        if (!StringUtil.isEmpty(username())) {
            builder.append(username());
        }
        return builder.toString();
    }
}
