/*
 * Turns collaboration events into notifications pushed onto a BbActionNotificationView:
 * participants joining or leaving a room or session, raised hands, chat messages, recording
 * changes and bandwidth precautions. The view is held only weakly. Every push method first checks
 * the notificationsAllowed flag and that the view is still reachable. Clicks on the view are
 * routed by notification type to a single optional listener. Join notifications are remembered per
 * participant so a later avatar change can reach the one already on screen. The aggregatable inner
 * classes rebuild their text when the view reports an aggregation count.
 */
package com.melnofen.android.collaborate.data;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.view.BbActionNotificationView;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CollabNotificationWrapper
{
    /**
     * Weak reference so the wrapper never keeps the view alive; each method re-reads it and does
     * nothing once it has been cleared, so callers need not detach the wrapper when the view goes
     * away.
     */
    private WeakReference<BbActionNotificationView> notificationView;
    /**
     * Clicks are dropped while this is null; there is only one listener, so each set replaces the
     * previous one.
     */
    @Nullable
    private OnCollabActionNotificationClickListener clickListener;
    /**
     * Only participantJoined adds entries, so every value is a room or session join notification,
     * and these implement both Aggregatable and AvatarUriUpdatable. Keys match on participant id
     * and name through CollabParticipantModel.equals. Values are weak, so the view alone decides
     * how long a notification lives. The field is package-private.
     */
    Map<CollabParticipantModel, WeakReference<BbActionNotificationView.ActionNotification>> notificationsByParticipant;
    /**
     * Starts true; while false the push methods do nothing, but clearAllNotifications and the map
     * removal in participantLeft still run.
     */
    private boolean notificationsAllowed = true;

    public CollabNotificationWrapper(@NonNull BbActionNotificationView notificationView)
    {
        this.notificationView = new WeakReference<>(notificationView);
        // The constructor parameter is still strongly held here, so this get() cannot return null.
        this.notificationView.get().setOnNotificationCLickListener(new BbActionNotificationView.OnActionNotificationClickListener()
        {
            @Override
            public void onNotificationClicked(BbActionNotificationView.ActionNotification actionNotification)
            {
                // A click that arrives before a listener is set, or that carries a null
                // notification, is ignored.
                if (clickListener != null && actionNotification != null)
                {
                    // Dispatch goes by concrete type; recording and bandwidth notifications match
                    // no branch, so clicking them calls no callback.
                    if (actionNotification instanceof CollabActionNotificationChatMessage)
                    {
                        clickListener.onChatNotificationClicked();
                    }
                    else if (actionNotification instanceof CollabActionNotificationHandRaised)
                    {
                        clickListener.onHandRaisedNotificationClicked();
                    }
                    else if (actionNotification instanceof CollabActionNotificationUserJoinedRoom ||
                             actionNotification instanceof CollabActionNotificationUserLeftRoom ||
                             actionNotification instanceof CollabActionNotificationUserJoinedSession ||
                             actionNotification instanceof CollabActionNotificationUserLeftSession)
                    {
                        clickListener.onUserParticipationChangedClicked();
                    }
                }
            }
        });
        notificationsByParticipant = new HashMap<>();
    }

    /**
     * Uses INVISIBLE rather than GONE, so the view keeps its layout space; notifications already
     * queued are hidden, not cleared.
     */
    public void allowNotifications(boolean allowNotifications)
    {
        notificationsAllowed = allowNotifications;
        if (notificationView.get() != null)
        {
            notificationView.get().setVisibility(allowNotifications ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setOnNotificationClickListener(@Nullable OnCollabActionNotificationClickListener listener)
    {
        clickListener = listener;
    }

    /**
     * isRoom picks the room or session variant, and the participant id is passed as the
     * aggregation icon uid.
     */
    public void participantJoined(CollabParticipantModel participant, boolean isRoom)
    {
        if (notificationsAllowed && notificationView.get() != null && participant != null)
        {
            BbActionNotificationView.ActionNotification action;
            if (isRoom)
            {
                action = new CollabActionNotificationUserJoinedRoom(notificationView.get(), participant.getName(),
                        participant.getAvatarUrl(), participant.getId());
            } else
            {
                action = new CollabActionNotificationUserJoinedSession(notificationView.get(), participant.getName(),
                        participant.getAvatarUrl(), participant.getId());
            }
            notificationView.get().pushNotification(action);
            // Stored after the push so updateAvatar can reach this notification later; a second
            // join by an equal participant replaces the earlier entry.
            notificationsByParticipant.put(participant, new WeakReference<>(action));
        }
    }

    /**
     * Mirrors participantJoined with the left variants; these do not implement AvatarUriUpdatable
     * and are never stored in the map.
     */
    public void participantLeft(CollabParticipantModel participant, boolean isRoom)
    {
        if (notificationsAllowed && notificationView.get() != null && participant != null)
        {
            BbActionNotificationView.ActionNotification action;
            if (isRoom)
            {
                action = new CollabActionNotificationUserLeftRoom(notificationView.get(), participant.getName(),
                        participant.getAvatarUrl(), participant.getId());
            } else
            {
                action = new CollabActionNotificationUserLeftSession(notificationView.get(), participant.getName(),
                        participant.getAvatarUrl(), participant.getId());
            }
            notificationView.get().pushNotification(action);
        }
        // Sits outside the guard, so the entry is dropped even when notifications are disabled,
        // the view is gone or participant is null; HashMap accepts a null key, so remove(null)
        // does nothing.
        notificationsByParticipant.remove(participant);
    }

    /**
     * Refreshes the avatar on the join notification stored for this participant; if none was
     * stored, nothing happens.
     */
    public void updateAvatar(CollabParticipantModel participant)
    {
        if (notificationsAllowed && notificationView.get() != null && participant != null)
        {
            WeakReference<BbActionNotificationView.ActionNotification> actionWr = notificationsByParticipant.get(participant);
            if (actionWr != null)
            {
                BbActionNotificationView.ActionNotification action = actionWr.get();
                // The weak reference clears once nothing else holds the notification, and then the
                // stale entry is removed. The cast holds because only join notifications are ever
                // stored.
                if (action != null && action instanceof BbActionNotificationView.Aggregatable)
                {
                    ((BbActionNotificationView.AvatarUriUpdatable)action).updateAvatar(participant.getAvatarUrl());
                }
                else
                {
                    notificationsByParticipant.remove(participant);
                }
            }
        }
    }

    /**
     * max is passed through as the count for the hand-raised text; with 0 the notification shows
     * only the name.
     */
    public void handRaised(String raisedParticipantName, int max)
    {
        if (notificationsAllowed && notificationView.get() != null)
        {
            notificationView.get().pushNotification(new CollabActionNotificationHandRaised(notificationView.get(), raisedParticipantName, max));
        }
    }

    public void chatMessageReceived(CollabChatMessageModel message)
    {
        // Messages flagged isMe never produce a notification.
        if (notificationsAllowed && notificationView.get() != null && message != null && !message.isMe())
        {
            notificationView.get().pushNotification(new CollabActionNotificationChatMessage(notificationView.get(),
                    message.getSenderName(), message.getMessageText(), message.getSenderAvatarUri(), message.getSenderAddress()));
        }
    }

    /**
     * The pushed chat notification comes from the view-only constructor, so its sender name,
     * message and text stay null; its toBeCleared is driven by that null sender name.
     */
    public void chatMessageReset()
    {
        if (notificationsAllowed && notificationView.get() != null)
        {
            notificationView.get().pushNotification(new CollabActionNotificationChatMessage(notificationView.get()));
        }
    }

    /**
     * The view supplies the Resources used to pick the started or stopped text.
     */
    public void recordingStatusChanged(boolean isRecording)
    {
        if (notificationsAllowed && notificationView.get() != null)
        {
            notificationView.get().pushNotification(new CollabActionNotificationRecording(notificationView.get(), notificationView.get().getResources(), isRecording));
        }
    }

    /**
     * Each of the four bandwidth methods pushes a fixed large warning with no arguments; they
     * differ only in the class pushed and so in its string resource.
     */
    public void uploadLowQuality()
    {
        if (notificationsAllowed && notificationView.get() != null)
        {
            notificationView.get().pushNotification(new CollabActionNotificationLargeUploadLow(notificationView.get()));
        }
    }
    public void uploadAudioOnly()
    {
        if (notificationsAllowed && notificationView.get() != null)
        {
            notificationView.get().pushNotification(new CollabActionNotificationLargeUploadAudioOnly(notificationView.get()));
        }
    }
    public void downloadSingleStream()
    {
        if (notificationsAllowed && notificationView.get() != null)
        {
            notificationView.get().pushNotification(new CollabActionNotificationLargeDownloadSingleStream(notificationView.get()));
        }
    }
    public void downloadAudioOnly()
    {
        if (notificationsAllowed && notificationView.get() != null)
        {
            notificationView.get().pushNotification(new CollabActionNotificationLargeDownloadAudioOnly(notificationView.get()));
        }
    }

    /**
     * Runs whatever notificationsAllowed says, and empties the map even when the view is gone, so
     * no later avatar update reaches a cleared notification.
     */
    public void clearAllNotifications()
    {
        if (notificationView.get() != null)
        {
            notificationView.get().clearAllNotifications();
        }
        notificationsByParticipant.clear();
    }

    /**
     * Notification for a user joining the room; it can be aggregated under the participant id and
     * can swap its avatar. The text holds HTML that is rendered on each getText.
     */
    public final class CollabActionNotificationUserJoinedRoom extends BbActionNotificationView.ActionNotification implements BbActionNotificationView.Aggregatable, BbActionNotificationView.AvatarUriUpdatable
    {
        private String text;
        private String userName;
        private int aggregationIconUid;

        public CollabActionNotificationUserJoinedRoom(@NonNull BbActionNotificationView notificationView,
                                                      String userName, String avatarUrl, int aggregationIconUid)
        {
            // Qualified superclass constructor call: ActionNotification is an inner class of the
            // view, so the given view becomes its enclosing instance.
            notificationView.super();
            this.userName = userName;
            this.aggregationIconUid = aggregationIconUid;
            // Sets the single-user text straight away; without this call text would stay null
            // until the view reported an aggregation count.
            setAggregationCount(notificationView.getResources(), 0);
            downloadAvatarIcon(avatarUrl);
        }

        @Override
        public CharSequence getText()
        {
            return Html.fromHtml(text);
        }

        @Override
        public void updateAvatar(String avatarUrl)
        {
            downloadAvatarIcon(avatarUrl);
        }

        @Override
        public void setAggregationCount(@NonNull Resources res, int countNotAggregated)
        {
            // With 0 the text names the user; otherwise the plural counts the user as well, e.g. a
            // value of 2 picks the plural form for 3 and formats 3 into it.
            text = countNotAggregated == 0
                    ? res.getString(R.string.bbcollab_notification_user_joined_group_one, userName)
                    : res.getQuantityString(R.plurals.bbcollab_notification_user_joined_group, countNotAggregated + 1, countNotAggregated + 1);
        }

        @Override
        public int getAggregationIconUid()
        {
            return aggregationIconUid;
        }
    }

    /**
     * Leave-room counterpart of the join notification; it cannot take avatar updates and is never
     * placed in the participant map.
     */
    public final class CollabActionNotificationUserLeftRoom extends BbActionNotificationView.ActionNotification implements BbActionNotificationView.Aggregatable
    {
        private String text;
        private String userName;
        private int aggregationIconUid;

        public CollabActionNotificationUserLeftRoom(@NonNull BbActionNotificationView notificationView,
                                                    @NonNull String userName, @Nullable String avatarUrl, int aggregationIconUid)
        {
            notificationView.super();
            this.userName = userName;
            this.aggregationIconUid = aggregationIconUid;
            setAggregationCount(notificationView.getResources(), 0);
            downloadAvatarIcon(avatarUrl);
        }

        @Override
        public CharSequence getText()
        {
            return Html.fromHtml(text);
        }

        @Override
        public void setAggregationCount(@NonNull Resources res, int countNotAggregated)
        {
            // Same rule as the join variant: 0 names the user, and n picks the plural for n + 1.
            text = countNotAggregated == 0
                    ? res.getString(R.string.bbcollab_notification_user_left_group_one, userName)
                    : res.getQuantityString(R.plurals.bbcollab_notification_user_left_group, countNotAggregated + 1, countNotAggregated + 1);
        }

        @Override
        public int getAggregationIconUid()
        {
            return aggregationIconUid;
        }
    }

    /**
     * Session-level join notification; it behaves like the room variant but uses the non-group
     * string resources.
     */
    public final class CollabActionNotificationUserJoinedSession extends BbActionNotificationView.ActionNotification implements BbActionNotificationView.Aggregatable, BbActionNotificationView.AvatarUriUpdatable
    {
        private String text;
        private String userName;
        private int aggregationIconUid;

        public CollabActionNotificationUserJoinedSession(@NonNull BbActionNotificationView notificationView,
                                                         String userName, String avatarUrl, int aggregationIconUid)
        {
            notificationView.super();
            this.userName = userName;
            this.aggregationIconUid = aggregationIconUid;
            setAggregationCount(notificationView.getResources(), 0);
            downloadAvatarIcon(avatarUrl);
        }

        @Override
        public CharSequence getText()
        {
            return Html.fromHtml(text);
        }

        @Override
        public void updateAvatar(String avatarUrl)
        {
            downloadAvatarIcon(avatarUrl);
        }

        @Override
        public void setAggregationCount(@NonNull Resources res, int countNotAggregated)
        {
            text = countNotAggregated == 0
                    ? res.getString(R.string.bbcollab_notification_user_joined_one, userName)
                    : res.getQuantityString(R.plurals.bbcollab_notification_user_joined, countNotAggregated + 1, countNotAggregated + 1);
        }

        @Override
        public int getAggregationIconUid()
        {
            return aggregationIconUid;
        }
    }

    /**
     * Session-level leave notification, with the same aggregation rule and no avatar updates.
     */
    public final class CollabActionNotificationUserLeftSession extends BbActionNotificationView.ActionNotification implements BbActionNotificationView.Aggregatable
    {
        private String text;
        private String userName;
        private int aggregationIconUid;

        public CollabActionNotificationUserLeftSession(@NonNull BbActionNotificationView notificationView,
                                                       @NonNull String userName, @Nullable String avatarUrl, int aggregationIconUid)
        {
            notificationView.super();
            this.userName = userName;
            this.aggregationIconUid = aggregationIconUid;
            setAggregationCount(notificationView.getResources(), 0);
            downloadAvatarIcon(avatarUrl);
        }

        @Override
        public CharSequence getText()
        {
            return Html.fromHtml(text);
        }

        @Override
        public void setAggregationCount(@NonNull Resources res, int countNotAggregated)
        {
            text = countNotAggregated == 0
                    ? res.getString(R.string.bbcollab_notification_user_left_one, userName)
                    : res.getQuantityString(R.plurals.bbcollab_notification_user_left, countNotAggregated + 1, countNotAggregated + 1);
        }

        @Override
        public int getAggregationIconUid()
        {
            return aggregationIconUid;
        }
    }

    /**
     * Chat notification aggregated under the sender address, so messages from one sender can share
     * an aggregation icon uid.
     */
    public final class CollabActionNotificationChatMessage extends BbActionNotificationView.ActionNotification implements BbActionNotificationView.Aggregatable
    {
        private String text;
        private String senderName;
        private String messageText;
        private int aggregationIconUid;

        public CollabActionNotificationChatMessage(@NonNull BbActionNotificationView notificationView,
                                                   @NonNull String senderName, @NonNull String messageText, @Nullable String avatarUrl, int addressForAggregation)
        {
            notificationView.super();
            this.senderName = senderName;
            this.messageText = messageText;
            this.aggregationIconUid = addressForAggregation;
            setAggregationCount(notificationView.getResources(), 0);
            downloadAvatarIcon(avatarUrl);
        }

        /**
         * Used by chatMessageReset; no text, message or avatar is set, and aggregationIconUid
         * stays 0.
         */
        public CollabActionNotificationChatMessage(@NonNull BbActionNotificationView notificationView)
        {
            notificationView.super();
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
            // Reports true for the sender-less instance built by the view-only constructor.
            return StringUtil.isEmpty(senderName);
        }

        @Override
        public boolean isSpammable()
        {
            // Always false for chat notifications.
            return false;
        }

        @Override
        public void setAggregationCount(@NonNull Resources res, int countNotAggregated)
        {
            // With 0 the text shows the sender name and the message; with n > 0 only the plural
            // count n + 1 is shown, e.g. n = 4 gives the form for 5 and no message text.
            text = countNotAggregated == 0
                    ? res.getString(R.string.bbcollab_notification_chat_one, senderName, messageText)
                    : res.getQuantityString(R.plurals.bbcollab_notification_chat, countNotAggregated + 1, countNotAggregated + 1);
        }

        @Override
        public int getAggregationIconUid()
        {
            return aggregationIconUid;
        }
    }

    /**
     * Hand-raise notification; it is not aggregatable, has a purple background and white text.
     */
    public final class CollabActionNotificationHandRaised extends BbActionNotificationView.ActionNotification
    {
        private int backgroundColor;
        private String participantName;
        private String text;

        public CollabActionNotificationHandRaised(@NonNull BbActionNotificationView notificationView,
                                                  @NonNull String participantName, @IntRange(from = 0) int max)
        {
            notificationView.super();
            backgroundColor = notificationView.getResources().getColor(R.color.collab_purple);
            this.participantName = participantName;
            // max 0 shows just the name. Otherwise the plural is chosen by max and formatted with
            // the name and max, e.g. max 3 fills in the name and 3.
            text = max == 0 ? this.participantName
                    : notificationView.getResources().getQuantityString(R.plurals.bbcollab_notification_hand_raised, max, this.participantName, max);
            setIcon(notificationView.getResources(), R.drawable.collab_action_notification_hand_raised);
        }

        @Override
        public boolean toBeCleared()
        {
            // True only when the participant name is empty, as judged by StringUtil.isEmpty.
            return StringUtil.isEmpty(participantName);
        }

        @Override
        public CharSequence getText()
        {
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(Html.fromHtml(text));
            // The span covers the whole string, so all of the text is drawn white over the purple
            // background.
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableBuilder.length(), 0);
            return spannableBuilder;
        }

        @Override
        public int getBackgroundColor()
        {
            return backgroundColor;
        }
    }

    /**
     * Recording started or stopped notification, chosen by isStarted.
     */
    public final class CollabActionNotificationRecording extends BbActionNotificationView.ActionNotification
    {
        private CharSequence text;

        public CollabActionNotificationRecording(@NonNull BbActionNotificationView notificationView, @NonNull Resources res, boolean isStarted)
        {
            notificationView.super();
            // getText keeps any styling spans in the resource, whereas the other classes take
            // plain strings through getString.
            text = res.getText(isStarted ? R.string.bbcollab_notification_recording_started : R.string.bbcollab_notification_recording_stopped);
            setIcon(res, R.drawable.collab_action_notification_record);
        }

        @Override
        public CharSequence getText()
        {
            return text;
        }
    }

    /**
     * Large warning notification for the low-quality upload precaution.
     */
    public final class CollabActionNotificationLargeUploadLow extends BbActionNotificationView.ActionNotification
    {
        private String text;

        public CollabActionNotificationLargeUploadLow(@NonNull BbActionNotificationView notificationView)
        {
            notificationView.super();
            text = notificationView.getResources().getString(R.string.bbcollab_notification_low_bandwidth_low_quality);
            setIcon(notificationView.getResources(), R.drawable.collab_action_notification_warn);
        }

        @Override
        public CharSequence getText()
        {
            return text;
        }

        @Override
        public boolean isLarge()
        {
            return true;
        }
    }

    /**
     * Large warning notification for the video-aborted upload precaution.
     */
    public final class CollabActionNotificationLargeUploadAudioOnly extends BbActionNotificationView.ActionNotification
    {
        private String text;

        public CollabActionNotificationLargeUploadAudioOnly(@NonNull BbActionNotificationView notificationView)
        {
            notificationView.super();
            text = notificationView.getResources().getString(R.string.bbcollab_notification_low_bandwidth_video_aborted);
            setIcon(notificationView.getResources(), R.drawable.collab_action_notification_warn);
        }

        @Override
        public CharSequence getText()
        {
            return text;
        }

        @Override
        public boolean isLarge()
        {
            return true;
        }
    }

    /**
     * Large warning notification for the single-stream download precaution.
     */
    public final class CollabActionNotificationLargeDownloadSingleStream extends BbActionNotificationView.ActionNotification
    {
        private String text;

        public CollabActionNotificationLargeDownloadSingleStream(@NonNull BbActionNotificationView notificationView)
        {
            notificationView.super();
            text = notificationView.getResources().getString(R.string.bbcollab_notification_low_bandwidth_single_stream);
            setIcon(notificationView.getResources(), R.drawable.collab_action_notification_warn);
        }

        @Override
        public CharSequence getText()
        {
            return text;
        }

        @Override
        public boolean isLarge()
        {
            return true;
        }
    }

    /**
     * Large warning notification for the audio-only download precaution.
     */
    public final class CollabActionNotificationLargeDownloadAudioOnly extends BbActionNotificationView.ActionNotification
    {
        private String text;

        public CollabActionNotificationLargeDownloadAudioOnly(@NonNull BbActionNotificationView notificationView)
        {
            notificationView.super();
            text = notificationView.getResources().getString(R.string.bbcollab_notification_low_bandwidth_audio_only);
            setIcon(notificationView.getResources(), R.drawable.collab_action_notification_warn);
        }

        @Override
        public CharSequence getText()
        {
            return text;
        }

        @Override
        public boolean isLarge()
        {
            return true;
        }
    }

    /**
     * One callback per clickable kind of notification; the four join and leave types share
     * onUserParticipationChangedClicked.
     */
    public interface OnCollabActionNotificationClickListener
    {
        void onChatNotificationClicked();
        void onHandRaisedNotificationClicked();
        void onUserParticipationChangedClicked();
    }
}
