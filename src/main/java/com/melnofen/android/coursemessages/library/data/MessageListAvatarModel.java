package com.melnofen.android.coursemessages.library.data;

import com.melnofen.mobile.android.bbkit.data.Avatar;

import java.io.Serializable;

/**
 * What a message row shows at its start: the recipients' names as title and one avatar, or two
 * (the second may be a count badge). The presenter builds it again for every list it shows, so the
 * avatars are not serialized with the message.
 */
public class MessageListAvatarModel implements Serializable {
    public String recipientsTitle;
    public transient Avatar firstAvatar;
    public transient Avatar nextAvatar;
    public boolean singleAvatar;

    public String getRecipientsTitle() {
        return recipientsTitle;
    }

    public void setRecipientsTitle(String recipientsTitle) {
        this.recipientsTitle = recipientsTitle;
    }

    public Avatar getFirstAvatar() {
        return firstAvatar;
    }

    public void setFirstAvatar(Avatar firstAvatar) {
        this.firstAvatar = firstAvatar;
    }

    public Avatar getNextAvatar() {
        return nextAvatar;
    }

    public void setNextAvatar(Avatar nextAvatar) {
        this.nextAvatar = nextAvatar;
    }

    public boolean isSingleAvatar() {
        return singleAvatar;
    }

    public void setIsSingleAvatar(boolean singleAvatar) {
        this.singleAvatar = singleAvatar;
    }
}
