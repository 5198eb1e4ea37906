/*
 * Pairs a detail item type with an optional attribute that holds its data. The one-argument
 * constructor leaves the attribute null, so readers of getAttribute must handle null for such
 * items.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public class DetailItem {
    public DetailItemType type;
    public DetailItemAttribute attribute;

    public DetailItem(DetailItemType type){
        this.type = type;
    }

    public DetailItem(DetailItemType type, DetailItemAttribute attribute){
        this.type = type;
        this.attribute = attribute;
    }
    public DetailItemAttribute getAttribute() {
        return attribute;
    }

    public DetailItemType getType() {
        return type;
    }

    public void setAttribute(DetailItemAttribute attribute) {
        this.attribute = attribute;
    }

    public void setType(DetailItemType type) {
        this.type = type;
    }
}
