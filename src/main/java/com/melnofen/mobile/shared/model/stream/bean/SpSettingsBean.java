/*
 * Holds a Java copy of a native SpSettings entry: attrib, checked, displayText, id and value. The
 * SpSettings constructor reads all five through native getters unless the pointer is null or has a
 * zero address. toNativeObject makes a fresh SpSettings and delegates to convertToNativeObject,
 * which can also fill an existing native entry.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.stream.SpSettings;

public class SpSettingsBean {

    public SpSettingsBean(){

    }


    /**
     * On a null or zero-address argument, the bean stays at false and nulls.
     */
    public SpSettingsBean(SpSettings spSettings){
        if (spSettings == null || spSettings.isNull()) {
            return;
        }

        this.attrib = spSettings.GetAttrib();
        this.checked = spSettings.GetChecked();
        this.displayText = spSettings.GetDisplayText();
        this.id = spSettings.GetId();
        this.value = spSettings.GetValue();
    }

    public SpSettings toNativeObject(){
        SpSettings spSettings = new SpSettings();
        this.convertToNativeObject(spSettings);

        return spSettings;
    }

    /**
     * checked is always written, so a bean whose setChecked was never called writes false. Each
     * null string is skipped, leaving the target's current value for that field.
     */
    public void convertToNativeObject(SpSettings spSettings){
        if (this.getAttrib() != null){
            spSettings.SetAttrib(this.getAttrib());
        }

        spSettings.SetChecked(this.isChecked());

        if (this.getDisplayText() != null){
            spSettings.SetDisplayText(this.getDisplayText());
        }

        if (this.getId() != null){
            spSettings.SetId(this.getId());
        }

        if(this.getValue() != null){
            spSettings.SetValue(this.getValue());
        }
    }

    private String attrib;

    public String getAttrib() {
        return attrib;
    }

    public void setAttrib(String value) {
        this.attrib = value;
    }

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean ischecked) {
        this.checked = ischecked;
    }

    private String displayText;

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String value) {
        this.displayText = value;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
