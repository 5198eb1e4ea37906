package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * The model class defines the List Item Data for ListItem Model ListItemData may have primary info and secondary info of type
 * ContentInfoData as well as additional info and action info
 *
 * @param <P>
 *            primary graphical Data type
 * @param <S>
 *            secondary graphical Data type
 */
public class BbKitListItemData<P extends GraphicalData, S extends GraphicalData> implements Parcelable {
    /**
     * The Primary Info for the Content Info
     */
    public ContentInfoData primaryInfo;

    /**
     * The SubPrimaryInfo for the ContentInfoItem
     */
    public ContentInfoData subPrimaryInfo;

    /**
     * The Secondary Info for the Content Info
     */
    public ContentInfoData secondaryInfo;

    /**
     * The Info for the Action Info
     */
    public ActionInfoData actionInfoData;

    /**
     * The flag whether present tap animation would be shown for the item
     */
    public boolean enable;

    /**
     * The flag whether present item is interactable
     */
    public boolean interactive;

    /**
     * The flag whether present item has review state enabled.
     */
    public boolean canHaveProgressTrackerReviewState;

    /**
     * The value representing a progress
     */
    public int progressTrackerState;

    /**
     * The value represents if item will be reviewed
     */
    public boolean canUpdateProgressTrackerReviewState;

    /**
     * The string for primary graphical voiceover
     */
    public String axClickAction;

    /**
     * The group title
     */
    public String groupTitle;

    /**
     * The graphical Data for primary view
     */
    public P primaryGraphicalData;

    /**
     * The graphical Data for secondary view
     */
    public S secondaryGraphicalData;

    /**
     * Additional information
     */
    public AdditionalInfoData additionalContentInfo;

    /**
     * The flag whether progress tracking is enabled for the item
     */
    public boolean progressTrackingEnabled;

    public String extraDescription;

    public String countDescription;

    /**
     * The flag whether present item is new
     */
    public boolean isNew;

    /**
     * Uses the raw type because the class is generic. The concrete graphical data types are
     * recovered from class names stored in the parcel, not from P and S.
     */
    public static final Creator<BbKitListItemData> CREATOR = new Creator<BbKitListItemData>() {
        @Override
        public BbKitListItemData createFromParcel(Parcel source) {
            return new BbKitListItemData(source);
        }

        @Override
        public BbKitListItemData[] newArray(int size) {
            return new BbKitListItemData[size];
        }
    };

    /**
     * The Constructor.
     */
    public BbKitListItemData() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. A Parcel has no field
     * names, so any mismatch shifts every later value.
     */
    public BbKitListItemData(Parcel source) {
        // Nested data is read with the ContentInfoData class loader. Subclasses such as
        // ContentInfoWithHighlightPart still resolve, because the parcel records each object's
        // concrete class.
        primaryInfo = source.readParcelable(ContentInfoData.class.getClassLoader());
        subPrimaryInfo = source.readParcelable(ContentInfoData.class.getClassLoader());
        secondaryInfo = source.readParcelable(ContentInfoData.class.getClassLoader());
        additionalContentInfo = source.readParcelable(AdditionalInfoData.class.getClassLoader());
        // Booleans travel as one byte each, with 1 meaning true and anything else false.
        enable = source.readByte() == 1;
        interactive = source.readByte() == 1;
        isNew = source.readByte() == 1;
        axClickAction = source.readString();
        groupTitle = source.readString();
        extraDescription = source.readString();
        countDescription = source.readString();

        // Both class names come before the graphical objects. This lets a class loader be picked
        // for each object before it is read.
        String primaryGraphicalDataClassName = source.readString();
        String secondaryGraphicalDataClassName = source.readString();
        try {
            primaryGraphicalData = source.readParcelable(Class.forName(primaryGraphicalDataClassName).getClassLoader());
            secondaryGraphicalData = source.readParcelable(Class.forName(secondaryGraphicalDataClassName).getClassLoader());
        } catch (ClassNotFoundException e) {
            Logr.error("BbKitListItemData", "Exception caught", e);
        }
        actionInfoData = source.readParcelable(ActionInfoData.class.getClassLoader());
        progressTrackingEnabled = source.readByte() == 1;
        progressTrackerState = source.readInt();
        canUpdateProgressTrackerReviewState = source.readByte() == 1;
        canHaveProgressTrackerReviewState = source.readByte() == 1;
    }

    /**
     * Retrieves primary info data for associated ContentInfoData
     *
     * @return a value representing a ContentInfoData
     */
    public ContentInfoData getPrimaryInfo() {
        return primaryInfo;
    }

    /**
     * Retrieves secondary info data for associated ContentInfoData
     *
     * @return a value representing a ContentInfoData
     */
    public ContentInfoData getSecondaryInfo() {
        return secondaryInfo;
    }

    /**
     * Retrieves additional info data for associated AdditionalInfoData
     *
     * @return a value representing an AdditionalInfoData
     */
    public AdditionalInfoData getAdditionalContentInfo() {
        return additionalContentInfo;
    }

    /**
     * Sets primary info data for associated ContentInfoData
     *
     * @param pPrimaryInfo associated ContentInfoData
     */
    public void setPrimaryInfo(ContentInfoData pPrimaryInfo) {
        primaryInfo = pPrimaryInfo;
    }

    /**
     * Sets sub-primary info data for associated ContentInfoData
     *
     * @param pSubPrimaryInfo associated ContentInfoData
     */
    public void setSubPrimaryInfo(ContentInfoData pSubPrimaryInfo) {
        subPrimaryInfo = pSubPrimaryInfo;
    }

    /**
     * Retrieves sub-primary info data for associated ContentInfoData
     *
     * @return a value representing a ContentInfoData
     */
    public ContentInfoData getSubPrimaryInfo() {
        return subPrimaryInfo;
    }

    /**
     * Sets secondary info data for associated ContentInfoData
     *
     * @param pSecondaryInfo associated ContentInfoData
     */
    public void setSecondaryInfo(ContentInfoData pSecondaryInfo) {
        secondaryInfo = pSecondaryInfo;
    }

    /**
     * Sets additional info data for associated AdditionalInfoData
     *
     * @param pAdditionalInfo associated AdditionalInfoData
     */
    public void setAdditionalContentInfo(AdditionalInfoData pAdditionalInfo) {
        additionalContentInfo = pAdditionalInfo;
    }

    /**
     * Gets the flag whether present tap animation for the item.
     *
     * @return the flag value. Returns true if present item has tap animation for the item.
     */
    public boolean isEnable() {
        return enable;
    }

    /**
     * Sets the flag whether present tap animation for the item.
     *
     * @param pEnable the flag value. Returns true if present item has tap animation for the item.
     */
    public void setEnable(boolean pEnable) {
        enable = pEnable;
    }

    /**
     * Gets the flag whether present item is interactable.
     *
     * @return the flag value. Returns true if present list item is interactable.
     */
    public boolean isInteractive() {
        return interactive;
    }

    /**
     * Sets the flag whether present item is interactable.
     *
     * @param pInteractable the flag value. Returns true if present list item is interactable.
     */
    public void setInteractive(boolean pInteractable) {
        interactive = pInteractable;
    }

    /**
     * Sets the flag whether present item is new.
     *
     * @param pNew the flag value. True if present list item is new.
     */
    public void setNew(boolean pNew) {
        isNew = pNew;
    }

    /**
     * Gets the flag whether present item is new.
     *
     * @return the flag value. Returns true if present list item is new.
     */
    public boolean isNew() {
        return isNew;
    }

    /**
     * Sets the voice-over statement for primary view
     *
     * @param pAxClickAction voice-over statement
     */
    public void setAxClickAction(String pAxClickAction) {
        axClickAction = pAxClickAction;
    }

    /**
     * Gets the voice-over statement for primary view
     *
     * @return voice-over statement
     */
    public String getAxClickAction() {
        return axClickAction;
    }

    /**
     * Sets the group title.
     *
     * @param pTitle the group title.
     */
    public void setGroupTitle(String pTitle) {
        groupTitle = pTitle;
    }

    /**
     * Gets the group title.
     *
     * @return The group title.
     */
    public String getGroupTitle() {
        return groupTitle;
    }

    /**
     * Gets the action info
     *
     * @return an object associated ActionInfoData
     */
    public ActionInfoData getActionInfoData() {
        return actionInfoData;
    }

    /**
     * Sets the action info
     *
     * @param pActionInfoData an object associated ActionInfoData
     */
    public void setActionInfoData(ActionInfoData pActionInfoData) {
        actionInfoData = pActionInfoData;
    }

    public boolean isProgressTrackingEnabled() {
        return progressTrackingEnabled;
    }

    public void setIsProgressTrackingEnabled(boolean progressTrackingEnabled) {
        this.progressTrackingEnabled = progressTrackingEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the Parcel constructor mirrors. A new field has to be
        // added at the same position on both sides.
        dest.writeParcelable(primaryInfo, flags);
        dest.writeParcelable(subPrimaryInfo, flags);
        dest.writeParcelable(secondaryInfo, flags);
        dest.writeParcelable(additionalContentInfo, flags);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeByte((byte) (interactive ? 1 : 0));
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeString(axClickAction);
        dest.writeString(groupTitle);
        dest.writeString(extraDescription);
        dest.writeString(countDescription);
        // getClass() is called here, so both graphical data fields must be non-null before
        // parceling. Their names are written before the objects themselves.
        dest.writeString(primaryGraphicalData.getClass().getName());
        dest.writeString(secondaryGraphicalData.getClass().getName());
        dest.writeParcelable(primaryGraphicalData, flags);
        dest.writeParcelable(secondaryGraphicalData, flags);
        dest.writeParcelable(actionInfoData, flags);
        dest.writeByte((byte) (progressTrackingEnabled ? 1 : 0));
        dest.writeInt(progressTrackerState);
        dest.writeByte((byte) (canUpdateProgressTrackerReviewState ? 1 : 0));
        dest.writeByte((byte) (canHaveProgressTrackerReviewState ? 1 : 0));
    }

    /**
     * Gets the primary graphical data.
     *
     * @return primary graphical data
     */
    public P getPrimaryGraphicalData() {
        return primaryGraphicalData;
    }

    /**
     * Sets the primary graphical data
     *
     * @param pPrimaryGraphicalData primary graphical data
     */
    public void setPrimaryGraphicalData(P pPrimaryGraphicalData) {
        primaryGraphicalData = pPrimaryGraphicalData;
    }

    /**
     * Gets the secondary graphical data.
     *
     * @return the secondary graphical data.
     */
    public S getSecondaryGraphicalData() {
        return secondaryGraphicalData;
    }

    /**
     * Sets the secondary graphical data
     *
     * @param pSecondaryGraphicalData secondary graphical data
     */
    public void setSecondaryGraphicalData(S pSecondaryGraphicalData) {
        secondaryGraphicalData = pSecondaryGraphicalData;
    }

    /**
     * Gets the extra description. The extra description is a string that can be shown on the list item.
     *
     * @return The extra description that can be shown on the list item.
     */
    public String getExtraDescription() {
        return extraDescription;
    }

    /**
     * Sets the extra description. The extra description is a string that can be shown on the list item.
     *
     * @param extraDescription The extra description that can be shown on the list item.
     */
    public void setExtraDescription(String extraDescription) {
        this.extraDescription = extraDescription;
    }

    /**
     * Gets the AX count description
     */
    public String getCountDescription() {
        return countDescription;
    }

    /**
     * Sets AX count description
     *
     * @param countDescription AX count description
     */
    public void setCountDescription(String countDescription) {
        this.countDescription = countDescription;
    }

    public void setCanHaveProgressTrackerReviewState(boolean canHaveProgressTrackerReviewState) {
        this.canHaveProgressTrackerReviewState = canHaveProgressTrackerReviewState;
    }

    public boolean isCanHaveProgressTrackerReviewState() {
        return canHaveProgressTrackerReviewState;
    }

    public void setProgressTrackerState(int progressTrackerState) {
        this.progressTrackerState = progressTrackerState;
    }

    public int getProgressTrackerState() {
        return progressTrackerState;
    }

    public void setCanUpdateProgressTrackerReviewState(boolean pCanUpdateProgressTrackerReviewState) {
        canUpdateProgressTrackerReviewState = pCanUpdateProgressTrackerReviewState;
    }

    public boolean isCanUpdateProgressTrackerReviewState() {
        return canUpdateProgressTrackerReviewState;
    }
}
