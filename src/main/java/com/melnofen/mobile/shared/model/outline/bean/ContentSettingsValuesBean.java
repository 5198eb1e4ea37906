/*
 * Holds four boolean content-setting flags and copies them between a ContentSettingsValues object
 * and plain Java fields. The constructor reads them from a non-null native object. toNativeObject
 * creates a fresh native object and lets convertToNativeObject fill it.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.ContentSettingsValues;

public class ContentSettingsValuesBean{

    /**
     * The accessors keep this name as it stands: setRemoveCA and isRemoveCA, matching the native
     * SetRemoveCA and GetRemoveCA.
     */
    private boolean removeCA;
    private boolean isMaxPointsEditable;
    private boolean isPostFirstEditable;
    private boolean isOriginalMediaContentDeletable;

    public ContentSettingsValuesBean() {
    }

    /**
     * A null or isNull() source leaves all four flags false.
     */
    public ContentSettingsValuesBean(ContentSettingsValues nativeObject){
        if (nativeObject != null && !nativeObject.isNull()) {
            setRemoveCA(nativeObject.GetRemoveCA());
            setIsMaxPointsEditable(nativeObject.GetIsMaxPointsEditable());
            setIsPostFirstEditable(nativeObject.GetIsPostFirstEditable());
            setIsOriginalMediaContentDeletable(nativeObject.GetIsOriginalMediaContentDeletable());
        }
    }


    /**
     * Every flag is always written, with no null checks, because booleans cannot be null. A false
     * in the bean therefore turns a true on the target into false.
     */
    public void convertToNativeObject(ContentSettingsValues nativeObject) {
        nativeObject.SetRemoveCA(isRemoveCA());
        nativeObject.SetIsMaxPointsEditable(isMaxPointsEditable());
        nativeObject.SetIsPostFirstEditable(isPostFirstEditable());
        nativeObject.SetIsOriginalMediaContentDeletable(isOriginalMediaContentDeletable());
    }

    public boolean isMaxPointsEditable() {
        return isMaxPointsEditable;
    }

    public boolean isOriginalMediaContentDeletable() {
        return isOriginalMediaContentDeletable;
    }

    public boolean isPostFirstEditable() {
        return isPostFirstEditable;
    }

    public boolean isRemoveCA() {
        return removeCA;
    }

    public void setIsMaxPointsEditable(boolean isMaxPointsEditable) {
        this.isMaxPointsEditable = isMaxPointsEditable;
    }

    public void setIsOriginalMediaContentDeletable(boolean isOriginalMediaContentDeletable) {
        this.isOriginalMediaContentDeletable = isOriginalMediaContentDeletable;
    }

    public void setIsPostFirstEditable(boolean isPostFirstEditable) {
        this.isPostFirstEditable = isPostFirstEditable;
    }

    public void setRemoveCA(boolean removeCA) {
        this.removeCA = removeCA;
    }

    /**
     * Builds a new native object on each call, so a default bean yields one with all four flags
     * false.
     */
    public ContentSettingsValues toNativeObject(){
        ContentSettingsValues nativeObject = new ContentSettingsValues();
        convertToNativeObject (nativeObject);
        return nativeObject;
    }


}
