/*
 * Shows the class chat: a header, a message list that grows at the top, and an input with a send
 * button. In onCreate the presenter registers for chat notifications, and onCreateView wires up
 * the input. onViewCreated asks the presenter for the user's room, which also sets whether input
 * is enabled. It then merges stored and unread messages, filters them by room scope and gives them
 * to the adapter. The presenter calls back through the viewer methods to toggle input and prepend
 * new messages, and onDestroy tears down the presenter and unsets the adapter.
 */
package com.melnofen.android.collaborate.chat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalrarel.classroom.APIConstants;
import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.base.CollabAnimatedHeaderFragment;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.util.CollabMessageUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollabChatFragment extends CollabAnimatedHeaderFragment<CollabChatPresenter>
        implements CollabChatViewer
{
    private EditText      inputView;
    private CollabChatAdapter adapter;
    protected RecyclerView mRecyclerView;

    public static CollabChatFragment getInstance(int extraAnimationTranslationY){
        Bundle args = new Bundle();
        args.putInt("extraAnimationTranslationY", extraAnimationTranslationY);
        CollabChatFragment frag = new CollabChatFragment();
        frag.setArguments(args);
        return frag;
    }

    /**
     * Decides which messages prepareAdapterData keeps; this fragment only picks ALL_ROOMS or
     * CURRENT_ROOM, and PRIVATE has no case there, so it keeps nothing.
     */
    enum RoomScope {
        ALL_ROOMS,
        CURRENT_ROOM,
        PRIVATE,
        MODERATORS_ONLY
    }

    public interface CollabInteractionListener {
        void onOpenUrl(String url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, because obtain and loadMessages use the roster and chat
        // feature that init sets up.
        mPresenter.init();
    }

    @Override
    protected CollabChatPresenter createPresenter() {
        // Requires the hosting activity to be a BaseComponentActivity whose data provider is a
        // CollabDataProvider; otherwise the casts throw ClassCastException.
        return new CollabChatPresenter(
                this, (CollabDataProvider) ((BaseComponentActivity) getActivity()).getDataProvider()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view =  (ViewGroup) inflater.inflate(R.layout.collab_chat_fragment_layout, container, false);
        initHeader(view, getString(R.string.bbcollab_chat_class_conversation_title));

        mRecyclerView = (RecyclerView) view.findViewById(R.id.collab_detail_list_recycler);
        mRecyclerView.setHasFixedSize(false);

        inputView = (EditText) view.findViewById(R.id.collab_chat_input_view);
        final ImageButton sendButton = (ImageButton) view.findViewById(R.id.collab_chat_input_send_btn);
        // Starts hidden because the input starts empty; the watcher below shows it once there is
        // text other than whitespace.
        sendButton.setVisibility(View.INVISIBLE);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputView != null) {
                    KeyboardUtil.hideKeyboard(getActivity(), inputView);
                    sendInputText(inputView);
                }
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so, for example, three spaces keep the
                // button hidden.
                boolean emptyMessage = s.toString().trim().isEmpty();
                sendButton.setVisibility(emptyMessage  ? View.INVISIBLE : View.VISIBLE);
            }
        });
        return view;
    }

    @Override
    public void updateChatInputView(boolean isEnabled) {
        // Disabling also clears any draft, which through the watcher hides the send button, and it
        // closes the keyboard.
        inputView.setEnabled(isEnabled);
        if (!isEnabled) {
            inputView.setText("");
            KeyboardUtil.hideKeyboard(getActivity(), inputView);
        }
        inputView.setHint(isEnabled ? getString(R.string.bbcollab_chat_input_hint) :
                getString(R.string.bbcollab_chat_input_hint_disabled));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // obtain() returns 0 when the roster has no local participant and also enables or disables
        // the input, so inputView must already exist; onCreateView runs first. A user in the main
        // group sees messages for all rooms, and a user in any other room sees only room messages.
        RoomScope roomScope =
                mPresenter.obtain() ==
                        APIConstants.SpecialGroupIds.MAIN.getValue() ?
                        RoomScope.ALL_ROOMS : RoomScope.CURRENT_ROOM;

        // loadMessages also writes the merged set back to storage before it is filtered here.
        List<CollabChatMessageModel> messageList =
                mPresenter.prepareAdapterData(roomScope, loadMessages());
        adapter = new CollabChatAdapter(getActivity(), messageList);
        adapter.setChatLinkClickListener(new CollabChatAdapter.CollabChatLinkClickListener() {
            @Override
            public void onItemLinkClickListener(String url) {
                // The tapped URL serves as both the address to view and the title of the file
                // viewer it opens.
                if (url != null) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("view_url", nullToEmpty(url));
                    params.put("title", nullToEmpty(url));
                    AppKit.getInstance().getNavigator().open(getActivity(),
                            ComponentURI.createComponentUri("file_view", params));
                }
            }
        });

        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Each row is rebound once a minute to refresh its age; turning off change animations
        // stops those rebinds from animating the row.
        if(animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
        }

        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager mgr = new LinearLayoutManager(getActivity());
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mgr);
    }

    @Override
    public void onPause() {
        // Closes the keyboard before the fragment pauses.
        KeyboardUtil.hideKeyboard(getActivity(), inputView);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters the presenter's notification listeners and disposes its classroom handles.
        mPresenter.destroy();
        //explicitly unset the adapter so its pending refresh messages are dropped
        mRecyclerView.setAdapter(null);
        super.onDestroy();
    }

    private void sendInputText(TextView tv) {
        // The raw text is sent untrimmed, and the field is cleared only when something was sent.
        String msg = tv.getText().toString();
        if (!StringUtil.isEmpty(msg)) {
            mPresenter.sendMessage(msg);
            tv.setText("");
        }
    }

    @NonNull
    public Collection<CollabChatMessageModel> loadMessages() {
        // The set merges stored and unread messages; whether the same message from both sources
        // collapses into one depends on the model's equals and hashCode.
        Set<CollabChatMessageModel> messages = new HashSet<CollabChatMessageModel>();
        messages.addAll(
                CollabMessageUtil.getInstance().getStoredChatMessages()
        );
        mPresenter.loadMessages(messages);
        // Stores the merged set, so messages seen now are included in the next load.
        CollabMessageUtil.getInstance().storeChatMessages(messages);
        return messages;
    }

    @Override
    public void updateRecyclerView(CollabChatMessageModel message) {
        adapter.add(message);
        // Follows the new message only when the top row is already visible; a user scrolled
        // further down keeps their place.
        if(((LinearLayoutManager)mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected String getScreenTag() {
        return "collab_chat";
    }

    @NonNull
    static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
