/*
 * Shows the class chat and sends new messages. On creation it takes the shared classroom's chat
 * feature and roster, and it disposes them on destroy. When the view is ready, it reads the local
 * participant's chat permission and room, and picks a channel. It then merges stored and unread
 * messages into a sorted list for the adapter and registers listeners for incoming messages and
 * permission changes.
 */
package com.melnofen.android.bblearnshared.collaborate.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.ChatFeature;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Permission;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.collaborate.activity.CollabLauncherActivity;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabChatAdapter;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;
import com.melnofen.android.bblearnshared.collaborate.util.CollabAclUtil;
import com.melnofen.android.bblearnshared.collaborate.util.acl.CollabNotificationRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChatChannel;
import unnamed.ChatLinkClickListener;
import unnamed.ChatPermissionListener;
import unnamed.InputTextWatcher;
import unnamed.MessageReceivedListener;
import unnamed.SendButtonClickListener;

public class CollabChatFragment extends CollabAnimatedHeaderFragment {

    public RecyclerView mRecyclerView;

    private Classroom classroom;
    public ChatFeature chatFeature;
    public Roster roster;

    private CollabNotificationRegistry notificationRegistry;
    public CollabChatAdapter adapter;

    public EditText inputView;

    public CollabChatFragment() {
        super();
    }

    /**
     * The offset is stored in the arguments bundle, so it comes back when the system recreates the
     * fragment.
     */
    public static CollabChatFragment getInstance(int extraAnimationTranslationY) {
        Bundle bundle = new Bundle();
        bundle.putInt("extraAnimationTranslationY", extraAnimationTranslationY);

        CollabChatFragment collabChatFragment = new CollabChatFragment();
        collabChatFragment.setArguments(bundle);

        return collabChatFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These handles stay in use until onDestroy, which disposes the feature and the roster.
        classroom = Classroom.getSharedClassroom();
        chatFeature = classroom.getChatFeature();
        roster = classroom.getRoster();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.collab_chat_fragment_layout, container, false);
        initHeader(rootView, getString(R.string.collab_chat_class_conversation_title));

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.collab_detail_list_recycler);
        mRecyclerView.setHasFixedSize(false);

        inputView = (EditText) rootView.findViewById(R.id.collab_chat_input_view);
        ImageButton sendButton = (ImageButton) rootView.findViewById(R.id.collab_chat_input_send_btn);
        // The send button starts hidden; the text watcher added below is given the button along
        // with this fragment.
        sendButton.setVisibility(View.INVISIBLE);
        sendButton.setOnClickListener(new SendButtonClickListener(this));
        inputView.addTextChangedListener(new InputTextWatcher(this, sendButton));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Participant me = roster.getMe();

        // With no local participant, the room stays 0 and the input keeps its layout defaults.
        int roomID = 0;

        if (me != null) {
            roomID = me.getRoomID();
            // Each participant and permission handle is disposed as soon as its value has been
            // read.
            Permission permission = me.getPermissionForName("chat.unrestricted.permission");

            final boolean canIChat = permission.isGranted();
            permission.dispose();
            inputView.setEnabled(canIChat);
            // When chat is denied, pending text is cleared and the keyboard is closed, so no
            // half-typed text stays in a disabled field.
            if(!canIChat) {
                inputView.setText("");
                KeyboardUtil.hideKeyboard(getActivity(), inputView);
            }
            inputView.setHint(canIChat ? getString(R.string.collab_chat_input_hint) : getString(R.string.collab_chat_input_hint_disabled));
            me.dispose();
        }

        // Someone in the main room sees messages for all rooms; anyone in another room sees only
        // that room's messages.
        ChatChannel chatChannel = (roomID == APIConstants.SpecialGroupIds.MAIN.getValue()
                ? ChatChannel.ALL_ROOMS
                : ChatChannel.CURRENT_ROOM);

        List<CollabChatMessageModel> data = prepareAdapterData(chatChannel, loadMessages());
        adapter = new CollabChatAdapter(getActivity(), data);
        adapter.setChatLinkClickListener(new ChatLinkClickListener(this));
        // Turning off change animations stops updated rows from cross-fading when the adapter
        // reports a change.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setAdapter(adapter);

        // Listeners from an earlier view are cleared before new ones are registered, so recreating
        // the view does not leave duplicate listeners firing.
        if (notificationRegistry != null) {
            notificationRegistry.removeAll();
        }
        notificationRegistry = new CollabNotificationRegistry(classroom);
        notificationRegistry.add("chat.messageReceived", new MessageReceivedListener(this, null));
        notificationRegistry.add("chat.unrestricted.permission", new ChatPermissionListener(this, null));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onPause() {
        KeyboardUtil.hideKeyboard(getActivity(), inputView);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before the chat feature and roster are disposed. Detaching the
        // adapter drops the recycler's hold on the message list.
        notificationRegistry.removeAll();
        chatFeature.dispose();
        roster.dispose();
        mRecyclerView.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Empty text is ignored. With no local participant the method returns and leaves the text in
     * place; the field is cleared only after a send.
     */
    public void sendChatText(TextView textView) {
        String message = textView.getText().toString();
        if (!StringUtil.isEmpty(message)) {
            Participant me = roster.getMe();
            if (me == null) {
                return;
            }
            Permission permission = me.getPermissionForName("chat.unrestricted.permission");

            final boolean canIChat = permission.isGranted();
            permission.dispose();
            me.dispose();

            // without unrestricted chat permission, messages go to the moderators only
            if (!canIChat) chatFeature.sendMessageToAllModerators(message, false);
            else chatFeature.sendMessageToCurrentRoom(message, false);
            textView.setText("");
        }
    }

    /**
     * Prepare data for being used by adapter
     */
    protected List<CollabChatMessageModel> prepareAdapterData(ChatChannel chatChannel, Collection<CollabChatMessageModel> messageCache) {
        boolean show = false;
        List<CollabChatMessageModel> out = new ArrayList<>();

        // For example, a message marked only for all rooms is kept for ALL_ROOMS but dropped for
        // CURRENT_ROOM. Channels outside the three cases are logged and add nothing, and an empty
        // cache gives an empty list.
        for (CollabChatMessageModel msg : messageCache) {
            switch (chatChannel) {
                case ALL_ROOMS:
                    show = msg.isToAllRooms() || msg.isToRoom();
                    break;
                case CURRENT_ROOM:
                    show = msg.isToRoom();
                    break;
                case MODERATORS_ONLY:
                    show = msg.isToAllModerators();
                    break;
                default:
                    Logr.warn(CollabChatFragment.class.getName(),
                              "Trying to obtain messages for unsupported channel: " + chatChannel);
                    show = false;
            }

            if (show) {
                out.add(msg);
            }
        }
        // Sorts by the message model's own natural ordering, whatever order the set gave.
        Collections.sort(out);
        return out;
    }

    @NonNull
    protected Collection<CollabChatMessageModel> loadMessages() {
        // A HashSet merges stored and unread messages and drops any that the model's equals treats
        // as the same, so a message that is both stored and still unread appears once. Outside the
        // launcher activity, only the unread messages are returned.
        Set<CollabChatMessageModel> messageCache =  new HashSet<>();

        // Load the messages stored by the launcher activity
        if (getActivity() instanceof CollabLauncherActivity) {
            messageCache.addAll(((CollabLauncherActivity) getActivity()).getStoredChatMessages());
        }
        // Add the unread messages from the classroom
        messageCache.addAll(CollabAclUtil.getInstance().getUnreadCollabChatMessages(roster, chatFeature));

        // save back the local messages with newly obtained messages
        if (getActivity() instanceof CollabLauncherActivity) {
            ((CollabLauncherActivity) getActivity()).storeChatMessages(messageCache);
        }

        return messageCache;
    }

}
