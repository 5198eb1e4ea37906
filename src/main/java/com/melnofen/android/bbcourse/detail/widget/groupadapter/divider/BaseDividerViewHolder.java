/*
 * Carries the divider chosen for one bound row: a drawable resource, its height, and the drawable
 * once it has been loaded. The adapter fills it in at bind time and the item decoration reads it
 * to reserve space and draw, so a holder whose info is null shows no divider.
 */
package com.melnofen.android.bbcourse.detail.widget.groupadapter.divider;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.BaseViewHolder;

public abstract class BaseDividerViewHolder extends BaseViewHolder {

    public static class DividerInfo {

        public final int drawableRes;
        public int height;
        public Drawable drawable;

        public static DividerInfo createDividerInfo(@DrawableRes int drawableRes) {
            // Integer.MIN_VALUE + 1 marks the height as not yet measured, so the decoration takes
            // the height from the drawable itself.
            return new DividerInfo(drawableRes, Integer.MIN_VALUE + 1);
        }

        public static DividerInfo createDividerInfo(@DrawableRes int drawableRes, int height) {
            return new DividerInfo(drawableRes, height);
        }

        public DividerInfo(int drawableRes, int height) {
            this.height = height;
            this.drawableRes = drawableRes;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        @DrawableRes
        public int getDrawableRes() {
            return drawableRes;
        }

        public int getHeight() {
            return height;
        }

        /**
         * False only for the unmeasured marker, so any explicit height, including zero or negative
         * ones, counts as valid.
         */
        public boolean isValidHeight() {
            return height != Integer.MIN_VALUE + 1;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
    public DividerInfo dividerInfo;

    public BaseDividerViewHolder(View itemView) {
        super(itemView);
    }

    public DividerInfo getDividerInfo() {
        return dividerInfo;
    }

    public void setDividerInfo(DividerInfo dividerInfo) {
        this.dividerInfo = dividerInfo;
    }
}
