/*
 * Runs the settings screen of a collaborate session. It shows the user's avatar, name and away or
 * present status, a help item, and a feedback item that appears only when a feedback service can
 * be found. One bottom sliding dialog with a modal overlay is reused for both the avatar and
 * status choices: showAvatarDialog and showStatusDialog swap its button texts and listeners, and
 * hideDialog or the back key closes it. Picking an avatar goes from the image picker through
 * onActivityResult and handleImageUri to a change-avatar fragment, whose result path is shown and
 * passed to the target CollabSessionFragment. The view fields are bound in onCreateView, so the
 * dialog and status methods need the view to exist first.
 */
package com.melnofen.android.bblearnshared.collaborate.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.HandRaiseFeature;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.content.util.ContentDownloaderFactory;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.feedback.service.FeedbackService;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

import unnamed.AvatarAddClickListener;
import unnamed.FeedbackAnimatedViewListener;
import unnamed.DialogAnimatorListener;
import unnamed.HelpDialogPositiveListener;
import unnamed.HelpDialogNegativeListener;
import unnamed.FileDownloadCallback;
import unnamed.CancelClickListener3;
import unnamed.SetAwayClickListener;
import unnamed.SetPresentClickListener;
import unnamed.AvatarClickListener;
import unnamed.StatusClickListener;
import unnamed.HelpItemClickListener;
import unnamed.HelpAnimatedViewListener;
import unnamed.FeedbackItemClickListener;

/**
 * Implements IBackKeyListener so the back key closes the sliding dialog before the host handles
 * it.
 */
public class CollabSettingsFragment extends CollabAnimatedHeaderFragment implements IBackKeyListener {
    /**
     * Argument keys read from getArguments(): the help URI is read in onCreate, the avatar and
     * name in onCreateView.
     */
    public static final String KEY_AVATAR_URI = "key_avatar_uri";
    public static final String KEY_USER_NAME = "key_user_name";
    public static final String KEY_HELP_URI = "key_help_uri";

    /**
     * Request codes told apart in onActivityResult. The first comes back from
     * startActivityForResult, and the other two from target fragments set with setTargetFragment.
     */
    public static final int REQUEST_CODE_SELECT_AVATAR_IMAGE = 2458;
    public static final int REQUEST_CODE_AVATAR_SET = 3657;
    public static final int REQUEST_CODE_SHOW_STATUS_DIALOG = 4753;

    /**
     * Bound in onCreateView and null before it; setAwayStatus checks the status views before
     * touching them.
     */
    private BbAvatar avatar;
    private ImageView statusIcon;
    private BbTextView statusName;

    /**
     * A single bottom dialog is shared by the avatar and status choices. Its upper and lower
     * buttons are rewired each time it opens.
     */
    private View slidingDialog;
    public View modalOverlay;
    public BbTextView slidingDialogUpperButton;
    private BbTextView slidingDialogLowerButton;

    /**
     * Stays null when the help argument is missing, and then showHelpDialog only logs an error.
     */
    public Uri helpUri;

    /**
     * Each listener is created once per fragment instance and reused every time the dialog is
     * filled. hideDialog detaches them again.
     */
    private View.OnClickListener avatarAddClickListener = new AvatarAddClickListener(this);
    private View.OnClickListener cancelClickListener = new CancelClickListener3(this);
    private View.OnClickListener setAwayClickListener = new SetAwayClickListener(this);
    private View.OnClickListener setPresentClickListener = new SetPresentClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only arguments are read here; the URI string is parsed once and kept for the help
        // dialog.
        Bundle args = getArguments();
        if (args != null) {
            final String uriStr = args.getString(KEY_HELP_URI, null);
            if (uriStr != null) {
                helpUri = Uri.parse(uriStr);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.collab_settings_fragment_layout, container, false);

        avatar = (BbAvatar) rootView.findViewById(R.id.collab_profile_avatar);
        avatar.setOnClickListener(new AvatarClickListener(this));

        final BbTextView name = (BbTextView) rootView.findViewById(R.id.collab_profile_name);

        // Without arguments the avatar and name stay as the layout defines them. With arguments
        // but no avatar key, setSingleAvatar gets null.
        Bundle args = getArguments();
        if (args != null) {
            String avatarUriStr;
            avatarUriStr = args.getString(KEY_AVATAR_URI, null);
            avatar.setSingleAvatar(avatarUriStr);
            String userName = null;
            // The user name is read and set only when the name view exists in this layout.
            if (name != null) {
                userName = args.getString(KEY_USER_NAME, null);
                name.setText(userName);
            }
        }

        statusIcon = (ImageView) rootView.findViewById(R.id.collab_settings_status_icon);
        statusName = (BbTextView) rootView.findViewById(R.id.collab_settings_status_name);
        final ViewGroup statusContainer = (ViewGroup) rootView.findViewById(R.id.collab_settings_status_container);
        statusContainer.setOnClickListener(new StatusClickListener(this));

        initHeader(rootView, getString(R.string.collab_fragment_settings_title));

        slidingDialog = rootView.findViewById(R.id.sliding_dialog);
        slidingDialogUpperButton = (BbTextView) rootView.findViewById(R.id.sliding_dialog_button_upper);
        slidingDialogLowerButton = (BbTextView) rootView.findViewById(R.id.sliding_dialog_button_lower);
        modalOverlay = rootView.findViewById(R.id.collab_settings_modal_overlay);
        // Starts the dialog hidden with no animation: it is moved down by its own height, and the
        // overlay is made transparent and INVISIBLE.
        animateBottomDialog(false, false);

        setupSpecialActionItems(rootView);

        return rootView;
    }

    private void setupSpecialActionItems(@NonNull ViewGroup rootView) {
        final BbCustomAnimationViewCircleFade helpItem = (BbCustomAnimationViewCircleFade) rootView.findViewById(R.id.collab_settings_item_help);
        // ViewGroups skip onDraw by default; the animation view already turns drawing on, as this does.
        helpItem.setWillNotDraw(false);
        // The badge and toggle are hidden for the help item. The toggle still gets the shared
        // background selector.
        helpItem.findViewById(R.id.collab_dashboard_special_action_badge).setVisibility(View.GONE);
        helpItem.findViewById(R.id.collab_dashboard_special_action_toggle).setVisibility(View.GONE);
        helpItem.findViewById(R.id.collab_dashboard_special_action_toggle).setBackground(getResources().getDrawable(R.drawable.collab_dashboard_special_action_background_selector));
        ((ImageView) helpItem.findViewById(R.id.collab_dashboard_special_action_icon)).setImageResource(R.drawable.collab_settings_help_selector);
        helpItem.setOnClickListener(new HelpItemClickListener(this, helpItem));
        helpItem.setAnimatedViewListener(new HelpAnimatedViewListener(this, helpItem));
        ((TextView) helpItem.findViewById(R.id.collab_dashboard_special_action_title)).setText(getString(R.string.collab_help_button));

        // feedback item
        final BbCustomAnimationViewCircleFade feedbackItem = (BbCustomAnimationViewCircleFade) rootView.findViewById(R.id.collab_settings_item_feedback);
        // The looked-up service is discarded. Any RuntimeException from the lookup is taken to
        // mean no feedback service, and the item is then hidden.
        boolean isServiceAvailable = true;
        try {
            ServiceManagerBase.getInstance().get(FeedbackService.class);
        } catch (RuntimeException e) {
            isServiceAvailable = false;
        }
        if (isServiceAvailable) {
            feedbackItem.setWillNotDraw(false);
            feedbackItem.findViewById(R.id.collab_dashboard_special_action_badge).setVisibility(View.GONE);
            feedbackItem.findViewById(R.id.collab_dashboard_special_action_toggle).setVisibility(View.GONE);
            feedbackItem.findViewById(R.id.collab_dashboard_special_action_toggle).setBackground(getResources().getDrawable(R.drawable.collab_dashboard_special_action_background_selector));
            ((ImageView) feedbackItem.findViewById(R.id.collab_dashboard_special_action_icon)).setImageResource(R.drawable.collab_settings_feedback_selector);
            feedbackItem.setOnClickListener(new FeedbackItemClickListener(this, feedbackItem));
            feedbackItem.setAnimatedViewListener(new FeedbackAnimatedViewListener(this, feedbackItem));
            ((TextView) feedbackItem.findViewById(R.id.collab_dashboard_special_action_title)).setText(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_feedback_title));
            final View feedbackSeparator = feedbackItem.findViewById(R.id.collab_dashboard_special_action_separator);
            feedbackSeparator.setVisibility(View.GONE);
        } else {
            // GONE rather than INVISIBLE, so the hidden feedback item takes no space in the
            // layout.
            feedbackItem.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the dialog for avatar choice: the upper button adds an image, and both the lower
     * button and a tap on the overlay cancel. If the buttons are null it still animates in, with
     * whatever text it last had.
     */
    public void showAvatarDialog() {
        if (slidingDialogUpperButton != null && slidingDialogLowerButton != null) {
            slidingDialogUpperButton.setText(getString(R.string.collab_settings_avatar_dialog_add));
            slidingDialogUpperButton.setOnClickListener(avatarAddClickListener);
            slidingDialogLowerButton.setText(R.string.cancel);
            slidingDialogLowerButton.setOnClickListener(cancelClickListener);
            modalOverlay.setOnClickListener(cancelClickListener);
        }
        animateBottomDialog(true, true);
    }

    /**
     * Fills the dialog for status choice: the upper button sets away and the lower sets present.
     * Only a tap on the overlay cancels.
     */
    public void showStatusDialog() {
        if (slidingDialogUpperButton != null && slidingDialogLowerButton != null) {
            slidingDialogUpperButton.setText(getString(R.string.collab_settings_status_dialog_set_away));
            slidingDialogUpperButton.setOnClickListener(setAwayClickListener);
            slidingDialogLowerButton.setText(R.string.collab_settings_status_dialog_set_present);
            slidingDialogLowerButton.setOnClickListener(setPresentClickListener);
            modalOverlay.setOnClickListener(cancelClickListener);
        }
        animateBottomDialog(true, true);
    }

    /**
     * Shown means translationY 0 and overlay alpha 1; hidden means translationY equal to the
     * dialog height and alpha 0. For example, with a 120px height, hiding slides the dialog from 0
     * to 120px down, off its resting place.
     */
    private void animateBottomDialog(boolean show, boolean animated) {
        final float alpha = 1.0f;
        final float translation = 0.0f;
        // getDimension returns pixels, the unit that translationY uses.
        final float dialogHeight = getResources().getDimension(R.dimen.collab_settings_bottom_dialog_height);

        if (animated) {
            // Each animation starts from the view's current value, so a show or hide started
            // halfway through another continues from where the view stands. This branch does not
            // set visibility; only the show flag is passed to DialogAnimatorListener.
            final ObjectAnimator overlayAnim = ObjectAnimator.ofFloat(modalOverlay, View.ALPHA, modalOverlay.getAlpha(), show ? alpha : 0.0f);
            overlayAnim.addListener(new DialogAnimatorListener(this, show));
            final ObjectAnimator modalAnim = ObjectAnimator.ofFloat(slidingDialog, View.TRANSLATION_Y, slidingDialog.getTranslationY(), show ? translation : dialogHeight);

            final AnimatorSet animatorSet = new AnimatorSet();
            // Both the slide and the fade run together over 250 ms.
            animatorSet.setDuration(250L);
            animatorSet.playTogether(modalAnim, overlayAnim);

            animatorSet.start();

        } else {
            slidingDialog.setTranslationY(show ? translation : dialogHeight);
            modalOverlay.setAlpha(show ? alpha : 0.0f);
            modalOverlay.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Listeners are cleared at once while the slide-out is still running, so taps during the
     * animation do nothing.
     */
    public void hideDialog() {
        animateBottomDialog(false, true);
        slidingDialogUpperButton.setOnClickListener(null);
        slidingDialogLowerButton.setOnClickListener(null);
        modalOverlay.setOnClickListener(null);
    }

    public void showHelpDialog() {
        if (helpUri == null) {
            Logr.error("Help link for Collab is missing");
            return;
        }
        final BbCustomDialog dialog = new BbCustomDialog(getActivity());
        final int screenWidth = DeviceUtil.getScreenWidth(getActivity());
        final int screenHeight = DeviceUtil.getScreenHeight(getActivity());
        // The dialog is 90% of the screen's shorter side. For example, a 1080x1920 screen gives
        // min 1080, and 1080 * .9 = 972. The compound *= narrows back to int, which drops any
        // fraction.
        int dialogWidth = Math.min(screenWidth, screenHeight);
        dialogWidth *= .9;
        dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setTitle(getString(R.string.collab_help_dialog_title));
        dialog.setBodyText(getString(R.string.collab_help_dialog_message));
        dialog.setPositiveButton(getString(android.R.string.ok), new HelpDialogPositiveListener(this, dialog));
        dialog.setNegativeButton(getString(android.R.string.cancel), new HelpDialogNegativeListener(this, dialog));
        dialog.show();
    }

    /**
     * Updates the status row only when its views are bound. It then passes the state to the shared
     * classroom's HandRaiseFeature, which is fetched, set and disposed on every call.
     */
    public void setAwayStatus(boolean away) {
        if (statusIcon != null && statusName != null) {
            statusIcon.setImageResource(away ? R.drawable.collab_status_icon_away : R.drawable.collab_status_icon_present);
            statusName.setText(away ? getString(R.string.collab_settings_status_away) : getString(R.string.collab_settings_status_present));
        }
        // when away, also show the away status dialog
        if (away) {
            // The away dialog targets this fragment with REQUEST_CODE_SHOW_STATUS_DIALOG, and its
            // result returns the status to present in onActivityResult.
            CollabStatusAwayDialogFragment dialog = new CollabStatusAwayDialogFragment();
            dialog.setTargetFragment(this, REQUEST_CODE_SHOW_STATUS_DIALOG);
            getFragmentManager().beginTransaction().add(dialog, CollabStatusAwayDialogFragment.TAG).commit();
        }
        final HandRaiseFeature handRaiseFeature = Classroom.getSharedClassroom().getHandRaiseFeature();
        handRaiseFeature.setAwayStatus(away);
        handRaiseFeature.dispose();
    }

    public void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_AVATAR_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            // resultCode is not checked: any result from the away dialog sets the status back to
            // present.
            case REQUEST_CODE_SHOW_STATUS_DIALOG:
                setAwayStatus(false);
                break;
            case REQUEST_CODE_SELECT_AVATAR_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing intent or data URI gives null, and handleImageUri then does
                    // nothing.
                    final Uri uri = data != null ? data.getData() : null;
                    handleImageUri(uri);
                }
                break;

            case REQUEST_CODE_AVATAR_SET:
                if (resultCode == Activity.RESULT_OK) {
                    final Bundle bundle = data.getExtras();
                    String path = null;
                    if (bundle != null) {
                        // The "" default together with the isEmpty check means a missing bundle or
                        // key leaves the avatar unchanged.
                        path = bundle.getString("PROFILE_CHANGE_AVATAR_PATH_BUNDLE", "");
                    }
                    if (!StringUtil.isEmpty(path)) {
                        handleAvatarPath(path);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void handleAvatarPath(@NonNull String path) {
        final Uri uri = StringUtil.isEmpty(path) ? null : new Uri.Builder().scheme("file").authority("").path(path).build();
        avatar.setSingleAvatar(uri != null ? uri.toString() : null);

        // The new path is forwarded only when the target fragment is a CollabSessionFragment.
        // Otherwise an error is logged and only this screen's avatar changes.
        final Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof CollabSessionFragment) {
            ((CollabSessionFragment) targetFragment).updateLocalAvatar(path);
        } else {
            Logr.error(CollabSettingsFragment.class.getSimpleName(), CollabSettingsFragment.class.getSimpleName() + " is designed to be called from " + CollabSessionFragment.class.getSimpleName());
        }
    }

    public void showChangeAvatarFragment(String imagePath) {

        // Skips the transaction when a change-avatar fragment already fills the container, so
        // repeated picks do not stack copies.
        final Fragment currentAvatarFragment = getFragmentManager().findFragmentById(R.id.collab_fragment_container);
        if (!(currentAvatarFragment instanceof CollabChangeAvatarContainerFragment)) {

            // The bottom edge of this fragment's view, or 0 if it has no view, is passed on as the
            // extra Y translation for the new fragment's animation.
            final int bottom = getView() == null ? 0 : getView().getBottom();

            final FragmentTransaction transaction = getFragmentManager().beginTransaction();
            final CollabChangeAvatarContainerFragment changeAvatarContainerFragment = new CollabChangeAvatarContainerFragment();
            changeAvatarContainerFragment.setTargetFragment(this, REQUEST_CODE_AVATAR_SET);
            // A newly built fragment normally has no arguments, so a fresh bundle is made. Any
            // existing one is reused rather than replaced.
            Bundle args = changeAvatarContainerFragment.getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putInt("extraAnimationTranslationY", bottom);
            args.putString("KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH", imagePath);
            changeAvatarContainerFragment.setArguments(args);
            // Added to the back stack under its class name, so back pops it and returns to this
            // screen.
            transaction.add(R.id.collab_fragment_container, changeAvatarContainerFragment).addToBackStack(CollabChangeAvatarContainerFragment.class.getName()).commit();
        }
    }

    private void handleImageUri(final Uri uri) {
        if (uri != null) {
            // A non-empty local path opens the change-avatar fragment directly. An empty or
            // non-local path is downloaded first, and FileDownloadCallback is given this fragment.
            final String path = BbFilePickerUtil.getPath(getActivity(), uri);
            if (StringUtil.isNotEmpty(path) && BbFilePickerUtil.isLocal(path)) {
                showChangeAvatarFragment(path);
            } else {
                final FileDownloadCallback listener = new FileDownloadCallback(this);
                ContentDownloaderFactory.get(getActivity(), uri).getFile(null, uri.toString(), null, listener);
            }
        }
    }

    @Override
    public boolean onBackKey() {
        boolean keyHandled = false;

        // The overlay's visibility serves as the open flag. The key is consumed only while the
        // dialog shows; otherwise false lets the host handle it.
        if (modalOverlay.getVisibility() == View.VISIBLE) {
            hideDialog();
            keyHandled = true;
        }

        return keyHandled;
    }
}
