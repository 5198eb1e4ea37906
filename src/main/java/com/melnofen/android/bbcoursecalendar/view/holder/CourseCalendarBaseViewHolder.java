/*
 * Base view holder for course calendar list rows that also carries an optional divider description
 * for the row. DividerInfo bundles a fixed drawable resource id, a changeable height and a
 * Drawable that is set separately from construction. The height value Integer.MIN_VALUE + 1 serves
 * as the unset marker: the one-argument factory applies it and isValidHeight checks for it.
 */
package com.melnofen.android.bbcoursecalendar.view.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.BaseViewHolder;

public abstract class CourseCalendarBaseViewHolder extends BaseViewHolder {

    /**
     * Public and mutable. The getter and setter below read and write this same field, and it stays
     * null until setDividerInfo is called.
     */
    public DividerInfo dividerInfo;

    public CourseCalendarBaseViewHolder(View containerView) {
        super(containerView);
    }

    public DividerInfo getDividerInfo() {
        return dividerInfo;
    }

    public void setDividerInfo(DividerInfo dividerInfo) {
        this.dividerInfo = dividerInfo;
    }

    public static class DividerInfo {

        /**
         * Drawable reference id
         */
        public final
        @DrawableRes
        int drawableRes;

        /**
         * Divider's height
         */
        public int height;

        /**
         * Drawable to draw as divider.
         */
        public Drawable drawable;

        /**
         * Height starts at the unset marker, so isValidHeight returns false until setHeight stores
         * some other value.
         */
        public static DividerInfo createDividerInfo(@DrawableRes int dividerRes) {
            return new DividerInfo(dividerRes, Integer.MIN_VALUE + 1);
        }

        public static DividerInfo createDividerInfo(@DrawableRes int dividerRes, int height) {
            return new DividerInfo(dividerRes, height);
        }

        /**
         * drawableRes is final, so a DividerInfo stays tied to one resource id, while height and
         * drawable can still change later.
         */
        public DividerInfo(int drawableRes, int height) {
            this.height = height;
            this.drawableRes = drawableRes;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        public @DrawableRes int getDrawableRes() {
            return drawableRes;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        // Integer.MIN_VALUE + 1 marks an unset height
        public boolean isValidHeight() {
            // Any other value counts as valid, including zero, negative heights and
            // Integer.MIN_VALUE itself.
            return height != Integer.MIN_VALUE + 1;
        }
    }
}
