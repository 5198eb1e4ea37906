package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcelable;

/**
 * The graphic a list item shows beside its text (an icon, an avatar, a grade pill, a switch ...).
 * Each kind is a subclass that parcels its own fields, so a list item carries any kind through a
 * Parcel.
 */
public abstract class GraphicalData implements Parcelable {
}
