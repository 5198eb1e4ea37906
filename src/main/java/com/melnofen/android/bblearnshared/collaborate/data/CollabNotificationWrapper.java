/*
 * Routes collaboration-session events into an action notification view. Each public event method
 * builds one notification object and pushes it to the view, but only while notifications are
 * allowed and the view is still reachable through a weak reference. Join and leave events pick a
 * room or a session variant from the multiwrite flag. Join notifications are remembered per
 * participant, so a later avatar change can be applied to the notification already shown.
 * Aggregatable notifications build single-event text at count zero and switch to plural text when
 * given a nonzero aggregation count. Click handling is delegated to a handler built with this
 * wrapper, and the optional listener is stored here for lookup through the static accessor.
 */
package com.melnofen.android.bblearnshared.collaborate.data;

import android.content.res.Resources;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbActionNotificationView;
import com.melnofen.android.bblearnshared.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.NotificationClickHandler;

/**
 * Every event method fetches the view again and does nothing once it has been collected. The
 * notification classes below are inner classes, so each instance also holds a reference to this
 * wrapper.
 */
public class CollabNotificationWrapper {


    /**
     * Weak so that this wrapper does not keep the view alive. Any later call must handle get()
     * returning null.
     */
    private WeakReference<BbActionNotificationView> notificationView;

    /**
     * Gates only the creation of new notifications and the view's visibility.
     * clearAllNotifications and the map removal in participantLeft run whatever its value.
     */
    private boolean notificationsAllowed = true;

    @Nullable
    private OnCollabActionNotificationClickListener clickListener;

    /**
     * Reads the listener from the given wrapper at call time, so a listener set after construction
     * is seen. The result may be null.
     */
    public static OnCollabActionNotificationClickListener getClickListener(CollabNotificationWrapper wrapper)
    {
        return wrapper.clickListener;
    }

    public CollabNotificationWrapper(@NonNull BbActionNotificationView notificationView)
    {
        this.notificationView = new WeakReference<>(notificationView);
        NotificationClickHandler handler = new NotificationClickHandler(this);
        // get() cannot return null here because the constructor parameter still holds a strong
        // reference to the view. The map is created only after the handler is registered.
        this.notificationView.get().setOnNotificationCLickListener(handler);

        notificationsByParticipant = new HashMap<>();
    }

    /**
     * Callbacks for taps on participation, hand-raised and chat notifications. Which one fires is
     * decided outside this class.
     */
    public interface OnCollabActionNotificationClickListener{
        public abstract void onUserParticipationChangedClicked();
        public abstract void onHandRaisedNotificationClicked();
        public abstract void onChatNotificationClicked();
    }

    public void allowNotifications(boolean allow)
    {
        notificationsAllowed = allow;
        if (notificationView.get() != null) {
            // INVISIBLE hides the view but keeps its layout space. This method does not clear
            // notifications already pushed.
            notificationView.get().setVisibility(allow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setOnNotificationClickListener(@Nullable OnCollabActionNotificationClickListener l)
    {
        // Passing null removes the listener.
        clickListener = l;
    }


    /**
     * Holds the latest join notification per participant so updateAvatar can refresh it. Values
     * are weak, so entries do not keep notifications alive after the view drops them. Lookups rely
     * on the participant model's equals and hashCode, and a second join for the same participant
     * replaces the earlier entry.
     */
    Map<CollabParticipantModel, WeakReference<BbActionNotificationView.ActionNotification>> notificationsByParticipant;

    public void participantJoined(CollabParticipantModel p, boolean multiwrite)
    {
        // Nothing is pushed or recorded when notifications are disallowed, the view is gone, or p
        // is null.
        if (notificationsAllowed && notificationView.get() != null && p != null) {
            BbActionNotificationView.ActionNotification notification = null;
            // multiwrite selects the room wording, otherwise the session wording. In both cases
            // the participant id becomes the notification's aggregation icon uid.
            if (multiwrite) {
                notification = new CollabActionNotificationUserJoinedRoom(
                        notificationView.get(), p.getName(), p.getAvatarUrl(), p.getId());
            } else {
                notification = new CollabActionNotificationUserJoinedSession(
                        notificationView.get(), p.getName(), p.getAvatarUrl(), p.getId());
            }
            notificationView.get().pushNotification(notification);
            // Only joins are recorded, because only the join notification classes implement avatar
            // updates.
            notificationsByParticipant.put(p, new WeakReference<BbActionNotificationView.ActionNotification>(notification));
        }
    }

    public void participantLeft(CollabParticipantModel p, boolean multiwrite)
    {
        if (notificationsAllowed && notificationView.get() != null && p != null) {
            BbActionNotificationView.ActionNotification notification = null;
            if (multiwrite) {
                notification = new CollabActionNotificationUserLeftRoom(
                        notificationView.get(), p.getName(), p.getAvatarUrl(), p.getId());
            } else {
                notification =  new CollabActionNotificationUserLeftSession(
                        notificationView.get(), p.getName(), p.getAvatarUrl(), p.getId());
            }
            notificationView.get().pushNotification(notification);
        }
        // Runs even when nothing was pushed, so a participant who leaves while notifications are
        // off stops receiving avatar updates. HashMap accepts a null key here.
        notificationsByParticipant.remove(p);
    }

    /**
     * Refreshes the avatar on the participant's remembered join notification, if there is one. It
     * does nothing while notifications are disallowed.
     */
    public void updateAvatar(CollabParticipantModel p) {
        if (notificationsAllowed && notificationView.get() != null && p != null) {
            WeakReference<BbActionNotificationView.ActionNotification> notificationRef =
                    notificationsByParticipant.get(p);
            // No entry means no join notification is tracked for this participant, so there is
            // nothing to update.
            if (notificationRef != null) {
                BbActionNotificationView.ActionNotification notification = notificationRef.get();
                // A cleared weak reference yields null, which falls into the removal branch below.
                if (notification != null && notification instanceof BbActionNotificationView.Aggregatable) {
                    BbActionNotificationView.AvatarUriUpdatable avatarUpdatable =
                            (BbActionNotificationView.AvatarUriUpdatable) notification;
                    avatarUpdatable.updateAvatar(p.getAvatarUrl());
                } else {
                    // the view doesn't have the notification anymore
                    // no need to keep the reference
                    notificationsByParticipant.remove(p);
                }
            }
        }
    }


    /**
     * An extraRaisedHandsCount of zero gives the single-hand text, and any other value selects the
     * plural text.
     */
    public void handRaised(String participantName, int extraRaisedHandsCount)
    {
        if (notificationsAllowed && notificationView.get() != null) {
            notificationView.get().pushNotification(new CollabActionNotificationHandRaised(
                    notificationView.get(), participantName, extraRaisedHandsCount));
        }
    }

    public void chatMessageReceived(CollabChatMessageModel m)
    {
        // Messages flagged as the user's own produce no notification. The sender address is passed
        // as the aggregation icon uid argument.
        if (notificationsAllowed && notificationView.get() != null && m != null && !m.isMe()) {
            notificationView.get().pushNotification(new CollabActionNotificationChatMessage(
                    notificationView.get(), m.getSenderName(), m.getMessageText(), m.getSenderAvatarUri(), m.getSenderAddress()));
        }
    }

    public void chatMessageReset()
    {
        if (notificationsAllowed && notificationView.get() != null) {
            // Uses the one-argument chat constructor, which carries no text and sets the sender
            // name to null; toBeCleared is computed from that null name.
            notificationView.get().pushNotification(new CollabActionNotificationChatMessage(notificationView.get()));
        }
    }

    public void recordingStatusChanged(boolean isStarted)
    {
        if (notificationsAllowed && notificationView.get() != null) {
            // The message and icon come from the view's own resources.
            notificationView.get().pushNotification(
                    new CollabActionNotificationRecording(notificationView.get(), notificationView.get().getResources(), isStarted));
        }
    }

    public void uploadLowQuality()
    {
        if (notificationsAllowed && notificationView.get() != null) {
            // The four bandwidth methods each push a fixed-text warning notification whose isLarge
            // returns true. They differ only in the notification class, and so in the string
            // shown.
            notificationView.get().pushNotification(
                    new CollabActionNotificationLargeUploadLow(notificationView.get()));
        }
    }

    public void uploadAudioOnly()
    {
        if (notificationsAllowed && notificationView.get() != null) {
            notificationView.get().pushNotification(
                    new CollabActionNotificationLargeUploadAudioOnly(notificationView.get()));
        }
    }

    public void downloadSingleStream()
    {
        if (notificationsAllowed && notificationView.get() != null) {
            notificationView.get().pushNotification(
                    new CollabActionNotificationLargeDownloadSingleStream(notificationView.get()));
        }
    }

    public void downloadAudioOnly()
    {
        if (notificationsAllowed && notificationView.get() != null) {
            notificationView.get().pushNotification(
                    new CollabActionNotificationLargeDownloadAudioOnly(notificationView.get()));
        }
    }

    public void clearAllNotifications()
    {
        if (notificationView.get() != null) {
            notificationView.get().clearAllNotifications();
        }
        // The map is emptied even when the view is gone, because the notifications it points to
        // are no longer shown.
        notificationsByParticipant.clear();
    }



    /**
     * Its text is mutable: setAggregationCount rebuilds it whenever it is called with a new count.
     */
    public final class CollabActionNotificationUserJoinedSession extends BbActionNotificationView.ActionNotification
        implements BbActionNotificationView.Aggregatable, BbActionNotificationView.AvatarUriUpdatable {

        private String text;
        private String name;
        private int aggregationIconUid;

        public CollabActionNotificationUserJoinedSession(@NonNull BbActionNotificationView view,
                                        String name, String avatar, int extraPublicSpaceEntered)
        {
            // view.super() is needed because ActionNotification is an inner class of
            // BbActionNotificationView and so requires an enclosing view instance.
            view.super();
            this.name = name;
            this.aggregationIconUid = extraPublicSpaceEntered;
            // Sets the single-join text during construction, so text is already set before the
            // notification is pushed.
            setAggregationCount(view.getResources(), 0);
            downloadAvatarIcon(avatar);
        }

        @Override
        public CharSequence getText()
        {
            // text holds HTML from the string resource and is parsed on every call.
            return Html.fromHtml(text);
        }

        @Override
        public void updateAvatar(String avatarUrl) {
            downloadAvatarIcon(avatarUrl);
        }

        @Override
        public void setAggregationCount(@NonNull  Resources resources, int count) {
            // count is the number of extra aggregated events, so the plural uses count+1. With
            // count 2, both the quantity and the formatted number are 3, and the joiner's name is
            // no longer shown.
            if (count == 0) {
                text = resources.getString(R.string.collab_action_notification_user_joined, name);
            } else {
                text = resources.getQuantityString(R.plurals.collab_plurals_action_notification_user_joined, count+1, (count+1));
            }
        }
        @Override
        public int getAggregationIconUid()
        {
            return aggregationIconUid;
        }
    }

    /**
     * Same as the session join notification but with room strings. The last constructor argument
     * becomes the aggregation icon uid.
     */
    public final class CollabActionNotificationUserJoinedRoom extends BbActionNotificationView.ActionNotification
        implements BbActionNotificationView.Aggregatable, BbActionNotificationView.AvatarUriUpdatable {

        private String text;
        private String name;
        private int aggregationIconUid;

        public CollabActionNotificationUserJoinedRoom(@NonNull BbActionNotificationView view,
                String name, String avatar, int extraPrivateSpaceJoined)
        {
            view.super();
            this.name = name;
            this.aggregationIconUid = extraPrivateSpaceJoined;
            // Sets the initial single-join room text before the avatar download is started.
            setAggregationCount(view.getResources(), 0);
            downloadAvatarIcon(avatar);
        }

        @Override
        public CharSequence getText()
        {
            return Html.fromHtml(text);
        }

        @Override
        public void updateAvatar(String avatarUrl) {
            downloadAvatarIcon(avatarUrl);
        }

        @Override
        public void setAggregationCount(@NonNull  Resources resources,  int count) {
            if (count == 0) {
                text = resources.getString(R.string.collab_action_notification_user_joined_room, name);
            } else {
                // With count 1 the plural string gets quantity and argument 2.
                text = resources.getQuantityString(R.plurals.collab_plurals_action_notification_user_joined_room, count+1, (count+1));
            }
        }
        @Override
        public int getAggregationIconUid()
        {
            return aggregationIconUid;
        }
    }




    /**
     * Aggregates like the join notifications but does not implement avatar updates, so the avatar
     * is downloaded only once, during construction.
     */
    public final class CollabActionNotificationUserLeftSession extends BbActionNotificationView.ActionNotification
            implements BbActionNotificationView.Aggregatable {

        private String text;
        private String name;
        private int aggregationIconUid;

        public CollabActionNotificationUserLeftSession(@NonNull BbActionNotificationView view,
                                                       @NonNull String name, @Nullable String avatar,
                                                       int extraPublicSpaceLeft)
        {
            view.super();
            this.name = name;
            this.aggregationIconUid = extraPublicSpaceLeft;
            setAggregationCount(view.getResources(), 0);
            downloadAvatarIcon(avatar);
        }

        @Override
        public CharSequence getText()
        {
            return Html.fromHtml(text);
        }

        @Override
        public void setAggregationCount(@NonNull Resources resources, int count) {
            if (count == 0) {
                text = resources.getString(R.string.collab_action_notification_user_left, name);
            } else {
                // Same count+1 rule as the join notifications: count 4 shows 5.
                text = resources.getQuantityString(R.plurals.collab_plurals_action_notification_user_left, count+1, (count+1));
            }
        }
        @Override
        public int getAggregationIconUid()
        {
            return aggregationIconUid;
        }
    }

    /**
     * Room variant of the leave notification, with the same single and plural text rules.
     */
    public final class CollabActionNotificationUserLeftRoom extends BbActionNotificationView.ActionNotification
            implements BbActionNotificationView.Aggregatable {

        private String text;
        private String name;
        private int aggregationIconUid;

        public CollabActionNotificationUserLeftRoom(@NonNull BbActionNotificationView view,
                                                    @NonNull String name, @Nullable String avatar,
                                                    int extraPrivateSpaceLeft)
        {
            view.super();
            this.name = name;
            this.aggregationIconUid = extraPrivateSpaceLeft;
            // Fills text before the avatar download so the notification is complete as soon as it
            // is constructed.
            setAggregationCount(view.getResources(), 0);

            downloadAvatarIcon(avatar);
        }

        @Override
        public void setAggregationCount(@NonNull Resources resources, int count) {
            if (count == 0) {
                text = resources.getString(R.string.collab_action_notification_user_left_room, name);
            } else {
                text = resources.getQuantityString(R.plurals.collab_plurals_action_notification_user_left_room, count+1, (count+1));
            }
        }

        @Override
        public CharSequence getText()
        {
            return Html.fromHtml(text);
        }


        @Override
        public int getAggregationIconUid()
        {
            return aggregationIconUid;
        }
    }



    /**
     * Not aggregatable. The hand count is fixed when the notification is built.
     */
    public final class CollabActionNotificationHandRaised extends BbActionNotificationView.ActionNotification {

        private String text;
        private String participantName;
        private int backgroundColor;

        public CollabActionNotificationHandRaised(@NonNull BbActionNotificationView view,
                                                  @NonNull String name, @IntRange(from = 0) int raised)
        {
            view.super();
            // Purple from the appkit color resources, returned by getBackgroundColor.
            backgroundColor = view.getResources().getColor(com.melnofen.android.appkit.R.color.purple);
            participantName = name;
            // raised counts the other hands. Zero uses the single-hand string with the name. With
            // raised 2, the plural gets quantity 2 and the format arguments name and 2.
            if (raised == 0) {
                text = view.getResources().getString(R.string.collab_action_notification_hand_raised, participantName);
            } else {
                text = view.getResources().getQuantityString(R.plurals.collab_plurals_action_notification_hand_raised,
                                                             raised, participantName, raised);
            }
            setIcon(view.getResources(), R.drawable.collab_action_notification_hand_raised);
        }

        @Override
        public boolean toBeCleared()
        {
            // The result follows StringUtil.isEmpty on the participant name.
            return StringUtil.isEmpty(participantName);
        }

        @Override
        public CharSequence getText()
        {
            // Wraps the parsed HTML so a span can be added. 0xFFFFFFFF is opaque white and covers
            // the whole text, with flags 0.
            SpannableStringBuilder ssb = new SpannableStringBuilder(Html.fromHtml(text));
            ForegroundColorSpan color = new ForegroundColorSpan(0xFFFFFFFF);
            ssb.setSpan(color, 0, ssb.length(), 0);
            return ssb;
        }

        @Override
        public int getBackgroundColor()
        {
            return backgroundColor;
        }
    }

    /**
     * Chat notification. The normal constructor builds sender-and-message text, and the
     * one-argument constructor builds the marker used by chatMessageReset.
     */
    public final class CollabActionNotificationChatMessage extends BbActionNotificationView.ActionNotification
            implements BbActionNotificationView.Aggregatable {

        private String text;
        private String senderName;
        private String messageText;
        private int aggregationIconUid;

        public CollabActionNotificationChatMessage(@NonNull BbActionNotificationView view,
                @NonNull String senderName, @NonNull String messageText, @Nullable String avatarUri,
                                                   int extraMessages)
        {
            view.super();
            this.senderName = senderName;
            this.messageText = messageText;
            aggregationIconUid = extraMessages;
            // Builds the single-message text before the avatar download starts.
            setAggregationCount(view.getResources(),0);
            downloadAvatarIcon(avatarUri);
        }

        public CollabActionNotificationChatMessage(@NonNull BbActionNotificationView view) // "clear all" mode
        {
            view.super();
            // text and messageText are left unset in this mode, and only senderName is set, to
            // null.
            senderName = null;
        }

        @Override
        public CharSequence getText()
        {
            return Html.fromHtml(text);
        }

        @Override
        public boolean toBeCleared()
        {
            // Computed from the sender name, which the clear-all constructor sets to null.
            return StringUtil.isEmpty(senderName);
        }

        @Override
        public boolean isSpammable() {
            // Chat notifications report false here.
            return false;
        }

        @Override
        public void setAggregationCount(@NonNull  Resources resources, int count) {
            // Count 0 shows the sender name and the message text. Count 1 switches to the plural
            // with 2 and drops both.
            if (count == 0) {
                text = resources.getString(R.string.collab_action_notification_chat, senderName, messageText);
            } else {
                text = resources.getQuantityString(R.plurals.collab_plurals_action_notification_chat,
                        count+1, (count+1));
            }
        }

        @Override
        public int getAggregationIconUid()
        {
            return aggregationIconUid;
        }
    }


    /**
     * Not aggregatable. The text and icon are fixed at construction by the isStarted flag.
     */
    public final class CollabActionNotificationRecording extends BbActionNotificationView.ActionNotification {

        private CharSequence message;

        public CollabActionNotificationRecording(@NonNull BbActionNotificationView view,
                                                 @NonNull Resources resources, boolean isStarted)
        {
            view.super();

            // getText keeps any styling in the resource, which is why message is a CharSequence
            // here while the bandwidth notifications use getString.
            message = resources.getText(isStarted?R.string.collab_action_notification_recording_started:
                                                  R.string.collab_action_notification_recording_ended);

            setIcon(resources, R.drawable.collab_action_notification_record);
        }

        @Override
        public CharSequence getText()
        {
            return message;
        }
    }

    /**
     * Upload warning with fixed text and the warn icon.
     */
    public final class CollabActionNotificationLargeUploadLow extends BbActionNotificationView.ActionNotification {

        private String message;

        public CollabActionNotificationLargeUploadLow(@NonNull BbActionNotificationView view)
        {
            view.super();

            message = view.getResources().getString(R.string.collab_action_notification_cancelable_bandwidth_up_low);

            setIcon(view.getResources(), R.drawable.collab_action_notification_warn);
        }

        @Override
        public CharSequence getText()
        {
            return message;
        }

        /**
         * Reported true for all four bandwidth warnings in this class set.
         */
        @Override
        public boolean isLarge()
        {
            return true;
        }
    }

    /**
     * Upload warning that uses the no-camera bandwidth string, with the warn icon.
     */
    public final class CollabActionNotificationLargeUploadAudioOnly extends BbActionNotificationView.ActionNotification {

        private String message;

        public CollabActionNotificationLargeUploadAudioOnly(@NonNull BbActionNotificationView view)
        {
            view.super();

            message = view.getResources().getString(R.string.collab_action_notification_cancelable_bandwidth_up_no_camera);

            setIcon(view.getResources(), R.drawable.collab_action_notification_warn);
        }

        @Override
        public CharSequence getText()
        {
            return message;
        }

        @Override
        public boolean isLarge()
        {
            return true;
        }
    }

    /**
     * Download warning that uses the audio-only bandwidth string, with the warn icon.
     */
    public final class CollabActionNotificationLargeDownloadAudioOnly extends BbActionNotificationView.ActionNotification {

        private String message;

        public CollabActionNotificationLargeDownloadAudioOnly(@NonNull BbActionNotificationView view)
        {
            view.super();

            message = view.getResources().getString(R.string.collab_action_notification_cancelable_bandwidth_down_audio_only);

            setIcon(view.getResources(), R.drawable.collab_action_notification_warn);
        }

        @Override
        public CharSequence getText()
        {
            return message;
        }

        @Override
        public boolean isLarge()
        {
            return true;
        }
    }

    /**
     * Download warning that uses the single-stream bandwidth string, with the warn icon.
     */
    public final class CollabActionNotificationLargeDownloadSingleStream extends BbActionNotificationView.ActionNotification {

        private String message;

        public CollabActionNotificationLargeDownloadSingleStream(@NonNull BbActionNotificationView view)
        {
            view.super();

            message = view.getResources().getString(R.string.collab_action_notification_cancelable_bandwidth_down_single_stream);

            setIcon(view.getResources(), R.drawable.collab_action_notification_warn);
        }

        @Override
        public CharSequence getText()
        {
            return message;
        }

        @Override
        public boolean isLarge()
        {
            return true;
        }
    }

}
