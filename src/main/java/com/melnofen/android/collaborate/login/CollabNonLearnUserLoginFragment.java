/*
 * Shows a username form for joining a collaboration session without a Learn account. It passes the
 * entered name, or a request to switch to Learn login, to the hosting activity through
 * LoginCallback. onAttach casts the activity to that interface and throws if the activity does not
 * implement it. When the view is created, the layout is inflated into a FrameLayout wrapper, and
 * the fragment arguments become a CollabSessionInfo for the presenter, which may later push a
 * session name back through setSessionName. On a configuration change both steps run again on the
 * same root, so the fields and listeners point at the newly inflated views.
 */
package com.melnofen.android.collaborate.login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.base.Constants;
import com.melnofen.android.collaborate.data.CollabSessionInfo;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

import java.util.Locale;

public class CollabNonLearnUserLoginFragment extends BbFragment<CollabNonLearnUserLoginPresenter> implements CollabNonLearnUserLoginViewer {

    /**
     * Implemented by the hosting activity. onUserLogin receives the trimmed, non-empty name from
     * submitLogin, and onLoginToLearnRequested fires from the login-to-Learn link.
     */
    public interface LoginCallback {
        void onUserLogin(String username);
        void onLoginToLearnRequested();
    }

    // View
    private BbKitEditText usernameInput;
    private TextView sessionNameText;
    protected View mHelpView;

    /**
     * Set in onAttach from the activity, and called by the view listeners, so those listeners
     * depend on attach having already happened.
     */
    private LoginCallback loginCallback;

    public CollabNonLearnUserLoginFragment() {
    }

    @Override
    protected String getScreenTag() {
        return "collab_login";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachLoginCallback(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected boolean isOnTheTop() {
        return false;
    }

    @Override
    protected CollabNonLearnUserLoginPresenter createPresenter() {
        // Casts the activity to BaseComponentActivity and its data provider to CollabDataProvider,
        // so a host of any other type fails with ClassCastException.
        return new CollabNonLearnUserLoginPresenter(this, (CollabDataProvider)((BaseComponentActivity)getActivity()).getDataProvider());
    }

    private void attachLoginCallback(Context context) {
        try {
            loginCallback = (LoginCallback)context;
        } catch (ClassCastException e) {
            // Rethrows with a message that names the required interface, so the crash points at
            // the activity that lacks it instead of at a bare cast.
            throw new ClassCastException("Context does not implement CollabNonLearnUserLoginFragment.LoginCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain FrameLayout is the fragment root, so setupViews can clear it and inflate into it
        // again when the configuration changes.
        FrameLayout frameLayout = new FrameLayout(getActivity());

        setupViews(inflater, frameLayout);
        loadSessionInfo();

        return frameLayout;
    }

    private void setupViews(LayoutInflater inflater, ViewGroup rootView) {
        // Clears the container first, so a second call from onConfigurationChanged does not stack
        // a new layout on top of the old one.
        rootView.removeAllViewsInLayout();

        // Inflating with a root attaches the layout to rootView and returns rootView, so the
        // lookups below search the whole container.
        View root = inflater.inflate(R.layout.collab_non_learn_user_fragment_layout, rootView);

        usernameInput = root.findViewById(R.id.collab_non_learn_username);

        final View enterButton = root.findViewById(R.id.collab_non_learn_enter_btn);
        // Starts disabled because the field is empty. The watcher below enables it only when the
        // trimmed text is non-empty, so input like "   " keeps it off.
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
                enterButton.setEnabled(s != null && !StringUtil.isEmpty(s.toString().trim()));
            }
        });

        usernameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action submits, including Done or Enter. submitLogin ignores a blank
                // name, and returning true marks the action as handled, so the default IME
                // handling is skipped.
                submitLogin();
                return true;
            }
        });

        TextView loginToLearnEntryView = root.findViewById(R.id.collab_non_learn_login_to_learn);
        loginToLearnEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginCallback.onLoginToLearnRequested();
            }
        });

        sessionNameText = root.findViewById(R.id.collab_non_learn_session_name_text);

        mHelpView = root.findViewById(R.id.collab_non_learn_help_text);
        // The help view may be absent from the layout, so the listener is attached only when it is
        // found.
        if(mHelpView != null){
            mHelpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    openHelp();
                }
            });
        }
    }

    /**
     * Builds the session from the host, type and token arguments and asks the presenter for its
     * name. The presenter performs the lookup only for GUEST launches that have both a host and a
     * token.
     */
    private void loadSessionInfo() {
        // Missing arguments are treated as an empty bundle.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        CollabSessionInfo.LaunchType launchType;

        try {
            // A missing or unknown name falls back to JOIN. For example, "guest" becomes GUEST.
            launchType = CollabSessionInfo.LaunchType.valueOf(args.getString("type", "").toUpperCase(Locale.ENGLISH));
        } catch (IllegalArgumentException e) {
            launchType = CollabSessionInfo.LaunchType.JOIN;
        }

        // The host and token are null when the arguments lack them. The presenter checks both
        // before any lookup.
        CollabSessionInfo collabSessionInfo = new CollabSessionInfo(args.getString("host"),
                                                                    launchType,
                                                                    args.getString("token"));
        mPresenter.sessionNameRetrieve(collabSessionInfo);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Phones are locked to sensor portrait while this screen is started, while tablets keep
        // their orientation.
        if(!DeviceUtil.isTablet(getActivity())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // ADJUST_PAN keeps the layout size and pans the window, so the focused field stays visible
        // above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onStop() {
        super.onStop();
        // On stop, sets sensor orientation and ADJUST_RESIZE, whatever the activity used before
        // onStart.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reinflates into the root from onCreateView, whose old children are cleared. The new
        // field starts empty, and the session name is requested again because the new text view
        // has none.
        setupViews(LayoutInflater.from(getActivity()), (ViewGroup)getView());
        loadSessionInfo();
    }

    @Override
    public void setSessionName(String sessionName) {
        // Does nothing when the views are not set up or the name is empty, so a blank result
        // leaves the current text in place.
        if(null != sessionNameText && !StringUtil.isEmpty(sessionName)) {
            sessionNameText.setText(getString(R.string.bbcollab_login_session_name_emphasize, sessionName));
        }
    }

    private void submitLogin() {
        // Trims before checking, so " ann " is sent as "ann" and a blank entry does nothing.
        String username = usernameInput == null ? "" : usernameInput.getText().toString().trim();
        if(!StringUtil.isEmpty(username)) {
            loginCallback.onUserLogin(username);
            KeyboardUtil.hideKeyboard(getActivity(),usernameInput);
        }
    }

    private void openHelp() {
        // Opens the help component through the app-wide navigator, using the Help constant's
        // component URI.
        AppKit.getInstance().getNavigator().open(getActivity(), Constants.Help.toComponentUri());
    }
}
