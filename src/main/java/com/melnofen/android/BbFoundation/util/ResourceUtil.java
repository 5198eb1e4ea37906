/*
 * Reads an array resource into an int array of resource ids; any entry that is not a resource
 * reference becomes 0.
 */
package com.melnofen.android.BbFoundation.util;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;

/**
 * Helper class for working with resources
 *
 */
public class ResourceUtil {

    public static int[] getIdsFromXmlArray(@NonNull Context context, @ArrayRes int arrayId) {
        TypedArray styledAttributes = context.getResources().obtainTypedArray(arrayId);
        int[] attrIds = new int[styledAttributes.length()];
        for (int i = 0; i < attrIds.length; i++) {
            attrIds[i] = styledAttributes.getResourceId(i, 0);
        }

        // Recycling releases the TypedArray once its ids are copied out, so it must not be read
        // after this line.
        styledAttributes.recycle();
        return attrIds;
    }
}
