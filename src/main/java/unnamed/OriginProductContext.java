/*
 * Value type holding the optional origin product id of an external request context, with value
 * equality based on that id alone.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ExternalPRequestContext;

public final class OriginProductContext extends ExternalPRequestContext {
    /**
     * May be null; equals and hashCode treat null as a valid id.
     */
    public final Integer originProductId;

    public OriginProductContext(Integer num) {
        this.originProductId = num;
    }

    @Override
    public final Integer getOriginAssociatedProductId() {
        return this.originProductId;
    }

    @Override
    public final String toString() {
        // The text names the parent type, so it reads the same as other ExternalPRequestContext
        // values.
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originProductId + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ExternalPRequestContext is accepted, so this type compares equal to other
        // implementations that report the same id.
        if (obj instanceof ExternalPRequestContext) {
            ExternalPRequestContext externalPRequestContext = (ExternalPRequestContext) obj;
            Integer num = this.originProductId;
            if (num == null) {
                // Two null ids are equal; a null id never equals a non-null one.
                if (externalPRequestContext.getOriginAssociatedProductId() == null) {
                    return true;
                }
            } else if (num.equals(externalPRequestContext.getOriginAssociatedProductId())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.originProductId;
        // The id's hash is XORed with 1000003: a null id gives 1000003, and id 5 gives 1000006.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }
}
