package com.melnofen.android.BbFoundation.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.R;

public class StringArrayPatternUtil {

    /**
     * Returns a string to be used in conjunction with arrays.
     * Transforms:
     *   arr = ["elm1"] to "elm1"
     *   arr = ["elm1", "elm2"] to "elm1 and elm2"
     *   arr = ["elm1", "elm2", "elm3"] to "elm1, elm2 and elm3"
     *
     *@param context      The context of where you are calling it —Usually just pass this as it has to be within the context of an activity.
     *@param s            String array
     *@param preferedNum  The prefered number of attributes to append together.
     *                    arr = ["elm1", "elm2", "elm3", "elm4", "elm5"] → preferedNum = 2
     *                    "elm1, elm2, and 3 more"
     *@param plural       Determines whether to use more or other in the pluralize R.string
     */
    public static String getListString(Context context, String[] s, int preferedNum, boolean plural) {
        int size = s.length;
        int prefered = (preferedNum < 1 ? 1 : preferedNum);
        if (size > prefered) {
            String[] updatedTags = new String[prefered+1];
            System.arraycopy(s, 0, updatedTags, 0, prefered);
            String pluralize = context.getResources().getString(plural ? R.string.bb_list_string_pattern_more : R.string.bb_list_string_pattern_other);
            updatedTags[prefered] = pluralize;
            s = updatedTags;
        }

        return getListString(context, s);
    }


    /**
     * Returns a string to be used in conjunction with arrays.
     * Transforms:
     *   arr = ["elm1"] to "elm1"
     *   arr = ["elm1", "elm2"] to "elm1 and elm2"
     *   arr = ["elm1", "elm2", "elm3"] to "elm1, elm2 and elm3"
     *
     *@param context      The context of where you are calling it —Usually just pass this as it has to be within the context of an activity.
     *@param s            String array
     */
    public static String getListString(Context context, String[] s){
        String string = "", less = "";
        int l = s.length;
        switch(l) {
            case 0:
                return string;
            case 1:
                return s[0];
            case 2:
                return context.getResources().getString(R.string.bb_list_string_pattern_2, s[0], s[1]);
            default:
                less = s[1];
                int i = 1;
                while (i < l) {
                    if (i == 1) {
                       string = context.getResources().getString(R.string.bb_list_string_pattern_start, s[i - 1], less);
                    }
                    else if (i == l-1) {
                        string = context.getResources().getString(R.string.bb_list_string_pattern_end, string, s[i]);
                    } else {
                        string = context.getResources().getString(R.string.bb_list_string_pattern_middle, string, s[i]);
                    }
                    i++;
                }
                break;
        }
        return string;
    }


}
