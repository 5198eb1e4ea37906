/*
 * Hosts a feedback form made of a comment box, an email box and a category spinner, and keeps a
 * presenter informed as the user fills it in. Every text edit and spinner change goes through
 * notifyInputChanged, and the presenter answers through the viewer methods that restyle or relabel
 * the send button. A send runs in this order: sendFeedback on the presenter, then showSendingView
 * locks the inputs and starts the loading bar, then dismissSendingView stores any error, and
 * finally onLoadingAnimationFinish either closes the screen or shows the error. The comment, email
 * and chosen category survive recreation through the saved-instance Bundle.
 */
package com.melnofen.android.feedback.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.feedback.FeedbackProvider;
import com.melnofen.android.feedback.R;
import com.melnofen.android.feedback.view.FeedBackButton;
import com.melnofen.android.feedback.view.SpinnerLayout;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.FeedbackDialogListener;
import unnamed.BackPressedHandler;

public class FeedbackActivity extends BaseComponentActivity<FeedbackPresenter> implements FeedbackViewer, View.OnClickListener, TextWatcher, BbKitLoadingBar.LoadingListener, BbToolbar.OnToolbarChildClickListener, AdapterView.OnItemSelectedListener {

    /**
     * These Bundle keys are written in onSaveInstanceState and read back in onCreate; the category
     * is stored by its enum name.
     */
    private static final String SAVED_COMMENT = "SAVED_COMMENT";

    private static final String SAVED_EMAIL = "SAVED_EMAIL";

    private static final String SAVED_CATEGORY_TYPE = "SAVED_CATEGORY_TYPE";

    public BbToolbar toolbar;

    public BbKitEditText commentInput;

    public BbKitEditText emailInput;

    public SpinnerLayout reasonPicker;

    public BbKitButton cancelButton;

    public FeedBackButton sendButton;

    public BbKitLoadingBar loadingBar;

    /**
     * Created the first time tryLeave finds a non-empty form, then reused for every later leave
     * request.
     */
    public BbKitAlertDialog leaveDialog;

    public String categoryHint;

    /**
     * Holds the error from a failed send so that onLoadingAnimationFinish can show it once and
     * then clear it.
     */
    public CommonException sendError;

    /**
     * A null value means no category is chosen, which includes the hint row at spinner position 0.
     */
    public FeedbackProvider.CategoryType selectedCategory;

    /**
     * Set by showSendingView and cleared when the loading animation finishes; while it is true,
     * tryLeave does nothing for a non-empty form.
     */
    public boolean sending=false;

    /**
     * onItemSelected maps spinner position p to CategoryType.values()[p-1], so this list is read
     * in the same order as the enum. Position 2, for example, is shown as the problem label and
     * maps to values()[1].
     */
    public static final int[] categoryLabelResIds = {
            R.string.bbfeedback_category_type_question,
            R.string.bbfeedback_category_type_problem,
            R.string.bbfeedback_category_type_feature,
            R.string.bbfeedback_category_type_like,
            R.string.bbfeedback_category_type_other};

    @Override
    public FeedbackPresenter createPresenter() {
        // The data provider is cast to FeedbackProvider, so a provider of any other type fails
        // here with a ClassCastException.
        return new FeedbackPresenter(this, (FeedbackProvider) getDataProvider());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs for each edit in either input, so the presenter re-checks the form on every
        // change.
        notifyInputChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void dismissSendingView(boolean isSuccess,CommonException error) {
        if (loadingBar != null)
        {
            // The activity is passed as the loading listener so that onLoadingAnimationFinish
            // receives the result. The error is kept for that callback, which shows it.
            loadingBar.dismiss(isSuccess, this);
            sendError = error;
        }
    }

    public final void tryLeave()
    {
        // The form counts as empty only when both trimmed texts are empty and no category is
        // chosen. Input made only of whitespace therefore closes the screen without asking.
        boolean isEmpty =  StringUtil.isEmpty(commentInput.getInputText().trim()) &&
                           StringUtil.isEmpty(emailInput.getInputText().trim()) &&
                           selectedCategory == null;
        if (isEmpty)
        {
            finish();
        }
        else
        {
            // do not interact with the dialog if state is being sent
            if (sending)
            {
                // During a send, a non-empty form is neither closed nor asked about; the request
                // is simply dropped.
                return;
            }

            if (leaveDialog == null)
            {
                leaveDialog = BbKitAlertDialog.createAlertDialog(0,
                        this.getString(R.string.bbfeedback_leave_dialog_title),
                        this.getString(R.string.bbfeedback_leave_dialog_body),
                        null,
                        R.string.bbfeedback_leave_dialog_btn_cancel,
                        R.string.bbfeedback_leave_dialog_btn_leave);
                // What the dialog's buttons do is handled by FeedbackDialogListener, which holds
                // this activity.
                leaveDialog.setAlertDialogListener(new FeedbackDialogListener(this));
            }

            leaveDialog.show(getSupportFragmentManager(),"");
        }
    }

    public final void notifyInputChanged()
    {
        // The values are trimmed before the presenter sees them. Callers must update
        // selectedCategory before calling this, as onItemSelected does.
        final String comment = commentInput.getInputText().trim();
        final String email = emailInput.getInputText().trim();
        mPresenter.onTextChanged(comment, email, selectedCategory);
    }

    public String getScreenTag() {
        return "feedback";
    }

    @Override
    public boolean isValidEmail(String email)
    {
        if (StringUtil.isEmpty(email))
            return false;

        email = email.trim();

        Pattern pattern = Patterns.EMAIL_ADDRESS;
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_cancel_btn)
        {
            tryLeave();
        }
        else if (v.getId() == R.id.feedback_send_btn)
        {
            // The raw, untrimmed texts are passed here, unlike the trimmed values sent by
            // notifyInputChanged.
            mPresenter.sendFeedback(commentInput.getInputText(), emailInput.getInputText(), selectedCategory);
        }
    }

    @Override
    public void onClickReasonPicker() {
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.enableEdgeToEdge(this);
        setContentView(R.layout.bbfeedback_activity);
        CommonUtil.setWindowInset(findViewById(R.id.bbfeedback_activity_root));
        // The back-press callback is tied to this activity's lifecycle, so it is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 4));
        reasonPicker = (SpinnerLayout) findViewById(R.id.category_picker_container);
        commentInput = (BbKitEditText)findViewById(R.id.feedback_comment);
        emailInput = (BbKitEditText)findViewById(R.id.feedback_email);
        cancelButton = (BbKitButton)findViewById(R.id.feedback_cancel_btn);
        sendButton = (FeedBackButton)findViewById(R.id.feedback_send_btn);
        toolbar = (BbToolbar) findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
        toolbar.setTitle(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_mobile_app_feedback));
        setTitle(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_mobile_app_feedback));
        toolbar.setNavIconStyle(Component.Mode.MODAL);
        toolbar.setOnToolbarChildClickListener(this);
        sendButton.setOnClickListener(this);
        reasonPicker.setOnItemSelectedListener(this);

        categoryHint = getString(R.string.bbfeedback_hint_category_type);
        // The hint is added first, at position 0, and hidden from the dropdown, so the category
        // labels occupy positions 1 to 5.
        reasonPicker.setHideFirstItem(true);
        reasonPicker.getAdapter().add(categoryHint);
        for (int resId: FeedbackActivity.categoryLabelResIds) {
            final String localizedString = getString(resId);
            reasonPicker.getAdapter().add(localizedString);
        }

        cancelButton.setOnClickListener(this);
        commentInput.addTextChangedListener(this);
        emailInput.addTextChangedListener(this);
        // A fresh start shows empty inputs; after recreation the saved texts replace these
        // defaults.
        String commentStr = "";
        String emailStr = "";
        if(savedInstanceState != null)
        {
            commentStr = savedInstanceState.getString(SAVED_COMMENT);
            emailStr = savedInstanceState.getString(SAVED_EMAIL);
            final String categoryStr = savedInstanceState.getString(SAVED_CATEGORY_TYPE);
            if (!StringUtil.isEmpty(categoryStr))
            {
                // valueOf parses the name saved by onSaveInstanceState and throws
                // IllegalArgumentException for a name the enum lacks.
                this.selectedCategory = FeedbackProvider.CategoryType.valueOf(categoryStr);
            }
        }
        commentInput.setText(commentStr);
        emailInput.setText(emailStr);
        // One loading bar serves the whole activity; showSendingView and dismissSendingView both
        // use this instance.
        loadingBar = new BbKitLoadingBar();

        // Force portrait mode on phones.
        if(!DeviceUtil.isTablet(this))
        {
            // The orientation is requested only when it differs from portrait, so an activity
            // already in portrait is not asked again.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 selects the hint and gives null, while position 3 gives values()[2].
        if (position > 0) {
            // Position 0 is the category hint, so categories start at position 1.
            this.selectedCategory = FeedbackProvider.CategoryType.values()[position-1];
        } else {
            this.selectedCategory = null;
        }
        notifyInputChanged();
    }

    @Override
    public void onLoadingAnimationFinish(boolean isSuccess) {
        // This flag is reset before either branch runs, so after a failed send tryLeave can show
        // the leave dialog again.
        sending = false;
        if (isSuccess)
        {
            finish();
        }
        else
        {
            if (sendError != null)
            {
                // The inputs are unlocked and the error is shown anchored to the send button. The
                // error is then cleared so the next failure starts clean.
                commentInput.setEnabled(true);
                emailInput.setEnabled(true);
                BbKitErrorBar bar = new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, sendError.getMessage());
                bar.showFromBottom(sendButton);
                sendError=null;
            }
        }
    }

    @Override
    public void onMenuIconClick() {
    }

    @Override
    public void onNavigationIconClick() {
        tryLeave();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Losing the selection is treated the same as picking the hint: no category is chosen.
        this.selectedCategory = null;
        notifyInputChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The raw text is saved. The category key is written only when a category is chosen, so a
        // missing key restores as null.
        outState.putString(SAVED_COMMENT, commentInput.getInputText());
        outState.putString(SAVED_EMAIL, emailInput.getInputText());
        if (this.selectedCategory != null) {
            outState.putString(SAVED_CATEGORY_TYPE, this.selectedCategory.toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void setLabel4SendButton()
    {
        // The send button's label follows whether the current raw email text passes isValidEmail.
        sendButton.setEmailValid(isValidEmail(emailInput.getInputText()));
    }

    @Override
    public void setSendButtonEnabled(boolean isEnabled)
    {
        // The button is restyled only when its enabled state actually changes. Tablets change only
        // the background colour, while phones change both the background and the title colour.
        if (sendButton.isEnabled() != isEnabled)
        {
            if(DeviceUtil.isTablet(this))
            {
                sendButton.setBackgroundColorForState(getResources().getColor((isEnabled ? R.color.bbfeedback_btn_color_tablet_send_bg_enable : R.color.bbfeedback_btn_color_tablet_send_bg_disable)), null);
            }
            else
            {
                sendButton.setBackgroundColorForState(getResources().getColor((isEnabled ? R.color.bbfeedback_btn_bg_color : R.color.bbfeedback_btn_bg_color_disable)), null);
                sendButton.setTitleColorForState(getResources().getColor((isEnabled ? R.color.bbfeedback_btn_color_normal : R.color.bbfeedback_btn_color_send_disable)), null);
            }
            sendButton.setEnabled(isEnabled);
            // The alpha is reset to fully opaque, so the disabled look comes only from the colours
            // set above.
            sendButton.setAlpha(1f);
        }
    }

    @Override
    public void showSendingView()
    {
        // Disable the form components
        sending = true;
        // Only the two text inputs are locked while sending; the category picker stays active.
        commentInput.setEnabled(false);
        emailInput.setEnabled(false);
        loadingBar.showInTargetView(sendButton);
    }
}
