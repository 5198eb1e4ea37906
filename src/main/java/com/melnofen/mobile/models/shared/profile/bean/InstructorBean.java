/*
 * Holds an instructor's profile as plain fields: the shared ProfileBean fields plus a primary flag
 * and two office-hour values. The Instructor constructor lets the base constructor copy the shared
 * fields and tiles, then copies the three instructor fields under the same null and isNull()
 * guard. A null instructor, or one reporting isNull(), therefore yields a bean with default
 * values. toNativeObject goes the other way and builds a fresh Instructor from the getters.
 * RosterBean uses both directions for each instructor in a roster.
 */
package com.melnofen.mobile.models.shared.profile.bean;

import com.melnofen.mobile.models.shared.profile.Instructor;
import com.melnofen.mobile.models.shared.profile.Tile;

import java.util.ArrayList;

public class InstructorBean extends ProfileBean {
    
    private boolean isPrimary;
    /**
     * Start and end are stored exactly as given. Nothing here checks their order or units, and
     * both stay 0 when there is no source.
     */
    private long startOfOfficeHour;
    private long endOfOfficeHour;

    /**
     * Leaves every field at its default: false, 0, null strings, and the empty tile list set up by
     * ProfileBean.
     */
    public InstructorBean() {
    }
    
    public InstructorBean(Instructor instructor) {
        
        // Java requires this call to come first. The base constructor does its own null and
        // isNull() check, so passing null here does not throw.
        super(instructor);

        // The guard is repeated because the base constructor's check covers only the fields it
        // copies itself.
        if (instructor != null && !instructor.isNull()) {
            this.isPrimary = instructor.GetIsPrimary();
            this.startOfOfficeHour = instructor.GetStartOfOfficeHour();
            this.endOfOfficeHour = instructor.GetEndOfOfficeHour();
        }
    }
    
    /**
     * Is primary
     */
    public void setIsPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public boolean isPrimary() {
        return isPrimary;
    }
    
    /**
     * Start of office hour
     */
    public void setStartOfOfficeHour(long startOfOfficeHour) {
        this.startOfOfficeHour = startOfOfficeHour;
    }

    public long getStartOfOfficeHour() {
        return startOfOfficeHour;
    }
    
    /**
     * End of office hour
     */
    public void setEndOfOfficeHour(long endOfOfficeHour) {
        this.endOfOfficeHour = endOfOfficeHour;
    }

    public long getEndOfOfficeHour() {
        return endOfOfficeHour;
    }

    @Override
    public Instructor toNativeObject() {

        // Builds a new Instructor instead of calling super.toNativeObject(), which returns a plain
        // Profile. Every shared field is therefore copied again below, so a field added to
        // ProfileBean must also be added to this method.
        Instructor instructor = new Instructor();
        
        /**
         * Id
         */
        if (this.getId() != null) {
            // Null strings are skipped, which leaves whatever value the new Instructor starts
            // with. Primitive fields such as type and the flags are always written, even when 0 or
            // false.
            instructor.SetId(this.getId());
        }
        
        /**
         * Type
         */
        instructor.SetType(this.getType());
        
        /**
         * Initial
         */
        if (this.getInitial() != null) {
            instructor.SetInitial(this.getInitial());
        }
        
        /**
         * Title
         */
        if (this.getTitle() != null) {
            instructor.SetTitle(this.getTitle());
        }
        
        /**
         * User name
         */
        if (this.getUserName() != null) {
            instructor.SetUserName(this.getUserName());
        }
        
        /**
         * Avatar url
         */
        if (this.getAvatarUrl() != null) {
            instructor.SetAvatarUrl(this.getAvatarUrl());
        }
        
        /**
         * Avatar changeable
         */
        instructor.SetAvatarChangeable(this.isAvatarChangeable());
                
        /**
         * Last name
         */
        if (this.getLastName() != null) {
            instructor.SetLastName(this.getLastName());
        }
        
        /**
         * First name
         */
        if (this.getFirstName() != null) {
            instructor.SetFirstName(this.getFirstName());
        }
        
        /**
         * Display name
         */
        if (this.getDisplayName() != null) {
            instructor.SetDisplayName(this.getDisplayName());
        }
        
        /**
         * Email
         */
        if (this.getEmail() != null) {
            instructor.SetEmail(this.getEmail());
        }
        
        /**
         * Disabled
         */
        instructor.SetDisabled(this.isDisabled());
        
        /**
         * Myedu url
         */
        if (this.getMyEduUrl() != null) {
            instructor.SetMyEduUrl(this.getMyEduUrl());
        }

        /**
         * IsPrivateFromOthers
         */
        instructor.SetIsPrivateFromOthers(this.isPrivateFromOthers());

        /**
         * Tiles
         */
        if (this.getTiles() != null && this.getTiles().size() > 0) {
            // Rebuilds tiles from each non-null TileBean in index order. For example, [a, null, b]
            // becomes two tiles. A null or empty list means setTiles is never called.
            final ArrayList<Tile> tiles = new ArrayList<Tile>();
            for (int i = 0; i < this.getTiles().size(); i++) {
                if (this.getTiles().get(i) != null) {
                    tiles.add(this.getTiles().get(i).toNativeObject());
                }
            }
            instructor.setTiles(tiles);
        }
        /*
         * IsPrimary
		 */
        instructor.SetIsPrimary(this.isPrimary());

        /**
         * StartOfOfficeHour
         */
        instructor.SetStartOfOfficeHour(this.getStartOfOfficeHour());

        /**
         * EndOfOfficeHour
         */
        instructor.SetEndOfOfficeHour(this.getEndOfOfficeHour());
                
        return instructor;
    }
}
