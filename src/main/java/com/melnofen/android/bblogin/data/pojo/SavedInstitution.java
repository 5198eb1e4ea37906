/*
 * Stores a snapshot of an institution's login settings so it can be kept and passed in a Parcel:
 * id, name, login URL, username placeholder, peopleSoftInstitutionId and four flags. The static
 * from method copies any Institution into a new instance, whose getters then serve the same
 * Institution interface. Equality covers all nine fields, while hashCode uses seven of them. This
 * stays consistent because equal objects still share those seven values.
 */
package com.melnofen.android.bblogin.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import unnamed.KeyedParcelableCreator;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SavedInstitution implements Institution, Parcelable {
    public String id;
    public String name;
    public String loginUrl;
    public String userNamePlaceholder;
    public boolean forceWebLogin;
    public boolean pollingLogin;
    public boolean mobileSupported;
    public boolean needCheckUserLicense;
    public String peopleSoftInstitutionId;

    /**
     * writeToParcel fixes the order any reader must follow: five strings, then four flag bytes.
     */
    public static final Creator<SavedInstitution> CREATOR =
            new KeyedParcelableCreator(4);

    @Nullable
    public static SavedInstitution from(@Nullable Institution institution) {
        // A null input gives null, so a caller converting an optional institution needs no
        // separate check first.
        if (institution == null) {
            return null;
        }

        // Copies the values one by one through the Institution getters into a separate object.
        SavedInstitution saved = new SavedInstitution();
        saved.id = institution.getId();
        saved.name = institution.getName();
        saved.loginUrl = institution.getLoginUrl();
        saved.forceWebLogin = institution.isForceWebLogin();
        saved.pollingLogin = institution.isPollingLogin();
        saved.mobileSupported = institution.isMobileSupported();
        saved.needCheckUserLicense = institution.isNeedCheckUserLicense();
        saved.userNamePlaceholder = institution.getUserNamePlaceholder();
        saved.peopleSoftInstitutionId = institution.getPeopleSoftInstitutionId();

        return saved;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, so a subclass instance can equal a
        // SavedInstitution that holds the same values.
        if (!(o instanceof SavedInstitution)) return false;
        SavedInstitution that = (SavedInstitution) o;
        if (this.isForceWebLogin() != that.isForceWebLogin()) return false;
        if (this.isPollingLogin() != that.isPollingLogin()) return false;
        if (this.isMobileSupported() != that.isMobileSupported()) return false;
        if (this.isNeedCheckUserLicense() != that.isNeedCheckUserLicense()) return false;

        // Each pair of strings is compared null-safely. Because getName maps null to an empty
        // string, a null name equals an empty name.
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        if (getUserNamePlaceholder() != null ? !getUserNamePlaceholder().equals(that.getUserNamePlaceholder()) : that.getUserNamePlaceholder() != null) return false;
        if (getPeopleSoftInstitutionId() != null ? !getPeopleSoftInstitutionId().equals(that.getPeopleSoftInstitutionId()) : that.getPeopleSoftInstitutionId() != null) return false;
        return getLoginUrl() != null ? getLoginUrl().equals(that.getLoginUrl()) : that.getLoginUrl() == null;
    }

    @Override
    public int hashCode() {
        // Folds 31 * result + fieldHash over id, name, login URL and the four flags, using 0 for
        // null and 1 or 0 for each flag. For example, with all strings null and only forceWebLogin
        // true, the result is 31^3 = 29791.
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getLoginUrl() != null ? getLoginUrl().hashCode() : 0);
        result = 31 * result + (isForceWebLogin() ? 1 : 0);
        result = 31 * result + (isPollingLogin() ? 1 : 0);
        result = 31 * result + (isMobileSupported() ? 1 : 0);
        result = 31 * result + (isNeedCheckUserLicense() ? 1 : 0);
        return result;
    }

    @Override
    public String getId() {
        return id;
    }

    @NonNull
    @Override
    public String getName() {
        // Never returns null: a missing name comes back as an empty string, and equals, hashCode
        // and writeToParcel all see it that way.
        return name != null ? name : "";
    }

    @Override
    public String getLoginUrl() {
        return loginUrl;
    }

    @Override
    public String getUserNamePlaceholder() {
        return userNamePlaceholder;
    }

    @Override
    public String getPeopleSoftInstitutionId() {
        return peopleSoftInstitutionId;
    }

    @Override
    public boolean isForceWebLogin() {
        return forceWebLogin;
    }

    @Override
    public boolean isMobileSupported() {
        return mobileSupported;
    }

    @Override
    public boolean isNeedCheckUserLicense() {
        return needCheckUserLicense;
    }

    @Override
    public boolean isPollingLogin() {
        return pollingLogin;
    }

    @Override
    public String toString() {
        // Reads the raw fields, so a null name prints as null here even though getName returns an
        // empty string.
        return "SavedInstitution{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", loginUrl='" + loginUrl + '\'' +
                ", usernamePlaceHolder='" + userNamePlaceholder + '\'' +
                ", peopleSoftInstitutionId='" + peopleSoftInstitutionId + '\'' +
                ", forceWebLogin=" + forceWebLogin +
                ", pollingLogin=" + pollingLogin +
                ", mobileSupported=" + mobileSupported +
                ", needCheckUserLicense=" + needCheckUserLicense +
                '}';
    }

    public SavedInstitution() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name, login URL, placeholder and peopleSoftInstitutionId as strings, then the
        // four flags as bytes of 1 or 0; a null name goes out as an empty string through getName.
        dest.writeString(this.getId());
        dest.writeString(this.getName());
        dest.writeString(this.getLoginUrl());
        dest.writeString(this.getUserNamePlaceholder());
        dest.writeString(this.getPeopleSoftInstitutionId());
        dest.writeByte(this.isForceWebLogin() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPollingLogin() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMobileSupported() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedCheckUserLicense() ? (byte) 1 : (byte) 0);
    }
}
