package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Tiles;

/**
 * Plain Java copy of a native Tiles, so the values can be held and changed without touching native
 * memory.
 */
public class TilesBean {
    private int type;
    private int position;
    private String schoolColor;
    private String schoolName;

    /**
     @description init with Tiles
     @param Tiles
     */
    public TilesBean(Tiles target) {
        // A null reference or a Tiles whose native pointer is null is skipped: type and position
        // stay 0 and both strings stay null.
        if (target != null && !target.isNull()) {
            this.type = target.GetType();
            this.position = target.GetPosition();
            this.schoolColor = target.GetSchoolColor();
            this.schoolName = target.GetSchoolName();
        }
    }

    /**
     @description convert to Tiles
     @param Tiles
     */
    public void convertToNativeObject(Tiles target) {
        target.SetType(this.getType());
        target.SetPosition(this.getPosition());
        // Null strings are not written, so the target keeps whatever school color and name it
        // already held. Type and position are always written, including 0.
        if (this.getSchoolColor() != null) {
            target.SetSchoolColor(this.getSchoolColor());
        }
        if (this.getSchoolName() != null) {
            target.SetSchoolName(this.getSchoolName());
        }
    }

    /**
     @return Return the Position
     */
    public int getPosition() {
        return position;
    }

    /**
     @return Return the SchoolColor
     */
    public String getSchoolColor() {
        return schoolColor;
    }

    /**
     @return Return the SchoolName
     */
    public String getSchoolName() {
        return schoolName;
    }

    /**
     @return Return the Type
     */
    public int getType() {
        return type;
    }

    /**
     * default constructor
     */
    public TilesBean() {
    }

    /**
     @param position Set the Position to position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     @param schoolColor Set the SchoolColor to schoolColor
     */
    public void setSchoolColor(String schoolColor) {
        this.schoolColor = schoolColor;
    }

    /**
     @param schoolName Set the SchoolName to schoolName
     */
    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     @param type Set the Type to type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     @brief convert to native object
     @return Tiles
     */
    public Tiles toNativeObject() {
        // A new native Tiles that only this bean's values are written into; fields left null here
        // keep the native object's initial values.
        Tiles target = new Tiles();
        convertToNativeObject(target);
        return target;
    }
}
