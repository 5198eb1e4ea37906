/*
 * Value class for an external privacy context that wraps a single prequest, which may be null.
 * Equality compares that field against any ExternalPrivacyContext through getPrequest, so an
 * instance can equal other implementations, and hashCode and toString depend on the same field.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ExternalPRequestContext;
import com.google.android.datatransport.cct.internal.ExternalPrivacyContext;

public final class PrivacyContextData extends ExternalPrivacyContext {
    public final ExternalPRequestContext prequest;

    public PrivacyContextData(ExternalPRequestContext externalPRequestContext) {
        this.prequest = externalPRequestContext;
    }

    @Override // com.google.android.datatransport.cct.internal.ExternalPrivacyContext
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExternalPrivacyContext) {
            ExternalPrivacyContext externalPrivacyContext = (ExternalPrivacyContext) obj;
            ExternalPRequestContext externalPRequestContext = this.prequest;
            // The comparison is null-safe: two contexts whose prequests are both null are equal.
            return externalPRequestContext == null ? externalPrivacyContext.getPrequest() == null : externalPRequestContext.equals(externalPrivacyContext.getPrequest());
        }
        return false;
    }

    @Override // com.google.android.datatransport.cct.internal.ExternalPrivacyContext
    public final ExternalPRequestContext getPrequest() {
        return this.prequest;
    }

    @Override // com.google.android.datatransport.cct.internal.ExternalPrivacyContext
    public final int hashCode() {
        ExternalPRequestContext externalPRequestContext = this.prequest;
        // A null prequest hashes as 0, so a context without one hashes to 0 ^ 1000003 = 1000003.
        return (externalPRequestContext == null ? 0 : externalPRequestContext.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        // Prints under the base type name, for example ExternalPrivacyContext{prequest=null}.
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }
}
