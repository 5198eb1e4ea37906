/*
 * Plan row of type NORMAL_MESSAGE with a message kind fixed at construction and text that can be
 * set later. Its parcel form is the base header, then the text, then the kind as an ordinal with
 * -1 for null.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;

import unnamed.AptAcademicPlanDataPlanMessageCreator;

public class AptAcademicPlanDataPlanMessage extends AptAcademicPlanDataBase {

    private MessageType messageType;

    private String messageText;

    public AptAcademicPlanDataPlanMessage(MessageType type) {
        super(AptAcademicPlanDataType.NORMAL_MESSAGE);

        messageType = type;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String message) {
        messageText = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AptAcademicPlanDataPlanMessage> CREATOR = new AptAcademicPlanDataPlanMessageCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(messageText);
        // The kind is written after the text, the reverse of the order the fields are declared in,
        // and the reader follows the same sequence.
        dest.writeInt(messageType == null ? -1 : messageType.ordinal());
    }

    public AptAcademicPlanDataPlanMessage(Parcel parcelIn) {
        super(parcelIn);
        messageText = parcelIn.readString();
        int tmpMessageType  = parcelIn.readInt();
        // For example, 2 decodes to LIST_FOOTER.
        messageType = tmpMessageType == -1 ? null : MessageType.values()[tmpMessageType];
    }

    public enum MessageType {
        CONTENT_TOP,
        CONTENT_BOTTOM,
        LIST_FOOTER
    }
}
