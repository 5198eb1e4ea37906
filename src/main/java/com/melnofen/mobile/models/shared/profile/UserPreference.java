/*
 * Binds the native UserPreference through JavaCPP: an institution type, a list of interests and
 * two feeling scores held as ints. Interests cross the boundary as a StringWrapper array passed
 * through a vector adapter. setInterests wraps each Java string, copies the wrappers into a native
 * array and hands it to the native setter, while getInterests returns views over the elements of
 * the array that comes back.
 */
package com.melnofen.mobile.models.shared.profile;

import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = "deviceapis/models/shared/profile/UserPreference.h", link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
@Name("UserPreference")
public class UserPreference extends Pointer
{
    public UserPreference() { allocate(); }
    public UserPreference(Pointer p)
    {
        super(p);
    }
    public UserPreference(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);
    public native int GetInstitutionType();
    public native void SetInstitutionType(int type);
    @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") public native StringWrapper GetInterests();
    public void setInterests(ArrayList<String> interests) {
        ArrayList<StringWrapper> subArray = new ArrayList<StringWrapper>();
        // The target array is sized to the number of interests, one slot per wrapper.
        StringWrapper s = new StringWrapper(interests.size());
        for(int i = 0; i < interests.size(); i++)
        {
            StringWrapper wrapper = new StringWrapper();
            // A null element makes toString throw NullPointerException.
            wrapper.SetString(interests.get(i).toString());
            subArray.add(wrapper);
        }
        s.AddList(subArray);
        // The adapter turns the filled array into the native vector of wrappers.
        SetInterests(s);
    }
    public ArrayList<StringWrapper> getInterests()
    {
        // The adapter returns the vector's elements as one StringWrapper pointer whose capacity is
        // the element count.
        StringWrapper s = GetInterests();
        ArrayList<StringWrapper> sArray = new ArrayList<StringWrapper>();
        if(s != null)
        {
            // The loop is bounded by capacity, so a null result gives an empty list; unlike Tile's
            // data, the wrappers are returned as they are, not as strings.
            for(int i = 0; i < s.capacity(); i++)
            {
                // position(i) moves s and returns it, and the new wrapper is a view at that offset
                // that shares the native memory.
                sArray.add(new StringWrapper(s.position(i)));
            }
        }
        return sArray;
    }
    public native void SetInterests(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper interests);
    public native int GetFeelingOnLoan();
    public native void SetFeelingOnLoan(int feeling);
    public native int GetFeelingOnMajor();
    public native void SetFeelingOnMajor(int feeling);
}
