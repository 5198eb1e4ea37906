/*
 * Value object holding a file owner, a checks code and a purpose code, exposed through the zzcd
 * accessors. equals reads the other object only through those accessors, so it can compare against
 * any zzcd. hashCode mixes the owner hash and the checks code using the multiplier 1000003.
 * toString maps the codes to names.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbv;
import com.google.android.gms.internal.measurement.zzcd;

public final class FileComplianceOptions extends zzcd {
    public final String fileOwner;
    public final int fileChecks;
    public final int filePurpose;

    public FileComplianceOptions(String fileOwner, int fileChecks, int filePurpose) {
        this.fileOwner = fileOwner;
        this.fileChecks = fileChecks;
        this.filePurpose = filePurpose;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof zzcd) {
            zzcd other = (zzcd) o;
            // Owners are compared with String.equals, so a null fileOwner makes this throw
            // NullPointerException.
            if (this.fileOwner.equals(other.zza())) {
                other.zzb();
                int checks = other.zzd();
                if (this.fileChecks == 0) {
                    throw null;
                }
                if (this.fileChecks == checks) {
                    other.zzc();
                    int purpose = other.zze();
                    if (this.filePurpose == 0) {
                        throw null;
                    }
                    if (purpose == 1) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: for an owner hash h, the first step gives (h ^ 1000003) * 1000003, and int
        // overflow wraps silently; a null owner throws here as well.
        int hash = (this.fileOwner.hashCode() ^ 1000003) * 1000003;
        int checks = this.fileChecks;
        if (checks == 0) {
            throw null;
        }
        int combined = ((hash ^ 1237) * 1000003) ^ checks;
        if (this.filePurpose == 0) {
            throw null;
        }
        return combined * -721379959 ^ 1;
    }

    @Override
    public final String toString() {
        String checks;
        // Codes 1 to 4 map to names and any other code prints the text null, so fileChecks 3
        // prints SKIP_SECURITY_CHECK and 7 prints null.
        switch (this.fileChecks) {
            case 1:
                checks = "ALL_CHECKS";
                break;
            case 2:
                checks = "SKIP_COMPLIANCE_CHECK";
                break;
            case 3:
                checks = "SKIP_SECURITY_CHECK";
                break;
            case 4:
                checks = "NO_CHECKS";
                break;
            default:
                checks = "null";
                break;
        }
        String purpose;
        // Only purpose code 1 has a name.
        switch (this.filePurpose) {
            case 1:
                purpose = "READ_AND_WRITE";
                break;
            default:
                purpose = "null";
                break;
        }
        String owner = this.fileOwner;
        // hasDifferentDmaOwner and multipleProductIdGroupsResolver print as the fixed false and
        // null that zzb and zzc return.
        return "FileComplianceOptions{fileOwner=" + owner + ", hasDifferentDmaOwner=" + false + ", fileChecks=" + checks + ", multipleProductIdGroupsResolver=" + ((Object) null) + ", filePurpose=" + purpose + "}";
    }

    @Override
    public final String zza() {
        return this.fileOwner;
    }

    @Override
    public final boolean zzb() {
        return false;
    }

    @Override
    public final zzbv zzc() {
        return null;
    }

    @Override
    public final int zzd() {
        return this.fileChecks;
    }

    @Override
    public final int zze() {
        return this.filePurpose;
    }
}
