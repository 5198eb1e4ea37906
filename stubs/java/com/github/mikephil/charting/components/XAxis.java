// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** The x axis: one label per x index, of which every mAxisLabelModulus-th is drawn. */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED
    }

    protected List<String> mValues = new ArrayList<>();
    public int mLabelWidth = 1;
    public int mLabelHeight = 1;
    /** Room between two labels, in characters. */
    protected int mSpaceBetweenLabels = 4;
    public int mAxisLabelModulus = 1;
    protected boolean mAvoidFirstLastClipping = false;
    protected XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public int getSpaceBetweenLabels() {
        return mSpaceBetweenLabels;
    }

    public void setSpaceBetweenLabels(int characters) {
        mSpaceBetweenLabels = characters;
    }

    public List<String> getValues() {
        return mValues;
    }

    public void setValues(List<String> values) {
        mValues = values;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    /** The longest label, used to measure the room a label needs. */
    public String getLongestLabel() {
        String longest = "";
        for (String value : mValues) {
            if (value != null && value.length() > longest.length()) {
                longest = value;
            }
        }
        return longest;
    }
}
