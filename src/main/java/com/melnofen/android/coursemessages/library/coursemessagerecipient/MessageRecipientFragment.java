package com.melnofen.android.coursemessages.library.coursemessagerecipient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The people of one message. An Ultra message lists its participants as they are; an original
 * message's list holds RecipientModel headers (from, to, cc, bcc), each followed by its people.
 */
public class MessageRecipientFragment extends ComponentFragment {
    public static final String KEY_RECIPIENTS = "recipient_list";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_IS_ULTRA = "is_ultra";
    public static final String KEY_REPLY_DISABLED = "reply_disabled";

    public String courseId;
    public boolean isOrganization;
    public boolean isUltra;
    public boolean replyDisabled;
    public String userId;
    /** Kept as given: a Bundle would turn the RecipientModel headers back into plain profiles. */
    public List<ProfileModel> recipients;
    public RecyclerView recyclerView;

    /**
     * The arguments are read back in onCreate. The list also goes into the Bundle, so it survives
     * the fragment being recreated.
     */
    public static MessageRecipientFragment createRecipientFragment(String courseId, List<ProfileModel> recipients, String userId,
                                                                   boolean isUltra, boolean isOrganization, boolean replyDisabled) {
        MessageRecipientFragment fragment = new MessageRecipientFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putString(KEY_USER_ID, userId);
        bundle.putBoolean(KEY_IS_ULTRA, isUltra);
        bundle.putBoolean(KEY_REPLY_DISABLED, replyDisabled);
        bundle.putParcelableArrayList(KEY_RECIPIENTS, recipients == null ? new ArrayList<>() : new ArrayList<>(recipients));
        fragment.setArguments(bundle);
        fragment.recipients = recipients;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        courseId = args.getString("course_id");
        isOrganization = args.getBoolean("is_organization");
        userId = args.getString(KEY_USER_ID);
        isUltra = args.getBoolean(KEY_IS_ULTRA);
        replyDisabled = args.getBoolean(KEY_REPLY_DISABLED);
        if (recipients == null) {
            recipients = args.getParcelableArrayList(KEY_RECIPIENTS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setBackgroundColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white));
        // Touches must not fall through to the detail screen underneath.
        recyclerView.setClickable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new MessageRecipientAdapter(recipients, userId));
        setTitle(getString(R.string.bbcourse_messages_recipient_list));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(R.string.bbcourse_messages_recipient_list));
    }
}
