/*
 * Wraps the native BBMobileSDK Tile through JavaCPP, exposing an id, a type, an ordinal and a
 * background image URL as direct native calls. It also holds a string-to-string data map that is
 * stored natively as a flat vector of StringWrapper. getData reads that vector into strings and
 * pairs them into a HashMap, and setData flattens a map into wrappers, copies them into a native
 * array and hands it to the private vector setter. AddList and put fill a Tile array slot by slot
 * for the vector setters of other classes.
 */
package com.melnofen.mobile.models.shared.profile;

import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include = "deviceapis/models/shared/profile/Tile.h", link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
@Name("Tile")
public class  Tile extends Pointer
{
    public Tile() { allocate(); }
    public Tile(Pointer p)
    {
        super(p);
    }
    public Tile(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);
    @StdString public native String GetId();
    public native void SetId(@StdString String id);
    public native int GetType();
    public native void SetType(int type);
    public native long GetOrdinal();
    public native void SetOrdinal(long ordinal);

    // Reads the string out of each element of the data vector through a view at offset i, stopping
    // at the vector's capacity, and returns an empty list when the vector is null.
    private ArrayList<String> getDataArraylist()
    {
        ArrayList<String> list = new ArrayList<String>();
        StringWrapper s = GetDataVec();
        if(s != null)
        {
            for(int i = 0; i < s.capacity(); i++)
            {
                StringWrapper w = new StringWrapper(s.position(i));
                list.add(w.GetString());
            }
        }
        return list;
    }

    public HashMap<String, String> getData()
    {
        return ConvertArrayToStrMap(getDataArraylist());
    }

    public void setData(HashMap<String, String> strMap)
    {
        ArrayList<StringWrapper> list = ConvertMapToArray(strMap);
        // Each entry needs one slot for its key and one for its value, so a map of 3 entries gets
        // a 6-slot array.
        StringWrapper tilesArray = new StringWrapper(strMap.size()*2);
        tilesArray.AddList(list);
        SetDataVec(tilesArray);
    }

    // The data vector holds keys and values alternately.
    private HashMap<String, String> ConvertArrayToStrMap(ArrayList<String> array)
    {
        HashMap<String, String> strMap = new HashMap<String, String>();
        // An odd count would make the final get(i+1) throw IndexOutOfBoundsException, and a
        // repeated key keeps its last value; for example, ["a","1","b","2"] becomes {a=1, b=2}.
        for (int i = 0; i < array.size(); i += 2) {
            strMap.put(array.get(i), array.get(i+1));
        }
        return strMap;
    }

    private ArrayList<StringWrapper> ConvertMapToArray(HashMap<String,String> map)
    {
        ArrayList<StringWrapper> array = new ArrayList<StringWrapper>();
        Set<Map.Entry<String,String>> entrySet = map.entrySet();
        // HashMap order is unspecified, so the order of pairs in the vector can vary, but each
        // value always follows its own key.
        for(Map.Entry<String,String> entry : entrySet)
        {
            String key = entry.getKey();
            String value = entry.getValue();
            StringWrapper wrapperKey = new StringWrapper();
            StringWrapper wrapperValue = new StringWrapper();
            wrapperKey.SetString(key);
            wrapperValue.SetString(value);
            array.add(wrapperKey);
            array.add(wrapperValue);
        }
        return array;
    }

    // Maps std::vector<StringWrapper>; it is private, so callers reach the data only through
    // getData and setData.
    @StdVector("BBMobileSDK::StringWrapper") private native StringWrapper GetDataVec();
    private native void SetDataVec(@StdVector("BBMobileSDK::StringWrapper") StringWrapper data);
    @StdString public native String GetBackgroundImageUrl();
    public native void SetBackgroundImageUrl(@StdString String url);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Tile> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this array and returns this same object, so put writes into slot
            // i.
            Tile slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Maps to the native copy assignment of a Tile.
    public native @Name("operator =") @ByRef Tile put(@ByRef Tile other);
}
