/*
 * Holds a facet's id, name, type, timestamp and degree type as plain Java fields and moves them to
 * and from a native Facet. The Facet constructor reads every field out of a native object.
 * convertToNativeObject writes the fields back into a Facet the caller passes in, and
 * toNativeObject does the same into a newly created one.
 */
package com.melnofen.mobile.planner.model.favorite.bean;

import com.melnofen.mobile.planner.model.favorite.Facet;

public class FacetBean {
    private String facetId;
    private String facetName;
    private int facetType;
    private long timestamp;
    private int degreeType;

    public FacetBean() {
    }

    /**
     * A null id or name is skipped, so the target Facet keeps whatever it already held there. The
     * three numeric fields are always written, zeros included.
     */
    public void convertToNativeObject(Facet facet) {
        if (getFacetId() != null) {
            facet.SetFacetId(getFacetId());
        }
        if (getFacetName() != null) {
            facet.SetFacetName(getFacetName());
        }

        facet.SetFacetType(getFacetType());
        facet.SetTimestamp(getTimestamp());
        facet.SetDegreeType(getDegreeType());
    }

    public int getDegreeType() {
        return degreeType;
    }

    public String getFacetId() {
        return facetId;
    }

    public String getFacetName() {
        return facetName;
    }

    public int getFacetType() {
        return facetType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setDegreeType(int degreeType) {
        this.degreeType = degreeType;
    }

    public void setFacetId(String facetId) {
        this.facetId = facetId;
    }

    public void setFacetName(String facetName) {
        this.facetName = facetName;
    }

    public void setFacetType(int facetType) {
        this.facetType = facetType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Builds a new native Facet and fills it through convertToNativeObject, so both paths follow
     * the same null-skipping rule.
     */
    public Facet toNativeObject() {
        Facet facet = new Facet();

        convertToNativeObject(facet);

        return facet;
    }

    /**
     * A null facet, or one whose isNull() is true, leaves every field at its default: null strings
     * and zero numbers.
     */
    public FacetBean(Facet facet) {
        if (facet != null && !facet.isNull()) {

            facetId = facet.GetFacetId();
            facetName = facet.GetFacetName();
            facetType = facet.GetFacetType();
            timestamp = facet.GetTimestamp();
            degreeType = facet.GetDegreeType();
        }
    }

}
