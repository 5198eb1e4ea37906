/*
 * Builds display text for message participants and replies. setNonEditableSelectedContacts fits as
 * many recipient names as a TextView's measured width allows and ends with a "+N" overflow count.
 * getMessageToList and getMessageToParticipantList join participant names with commas, sender
 * first, and the latter also fills the split avatar with one, two or a count of profiles. The
 * other helpers wrap telemetry logging, reply-thread HTML, chip model conversion and the choice of
 * the all-members string; no state is shared, so calls can come in any order.
 */
package com.melnofen.android.coursemessages.library.util;

import android.app.Activity;
import android.util.Pair;
import android.widget.TextView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.data.CourseMessageSplitAvatar;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.recipientview.model.ChipItemModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.MapUtil;

public class MessagesUtil {

    /**
     * Logs one telemetry map under the course messages component, with the category as "Type" and
     * the action as "Result".
     */
    public static void sendTelemetryCreateMessage(Activity activity, String category, String action) {
        TelemetryLogUtil.logHasMapTelemetry(activity, CourseMessageConstants.COURSE_MESSAGES_COMPONENT, MapUtil.toMap("Type", category, "Result", action));
    }

    /**
     * The view must already be laid out: before layout getMeasuredWidth gives 0, so with two or
     * more people the first name already fails the test and only "+N" comes back.
     */
    public static String setNonEditableSelectedContacts(TextView editText, List<ProfileModel> selectedPeople){
        String selectedValue="";
        String mOverflow=", +";
        int Count=0;
        // A null list counts as empty, giving an empty result.
        int mPeopleSize=selectedPeople!=null?selectedPeople.size():0;
        StringBuilder stringBuilder = new StringBuilder();

        for(int i=0;i<mPeopleSize;i++){
            String textEdit=selectedPeople.get(i).getDisplayName();
            stringBuilder.append(textEdit);
            String currentValue = stringBuilder.toString();
            // Measure with a placeholder overflow count
            String toCompareValue=currentValue+", +1234";
            int lengthOFEdittxt = (int) editText.getPaint().measureText(toCompareValue);
            int maxWidthOfText = editText.getMeasuredWidth();
            // With exactly one person the width test is skipped, so that single name is kept even
            // when it overflows.
            if(lengthOFEdittxt >= maxWidthOfText && mPeopleSize!=1){
                break;
            }
            // Updated only after the name passes, so on break it holds just the names that fitted,
            // with no trailing separator.
            selectedValue=stringBuilder.toString();
            stringBuilder.append(", ");
            Count=i+1;
        }

        // If not even the first name fits, only the count is returned.
        int over=mPeopleSize-Count;
        if (over > 0) {
            selectedValue+=selectedValue.isEmpty()?"+":mOverflow;
            selectedValue=selectedValue+over;
        }

        return selectedValue;
    }

    /**
     * Appends the reply text, a <br>, the user name followed directly by the post date from
     * getReplyDateFormat, another <br>, and the original description, with a null description
     * becoming empty.
     */
    public static String constructReplyMessageThread(String htmlDecodedActualMessage, MessagesModel currentMessage, String userName) {
        final long time = currentMessage.getPostDate();
        StringBuilder oldMessage = new StringBuilder();
        oldMessage.append(htmlDecodedActualMessage).append("<br>").append(userName).
                append(MessageDateUtil.getReplyDateFormat(time)).
                append("<br>").
                append(currentMessage.getMessageDescription() == null ? "" : currentMessage.getMessageDescription());
        return oldMessage.toString();
    }

    /**
     * To convert the ProfileModel to ChipItemModel type
     *
     * @param toList list to converted
     * @return list of ChipItemModel
     */
    public static List<ChipItemModel> constructToList(List<ProfileModel> toList) {
        // Each profile becomes a chip built with false as its second argument; a null list throws
        // in the for-each.
        List<ChipItemModel> selectedContactsListChipItem = new ArrayList<>();

        for (ProfileModel model : toList) {
            selectedContactsListChipItem.add(new ChipItemModel(model, false));
        }

        return selectedContactsListChipItem;
    }

    /**
     * Returns a string resource id, not text; organizations get their own wording.
     */
    public static int getAllCourseMembersString(boolean isOrganization) {
        return isOrganization ? R.string.bbcourse_messages_organization_all_course_members :
                R.string.bbcourse_messages_all_course_members;
    }

    /**
     * Returns the joined participant names and a "from" profile: the sender if seen, otherwise the
     * first kept non-sender, or null when nothing is kept.
     */
    public static Pair<ProfileModel, String> getMessageToList(MessagesModel itemDetails) {
        StringBuilder messageToPeople = new StringBuilder();
        ProfileModel from = null;
        for (ProfileModel profile : itemDetails.getParticipants()) {
            // Skips profiles with an empty role and names already in the text; the check is a
            // substring match, so "Ann" is dropped after "Anna".
            if (messageToPeople.toString().contains(profile.getDisplayName()) || StringUtil.isEmpty(profile.getUserRole()) == true)
                continue;
            // The sender is matched by display name; if others came first, its name is inserted at
            // the front, so it always leads.
            if (itemDetails.getSender().getDisplayName().equals(profile.getDisplayName())) {
                if (messageToPeople.length() > 0) {
                    messageToPeople.insert(0, itemDetails.getSender().getDisplayName() + ", ");
                } else {
                    messageToPeople.append(itemDetails.getSender().getDisplayName());
                    messageToPeople.append(", ");
                }
            } else {
                messageToPeople.append(profile.getDisplayName());
                messageToPeople.append(", ");
                // Once from is set, later non-senders leave it unchanged; only the sender can
                // replace it.
                if (from != null)
                    continue;
            }
            from = profile;

        }
        if (!messageToPeople.toString().isEmpty()) {
            // Removes only the final comma, so "A, B, " becomes "A, B " with its trailing space.
            messageToPeople.deleteCharAt(messageToPeople.lastIndexOf(","));
        }
        Pair<ProfileModel, String> pair = new Pair<>(from, messageToPeople.toString());
        return pair;
    }

    /**
     * userProfileId must be non-null whenever the single-participant shortcut does not apply,
     * since its equalsIgnoreCase is called directly.
     */
    public static Pair<CourseMessageSplitAvatar, String> getMessageToParticipantList(MessagesModel itemDetails, String userProfileId) {
        ArrayList<ProfileModel> mProfileModel = new ArrayList<>();
        StringBuilder messageToPeople = new StringBuilder();
        CourseMessageSplitAvatar courseMessageSplitAvatar = new CourseMessageSplitAvatar();

        // A conversation whose only participant is the current user still shows that user instead
        // of nothing.
        if (itemDetails.getParticipants().size() == 1 && itemDetails.getParticipants().get(0).getProfileId().equalsIgnoreCase(userProfileId)) {
            mProfileModel.add(itemDetails.getParticipants().get(0));
        } else {
            for (ProfileModel profile : itemDetails.getParticipants()) {
                // The current user is matched by profile id ignoring case and left out.
                if (!userProfileId.equalsIgnoreCase(profile.getProfileId())) {
                    if (itemDetails.getSender().getDisplayName().equals(profile.getDisplayName())) {
                        // The sender goes to index 0; if several profiles share the sender's name,
                        // the last of them ends up first.
                        mProfileModel.add(0, profile);
                    } else {
                        mProfileModel.add(profile);
                    }
                }
            }
        }

        for (ProfileModel pm : mProfileModel) {
            // Duplicate names are dropped from the text only; mProfileModel keeps them, so avatar
            // counts include them.
            if (messageToPeople.toString().contains(pm.getDisplayName()))
                continue;
            messageToPeople.append(pm.getDisplayName());
            messageToPeople.append(", ");
        }
        if (!messageToPeople.toString().isEmpty()) {
            messageToPeople.deleteCharAt(messageToPeople.lastIndexOf(","));
        }

        // One profile sets only the recent avatar, two set recent and participant, more set recent
        // plus the others' count (four profiles give 3); none leaves the avatar unset.
        if(mProfileModel.size()==1) {
            courseMessageSplitAvatar.setProfileRecent(mProfileModel.get(0));
        }else if(mProfileModel.size()==2){
            courseMessageSplitAvatar.setProfileRecent(mProfileModel.get(0));
            courseMessageSplitAvatar.setProfileParticipant(mProfileModel.get(1));
        }else if(mProfileModel.size()>2){
            courseMessageSplitAvatar.setProfileRecent(mProfileModel.get(0));
            courseMessageSplitAvatar.setTotalNumberOfParticipants(mProfileModel.size()-1);
        }

        Pair<CourseMessageSplitAvatar, String> pair = new Pair<>(courseMessageSplitAvatar, messageToPeople.toString());
        return pair;
    }
}
