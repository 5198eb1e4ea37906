/*
 * Adapts a shared institution bean to the login module's Institution type and gives it value
 * semantics. The static factory copies a bean into a new instance, turns polling login on and
 * copies the tenant id into the PeopleSoft id. equals and hashCode then work on the same eight
 * getters, so equal institutions also hash alike in hash-based collections.
 */
package com.melnofen.android.bbstudent.login.pojo;

import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.mobile.shared.model.credential.SharedInstitution;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;

import org.jetbrains.annotations.Nullable;

public class InstitutionImpl extends SharedInstitutionBean implements Institution {
    @Nullable
    public static InstitutionImpl from(@Nullable SharedInstitutionBean institution) {
        // Null input yields null, so LoginInfoImpl can pass a missing institution straight
        // through.
        if (null != institution) {
            // The instance is built from the argument's native object, not the bean itself; the
            // two settings below are then applied on top of whatever that object carried.
            InstitutionImpl institutionImpl = new InstitutionImpl(institution.toNativeObject());
            institutionImpl.setPollingLogin(true);
            institutionImpl.setPeopleSoftInstitutionId(institution.getTenantId());
            return institutionImpl;
        }
        return null;
    }

    public InstitutionImpl(SharedInstitution sharedInstitution) {
        super(sharedInstitution);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs the other object to be an InstitutionImpl, so a plain
        // SharedInstitutionBean with the same values is never equal; the PeopleSoft id set in
        // from() is not compared.
        if (!(o instanceof InstitutionImpl)) return false;
        SharedInstitutionBean that = (InstitutionImpl) o;
        if (isForceWebLogin() != that.isForceWebLogin()) return false;
        if (isPollingLogin() != that.isPollingLogin()) return false;
        if (isMobileSupported() != that.isMobileSupported()) return false;
        if (isNeedCheckUserLicense() != that.isNeedCheckUserLicense()) return false;
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getUserNamePlaceholder() != null ? !getUserNamePlaceholder().equals(that.getUserNamePlaceholder()) : that.getUserNamePlaceholder() != null)
            return false;
        return getLoginUrl() != null ? getLoginUrl().equals(that.getLoginUrl()) : that.getLoginUrl() == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight values that equals compares, so equal objects get equal hashes.
        // Example: with all four strings null and only pollingLogin true, the result stays 0
        // through the strings, becomes 1 at pollingLogin, then 31, then 961.
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getLoginUrl() != null ? getLoginUrl().hashCode() : 0);
        result = 31 * result + (getUserNamePlaceholder() != null ? getUserNamePlaceholder().hashCode() : 0);
        result = 31 * result + (isForceWebLogin() ? 1 : 0);
        result = 31 * result + (isPollingLogin() ? 1 : 0);
        result = 31 * result + (isMobileSupported() ? 1 : 0);
        result = 31 * result + (isNeedCheckUserLicense() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels the output SavedInstitution and prints the same eight values used for equality.
        return "SavedInstitution{" +
            "id='" + getId() + '\'' +
            ", name='" + getName() + '\'' +
            ", loginUrl='" + getLoginUrl() + '\'' +
            ", usernamePlaceHolder='" + getUserNamePlaceholder() + '\'' +
            ", forceWebLogin=" + isForceWebLogin() +
            ", pollingLogin=" + isPollingLogin() +
            ", mobileSupported=" + isMobileSupported() +
            ", needCheckUserLicense=" + isNeedCheckUserLicense() +
            '}';
    }
}
