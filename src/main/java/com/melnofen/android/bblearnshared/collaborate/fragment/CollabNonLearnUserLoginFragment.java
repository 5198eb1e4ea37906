/*
 * Shows a user name field with an enter button, a link to sign in to Learn instead, and a help
 * link. The trimmed name goes to the host activity through the callback captured in onAttach. The
 * enter button stays disabled until the field holds non-blank text. Subclasses can give the help
 * link a page by overriding getHelpUri.
 */
package com.melnofen.android.bblearnshared.collaborate.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

/**
 * Asks a guest without a user name for one before the live classroom session shows. The host
 * activity must implement LoginCallback, or attaching throws.
 */
public class CollabNonLearnUserLoginFragment extends Fragment {

    private BbKitEditText usernameInput;
    protected View mHelpView;

    /**
     * Set in onAttach, which runs before onCreateView, so every listener set up there can call it.
     */
    private CollabNonLearnUserLoginFragment$LoginCallback loginCallback;

    public CollabNonLearnUserLoginFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is the only check on the host; the rethrown exception names the interface the
        // host lacks.
        try {
            loginCallback = (CollabNonLearnUserLoginFragment$LoginCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Context does not implement CollabNonLearnUserLoginFragment.LoginCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.collab_non_learn_user_fragment_layout, container, false);

        usernameInput = (BbKitEditText) root.findViewById(R.id.collab_non_learn_username);

        final View enterButton = root.findViewById(R.id.collab_non_learn_enter_btn);
        // Starts disabled because the field starts empty; the text watcher below enables it.
        enterButton.setEnabled(false);
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLogin();
            }
        });

        usernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Input of only whitespace counts as empty, so "   " keeps the button disabled.
                enterButton.setEnabled(s != null && !StringUtil.isEmpty(s.toString().trim()));
            }
        });

        usernameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action submits, whatever its action id; returning true marks the
                // action as handled.
                submitLogin();
                return true;
            }
        });

        root.findViewById(R.id.collab_non_learn_login_to_learn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginCallback.onLoginToLearnRequested();
            }
        });

        mHelpView = root.findViewById(R.id.collab_non_learn_help_text);
        mHelpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHelp();
            }
        });

        return root;
    }

    /**
     * @return The help page the help link opens; none by default.
     */
    protected Uri getHelpUri() {
        // With null, the help link does nothing when tapped.
        return null;
    }

    private void openHelp() {
        Uri helpUri = getHelpUri();
        if (helpUri != null) {
            // ACTION_VIEW lets whichever installed app handles the URI open it; if there is none,
            // startActivity throws ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, helpUri));
        }
    }

    private void submitLogin() {
        String username = usernameInput.getText().toString().trim();
        // Checked again here because the editor action reaches this even while the button is
        // disabled; " guest1 " is sent as "guest1".
        if (!StringUtil.isEmpty(username)) {
            loginCallback.onUserLogin(username);
            // The keyboard is hidden only after a name is sent; an empty submit leaves it open for
            // typing.
            KeyboardUtil.hideKeyboard(getActivity(), usernameInput);
        }
    }
}
