/*
 * Presents a native profile model as a ProfileFeature by forwarding each call to a
 * ProfileModelWrapper with the address of ptr. Modes cross as ints through getValue and valueOf.
 * After dispose, every call except dispose throws RuntimeException from
 * NativeSharedPtr.getAddress.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.ProfileFeature;

public class ProfileFeatureImpl implements ProfileFeature
{
    private final ProfileModelWrapper wrapper;
    private final NativeSharedPtr ptr;
    private final NativeSharedPtr profilePtr;
  
    public ProfileFeatureImpl(ProfileModelWrapper wrapper, NativeSharedPtr ptr, NativeSharedPtr profilePtr){
        this.wrapper = wrapper;
        this.ptr = ptr;
        this.profilePtr = profilePtr;
    }

    @Override
    public void dispose()
    {
        // Releases only ptr.
        ptr.dispose();
    }

    @Override
    public String getUploadUri()
    {
        return wrapper.getUploadURI(ptr.getAddress());
    }

    @Override
    public void setFullName(String fullName)
    {
        wrapper.sendSetName(ptr.getAddress(), fullName);
    }

    @Override
    public void discardProfile()
    {
        wrapper.sendDiscard(ptr.getAddress());
    }

    @Override
    public APIConstants.ProfileMode getDistributionMode()
    {
        return APIConstants.ProfileMode.valueOf(wrapper.getDistributionMode(ptr.getAddress()));
    }

    @Override
    public boolean changeDistributionMode(APIConstants.ProfileMode newMode)
    {
        // Returns whatever boolean the native side reports for the change.
        return wrapper.changeDistributionMode(ptr.getAddress(), newMode.getValue());
    }

}
