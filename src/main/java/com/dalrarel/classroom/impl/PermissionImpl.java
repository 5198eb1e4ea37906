package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.Permission;

/**
 * A wrapper implementation for the Permission model.
 */
public class PermissionImpl implements Permission {

    /**
     * Owned by this permission; dispose frees it through the deallocator it was created with.
     */
    private final NativeSharedPtr ptr;
    private final PermissionWrapper wrapper;

    /**
     * Constructor.
     * @param wrapper  the delegate.  This permission assumes some native ptr associated with ptr.
     */
    public PermissionImpl(NativeSharedPtr ptr, PermissionWrapper wrapper){
        this.ptr = ptr;
        this.wrapper = wrapper;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString(){
        // Calls the unguarded getters, so printing a disposed permission throws.
        return super.toString() + " " + getName() + " granted=" + isGranted() + " default=" + isDefault();
    }


    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Permission#dispose()
     */
    public void dispose(){
        this.ptr.dispose();
    }


    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Permission#getName()
     */
    public String getName(){
        // None of these accessors checks validity: after dispose ptr.getAddress throws a
        // RuntimeException before the native call runs.
        return this.wrapper.getName(this.ptr.getAddress());
    }

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Permission#isGranted()
     */
    public boolean isGranted(){
        return this.wrapper.isGranted(this.ptr.getAddress());
    }

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Permission#isDefault()
     */
    public boolean isDefault(){
        return this.wrapper.isDefault(this.ptr.getAddress());
    }

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Permission#canGrant()
     */
    public boolean canGrant(){
        return this.wrapper.canGrant(this.ptr.getAddress());
    }


    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Permission#canSetDefault()
     */
    public boolean canSetDefault(){
        return this.wrapper.canSetDefault(this.ptr.getAddress());
    }


    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Permission#setGranted(boolean)
     */
    public void setGranted(boolean granted){
        this.wrapper.setGranted(this.ptr.getAddress(), granted);
    }


    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Permission#setDefault(boolean)
     */
    public void setDefault(boolean isDefault){
        this.wrapper.setDefault(this.ptr.getAddress(), isDefault);
    }


}
