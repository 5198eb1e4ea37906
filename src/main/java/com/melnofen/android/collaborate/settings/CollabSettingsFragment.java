/*
 * Drives the collaborate settings screen: the user's avatar and name, an away/present status row,
 * and help and feedback rows. One bottom sliding dialog, with an overlay and two buttons, serves
 * both the avatar choice and the status choice. Each show method sets the dialog's texts and
 * listeners, and hideDialog clears them again. Picking an avatar runs the system content picker
 * behind a storage permission check. A local file then opens the avatar editor; anything else goes
 * to the presenter with a downloader. The edited path comes back, is shown here as a file URI and
 * is passed to the session fragment.
 */
package com.melnofen.android.collaborate.settings;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.base.CollabAnimatedHeaderFragment;
import com.melnofen.android.collaborate.base.Constants;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.session.CollabSessionFragment;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloaderFactory;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class CollabSettingsFragment
    extends CollabAnimatedHeaderFragment<CollabSettingsPresenter>
    implements CollabSettingsViewer, IBackKeyListener {

    public static final String KEY_AVATAR_URI = "key_avatar_uri";
    public static final String KEY_USER_NAME = "key_user_name";
    /**
     * Request codes that tell apart the three results arriving in onActivityResult: the picked
     * image, the edited avatar and the closed away-status dialog.
     */
    public static final int REQUEST_CODE_SELECT_AVATAR_IMAGE = 2458;
    public static final int REQUEST_CODE_AVATAR_SET = 3657;
    public static final int REQUEST_CODE_SHOW_STATUS_DIALOG = 4753;

    private BbKitAvatarView avatarView;
    /**
     * File URI string of the last edited avatar, or null until one has been set through
     * setAvatarPath.
     */
    private String avatarUri;
    /**
     * Bottom dialog panel; it is hidden by translating it down by its full height, not by changing
     * its visibility.
     */
    private View slidingDialog;
    private BbKitTextView upperDialogButton;
    private BbKitTextView lowerDialogButton;
    /**
     * Overlay behind the dialog; its visibility is the flag onBackKey uses to decide whether the
     * dialog is open.
     */
    private View modalOverlay;
    private ImageView statusIcon;
    private BbKitTextView statusName;

    /**
     * Closes the dialog before starting the picker, so the dialog is already gone when the picker
     * returns.
     */
    private View.OnClickListener avatarPickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            hideDialog();
            pickAvatarImage();
        }
    };

    /**
     * Used by the avatar dialog's cancel button and, in both dialogs, by taps on the overlay.
     */
    private View.OnClickListener dialogCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            hideDialog();
        }
    };

    /**
     * Status dialog buttons: the upper one sets away and the lower one sets present, each after
     * hiding the dialog.
     */
    private View.OnClickListener setAwayListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            hideDialog();
            updateRootClipping(true);
        }
    };

    private View.OnClickListener setPresentListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            hideDialog();
            updateRootClipping(false);
        }
    };

    @Override
    protected CollabSettingsPresenter createPresenter() {
        // The host activity must be a BaseComponentActivity whose data provider is a
        // CollabDataProvider; any other host fails the cast.
        return new CollabSettingsPresenter(this,
            (CollabDataProvider)(((BaseComponentActivity)getActivity()).getDataProvider()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup)(inflater.inflate(R.layout.collab_settings_fragment_layout,
            container, false));

        avatarView = (BbKitAvatarView)view.findViewById(R.id.collab_profile_avatar);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarDialog();
            }
        });
        BbKitTextView userName = (BbKitTextView)view.findViewById(R.id.collab_profile_name);
        // Without arguments, the avatar and name keep whatever the layout defines.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The avatar is built from the URI argument alone; a missing key gives a null URI.
            Avatar avatar = new Avatar(null, bundle.getString(KEY_AVATAR_URI, null));
            avatarView.setAvatar(avatar);
            if (userName != null) {
                userName.setText(bundle.getString(KEY_USER_NAME, null));
            }
        }

        statusIcon = (ImageView)view.findViewById(R.id.collab_settings_status_icon);
        statusName = (BbKitTextView)view.findViewById(R.id.collab_settings_status_name);

        ViewGroup statusContainer = (ViewGroup)view
            .findViewById(R.id.collab_settings_status_container);
        statusContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatusDialog();
            }
        });


        initHeader(view, this.getString(R.string.bbcollab_settings_title));
        slidingDialog = view.findViewById(R.id.sliding_dialog);
        upperDialogButton = (BbKitTextView)view.findViewById(R.id.sliding_dialog_button_upper);
        lowerDialogButton = (BbKitTextView)view.findViewById(R.id.sliding_dialog_button_lower);
        modalOverlay = view.findViewById(R.id.collab_settings_modal_overlay);
        // Places the dialog off screen at once, without animation, so the screen first appears
        // with the dialog closed.
        setDialogVisible(false, false);
        setupSettingsItems(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // call the presenter to do any initialization
        mPresenter.init();
        // When this fragment comes back from the editor, its view is rebuilt from arguments that
        // still hold the original avatar URI, so the edited URI kept in the field is applied again
        // over it.
        if (avatarUri != null) {
            avatarView.setAvatar(new Avatar(null, avatarUri));
        }
    }

    /**
     * Both rows reuse the dashboard special-action row layout: each hides the badge and toggle and
     * sets its own icon, title and click action.
     */
    private void setupSettingsItems(@NonNull ViewGroup bodyView) {
        RelativeLayout helpItem = (RelativeLayout)bodyView.findViewById(R.id.collab_settings_item_help);
        helpItem.findViewById(R.id.collab_dashboard_special_action_badge).setVisibility(View.GONE);
        helpItem.findViewById(R.id.collab_dashboard_special_action_toggle).setVisibility(View.GONE);
        Drawable helpItemBackground = getResources()
            .getDrawable(R.drawable.collab_dashboard_special_action_background_selector);
        helpItem.findViewById(R.id.collab_dashboard_special_action_toggle)
            .setBackground(helpItemBackground);
        ImageView helpItemIcon = (ImageView)helpItem
            .findViewById(R.id.collab_dashboard_special_action_icon);
        helpItemIcon.setImageResource(R.drawable.collab_settings_help_selector);
        helpItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpDialog();
            }
        });
        TextView helpItemText = (TextView)helpItem
            .findViewById(R.id.collab_dashboard_special_action_title);
        helpItemText.setText(getString(R.string.bbcollab_settings_help));

		RelativeLayout feedbackItem = (RelativeLayout)bodyView.findViewById(R.id.collab_settings_item_feedback);
        feedbackItem.findViewById(R.id.collab_dashboard_special_action_badge).setVisibility(View.GONE);
        feedbackItem.findViewById(R.id.collab_dashboard_special_action_toggle).setVisibility(View.GONE);
        Drawable feedbackItemBackground = getResources().getDrawable(R.drawable.collab_dashboard_special_action_background_selector);
        feedbackItem.findViewById(R.id.collab_dashboard_special_action_toggle).setBackground(feedbackItemBackground);
        ImageView feedbackItemIcon = (ImageView) feedbackItem.findViewById(R.id.collab_dashboard_special_action_icon);
        feedbackItemIcon.setImageResource(R.drawable.collab_settings_feedback_selector);
        feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the feedback component with request code 100.
                AppKit.getInstance().getNavigator().open(getActivity(), ComponentURI.createComponentUri(
                        "feedback"), 100);
            }
        });
        TextView feedbackItemText = (TextView) feedbackItem.findViewById(R.id.collab_dashboard_special_action_title);
        feedbackItemText.setText(getString(R.string.bbcollab_settings_feedback));
        feedbackItem.findViewById(R.id.collab_dashboard_special_action_separator).setVisibility(View.GONE);
    }

    /**
     * Sets up the shared dialog for the avatar choice: the upper button picks an image and the
     * lower one cancels.
     */
    private void showAvatarDialog() {
        if (upperDialogButton != null && lowerDialogButton != null) {
            upperDialogButton.setText(getString(R.string.bbcollab_settings_avatar_dialog_add));
            upperDialogButton.setOnClickListener(avatarPickListener);
            lowerDialogButton.setText(R.string.cancel);
            lowerDialogButton.setOnClickListener(dialogCancelListener);
            modalOverlay.setOnClickListener(dialogCancelListener);
        }
        setDialogVisible(true, true);
    }

    /**
     * Sets up the same dialog for status; both buttons make a choice, so only a tap on the overlay
     * closes it without one.
     */
    private void showStatusDialog() {
        if (upperDialogButton != null && lowerDialogButton != null) {
            upperDialogButton.setText(getString(R.string.bbcollab_settings_status_dialog_set_away));
            upperDialogButton.setOnClickListener(setAwayListener);
            lowerDialogButton.setText(R.string.bbcollab_settings_status_dialog_set_present);
            lowerDialogButton.setOnClickListener(setPresentListener);
            modalOverlay.setOnClickListener(dialogCancelListener);
        }
        setDialogVisible(true, true);
    }

    private void setDialogVisible(final boolean visible, boolean animate) {
        // Closed position is a downward translation by the dialog height; open position is
        // translation 0.
        final float dialogHeight = getResources().getDimension(R.dimen.collab_settings_bottom_dialog_height);

        if (animate) {
            // Both animations start from the current alpha and translation, so reversing halfway
            // continues from where the dialog is instead of jumping.
            ObjectAnimator fadeOverlay = ObjectAnimator.ofFloat(modalOverlay, "alpha",
                modalOverlay.getAlpha(), (visible) ? 1.0f : 0.0f);
            fadeOverlay.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The overlay is made visible even when hiding, so the fade-out can be seen.
                    modalOverlay.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After hiding, the overlay becomes INVISIBLE, which stops it taking taps and
                    // makes onBackKey pass back presses on.
                    modalOverlay.setVisibility((visible) ? View.VISIBLE : View.INVISIBLE);
                    if (visible) {
                        // Moves accessibility focus to the first choice once the dialog is fully
                        // shown.
                        upperDialogButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            AnimatorSet slideAnim = new AnimatorSet();
            // The set's 250 ms duration applies to both the slide and the fade, so they finish
            // together.
            slideAnim.setDuration(250);
            ObjectAnimator slideUp = ObjectAnimator.ofFloat(slidingDialog, "translationY",
                slidingDialog.getTranslationY(), (visible) ? 0 : dialogHeight);
            slideAnim.playTogether(slideUp, fadeOverlay);
            slideAnim.start();
        } else {
            slidingDialog.setTranslationY((visible) ? 0 : dialogHeight);
            modalOverlay.setAlpha((visible) ? 1.0f : 0.0f);
            modalOverlay.setVisibility((visible) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void hideDialog() {
        setDialogVisible(false, true);
        // Listeners are cleared at once while the slide-out animation is still running, so taps on
        // the departing buttons or the overlay do nothing.
        upperDialogButton.setOnClickListener(null);
        lowerDialogButton.setOnClickListener(null);
        modalOverlay.setOnClickListener(null);
    }

    private void showHelpDialog() {
        final BbKitAlertDialog alertDialog = BbKitAlertDialog.createCancelOkayAlertDialog(0,
            getString(R.string.bbcollab_settings_help_dialog_title),
            getString(R.string.bbcollab_settings_help_dialog_message), null);
        alertDialog.show(getActivity().getSupportFragmentManager(), "collab_help_dialog");
        alertDialog.setCancelable(true);
        alertDialog.setMsgAlignment(4);
        // The listener is attached after show; the primary button opens the help component, and
        // each button dismisses the dialog itself.
        alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                super.onTapPrimaryButton(dialog);
                AppKit.getInstance().getNavigator()
                    .open(getActivity(), Constants.Help.toComponentUri());
                alertDialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton(BbKitAlertDialog dialog) {
                super.onTapSecondaryButton(dialog);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Sets the status row to away or present and tells the presenter. Choosing away also adds a
     * CollabStatusAwayDialogFragment that targets this fragment. When that dialog reports back
     * under REQUEST_CODE_SHOW_STATUS_DIALOG, onActivityResult calls this method with false, so the
     * status returns to present and the presenter gets false. Once the fragment is detached,
     * nothing happens.
     */
    private void updateRootClipping(boolean isAway) {
        if (isDetached()) {
            return;
        }
        // The status views are null before the view exists; the presenter is told either way.
        if (statusIcon != null && statusName != null) {
            statusIcon.setImageResource((isAway) ? R.drawable.collab_status_icon_away
                : R.drawable.collab_status_icon_present);
            statusName.setText(
                (isAway) ? getString(R.string.bbcollab_settings_status_away)
                    : getString(R.string.bbcollab_settings_status_present));
        }

        if (isAway) {
            CollabStatusAwayDialogFragment statusAwayfragment = new CollabStatusAwayDialogFragment();
            statusAwayfragment.setTargetFragment(this, REQUEST_CODE_SHOW_STATUS_DIALOG);
            getFragmentManager().beginTransaction().add(statusAwayfragment,
                CollabStatusAwayDialogFragment.TAG).commit();
        }

        mPresenter.setStatusAway(isAway);

    }

    private void pickAvatarImage() {
        // If checkPermission returns false, nothing is launched here; onRequestPermissionsGranted
        // calls this method again once the permission is granted.
        String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (checkPermission(needPermissions)) {
            // The bottom edge of this fragment's view, or 0 if there is no view, is stored in the
            // arguments so that startEditAvatarFragment can pass it to the editor; this requires
            // the arguments to exist.
            int translationY = (getView() != null) ? getView().getBottom() : 0;
            getArguments().putInt("extraAnimationTranslationY", translationY);
            Intent pickAvatarImage = new Intent(Intent.ACTION_GET_CONTENT);
            pickAvatarImage.setType("image/*");
            // Accepts any image type the system picker offers; the result arrives as
            // REQUEST_CODE_SELECT_AVATAR_IMAGE.
            startActivityForResult(pickAvatarImage, REQUEST_CODE_SELECT_AVATAR_IMAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_SELECT_AVATAR_IMAGE:
                // Cancelled picks and results arriving after detach are ignored; a result without
                // data passes null, which handlePickedUri ignores.
                if (resultCode == Activity.RESULT_OK && !isDetached()) {
                    handlePickedUri((data != null) ? data.getData() : null);
                }
                break;
            case REQUEST_CODE_AVATAR_SET:
                if (resultCode == Activity.RESULT_OK && !isDetached()) {
                    // Reads the edited file path from the editor's extras; a missing bundle or key
                    // gives an empty string, and an empty path leaves the avatar unchanged.
                    Bundle bundle = data.getExtras();
                    String photoPath = (bundle != null) ? bundle
                        .getString("PROFILE_CHANGE_AVATAR_PATH_BUNDLE", "") : "";
                    if (!StringUtil.isEmpty(photoPath)) {
                        setAvatarPath(photoPath);
                    }
                }
                break;
            case REQUEST_CODE_SHOW_STATUS_DIALOG:
                // Any result from the away dialog, even a cancel, sets the status back to present.
                updateRootClipping(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);

        // Runs after onViewCreated, so the edited avatar is applied again after any saved view
        // state has been restored.
        if (!StringUtil.isEmpty(avatarUri)) {
            avatarView.setAvatar(new Avatar(null, avatarUri));
        }
    }

    private void setAvatarPath(@NonNull String avatarPhotoPath) {
        Uri avatarUri = (!StringUtil.isEmpty(avatarPhotoPath))
            ? new Uri.Builder().scheme(ContentResolver.SCHEME_FILE).authority("")
            .path(avatarPhotoPath).build()
            : null;
        this.avatarUri = avatarUri == null ? null : avatarUri.toString();
        avatarView.setAvatar(new Avatar(null, this.avatarUri));
        // signal that you've done a self-update
        Fragment target = getTargetFragment();
        // The session fragment receives the plain path, not the URI; for any other target only an
        // error is logged, and the avatar here is still updated.
        if (target instanceof CollabSessionFragment) {
            ((CollabSessionFragment)target).updateLocalAvatar(avatarPhotoPath);
        } else {
            Logr.error(CollabSettingsFragment.class.getSimpleName(),
                CollabSettingsFragment.class.getSimpleName() + " is designed to be called from " +
                    CollabSessionFragment.class.getSimpleName());
        }
    }

    @Override
    public void startEditAvatarFragment(String localMediaUri) {
        // Skipped when the editor already fills the container, so repeated calls do not stack a
        // second editor.
        if (!(getFragmentManager()
            .findFragmentById(R.id.collab_fragment_container) instanceof CollabChangeAvatarContainerFragment)) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            Fragment editPhotoFragment = new CollabChangeAvatarContainerFragment();
            editPhotoFragment.setTargetFragment(this, REQUEST_CODE_AVATAR_SET);
            // Creates a bundle when the new fragment has no arguments.
            Bundle args = editPhotoFragment.getArguments();
            if (args == null) {
                args = new Bundle();
            }
            // Copies the translation stored by pickAvatarImage; if none was stored, getInt gives
            // 0.
            args.putInt("extraAnimationTranslationY",
                getArguments().getInt("extraAnimationTranslationY"));
            args.putString("KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH",
                localMediaUri);
            editPhotoFragment.setArguments(args);
            // Swaps this fragment for the editor in a single back-stack transaction, so when the
            // editor pops the stack this fragment is added back with a rebuilt view.
            fragmentTransaction.remove(CollabSettingsFragment.this)
                .add(R.id.collab_fragment_container, editPhotoFragment)
                .addToBackStack(CollabChangeAvatarContainerFragment.class.getName()).commit();
        }
    }

    /**
     * A null URI does nothing. A non-empty local path goes straight to the editor; otherwise,
     * including when no path can be resolved, the presenter gets a downloader and the URI string.
     */
    private void handlePickedUri(Uri uri) {
        if (uri != null) {
            String path = BbFilePickerUtil.getPath(getActivity(), uri);
            if (!StringUtil.isEmpty(path) && BbFilePickerUtil.isLocal(path)) {
                startEditAvatarFragment(path);
            } else {
                ContentDownloader downloader = ContentDownloaderFactory.get(getActivity(), uri);
                mPresenter.obtainAvatarAndEdit(downloader, uri.toString());
            }
        }
    }

    @Override
    public void showToast(ContentDownloader.ContentDownloaderListener.ERROR_TYPE errorType) {
        // Logs the failure with the error type's name and briefly shows the same message to the
        // user.
        Logr.error(CollabSettingsFragment.class.getSimpleName(),
            getString(R.string.bbcollab_settings_avatar_failed_to_get_image)
                + ": " + errorType.name());
        Toast.makeText(getActivity(),
            getString(R.string.bbcollab_settings_avatar_failed_to_get_image),
            Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onBackKey() {
        boolean handled = false;

        // Back is consumed only while the overlay is visible, which includes the hide animation
        // until it ends; otherwise the press is passed on.
        if (modalOverlay.getVisibility() == View.VISIBLE) {
            handled = true;
            hideDialog();
        }

        return handled;
    }

    @Override
    public void onDestroy() {
        // The presenter's classroom features are torn down before the fragment's own destroy runs.
        mPresenter.destroyClassroomFeatures();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull final String[] permission) {
        pickAvatarImage();
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull final String[] permissions) {
        return getString(R.string.bbcollab_permission_hint_dialog_title);
    }

    @Override
    public String getRequestPermissionDialogMessage(@NonNull final String[] permissions) {
        final String appName = BbBaseApplication.getInstance().getAppName();
        // The app name is formatted into the message text.
        final String message = getString(R.string.bbcollab_permission_hint_camera_msg, appName);

        return message;
    }

    @Override
    protected String getScreenTag() {
        return "collab_settings";
    }
}
