/*
 * Plain Java copy of one content settings group: an int group name and an int array of param
 * names. Both are copied from a native group and written back through its setters.
 */
package com.melnofen.mobile.shared.model.config.bean;

import com.melnofen.mobile.shared.model.config.ContentSettingsGroup;

/**
 * ContentSettingsGroupBean is a model object to hold all the content settings group configs.
 */
public class ContentSettingsGroupBean {
    private int groupName;
    private int[] paramName;

    public ContentSettingsGroupBean() {
    }

    /**
     * A null or null-address native object leaves groupName at 0 and paramName null.
     */
    public ContentSettingsGroupBean(ContentSettingsGroup nativeObject) {
        if (nativeObject != null && !nativeObject.isNull()) {
            this.groupName = nativeObject.GetGroupName();
            this.paramName = nativeObject.GetParamName();
        }
    }

    public void convertToNativeObject(ContentSettingsGroup nativeObject) {
        nativeObject.SetGroupName(this.getGroupName());
        // paramName is passed on as is, including null when it was never set.
        nativeObject.SetParamName(this.getParamName());
    }

    public int getGroupName() {
        return groupName;
    }

    public int[] getParamName() {
        return paramName;
    }

    public void setGroupName(int groupName) {
        this.groupName = groupName;
    }

    public void setParamName(int[] paramName) {
        this.paramName = paramName;
    }

    public ContentSettingsGroup toNativeObject() {
        // Each call allocates a new native group, so repeated calls give separate native objects.
        ContentSettingsGroup nativeObject = new ContentSettingsGroup();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
