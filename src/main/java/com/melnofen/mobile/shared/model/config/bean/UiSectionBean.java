/*
 * Plain Java copy of a UI section: an int name plus a list of UiPropertyBean. The constructor
 * reads the name and, when present, the native property vector. convertToNativeObject always
 * writes the name, then converts each non-null property bean and sets the list in one call.
 */
package com.melnofen.mobile.shared.model.config.bean;

import com.melnofen.mobile.shared.model.config.UiProperty;
import com.melnofen.mobile.shared.model.config.UiSection;

import java.util.ArrayList;

public class UiSectionBean {
    private int name;
    /**
     * Starts empty, so reading a section without properties gives an empty list.
     */
    private ArrayList<UiPropertyBean> uiProperty = new ArrayList<>();


    public UiSectionBean() {
    }

    public UiSectionBean(UiSection nativeObject) {
        if (nativeObject != null && !nativeObject.isNull()) {
            name = nativeObject.GetName();
            // Properties are read only when the native vector is present and non-null; otherwise
            // only the name is copied.
            if (nativeObject.GetUiProperty() != null && !nativeObject.GetUiProperty().isNull()) {
                for (UiProperty property : nativeObject.getUiProperty()) {
                    UiPropertyBean value = new UiPropertyBean(property);
                    uiProperty.add(value);
                }
            }
        }
    }

    public void convertToNativeObject(UiSection nativeObject) {
        // The name is written even when the property list is skipped.
        nativeObject.SetName(getName());
        // A null or empty list leaves the native property vector untouched. Null entries are
        // dropped, so a list of a, null, b writes two properties.
        if (this.getUiProperty() != null && this.getUiProperty().size() > 0) {
            ArrayList<UiProperty> nativeUiPropertys = new ArrayList<>();
            for (int i = 0; i < this.getUiProperty().size(); i++) {
                if (this.getUiProperty().get(i) != null) {
                    UiProperty value = this.getUiProperty().get(i).toNativeObject();
                    nativeUiPropertys.add(value);
                }
            }

            nativeObject.setUiProperty(nativeUiPropertys);
        }
    }

    public int getName() {
        return name;
    }

    public ArrayList<UiPropertyBean> getUiProperty() {
        return uiProperty;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setUiProperty(ArrayList<UiPropertyBean> uiProperty) {
        this.uiProperty = uiProperty;
    }


    public UiSection toNativeObject() {
        // Each call allocates a new native section and fills it from this bean.
        UiSection nativeObject = new UiSection();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
