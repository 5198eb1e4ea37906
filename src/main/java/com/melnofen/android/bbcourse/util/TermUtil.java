package com.melnofen.android.bbcourse.util;

import android.os.Parcel;

import com.melnofen.android.bbcourse.timeline.data.Term;

/**
 * Helpers for terms of the course timeline.
 */
public class TermUtil {

    /**
     * A deep copy made through the term's own parcel form, so changes to the copy's cards leave
     * the original as it is. A null term gives null.
     */
    public static Term cloneTerm(Term term) {
        if (term == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(term, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(term.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
