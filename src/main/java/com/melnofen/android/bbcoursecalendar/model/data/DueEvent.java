/*
 * Describes a due item as the calendar reads it: its content attribute, due time, visibility,
 * content type, id and view URL. It also defines a Type enum with numeric codes and a comparator
 * that orders those types.
 */
package com.melnofen.android.bbcoursecalendar.model.data;

import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;

import java.util.Comparator;

/**
 * course calendar item model
 */
public interface DueEvent extends Parcelable {
    /**
     * Each Type carries a code: COMING_UP 3, DUE_SOON 2, OVERDUE 1. fromValue returns null for any
     * other code, for example 0 or 4.
     */
    enum Type {
        COMING_UP(3),
        DUE_SOON(2),
        OVERDUE(1);

        Type(int value) {
            mValue = value;
        }

        int mValue;

        public static Type fromValue(int value) {
            for (Type type : Type.values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return null;
        }
    }

    ContentAttribute attribute();

    Long getDueTime();

    int getVisibility();

    ContentType getType();

    String contentId();

    String viewUrl();

    /**
     * Reverses declaration order, so sorting [COMING_UP, OVERDUE, DUE_SOON] gives OVERDUE,
     * DUE_SOON, COMING_UP.
     */
    class DueEventTypeComparator implements Comparator<DueEvent.Type> {
        @Override
        public int compare(Type lhs, Type rhs) {
            return (rhs.compareTo(lhs));
        }
    }
}
