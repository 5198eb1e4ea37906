/*
 * Holds a teaching assistant's profile: the ProfileBean fields plus a primary flag and two
 * office-hour values. The Teaching assistant constructor lets the base constructor copy the shared
 * fields and tiles, then copies the three extra fields when the source is non-null and not
 * isNull(). toNativeObject builds a fresh TeachingAssistant from the getters. The extra fields and
 * their handling match InstructorBean, but the two classes share no code beyond ProfileBean, so a
 * change to one must be made in the other by hand.
 */
package com.melnofen.mobile.models.shared.profile.bean;

import com.melnofen.mobile.models.shared.profile.TeachingAssistant;
import com.melnofen.mobile.models.shared.profile.Tile;

import java.util.ArrayList;

public class TeachingAssistantBean extends ProfileBean {
    
    private boolean isPrimary;
    /**
     * Both office-hour values are copied unchanged. Their order and units are not checked here,
     * and they stay 0 without a source.
     */
    private long startOfOfficeHour;
    private long endOfOfficeHour;

    /**
     * Leaves all fields at their defaults, including the empty tile list from ProfileBean.
     */
    public TeachingAssistantBean() {
    }
    
    public TeachingAssistantBean(TeachingAssistant teachingAssistant) {
        
        // Runs first, as Java requires. Passing null is allowed because the base constructor
        // checks for null and isNull() itself.
        super(teachingAssistant);
        
        // A null or isNull() source leaves isPrimary false and both office-hour values 0.
        if (teachingAssistant != null && !teachingAssistant.isNull()) {
            this.isPrimary = teachingAssistant.GetIsPrimary();
            this.startOfOfficeHour = teachingAssistant.GetStartOfOfficeHour();
            this.endOfOfficeHour = teachingAssistant.GetEndOfOfficeHour();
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
    public TeachingAssistant toNativeObject() {

        // Creates a TeachingAssistant directly, because super.toNativeObject() returns only a
        // Profile. Every shared field is therefore copied again below and must stay in step with
        // ProfileBean.
        TeachingAssistant teachingAssistant = new TeachingAssistant();
        
        /**
         * Id
         */
        if (this.getId() != null) {
            // Strings are set only when non-null, so a null leaves the new object's value as it
            // was. Type and the booleans are written unconditionally.
            teachingAssistant.SetId(this.getId());
        }
        
        /**
         * Type
         */
        teachingAssistant.SetType(this.getType());
        
        /**
         * Initial
         */
        if (this.getInitial() != null) {
            teachingAssistant.SetInitial(this.getInitial());
        }
        
        /**
         * Title
         */
        if (this.getTitle() != null) {
            teachingAssistant.SetTitle(this.getTitle());
        }
        
        /**
         * User name
         */
        if (this.getUserName() != null) {
            teachingAssistant.SetUserName(this.getUserName());
        }
        
        /**
         * Avatar url
         */
        if (this.getAvatarUrl() != null) {
            teachingAssistant.SetAvatarUrl(this.getAvatarUrl());
        }
        
        /**
         * Avatar changeable
         */
        teachingAssistant.SetAvatarChangeable(this.isAvatarChangeable());
                
        /**
         * Last name
         */
        if (this.getLastName() != null) {
            teachingAssistant.SetLastName(this.getLastName());
        }
        
        /**
         * First name
         */
        if (this.getFirstName() != null) {
            teachingAssistant.SetFirstName(this.getFirstName());
        }
        
        /**
         * Display name
         */
        if (this.getDisplayName() != null) {
            teachingAssistant.SetDisplayName(this.getDisplayName());
        }
        
        /**
         * Email
         */
        if (this.getEmail() != null) {
            teachingAssistant.SetEmail(this.getEmail());
        }
        
        /**
         * Disabled
         */
        teachingAssistant.SetDisabled(this.isDisabled());
        
        /**
         * Myedu url
         */
        if (this.getMyEduUrl() != null) {
            teachingAssistant.SetMyEduUrl(this.getMyEduUrl());
        }

        /**
         * IsPrivateFromOthers
         */
        teachingAssistant.SetIsPrivateFromOthers(this.isPrivateFromOthers());

        /**
         * Tiles
         */
        if (this.getTiles() != null && this.getTiles().size() > 0) {
            // Each non-null TileBean becomes one Tile, in order. A null or empty bean list leaves
            // setTiles uncalled.
            final ArrayList<Tile> tiles = new ArrayList<Tile>();
            for (int i = 0; i < this.getTiles().size(); i++) {
                if (this.getTiles().get(i) != null) {
                    tiles.add(this.getTiles().get(i).toNativeObject());
                }
            }
            teachingAssistant.setTiles(tiles);
        }
        /*
         * IsPrimary
		 */
        teachingAssistant.SetIsPrimary(this.isPrimary());

        /**
         * StartOfOfficeHour
         */
        teachingAssistant.SetStartOfOfficeHour(this.getStartOfOfficeHour());

        /**
         * EndOfOfficeHour
         */
        teachingAssistant.SetEndOfOfficeHour(this.getEndOfOfficeHour());
        
        return teachingAssistant;
    }
}
