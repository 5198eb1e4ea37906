/*
 * Carries the outcome of a favorite operation between a native FavoriteOperationEvent and Java
 * code: the operation type, facet id and type, response code and a max-limit flag. The event
 * constructor copies all five values out. convertToNativeObject pushes them back into an event the
 * caller supplies, and toNativeObject does so into a new one.
 */
package com.melnofen.mobile.planner.model.favorite.bean;

import com.melnofen.mobile.planner.model.favorite.FavoriteOperationEvent;

public class FavoriteOperationEventBean {

    private int operationType;
    private String facetId;
    private int facetType;
    private int responseCode;
    private boolean isMaxLimitReached;

    public FavoriteOperationEventBean() {
    }

    /**
     * Only facetId is null-checked; when it is null, the event's own id stays as it was.
     * operationType, facetType, responseCode and the limit flag are copied as they stand, zero and
     * false included.
     */
    public void convertToNativeObject(FavoriteOperationEvent operationEvent) {
        operationEvent.SetOperationType(getOperationType());

        if (getFacetId() != null) {
            operationEvent.SetFacetId(getFacetId());
        }

        operationEvent.SetFacetType(getFacetType());
        operationEvent.SetResponseCode(getResponseCode());
        operationEvent.SetIsMaxLimitReached(isMaxLimitReached());
    }

    public String getFacetId() {
        return facetId;
    }

    public int getFacetType() {
        return facetType;
    }

    public int getOperationType() {
        return operationType;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isMaxLimitReached() {
        return isMaxLimitReached;
    }

    public void setFacetId(String facetId) {
        this.facetId = facetId;
    }

    public void setFacetType(int facetType) {
        this.facetType = facetType;
    }

    public void setIsMaxLimitReached(boolean isMaxLimitReached) {
        this.isMaxLimitReached = isMaxLimitReached;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Creates a fresh native event and fills it through convertToNativeObject, so both paths share
     * one copy rule.
     */
    public FavoriteOperationEvent toNativeObject() {
        FavoriteOperationEvent operationEvent = new FavoriteOperationEvent();

        convertToNativeObject(operationEvent);

        return operationEvent;
    }

    /**
     * A null argument, or one whose isNull() is true, yields a bean with zero codes, a null id and
     * false for the limit flag.
     */
    public FavoriteOperationEventBean(FavoriteOperationEvent operationEvent) {

        if (operationEvent != null && !operationEvent.isNull()) {
            operationType = operationEvent.GetOperationType();
            facetId = operationEvent.GetFacetId();
            facetType = operationEvent.GetFacetType();
            responseCode = operationEvent.GetResponseCode();
            isMaxLimitReached = operationEvent.GetIsMaxLimitReached();
        }
    }
}
