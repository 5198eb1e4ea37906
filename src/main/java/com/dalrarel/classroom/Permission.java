package com.dalrarel.classroom;

/**
 * Interface to get information about a permission.
 */
public interface Permission {

    /**
     * @return The name of the permission.
     */
    String getName();

    /**
     * @return Whether the permission is granted.
     */
    boolean isGranted();

    /**
     * Requests granting this permission.
     */
    void setGranted(boolean isGranted);

    /**
     * @return True if we are able to grant this permission.
     */
    boolean canGrant();

    /**
     * @return True if we can set the default value of this permission.
     */
    boolean canSetDefault();

    /**
     * @return The default configuration of this permission.
     */
    boolean isDefault();

    /**
     * Requests setting the default for this permission.
     * 
     * @param isDefault
     *            The new default for this permission.
     */
    void setDefault(boolean isDefault);

    /**
     * Frees resources allocated for this permission.
     */
    void dispose();
}
