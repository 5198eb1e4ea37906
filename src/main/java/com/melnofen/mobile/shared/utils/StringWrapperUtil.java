package com.melnofen.mobile.shared.utils;

import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns Java string lists into the native StringWrapper arrays that the services' vector
 * parameters take.
 */
public class StringWrapperUtil {

    /**
     * Wraps each string in its own StringWrapper and copies them, in order, into a native array of
     * strings.size() wrappers. A null list gives an empty array; a null element throws
     * NullPointerException, as the peers' own list setters do.
     */
    public static StringWrapper StringListToStringWrapper(List<String> strings) {
        int size = strings == null ? 0 : strings.size();
        ArrayList<StringWrapper> list = new ArrayList<StringWrapper>();
        for (int i = 0; i < size; i++) {
            StringWrapper w = new StringWrapper();
            w.SetString(strings.get(i).toString());
            list.add(w);
        }
        StringWrapper array = new StringWrapper(size);
        array.AddList(list);
        return array;
    }
}
