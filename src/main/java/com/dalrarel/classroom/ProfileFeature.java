package com.dalrarel.classroom;

/**
 * Only changeDistributionMode reports success. discardProfile and setFullName return nothing, so
 * their outcome is not visible to the caller.
 */
public interface ProfileFeature {

    /**
     * @return The current distribution mode of the profile.
     */
    APIConstants.ProfileMode getDistributionMode();

    /**
     * Changes the distribution mode of the profile.
     * 
     * @return true for successfully changed distribution.
     */
    boolean changeDistributionMode(APIConstants.ProfileMode mode);

    /**
     * Discards the profile.
     */
    void discardProfile();

    /**
     * @return the upload uri for the profile.
     */
    String getUploadUri();

    /**
     * Sets the full name of the profile.
     */
    void setFullName(String fullName);

    /**
     * Frees resources allocated for this feature.
     */
    void dispose();
}
