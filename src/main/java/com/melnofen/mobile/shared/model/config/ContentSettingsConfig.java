/*
 * Wraps a native content settings config through JavaCPP and exposes its list of content settings
 * groups. The native getter and setter pass the group vector through a vector adapter as a single
 * ContentSettingsGroup pointer. getContentSettingsGroups and setContentSettingsGroups convert that
 * pointer to and from an ArrayList.
 */
package com.melnofen.mobile.shared.model.config;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * ContentSettingsConfig is a model object to hold all the content settings configs.
 */
@Namespace("BBMobileSDK")
@Name("ContentSettingsConfig")
@Platform(include = {"shared/model/config/ContentSettingsGroup.h", "shared/model/config/ContentSettingsConfig.h"}, link = "BlackboardMobile")
public class ContentSettingsConfig extends Pointer {
    /**
     * Default constructor.
     */
    public ContentSettingsConfig() {
        // Creates the native object. Without this call the wrapper holds a null address.
        allocate();
    }

    /**
     * Constructor required by JavaCpp
     */
    public ContentSettingsConfig(Pointer pointer) {
        // Wraps memory that another pointer already addresses; nothing new is allocated.
        super(pointer);
    }

    /**
     * Constructor required by JavaCpp.
     *
     * @param size with of the array declared.
     */
    public ContentSettingsConfig(int size) {
        // Allocates a native array of size elements, each reached by moving position().
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public ArrayList<ContentSettingsGroup> getContentSettingsGroups() {
        // A null result from the native call gives an empty ArrayList, not null.
        Pointer pArray = GetContentSettingsGroups();
        ArrayList<ContentSettingsGroup> categories = new ArrayList<>();
        if (pArray != null)
        {
            // capacity() serves as the element count. Each element wraps pArray after its position
            // is moved to i, so pArray ends positioned at the last index.
            for (int i = 0; i < pArray.capacity(); i++){
                categories.add(new ContentSettingsGroup(pArray.position(i)));
            }
        }
        return categories;
    }

    public void setContentSettingsGroups(ArrayList<ContentSettingsGroup> groups) {
        // Sizes a native array to the list, so an empty list gives a zero-length array and a null
        // list throws on size().
        ContentSettingsGroup pContentSettingsGroups = new ContentSettingsGroup(groups.size());
        pContentSettingsGroups.AddList(groups);
        // The setter runs only after AddList has filled the array from the list.
        SetContentSettingsGroups(pContentSettingsGroups);
    }




    @Adapter("VectorAdapter<BBMobileSDK::ContentSettingsGroup>")
    public native ContentSettingsGroup GetContentSettingsGroups();

    public native void SetContentSettingsGroups(@Adapter("VectorAdapter<BBMobileSDK::ContentSettingsGroup>") ContentSettingsGroup param);
}
