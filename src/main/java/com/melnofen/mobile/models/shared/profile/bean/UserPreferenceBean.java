/*
 * Holds a user's preferences: a list of interest strings plus three integer settings, and converts
 * them to and from the native UserPreference. The constructor unwraps each StringWrapper interest
 * into a plain String. toNativeObject hands the String list straight to setInterests.
 */
package com.melnofen.mobile.models.shared.profile.bean;

import com.melnofen.mobile.models.shared.profile.UserPreference;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

public class UserPreferenceBean {
    
    /**
     * Starts empty so the constructor can append to it. setInterests can swap in another list or
     * null, and toNativeObject passes that on without checking.
     */
    private ArrayList<String> interests = new ArrayList<String>();
    /**
     * The three int fields are copied unchanged. No range or meaning is checked in this class, and
     * each stays 0 without a source.
     */
    private int institutionType;
    private int feelingOnLoan;
    private int feelingOnMajor;
    
    public UserPreferenceBean() {
    }
    
    public UserPreferenceBean(UserPreference userPreference) {
        
        // A null preference, or one reporting isNull(), leaves the interests empty and all three
        // ints at 0.
        if (userPreference != null && !userPreference.isNull()) {
            
            // Interests are read only when GetInterests() is non-null and not isNull(); the loop
            // walks getInterests() in order.
            if(userPreference.GetInterests() != null && !userPreference.GetInterests().isNull()) {
                final ArrayList<StringWrapper> interests = userPreference.getInterests();
                for (StringWrapper interest : interests) {
                    // Builds a new String from each wrapper's GetString() value, so the bean holds
                    // plain strings rather than wrappers. For example, two wrappers give two
                    // strings in the same order.
                    final String string = new String(interest.GetString()); 
                    this.interests.add(string);
                }
            }
            // These three values are copied whether or not any interests were present.
            this.institutionType = userPreference.GetInstitutionType();
            this.feelingOnLoan = userPreference.GetFeelingOnLoan();
            this.feelingOnMajor = userPreference.GetFeelingOnMajor();
        }
    }
    
    /**
     * Interests
     */
    public void setInterests(ArrayList<String> interests) {
        this.interests = interests;
    }

    public ArrayList<String> getInterests() {
        return interests;
    }
    
    /**
     * Institution type
     */
    public void setInstitutionType(int institutionType) {
        this.institutionType = institutionType;
    }

    public int getInstitutionType() {
        return institutionType;
    }
    
    /**
     * Feeling on loan
     */
    public void setFeelingOnLoan(int feelingOnLoan) {
        this.feelingOnLoan = feelingOnLoan;
    }

    public int getFeelingOnLoan() {
        return feelingOnLoan;
    }
    
    /**
     * Feeling on major
     */
    public void setFeelingOnMajor(int feelingOnMajor) {
        this.feelingOnMajor = feelingOnMajor;
    }

    public int getFeelingOnMajor() {
        return feelingOnMajor;
    }

    public UserPreference toNativeObject() {

        // Unlike the profile beans, nothing here is null-checked. All four values are written,
        // including the interest list object itself.
        UserPreference userPreference = new UserPreference();
        
        /**
         * Interest
         */
        userPreference.setInterests(this.getInterests());
        
        /**
         * Institution type
         */
        userPreference.SetInstitutionType(this.getInstitutionType());
        
        /**
         * Feeling on loan
         */
        userPreference.SetFeelingOnLoan(this.getFeelingOnLoan());
        
        /**
         * Feeling on major
         */
        userPreference.SetFeelingOnMajor(this.getFeelingOnMajor());

        return userPreference;
    }
}
