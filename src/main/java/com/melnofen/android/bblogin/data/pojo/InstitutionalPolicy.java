/*
 * Carries the policy details that login and cookie verification return: school and user
 * identifiers, a policy title and URL, a choice of credentials prompt, and concurrent-session
 * settings. Only title and institutionalPolicyUrl pass through the Parcel, and equals and hashCode
 * also look at just those two fields. So two objects that differ only in school, user, prompt or
 * session fields compare equal, and an unparcelled copy loses those fields.
 */
package com.melnofen.android.bblogin.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.IndexedParcelableCreator;

public class InstitutionalPolicy implements Parcelable {
    public String schoolId;
    public String userId;
    public String schoolName;
    public String title;
    public String institutionalPolicyUrl;
    public ShowUserCredentialsPopup showUserCredentialsPopup;
    public boolean concurrentSessionEnabled;
    public int concurrentSessionLimit;

    /**
     * The field that holds this value starts as null, not NONE, until a setter assigns it.
     */
    public enum ShowUserCredentialsPopup {NONE, SAVE, UPDATE}

    public InstitutionalPolicy() {
        super();
    }

    /**
     * parcel handing constructor
     */
    public InstitutionalPolicy(Parcel in) {
        // Reads title and then institutionalPolicyUrl, the same order writeToParcel writes them;
        // every other field keeps its default of null, false or 0.
        title = in.readString();
        institutionalPolicyUrl = in.readString();
    }

    public static final Creator<InstitutionalPolicy> CREATOR = new IndexedParcelableCreator(10);


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means a subclass instance never equals a base instance, even
        // when title and URL match.
        if (o == null || getClass() != o.getClass()) return false;

        InstitutionalPolicy that = (InstitutionalPolicy) o;
        // Null-safe comparison: two null titles match, but a null title and a non-null title do
        // not.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
        return getInstitutionalPolicyUrl() != null ? getInstitutionalPolicyUrl().equals(that.getInstitutionalPolicyUrl()) : that.getInstitutionalPolicyUrl() == null;

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, as 31 * titleHash + urlHash with 0 for null, so a
        // title and URL that are both null give 0.
        int result = getTitle() != null ? getTitle().hashCode() : 0;
        result = 31 * result + (getInstitutionalPolicyUrl() != null ? getInstitutionalPolicyUrl().hashCode() : 0);
        return result;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInstitutionalPolicyUrl() {
        return institutionalPolicyUrl;
    }

    public void setInstitutionalPolicyUrl(String institutionalPolicyUrl) {
        this.institutionalPolicyUrl = institutionalPolicyUrl;
    }

    public int getConcurrentSessionLimit() {
        return concurrentSessionLimit;
    }

    public void setConcurrentSessionLimit(int concurrentSessionLimit) {
        this.concurrentSessionLimit = concurrentSessionLimit;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public boolean isConcurrentSessionEnabled() {
        return concurrentSessionEnabled;
    }

    public void setConcurrentSessionEnabled(boolean concurrentSessionEnabled) {
        this.concurrentSessionEnabled = concurrentSessionEnabled;
    }

    public ShowUserCredentialsPopup getShowUserCredentialsPopup() {
        return showUserCredentialsPopup;
    }

    public void setShowUserCredentialsPopup(ShowUserCredentialsPopup showUserCredentialsPopup) {
        this.showUserCredentialsPopup = showUserCredentialsPopup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.institutionalPolicyUrl);
    }
}
