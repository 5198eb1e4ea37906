package com.melnofen.mobile.android.bbfoundation.util;

import android.content.res.ColorStateList;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds colour state lists for views that change colour when pressed or selected.
 */
public class ColorUtil {

    /** A colour argument that is not to be used for its state. */
    private static final int NO_COLOR = -1;

    /**
     * A colour state list that shows pressedColor while pressed, selectedColor while selected and
     * normalColor otherwise. Pass -1 for a state that keeps the normal colour.
     */
    public static ColorStateList getSelector(int normalColor, int pressedColor, int selectedColor) {
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (pressedColor != NO_COLOR) {
            states.add(new int[]{android.R.attr.state_pressed});
            colors.add(pressedColor);
        }
        if (selectedColor != NO_COLOR) {
            states.add(new int[]{android.R.attr.state_selected});
            colors.add(selectedColor);
        }
        states.add(new int[]{});
        colors.add(normalColor);

        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
