/*
 * Holds two lists of additional items, items and annotatedItems, whose elements are text or file
 * entries. Each concrete item sets its type id in its constructor. The id is serialized under
 * AssessmentBuildType.TYPE_TAG, and that is how a reader tells which subclass to build.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.AssessmentBuildType;
import com.melnofen.android.submissiondetail.data.Attachment;

import java.util.List;

public class AdditionalContent {

    /**
     * Declares only the ids. A bare AdditionalItem never sets one, so its build type stays 0,
     * which matches neither constant.
     */
    public static class AdditionalItem extends AssessmentBuildType {

        // Type id. Do NOT change once assign.
        // If getBuildType() return ADDITIONAL_ITEM_TEXT , read as TextAdditionalItem
        //                           return ADDITIONAL_ITEM_FILE , read as FileAdditionalItem
        public static final int ADDITIONAL_ITEM_TEXT = 1;
        public static final int ADDITIONAL_ITEM_FILE = 2;
    }

    public static class TextAdditionalItem extends AdditionalItem {

        public String text;

        public TextAdditionalItem() {
            // Because the tag is set in the constructor, a new text item serializes with id 1
            // without the caller calling setBuildType.
            setBuildType(ADDITIONAL_ITEM_TEXT);
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class FileAdditionalItem extends AdditionalItem {

        public Attachment attachment;

        public FileAdditionalItem() {
            setBuildType(ADDITIONAL_ITEM_FILE);
        }

        public Attachment getAttachment() {
            return attachment;
        }

        public void setAttachment(Attachment attachment) {
            this.attachment = attachment;
        }
    }

    /**
     * Both lists are null until set.
     */
    public List<AdditionalItem> annotatedItems;

    public List<AdditionalItem> items;

    public List<AdditionalItem> getAnnotatedItems() {
        return annotatedItems;
    }

    public List<AdditionalItem> getItems() {
        return items;
    }

    public void setAnnotatedItems(List<AdditionalItem> annotatedItems) {
        this.annotatedItems = annotatedItems;
    }

    public void setItems(List<AdditionalItem> items) {
        this.items = items;
    }
}
