/*
 * Plain Java copy of a content settings config, built from a native ContentSettingsConfig and
 * convertible back into one. Reading walks the native groups and wraps each one in a
 * ContentSettingsGroupBean. Writing turns each non-null group bean into a native group and stores
 * the whole list with one setter call.
 */
package com.melnofen.mobile.shared.model.config.bean;

import com.melnofen.mobile.shared.model.config.ContentSettingsConfig;
import com.melnofen.mobile.shared.model.config.ContentSettingsGroup;

import java.util.ArrayList;

/**
 * ContentSettingsConfigBean is a model object to hold all the content settings configs.
 */
public class ContentSettingsConfigBean {
    /**
     * Starts empty, so a bean built from a null or empty native object yields an empty list rather
     * than null.
     */
    private ArrayList<ContentSettingsGroupBean> contentSettingsGroups = new ArrayList<>();

    public ContentSettingsConfigBean() {
    }

    public ContentSettingsConfigBean(ContentSettingsConfig nativeObject) {
        // A null wrapper, a null native address or a missing group vector leaves the list empty
        // instead of failing.
        if (nativeObject != null && !nativeObject.isNull() && nativeObject.GetContentSettingsGroups() != null && !nativeObject.GetContentSettingsGroups().isNull()) {

            for (ContentSettingsGroup nativeGroup : nativeObject.getContentSettingsGroups()) {
                ContentSettingsGroupBean value = new ContentSettingsGroupBean(nativeGroup);
                contentSettingsGroups.add(value);
            }
        }
    }

    public void convertToNativeObject(ContentSettingsConfig nativeObject) {
        // A null or empty list leaves nativeObject unchanged, so any groups already set on it
        // remain.
        if (this.getContentSettingsGroups() != null && this.getContentSettingsGroups().size() > 0) {
            ArrayList<ContentSettingsGroup> nativeConfigs = new ArrayList<>();
            for (int i = 0; i < this.getContentSettingsGroups().size(); i++) {
                // Null entries are skipped, so the native list can be shorter than this one. For
                // example, three entries with a null in the middle write two groups.
                if (this.getContentSettingsGroups().get(i) != null) {
                    ContentSettingsGroup value = this.getContentSettingsGroups().get(i).toNativeObject();
                    nativeConfigs.add(value);
                }
            }

            nativeObject.setContentSettingsGroups(nativeConfigs);
        }
    }

    public ArrayList<ContentSettingsGroupBean> getContentSettingsGroups() {
        return contentSettingsGroups;
    }

    public void setContentSettingsGroups(ArrayList<ContentSettingsGroupBean> groups) {
        contentSettingsGroups = groups;
    }

    public ContentSettingsConfig toNativeObject() {
        // Allocates a fresh native config. When this bean has no groups, no setter is called on
        // it.
        ContentSettingsConfig nativeObject = new ContentSettingsConfig();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
