/*
 * Holds one saved account entry for the account-management screen: an id, a display name, a
 * password and a domain. The same object also serves as a suggestion item whose id and label come
 * from userId and userName. It can be passed in a Parcel, and callers fill it through its public
 * fields or setters.
 */
package com.melnofen.android.bblogin.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitBaseSuggestionItemData;

import unnamed.IndexedParcelableCreator;

/**
 * Object of the manage account screen
 */
public class ManageAccountUser implements Parcelable, BbKitBaseSuggestionItemData{

    /**
     * Static accessor that returns the same CREATOR instance the Parcelable machinery uses.
     */
    public static Creator<ManageAccountUser> getCREATOR() {
        return CREATOR;
    }

    /** UserId - user unique  id */
    public String userId;

    /** User display string */
    public String userName;

    /** User password */
    public String password;

    /** Domain name */
    public String domainName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags){
        // Writes userId, userName and password as strings in that order; any reader of this parcel
        // must read the strings in the same order.
        out.writeString(userId);
        out.writeString(userName);
        out.writeString(password);
    }

    public static final Parcelable.Creator<ManageAccountUser> CREATOR
            = new IndexedParcelableCreator(19);

    public ManageAccountUser() {
        super();
    }

    /**
     * The int argument is ignored, and every field stays null, just as after the no-argument
     * constructor.
     */
    public ManageAccountUser(int i) {}

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Suggestion lists identify this item by userId and show userName, so a null userName gives a
     * null display string.
     */
    @Override
    public String getSuggestionId() {
        return userId;
    }

    @Override
    public String getSuggestionDisplayString() {
        return userName;
    }
}
