/*
 * Holds a student's profile: the ProfileBean fields plus an online flag, a last-online time and a
 * major. Conversion from a Student reuses the base constructor for the shared fields and tiles,
 * then copies the three student fields. toNativeObject builds a new Student, copying every base
 * field itself and then the student fields. RosterBean uses both directions for each student
 * entry.
 */
package com.melnofen.mobile.models.shared.profile.bean;

import com.melnofen.mobile.models.shared.profile.Student;
import com.melnofen.mobile.models.shared.profile.Tile;

import java.util.ArrayList;

public class StudentBean extends ProfileBean {
    
    private boolean isOnline;
    /**
     * Kept as a raw long that nothing here interprets. It stays 0 when there is no source or the
     * source reports isNull().
     */
    private long lastOnlineTime;
    /**
     * Unlike the other two student fields, this can be null. In that case toNativeObject leaves
     * the Student's major unset.
     */
    private String major;

    public StudentBean() {
    }
    
    public StudentBean(Student student) {
        
        // The base constructor handles null itself, so a null student gives a bean whose base
        // fields keep their defaults.
        super(student);
        
        // Checked again because the base constructor's guard covers only the shared fields.
        if (student != null && !student.isNull()) {
            this.isOnline = student.GetIsOnline();
            this.lastOnlineTime = student.GetLastOnlineTime();
            this.major = student.GetMajor();
        }
    }
    
    /**
     * Is online
     */
    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public boolean isOnline() {
        return isOnline;
    }
    
    /**
     * Last online time
     */
    public void setLastOnlineTime(long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public long getLastOnlineTime() {
        return lastOnlineTime;
    }
    
    /**
     * Major
     */
    public void setMajor(String major) {
        this.major = major;
    }

    public String getMajor() {
        return major;
    }
    @Override
    public Student toNativeObject() {
        
        // Built directly instead of through super.toNativeObject(), which would return a Profile
        // rather than a Student. A new shared field must therefore be added here as well as in
        // ProfileBean.
        final Student student = new Student();
        
        /**
         * Id
         */
        if (this.getId() != null) {
            // Strings go across only when non-null; type and every flag are always set.
            student.SetId(this.getId());
        }
        
        /**
         * Type
         */
        student.SetType(this.getType());
        
        /**
         * Initial
         */
        if (this.getInitial() != null) {
            student.SetInitial(this.getInitial());
        }
        
        /**
         * Title
         */
        if (this.getTitle() != null) {
            student.SetTitle(this.getTitle());
        }
        
        /**
         * User name
         */
        if (this.getUserName() != null) {
            student.SetUserName(this.getUserName());
        }
        
        /**
         * Avatar url
         */
        if (this.getAvatarUrl() != null) {
            student.SetAvatarUrl(this.getAvatarUrl());
        }
        
        /**
         * Avatar changeable
         */
        student.SetAvatarChangeable(this.isAvatarChangeable());
          
        /**
         * Last name
         */
        if (this.getLastName() != null) {
            student.SetLastName(this.getLastName());
        }
        
        /**
         * First name
         */
        if (this.getFirstName() != null) {
            student.SetFirstName(this.getFirstName());
        }
        
        /**
         * Display name
         */
        if (this.getDisplayName() != null) {
            student.SetDisplayName(this.getDisplayName());
        }
        
        /**
         * Email
         */
        if (this.getEmail() != null) {
            student.SetEmail(this.getEmail());
        }
        
        /**
         * Disabled
         */
        student.SetDisabled(this.isDisabled());
        
        /**
         * Myedu url
         */
        if (this.getMyEduUrl() != null) {
            student.SetMyEduUrl(this.getMyEduUrl());
        }

        /**
         * IsPrivateFromOthers
         */
        student.SetIsPrivateFromOthers(this.isPrivateFromOthers());

        /**
         * Tiles
         */
        if (this.getTiles() != null && this.getTiles().size() > 0) {
            // Uses the same rule as ProfileBean: null TileBeans are dropped, and a null or empty
            // list means setTiles is never called.
            final ArrayList<Tile> tiles = new ArrayList<Tile>();
            for (int i = 0; i < this.getTiles().size(); i++) {
                if (this.getTiles().get(i) != null) {
                    tiles.add(this.getTiles().get(i).toNativeObject());
                }
            }
            student.setTiles(tiles);
        }

        /**
         * IsOnline
         */
        student.SetIsOnline(this.isOnline());
        
        /**
         * LastOnlineTime
         */
        student.SetLastOnlineTime(this.getLastOnlineTime());

        /**
         * Major
         */
        if (this.getMajor() != null) {
            // Major is the only student field guarded against null; isOnline and lastOnlineTime
            // are always written.
            student.SetMajor(this.getMajor());
        }
        
        return student;
    }
    
}
