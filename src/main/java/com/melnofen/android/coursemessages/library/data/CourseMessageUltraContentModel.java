/*
 * Holds the display strings for one message entry: user avatar, user name, message date and
 * message content. The constructor sets all four together, and each can be changed afterwards
 * through its setter.
 */
package com.melnofen.android.coursemessages.library.data;

public class CourseMessageUltraContentModel {

    /**
     * This is the only constructor, so every instance starts with all four values supplied, though
     * any of them may be null.
     */
    public CourseMessageUltraContentModel(String userAvatar, String userName, String messageDate, String messageContent) {
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.messageDate = messageDate;
        this.messageContent = messageContent;
    }



    public String userAvatar;

    public String userName;

    public String messageDate;

    public String messageContent;

    public String getMessageContent() {
        return messageContent;
    }

    /**
     * The date is kept as a String, so any formatting or parsing happens outside this class.
     */
    public String getMessageDate() {
        return messageDate;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
