/*
 * View model for one block of text lines: an ordered list of Items, an optional item for the empty
 * case, and flags for a bottom divider and top padding. Each Item carries its text, a color
 * resource, an emphasis flag and a bottom padding dimension resource that defaults to 0. The block
 * and its items are built first, and their padding can then be changed through setters before
 * binding.
 */
package com.melnofen.android.bbcourse.detail.view.model;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class CourseDetailCommonContent {
    @NonNull
    public final List<Item> items;
    @Nullable
    public final Item emptyItem;
    public final boolean needBottomDivider;

    /**
     * This is the only mutable flag on the block; each constructor sets it to true, and the
     * schedule builder turns it off for every block except the first.
     */
    public boolean needPaddingTop;

    public CourseDetailCommonContent(@NonNull List<Item> items, boolean needBottomDivider) {
        this(items, null, needBottomDivider);
    }

    public CourseDetailCommonContent(@NonNull List<Item> items, @Nullable Item emptyItem, boolean needBottomDivider) {
        this.items = items;
        this.emptyItem = emptyItem;
        this.needBottomDivider = needBottomDivider;
        this.needPaddingTop = true;
    }

    public Item getEmptyItem() {
        return emptyItem;
    }

    @NonNull
    public List<Item> getItems() {
        return items;
    }

    public boolean isNeedBottomDivider() {
        return needBottomDivider;
    }

    public boolean isNeedPaddingTop() {
        return needPaddingTop;
    }

    public void setNeedPaddingTop(boolean needPaddingTop) {
        this.needPaddingTop = needPaddingTop;
    }

    public static class Item{
        public final String text;
        @ColorRes
        public final int textColor;
        public final boolean needEmphasize;
        /**
         * Holds a dimension resource id rather than pixels, and stays mutable so the builder can
         * set it after the item is created.
         */
        public int paddingBottom;

        public Item(String text, @ColorRes int textColor){
            // The shorter constructors default to no emphasis and a padding of 0.
            this(text, textColor, false, 0);
        }

        public Item(String text, @ColorRes int textColor, boolean needEmphasize){
            this(text, textColor, needEmphasize, 0);
        }

        public Item(String text, @ColorRes int textColor, boolean needEmphasize, int paddingBottom){
            this.text = text;
            this.textColor = textColor;
            this.needEmphasize = needEmphasize;
            this.paddingBottom = paddingBottom;
        }

        @DimenRes
        public int getPaddingBottom() {
            return paddingBottom;
        }

        public String getText(){
            return text;
        }

        public int getTextColor(){
            return textColor;
        }

        public boolean isNeedEmphasize(){
            return needEmphasize;
        }

        public void setPaddingBottom(@DimenRes int paddingBottom) {
            this.paddingBottom = paddingBottom;
        }
    }
}
