/*
 * Groups course cards under a term with an id, a title and three display flags. As a Parcelable,
 * it writes the id and title first, then the whole card list, then the flags. Each card is
 * flattened through CourseCard's own writeToParcel, so a term parcel nests every card and its
 * assessment items. The Parcel constructor reads everything back in the same sequence.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursetimeline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A term with its course cards and display flags.
 */
public class Term implements Parcelable {

    public String termId;
    public String title;
    public boolean needDisplayAvatar;
    public boolean allowChangeVisibility;
    public boolean defaultTerm;
    public List<CourseCard> cards;

    public Term() {
    }

    /**
     * Restores fields in write order. The three flags are read as default, avatar, then
     * visibility, which differs from their declaration order.
     */
    public Term(Parcel in) {
        termId = in.readString();
        title = in.readString();
        // A null card list on the writing side comes back as null here, not as an empty list.
        cards = in.createTypedArrayList(CourseCard.CREATOR);
        defaultTerm = in.readByte() != 0;
        needDisplayAvatar = in.readByte() != 0;
        allowChangeVisibility = in.readByte() != 0;
    }

    public List<CourseCard> getCards() {
        return cards;
    }

    public String getTermId() {
        return termId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllowChangeVisibility() {
        return allowChangeVisibility;
    }

    /**
     * isDefault and setDefault are the accessors for the defaultTerm field.
     */
    public boolean isDefault() {
        return defaultTerm;
    }

    public boolean isNeedDisplayAvatar() {
        return needDisplayAvatar;
    }

    public void setAllowChangeVisibility(boolean allowChangeVisibility) {
        this.allowChangeVisibility = allowChangeVisibility;
    }

    public void setCards(List<CourseCard> cards) {
        this.cards = cards;
    }

    public void setDefault(boolean defaultTerm) {
        this.defaultTerm = defaultTerm;
    }

    public void setNeedDisplayAvatar(boolean needDisplayAvatar) {
        this.needDisplayAvatar = needDisplayAvatar;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(termId);
        dest.writeString(title);
        // Each card is written without a class name, so the reader must rebuild them through
        // CourseCard.CREATOR.
        dest.writeTypedList(cards);
        dest.writeByte((byte) (defaultTerm ? 1 : 0));
        dest.writeByte((byte) (needDisplayAvatar ? 1 : 0));
        dest.writeByte((byte) (allowChangeVisibility ? 1 : 0));
    }

    public static final Creator<Term> CREATOR = new Creator<Term>() {
        @Override
        public Term createFromParcel(Parcel in) {
            return new Term(in);
        }

        @Override
        public Term[] newArray(int size) {
            return new Term[size];
        }
    };
}
