/*
 * Value holder for an optional product id, implementing ProductData.
 */
package unnamed;

import com.google.android.datatransport.ProductData;

public final class ProductIdData extends ProductData {
    public final Integer productId;

    public ProductIdData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public final Integer getProductId() {
        return productId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;

        // Equality holds against any ProductData, not only this class, by comparing getProductId
        // results; two null ids count as equal.
        if (o instanceof ProductData) {
            ProductData other = (ProductData) o;

            return this.productId == null
                    ? other.getProductId() == null
                    : this.productId.equals(other.getProductId());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A fixed constant XORed with the id's hash. A null id gives just 0xf4243.
        int h = 0xf4243;
        h ^= (this.productId == null) ? 0 : this.productId.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
