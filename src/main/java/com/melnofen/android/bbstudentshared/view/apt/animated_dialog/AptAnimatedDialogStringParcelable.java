/*
 * Carries the four texts of a message dialog through a Parcel so the dialog's data can be saved
 * and rebuilt by Android. The one-argument constructor sets only the first part of the message and
 * leaves the header, highlight and last part null.
 */
package com.melnofen.android.bbstudentshared.view.apt.animated_dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Texts of a plain animated dialog: a header and a message made of a first part, a highlighted
 * part and a last part, any of which may be empty.
 */
public class AptAnimatedDialogStringParcelable implements Parcelable {

    private String headerText;
    private String contentText;
    private String highlightText;
    private String contentTextEnd;

    public AptAnimatedDialogStringParcelable(String contentText) {
        this(null, contentText, null, null);
    }

    /**
     * Any argument may be null, since writeString and readString carry null through a Parcel
     * unchanged.
     */
    public AptAnimatedDialogStringParcelable(String headerText, String contentText, String highlightText, String contentTextEnd) {
        this.headerText = headerText;
        this.contentText = contentText;
        this.highlightText = highlightText;
        this.contentTextEnd = contentTextEnd;
    }

    /**
     * Must read in exactly the order writeToParcel writes: header, content, highlight, end.
     * Changing the order in only one of the two places would silently move texts between fields,
     * because all four are strings.
     */
    protected AptAnimatedDialogStringParcelable(Parcel in) {
        headerText = in.readString();
        contentText = in.readString();
        highlightText = in.readString();
        contentTextEnd = in.readString();
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public String getContentTextEnd() {
        return contentTextEnd;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headerText);
        dest.writeString(contentText);
        dest.writeString(highlightText);
        dest.writeString(contentTextEnd);
    }

    /**
     * Android finds this static field by its name to rebuild the object; newArray supplies typed
     * arrays when a Parcel holds several of these objects.
     */
    public static final Creator<AptAnimatedDialogStringParcelable> CREATOR = new Creator<AptAnimatedDialogStringParcelable>() {
        @Override
        public AptAnimatedDialogStringParcelable createFromParcel(Parcel in) {
            return new AptAnimatedDialogStringParcelable(in);
        }

        @Override
        public AptAnimatedDialogStringParcelable[] newArray(int size) {
            return new AptAnimatedDialogStringParcelable[size];
        }
    };
}
