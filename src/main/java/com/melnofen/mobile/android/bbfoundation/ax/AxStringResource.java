/*
 * Holds a visible string and its ax counterpart as one value, with null-aware equality and hashing
 * over both strings and ordering by the visible string.
 */
package com.melnofen.mobile.android.bbfoundation.ax;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class AxStringResource implements Comparable<AxStringResource>
{
    public String axString, displayString;

    public static AxStringResource createAxResource(@NonNull String geneicString)
    {
        return AxStringResource.createAxResource(geneicString, geneicString);
    }

    public static AxStringResource createAxResource(@NonNull String displayString, @NonNull String axString)
    {
        // Null arguments are only logged; the resource is still built with the null fields, so the
        // getters can return null.
        if(displayString == null || axString == null)
        {
            Logr.error("Can not pass null to AxStringResource to create it");
        }
        AxStringResource resource = new AxStringResource();
        resource.axString = axString;
        resource.displayString = displayString;
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        AxStringResource that = (AxStringResource) o;

        if(this.axString != null ? !this.axString.equals(that.axString) : that.axString != null) return false;

        return this.displayString != null ? this.displayString.equals(that.displayString) : that.displayString == null;
    }

    @Nullable
    public String getAxString() {
        return axString;
    }

    @Nullable
    public String getDisplayString() {
        return displayString;
    }

    @Override
    public int hashCode() {
        // Combines both fields as equals does: 31 times the axString hash plus the displayString
        // hash, with 0 for a null field, so equal objects hash equally.
        int result = this.axString != null ? this.axString.hashCode() : 0;
        result = 31 * result + (this.displayString != null ? this.displayString.hashCode() : 0);
        return result;
    }

    @Override
    public int compareTo(@NonNull AxStringResource other) {
        // Ordering ignores axString. A null displayString sorts before any non-null one, and two
        // resources that differ only in axString compare as 0 even though equals returns false.
        if(this.displayString == null) return other.getDisplayString() == null ? 0 : -1;
        if(other.getDisplayString() == null) return 1;
        return this.displayString.compareTo(other.getDisplayString());
    }
}
