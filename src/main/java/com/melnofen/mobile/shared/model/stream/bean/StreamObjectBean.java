/*
 * Holds the fields every stream item shares and converts them between the native StreamObject and
 * this bean in both directions. The two static factories pick the bean or native subtype with a
 * chain of instanceof checks. Subclasses reuse the constructor and convertToNativeObject for the
 * shared part and add their own fields. A native object that is null or flagged null yields a bean
 * with Java default values rather than null.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.stream.Alert;
import com.melnofen.mobile.shared.model.stream.CourseAdded;
import com.melnofen.mobile.shared.model.stream.DiscussionReply;
import com.melnofen.mobile.shared.model.stream.ItemAdded;
import com.melnofen.mobile.shared.model.stream.ItemAddedEvent;
import com.melnofen.mobile.shared.model.stream.MessageReply;
import com.melnofen.mobile.shared.model.stream.StreamEvent;
import com.melnofen.mobile.shared.model.stream.StreamObject;
import com.melnofen.mobile.shared.model.stream.StreamOutlineObject;

public class StreamObjectBean {
    private String id;
    private int streamEventType;
    private long generateDate;
    private String streamId;
    private boolean isNew;
    private boolean isClickable;
    private boolean isDismissible;
    private String notificationId;
    private String avatarUrl;
    private String rwdUrl;
    /**
     * Null when the native creator is absent or flagged null; convertToNativeObject then leaves
     * the native creator unset.
     */
    private ProfileBean creator;
    private int totalUsersCommented;
    private boolean isGroupedDiscussion;

    /**
     * Always returns a bean, never null. It starts with a plain StreamObjectBean and replaces it
     * when the native object matches one of the known subtypes.
     */
    public static StreamObjectBean newInstance(StreamObject nativeObject) {
        StreamObjectBean streamObjectBean = new StreamObjectBean(nativeObject);
        // The checks are separate ifs rather than an else-if chain. An object matching several of
        // these types therefore ends up with the bean from the last matching check, and any
        // earlier beans built are dropped, so reordering the checks can change the result.
        if (nativeObject != null && !nativeObject.isNull()) {
            if (nativeObject instanceof Alert) {
                streamObjectBean = new AlertBean((Alert)nativeObject);
            }

            if (nativeObject instanceof CourseAdded) {
                streamObjectBean = new CourseAddedBean((CourseAdded)nativeObject);
            }

            if (nativeObject instanceof DiscussionReply) {
                streamObjectBean = new DiscussionReplyBean((DiscussionReply)nativeObject);
            }

            if (nativeObject instanceof ItemAdded) {
                streamObjectBean = new ItemAddedBean((ItemAdded)nativeObject);
            }

            if (nativeObject instanceof MessageReply) {
                streamObjectBean = new MessageReplyBean((MessageReply)nativeObject);
            }

            if (nativeObject instanceof StreamEvent) {
                streamObjectBean = new StreamEventBean((StreamEvent)nativeObject);
            }

            if (nativeObject instanceof StreamOutlineObject) {
                streamObjectBean = new StreamOutlineObjectBean((StreamOutlineObject)nativeObject);
            }

            if (nativeObject instanceof ItemAddedEvent) {
                streamObjectBean = new ItemAddedEventBean((ItemAddedEvent)nativeObject);
            }
        }

        return streamObjectBean;
    }

    /**
     * Maps a bean to a new native object through the subtype's own toNativeObject, falling back to
     * an empty StreamObject. A null bean fails every instanceof test and so also yields an empty
     * StreamObject.
     */
    public static StreamObject newNativeInstance(StreamObjectBean bean) {
        StreamObject nativeObject = new StreamObject();
        // As in newInstance, the ifs are not chained, so the last matching check wins.
        if (bean instanceof AlertBean) {
            nativeObject = ((AlertBean) bean).toNativeObject();
        }

        if (bean instanceof CourseAddedBean) {
            nativeObject = ((CourseAddedBean) bean).toNativeObject();
        }

        if (bean instanceof DiscussionReplyBean) {
            nativeObject = ((DiscussionReplyBean) bean).toNativeObject();
        }

        if (bean instanceof ItemAddedBean) {
            nativeObject = ((ItemAddedBean) bean).toNativeObject();
        }

        if (bean instanceof MessageReplyBean) {
            nativeObject = ((MessageReplyBean) bean).toNativeObject();
        }

        if (bean instanceof StreamEventBean) {
            nativeObject = ((StreamEventBean) bean).toNativeObject();
        }

        if (bean instanceof StreamOutlineObjectBean) {
            nativeObject = ((StreamOutlineObjectBean) bean).toNativeObject();
        }

        if (bean instanceof ItemAddedEventBean) {
            nativeObject = ((ItemAddedEventBean) bean).toNativeObject();
        }

        return nativeObject;
    }

    public StreamObjectBean() {}

    /**
     * Leaves every field at its default when the native object is null or flagged null, which is
     * what newInstance returns for null input.
     */
    public StreamObjectBean(StreamObject nativeObject) {
        if (nativeObject != null && !nativeObject.isNull()) {
            this.id = nativeObject.GetId();
            this.streamEventType = nativeObject.GetStreamEventType();
            this.generateDate = nativeObject.GetGenerateDate();
            this.streamId = nativeObject.GetStreamId();
            this.isNew = nativeObject.GetIsNew();
            this.isClickable = nativeObject.GetIsClickable();
            this.isDismissible = nativeObject.GetIsDismissible();
            this.notificationId = nativeObject.GetNotificationId();
            this.avatarUrl = nativeObject.GetAvatarUrl();
            this.rwdUrl = nativeObject.GetRwdUrl();
            // The creator is wrapped only when present and not flagged null, so creator can stay
            // null even for a populated object.
            if (nativeObject.GetCreator() != null && !nativeObject.GetCreator().isNull()) {
                this.creator = new ProfileBean(nativeObject.GetCreator());
            }
            this.totalUsersCommented = nativeObject.GetTotalUsersCommented();
            this.isGroupedDiscussion = nativeObject.GetIsGroupedDiscussion();
        }

    }

    /**
     * Writes the shared fields onto a caller-supplied native object so subclasses can fill their
     * own native subtype; the caller must pass a non-null object. Null strings and a null creator
     * are skipped, leaving whatever the native object already holds.
     */
    public void convertToNativeObject(StreamObject nativeObject) {
        if (getId() != null) {
            nativeObject.SetId(getId());
        }
        // The int, long and boolean fields are written unconditionally, so a bean built from a
        // null native object sends zero and false values rather than leaving them unset.
        nativeObject.SetStreamEventType(getStreamEventType());
        nativeObject.SetGenerateDate(getGenerateDate());
        if (getStreamID() != null) {
            nativeObject.SetStreamId(getStreamID());
        }
        nativeObject.SetIsNew(getIsNew());
        nativeObject.SetIsClickable(getIsClickable());
        if (getNotificationId() != null) {
            nativeObject.SetNotificationId(getNotificationId());
        }
        nativeObject.SetIsDismissible(getIsDismissible());
        if (getAvatarUrl() != null) {
            nativeObject.SetAvatarUrl(getAvatarUrl());
        }
        if (getRwdUrl() != null) {
            nativeObject.SetRwdUrl(getRwdUrl());
        }
        if (this.getCreator() != null) {
            nativeObject.SetCreator(this.getCreator().toNativeObject());
        }
        nativeObject.SetTotalUsersCommented(this.getTotalUsersCommented());
        nativeObject.SetIsGroupedDiscussion(this.getIsGroupedDiscussion());
    }

    /**
     * Overridden by subclasses that return their own native type; here only the shared fields are
     * set on a plain StreamObject.
     */
    public StreamObject toNativeObject() {
        StreamObject nativeObject = new StreamObject();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public ProfileBean getCreator() {
        return creator;
    }

    public long getGenerateDate() {
        return generateDate;
    }

    public String getId() {
        return id;
    }

    public boolean getIsClickable() {
        return isClickable;
    }

    public boolean getIsDismissible() {
        return isDismissible;
    }

    public boolean getIsGroupedDiscussion() {
        return isGroupedDiscussion;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getRwdUrl() {
        return rwdUrl;
    }

    public int getStreamEventType() {
        return streamEventType;
    }

    /**
     * Named getStreamID while the setter is setStreamId; both use the streamId field.
     */
    public String getStreamID() {
        return streamId;
    }

    public int getTotalUsersCommented() {
        return totalUsersCommented;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCreator(ProfileBean creator) {
        this.creator = creator;
    }

    public void setGenerateDate(long generateDate) {
        this.generateDate = generateDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public void setIsDismissible(boolean isDismissible) {
        this.isDismissible = isDismissible;
    }

    public void setIsGroupedDiscussion(boolean groupedDiscussion) {
        this.isGroupedDiscussion = groupedDiscussion;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }

    public void setStreamEventType(int streamEventType) {
        this.streamEventType = streamEventType;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setTotalUsersCommented(int totalUsersCommented) {
        this.totalUsersCommented = totalUsersCommented;
    }
}
