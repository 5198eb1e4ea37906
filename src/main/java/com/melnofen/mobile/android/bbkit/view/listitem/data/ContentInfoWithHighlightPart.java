package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

/**
 * The model class defines the display string with a highlighted part for ListItem Model
 */
public class ContentInfoWithHighlightPart extends ContentInfoData
{
    public static final Parcelable.Creator<ContentInfoWithHighlightPart> CREATOR = new Parcelable.Creator<ContentInfoWithHighlightPart>()
    {
        public ContentInfoWithHighlightPart createFromParcel(Parcel source) {
            return new ContentInfoWithHighlightPart(source);
        }

        public ContentInfoWithHighlightPart[] newArray(int size) {
            return new ContentInfoWithHighlightPart[size];
        }
    };

    /**
     * The highlight part of the display string.
     */
    public CharSequence highlightPart;

    /**
     * Color state on the highlight part.
     */
    public int highlightColorState = -1;

    /**
     * views font style for the highlight text
     */
    public BbKitFontStyle fontStyle = BbKitFontStyle.SEMI_BOLD_ITALIC;

    public ContentInfoWithHighlightPart() {

    }
    public ContentInfoWithHighlightPart(Parcel source)
    {
        super(source);
        // TextUtils parcels the CharSequence together with its supported spans, which writeString
        // would drop.
        this.highlightPart = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        this.highlightColorState = source.readInt();
        int fontStyleOrdinal = source.readInt();
        // -1 stands for a null font style. The ordinal is stored, so reordering the BbKitFontStyle
        // constants changes what existing parcels decode to.
        this.fontStyle = fontStyleOrdinal == -1 ? null : BbKitFontStyle.values()[fontStyleOrdinal];
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(this.highlightPart, dest, flags);
        dest.writeInt(this.highlightColorState);
        // Must match the read order: the highlight text, then the color state, then the font style
        // ordinal.
        dest.writeInt(this.fontStyle == null ? -1 : this.fontStyle.ordinal());
    }

    public CharSequence getHighlightPart()
    {
        return highlightPart;
    }

    public void setHighlightPart(CharSequence pHighlightPart)
    {
        highlightPart = pHighlightPart;
    }

    public int getHighlightColorState()
    {
        return highlightColorState;
    }

    public void setHighlightColorState(int pHighlightColorState)
    {
        highlightColorState = pHighlightColorState;
    }

    /**
     * The basic condition to judge whether the instance is valid
     *
     * @return is valid or not
     */
    public boolean isValid()
    {
        // An instance is valid only with non-empty highlight text and a color state other than the
        // -1 default.
        return highlightPart != null && !StringUtil.isEmpty(highlightPart.toString()) && highlightColorState != -1;
    }

    /**
     * Gets the fontStyle to use on the list item
     *
     * @return the fontStyle to use on the list item
     */
    public BbKitFontStyle getFontStyle()
    {
        return fontStyle;
    }

    /**
     * Sets the fontStyle to use on the list item
     *
     * @param pFontStyle the fontStyle to use on the list item
     */
    public void setFontStyle(final BbKitFontStyle pFontStyle)
    {
        fontStyle = pFontStyle;
    }
}
