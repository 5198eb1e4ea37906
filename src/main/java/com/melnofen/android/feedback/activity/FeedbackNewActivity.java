/*
 * Runs a feedback form screen that collects a smiley rating, three five-step row ratings, a
 * free-text comment, a reason category and an optional picked image. onCreate binds every view
 * into public fields and attaches click listeners; the other classes get this activity and an
 * integer code, and they can read and write these fields. The send button starts disabled and is
 * enabled once a smiley is chosen. Pressing send gathers the ratings into a map and hands it to
 * the presenter, which reports back through showSendingView and dismissSendingView. onCreate must
 * run before any handler, because every handler reads fields that it assigns.
 */
package com.melnofen.android.feedback.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.android.feedback.FeedbackProvider;
import com.melnofen.android.feedback.R;
import com.melnofen.android.feedback.view.FeedBackButton;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;
import com.melnofen.mobile.android.bbkit.view.BbKitPopupMenuDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.FeedbackReasonClickListener;
import unnamed.FeedbackRetryAction;
import unnamed.FeedbackRowClickListener;
import unnamed.FeedbackExitDialogListener;
import unnamed.FeedbackConfirmDialogListener;
import unnamed.FeedbackSmileyClickListener;
import unnamed.FeedbackBadClickListener;
import unnamed.FeedbackOkayClickListener;
import unnamed.FeedbackGoodClickListener;
import unnamed.GreatFeelingClickListener;

public class FeedbackNewActivity extends BaseComponentActivity<FeedbackPresenter> implements
        FeedbackViewer, BbKitLoadingBar.LoadingListener, BbToolbar.OnToolbarChildClickListener, View.OnClickListener, TextWatcher {

    /**
     * Appended straight to the app's files directory path in onCreate; the leading and trailing
     * slashes give a complete directory path that ends in a separator.
     */
    public final String feedbackDirName = "/FeedBack/";

    @Override
    public FeedbackPresenter createPresenter() {
        // The cast throws ClassCastException if the data provider is not a FeedbackProvider, so
        // this screen can only be hosted where one is supplied.
        return new FeedbackPresenter(this, (FeedbackProvider) getDataProvider());
    }

    public static final int NO_RATING = 0;

    /**
     * True from showSendingView until onLoadingAnimationFinish; while set, the toolbar back icon
     * does nothing, so the user cannot leave in the middle of a send.
     */
    public boolean isSending = false;

    public BbToolbar toolbar;
    public FeedBackButton sendButton;
    public BbKitButton cancelButton;
    public BbKitEditText commentEditText;
    public ImageView terribleIcon;
    public ImageView badIcon;
    public ImageView okayIcon;
    public ImageView goodIcon;
    public ImageView greatIcon;
    public FrameLayout smileyBackground;
    public ImageView smileyImage;
    public ArrayList<ImageView> smileyIcons;
    /**
     * Null until something assigns it; onClick turns null into an empty string so the
     * "overall_rating" key is still sent.
     */
    public String overallRating;

    public ImageView fileStatusIcon;

    public BbKitTextView terribleLabel;
    public BbKitTextView okayLabel;
    public BbKitTextView badLabel;
    public BbKitTextView goodLabel;
    public BbKitTextView greatLabel;
    public BbKitTextView experienceNumberOne;
    public BbKitTextView experienceNumberTwo;
    public BbKitTextView experienceNumberThree;
    public BbKitTextView experienceNumberFour;
    public BbKitTextView experienceNumberFive;
    public BbKitTextView legibilityLabelOne;
    public BbKitTextView legibilityLabelTwo;
    public BbKitTextView legibilityLabelThree;
    public BbKitTextView legibilityLabelFour;
    public BbKitTextView legibilityLabelFive;
    public BbKitTextView speedNumberOne;
    public BbKitTextView speedNumberTwo;
    public BbKitTextView speedNumberThree;
    public BbKitTextView speedNumberFour;
    public BbKitTextView speedNumberFive;

    public BbKitTextView fileStatusLabel;
    public BbKitTextView fileNameLabel;
    public BbKitTextView reasonLabel;

    public RelativeLayout experienceRowOne;
    public RelativeLayout experienceRowTwo;
    public RelativeLayout experienceRowThree;
    public RelativeLayout experienceRowFour;
    public RelativeLayout experienceRowFive;
    public RelativeLayout legibilityRowOne;
    public RelativeLayout legibilityRowTwo;
    public RelativeLayout legibilityRowThree;
    public RelativeLayout legibilityRowFour;
    public RelativeLayout legibilityRowFive;
    public RelativeLayout speedRowOne;
    public RelativeLayout speedRowTwo;
    public RelativeLayout speedRowThree;
    public RelativeLayout speedRowFour;
    public RelativeLayout speedRowFive;
    public ArrayList<View> experienceRows;
    public ArrayList<View> legibilityRows;
    public ArrayList<View> speedRows;
    public String experienceRating;
    public String legibilityRating;
    /**
     * Set by updateAppRating when a smiley is tapped, and sent under the "app_performance" key.
     */
    public String appPerformanceRating;
    public FrameLayout offlineBar;
    public String contextId;


    public ConstraintLayout uploadFileContainer;
    public ConstraintLayout resultFileContainer;
    public RelativeLayout uploadFileRow;
    public RelativeLayout resultFileRow;

    public LinearLayout categoryPickerContainer;

    /**
     * Registered in onCreate, since the Activity Result API requires registration before the
     * activity is started; a later registration would throw.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> mediaPickerLauncher;

    public BbKitAlertDialog alertDialog;

    public AnalyticsUtil analyticsUtil;

    //file helper
    public String feedbackDirectory;

    /**
     * Single background thread owned by this activity; onDestroy shuts it down and clears the
     * field.
     */
    public ExecutorService executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BbKitPopupMenuDialog popupMenuDialog;
    public BbKitBottomFilterDialog bottomFilterDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is enabled first, so the insets applied to the root afterwards keep
        // content clear of the system bars.
        CommonUtil.enableEdgeToEdge(this);
        setContentView(R.layout.activity_feedback_new);
        CommonUtil.setWindowInset(findViewById(R.id.feedback_new_root));

        executor = Executors.newSingleThreadExecutor();

        mediaPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
            uri -> {
                Logr.verbose(uri);

                // Made visible in both branches; in the null branch its container is hidden
                // anyway.
                fileNameLabel.setVisibility(View.VISIBLE);
                if (uri != null) {
                    fileStatusLabel.setText(getString(R.string.bbfeedback_upload_file_status_done));
                    fileStatusIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_done_ghost));

                    // Uses the content provider's display name where there is one, so a picker URI
                    // shows a readable file name rather than an opaque id.
                    String fileName = getFileName(uri);
                    fileNameLabel.setText(fileName);
                    resultFileContainer.setVisibility(View.VISIBLE);
                } else {
                    resultFileContainer.setVisibility(View.GONE);
                }
                // Exactly one of the two containers is visible afterwards: upload when nothing was
                // picked, result when a file was.
                uploadFileContainer.setVisibility(uri != null ? View.GONE : View.VISIBLE);
            });

        toolbar = findViewById(R.id.bb_toolbar);
        offlineBar = findViewById(R.id.offline_bar);
        smileyBackground = findViewById(R.id.frm_smiley_bg);
        smileyImage = findViewById(R.id.feedback_smiley_bg);
        categoryPickerContainer = findViewById(R.id.category_picker_container);
        reasonLabel = findViewById(R.id.lbl_feedback_reason);

        // Example: if the files directory is /data/user/0/app/files, this yields
        // /data/user/0/app/files/FeedBack/, which onDestroy empties.
        feedbackDirectory = getApplicationContext().getFilesDir().getAbsolutePath() + feedbackDirName;

        CharSequence lable_title_tmp = getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_mobile_app_feedback);
        toolbar.setTitle(lable_title_tmp);
        setTitle(lable_title_tmp);

        toolbar.setNavIconStyle(null);
        toolbar.hideNavigationIcon(false);

        commentEditText = findViewById(R.id.feedbackcmt_tv);

        terribleLabel = findViewById(R.id.feedback_terrible_tv);
        okayLabel = findViewById(R.id.feedback_okay_tv);
        badLabel = findViewById(R.id.feedback_bad_tv);
        goodLabel = findViewById(R.id.feedback_good_tv);
        greatLabel = findViewById(R.id.feedback_great_tv);
        experienceNumberOne = findViewById(R.id.expnumone_tv);
        experienceNumberTwo = findViewById(R.id.expnumtwo_tv);
        experienceNumberThree = findViewById(R.id.expnumthree_tv);
        experienceNumberFour = findViewById(R.id.expnumfour_tv);
        experienceNumberFive = findViewById(R.id.expnumfive_tv);
        legibilityLabelOne = findViewById(R.id.legone_iv);
        legibilityLabelTwo = findViewById(R.id.legtwo_iv);
        legibilityLabelThree = findViewById(R.id.legthree_iv);
        legibilityLabelFour = findViewById(R.id.legfour_iv);
        legibilityLabelFive = findViewById(R.id.legfive_iv);
        speedNumberOne = findViewById(R.id.speednumone_tv);
        speedNumberTwo = findViewById(R.id.speednumtwo_tv);
        speedNumberThree = findViewById(R.id.speednumthree_tv);
        speedNumberFour = findViewById(R.id.speednumfour_tv);
        speedNumberFive = findViewById(R.id.speednumfive_tv);

        // resource file view
        uploadFileContainer = findViewById(R.id.feedback_upload_file_container);
        resultFileContainer = findViewById(R.id.feedback_result_file_container);
        uploadFileRow = findViewById(R.id.ryl_feedback_upload_file);
        resultFileRow = findViewById(R.id.ryl_feedback_result_file);
        fileStatusIcon = findViewById(R.id.iv_feedback_file_status);
        fileStatusLabel = findViewById(R.id.tv_feedback_file_status);
        fileNameLabel = findViewById(R.id.tv_feedback_file_name);
        uploadFileRow.setOnClickListener(this);
        resultFileRow.setOnClickListener(this);

        // Codes passed to FeedbackRowClickListener across this method run 0 to 15 with each used
        // once (category picker 10, experience rows 13, 14, 15, 0, 1, legibility 2 to 6, speed 7,
        // 8, 9, 11, 12), so a listener can tell every row apart by its code alone.
        categoryPickerContainer.setOnClickListener(new FeedbackRowClickListener(this, 10));

        terribleIcon = findViewById(R.id.feedback_terrible_iv);
        terribleIcon.setOnClickListener(new FeedbackSmileyClickListener(this));
        badIcon = findViewById(R.id.feedback_bad_iv);
        badIcon.setOnClickListener(new FeedbackBadClickListener(this));
        okayIcon = findViewById(R.id.feedback_okay_iv);
        okayIcon.setOnClickListener(new FeedbackOkayClickListener(this));
        goodIcon = findViewById(R.id.feedback_good_iv);
        goodIcon.setOnClickListener(new FeedbackGoodClickListener(this));
        greatIcon = findViewById(R.id.feedback_great_iv);
        greatIcon.setOnClickListener(new GreatFeelingClickListener(this));
        // Order matters: updateAppRating walks this list and selects only the icon whose id
        // matches the tapped view.
        smileyIcons = new ArrayList<ImageView>();
        smileyIcons.add(terribleIcon);
        smileyIcons.add(badIcon);
        smileyIcons.add(okayIcon);
        smileyIcons.add(goodIcon);
        smileyIcons.add(greatIcon);

        experienceRowOne = findViewById(R.id.expnumone_rl);
        experienceRowOne.setOnClickListener(new FeedbackRowClickListener(this, 13));
        experienceRowTwo = findViewById(R.id.expnumtwo_rl);
        experienceRowTwo.setOnClickListener(new FeedbackRowClickListener(this, 14));
        experienceRowThree = findViewById(R.id.expnumthree_rl);
        experienceRowThree.setOnClickListener(new FeedbackRowClickListener(this, 15));
        experienceRowFour = findViewById(R.id.expnumfour_rl);
        experienceRowFour.setOnClickListener(new FeedbackRowClickListener(this, 0));
        experienceRowFive = findViewById(R.id.expnumfive_rl);
        experienceRowFive.setOnClickListener(new FeedbackRowClickListener(this, 1));
        // The three row lists are walked by selectExperienceRow, selectLegibilityRow and
        // selectSpeedRow, which keep at most one selected row per group.
        experienceRows = new ArrayList<View>();
        experienceRows.add(experienceRowOne);
        experienceRows.add(experienceRowTwo);
        experienceRows.add(experienceRowThree);
        experienceRows.add(experienceRowFour);
        experienceRows.add(experienceRowFive);
        legibilityRowOne = findViewById(R.id.legnumone_rl);
        legibilityRowOne.setOnClickListener(new FeedbackRowClickListener(this, 2));
        legibilityRowTwo = findViewById(R.id.legnumtwo_rl);
        legibilityRowTwo.setOnClickListener(new FeedbackRowClickListener(this, 3));
        legibilityRowThree = findViewById(R.id.legnumthree_rl);
        legibilityRowThree.setOnClickListener(new FeedbackRowClickListener(this, 4));
        legibilityRowFour = findViewById(R.id.legnumfour_rl);
        legibilityRowFour.setOnClickListener(new FeedbackRowClickListener(this, 5));
        legibilityRowFive = findViewById(R.id.legnumfive_rl);
        legibilityRowFive.setOnClickListener(new FeedbackRowClickListener(this, 6));
        legibilityRows = new ArrayList<View>();
        legibilityRows.add(legibilityRowOne);
        legibilityRows.add(legibilityRowTwo);
        legibilityRows.add(legibilityRowThree);
        legibilityRows.add(legibilityRowFour);
        legibilityRows.add(legibilityRowFive);
        speedRowOne = findViewById(R.id.speednumone_rl);
        speedRowOne.setOnClickListener(new FeedbackRowClickListener(this, 7));
        speedRowTwo = findViewById(R.id.speednumtwo_rl);
        speedRowTwo.setOnClickListener(new FeedbackRowClickListener(this, 8));
        speedRowThree = findViewById(R.id.speednumthree_rl);
        speedRowThree.setOnClickListener(new FeedbackRowClickListener(this, 9));
        speedRowFour = findViewById(R.id.speednumfour_rl);
        speedRowFour.setOnClickListener(new FeedbackRowClickListener(this, 11));
        speedRowFive = findViewById(R.id.speednumfive_rl);
        speedRowFive.setOnClickListener(new FeedbackRowClickListener(this, 12));
        speedRows = new ArrayList<View>();
        speedRows.add(speedRowOne);
        speedRows.add(speedRowTwo);
        speedRows.add(speedRowThree);
        speedRows.add(speedRowFour);
        speedRows.add(speedRowFive);

        analyticsUtil = AnalyticsUtil.INSTANCE;

        cancelButton = (BbKitButton) findViewById(R.id.feedback_cancel_btn);
        sendButton = (FeedBackButton) findViewById(R.id.feedback_send_btn);
        sendButton.setOnClickListener(this);
        // Send begins disabled and stays so until updateAppRating enables it, which means a smiley
        // is chosen before anything can be sent.
        setSendButtonEnabled(false);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // shutdownNow also interrupts work already running and drops queued tasks, so background
        // jobs cannot outlive the screen.
        super.onDestroy();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }

        // remove the temporary files left in the feedback directory
        if (!StringUtil.isEmpty(feedbackDirectory)) {
            File feedbackDir = new File(feedbackDirectory);
            // Deletes only the directory's direct children and keeps the directory itself;
            // File.delete fails on a subdirectory that still has contents.
            if (feedbackDir.exists() && feedbackDir.listFiles().length > 0) {
                for (File child : feedbackDir.listFiles()) {
                    child.delete();
                }
            }
        }
    }

    @Override
    public void onLoadingAnimationFinish(boolean canFinishActivity) {
        isSending = false;
        if (canFinishActivity) {
            finish();
        }
    }

    @Override
    public void onMenuIconClick() {
    }

    @Override
    public void onNavigationIconClick() {

        if (isSending) {
            return;
        }

        // Trimming makes a comment of only whitespace count as empty, so it exits without the
        // discard prompt.
        if (StringUtil.isEmpty(commentEditText.getInputText().trim())) {
            finish();
            return;
        }

        // The discard dialog is built on every tap. The same field also holds the dialogs created
        // in onClick.
        alertDialog = BbKitAlertDialog.createAlertDialog(0, getString(R.string.bbfeedback_discard_feedback),
                getString(R.string.bbfeedback_leave_dialog_body), null,
                R.string.bbfeedback_leave_dialog_btn_cancel, R.string.bbfeedback_discard);

        // Leaving through this dialog is handled by FeedbackExitDialogListener, a different
        // listener from the one the cancel button uses.
        alertDialog
                .setAlertDialogListener(new FeedbackExitDialogListener(this));

        alertDialog.show(getSupportFragmentManager(), "");

    }

    @Override
    public void onResume() {
        // Connectivity is checked on every resume, not only at creation, so coming back offline
        // from another app still shows the bar and its retry action.
        super.onResume();
        if (!DeviceUtil.isNetworkAvailable(getApplicationContext())) {
            showOfflineMsg(null, new FeedbackRetryAction(this), offlineBar);
        }
    }

    @Override
    public void onClick(View v) {
        // The two attachment rows return early, before the rating map is built, since they do not
        // submit anything.
        if(v.getId() == R.id.ryl_feedback_upload_file) {
            mediaPickerLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
            return;
        }

        if(v.getId() == R.id.ryl_feedback_result_file) {
            alertDialog = BbKitAlertDialog.createAlertDialog(0,
                    getString(R.string.bbfeedback_delete_item),
                    getString(R.string.bbfeedback_msg_for_file_delete),
                    null,
                    com.melnofen.mobile.android.bbkit.R.string.bbkit_delete,
                    R.string.bbfeedback_btn_cancel);

            // The string tag tells the shared confirm listener that this dialog is for removing
            // the attached file, not for closing the page.
            alertDialog.setAlertDialogListener(new FeedbackConfirmDialogListener(this, "fromDeleteFile"));

            alertDialog.show(getSupportFragmentManager(), "");
            return;
        }

        // Null fields become empty strings, so the map always has all five keys. Example: with
        // only a smiley chosen and no text, overall_rating, daily_task_experience and
        // Content_legibility are empty, while app_performance holds the smiley's value.
        HashMap<String, String> m_rating = new HashMap<String, String>();
        m_rating.put("overall_rating", overallRating == null ? "" : overallRating);
        m_rating.put("daily_task_experience", experienceRating == null ? "" : experienceRating);
        m_rating.put("Content_legibility", legibilityRating == null ? "" : legibilityRating);
        m_rating.put("app_performance", appPerformanceRating == null ? "" : appPerformanceRating);
        String commentStr = commentEditText.getInputText();
        m_rating.put("Tell_us_more", commentStr == null ? "" : commentStr);

        if (v.getId() == R.id.feedback_cancel_btn) {

            alertDialog = BbKitAlertDialog.createAlertDialog(0,
                    getString(R.string.bbfeedback_discard_feedback),
                    getString(R.string.bbfeedback_leave_dialog_body),
                    null,
                    R.string.bbfeedback_discard,
                    R.string.bbfeedback_btn_cancel);

            // Same listener class as the delete-file dialog; the "fromClosePage" tag picks the
            // closing behaviour.
            alertDialog.setAlertDialogListener(new FeedbackConfirmDialogListener(this, "fromClosePage"));

            alertDialog.show(getSupportFragmentManager(), "");

        } else if (v.getId() == R.id.feedback_send_btn) {
            // Text shown in the reason label after a category was picked; trimmed so stray spaces
            // do not reach the presenter.
            String feedReason = reasonLabel.getText().toString().trim();
            mPresenter.newFeedback(feedReason, "", "", "", contextId, m_rating );
            // Logged straight after the presenter call, whatever the outcome of the send.
            analyticsUtil.logSimpleButtonEvent(new Pair<>("feedback_access", "feedback_button_send"));
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Subscribe
    public void showFeedbackErrorMessage(Throwable error) {
        if (isOfflineModeError(error)) {
            showOfflineMsg(null, null, offlineBar);
        }
    }

    @Override
    public void onClickReasonPicker() {
        // All five entries share the value "1" and the same icon; they differ only in their
        // titles, so the click listener gets the list itself to look up the chosen entry.
        ArrayList<BbKitFilterModel> typeList = new ArrayList<>();
        BbKitFilterModel likeModel = new BbKitFilterModel(getString(R.string.bbfeedback_category_type_question), "1", R.drawable.ic_bbfeedback_add_feedback);
        typeList.add(likeModel);
        likeModel = new BbKitFilterModel(getString(R.string.bbfeedback_category_type_problem), "1", R.drawable.ic_bbfeedback_add_feedback);
        typeList.add(likeModel);
        likeModel = new BbKitFilterModel(getString(R.string.bbfeedback_category_type_feature), "1", R.drawable.ic_bbfeedback_add_feedback);
        typeList.add(likeModel);
        likeModel = new BbKitFilterModel("I like the app because", "1", R.drawable.ic_bbfeedback_add_feedback);
        typeList.add(likeModel);
        likeModel = new BbKitFilterModel(getString(R.string.bbfeedback_category_type_other), "1", R.drawable.ic_bbfeedback_add_feedback);
        typeList.add(likeModel);

        // Tablets get a popup anchored to the category container and phones get a bottom sheet;
        // the last argument to the listener, 0 or 1, records which dialog is showing.
        if (DeviceUtil.isTablet(this)) {
            popupMenuDialog = new BbKitPopupMenuDialog(this.getString(R.string.bbfeedback_hint_category_type), this);

            popupMenuDialog.updateData(typeList);
            popupMenuDialog.showDialog(categoryPickerContainer);
            popupMenuDialog.addClickListener(new FeedbackReasonClickListener(this, typeList, 0));
        } else {
            bottomFilterDialog = new BbKitBottomFilterDialog(this.getString(R.string.bbfeedback_hint_category_type), this);

            bottomFilterDialog.updateData(typeList);
            bottomFilterDialog.show();
            bottomFilterDialog.addClickListener(new FeedbackReasonClickListener(this, typeList, 1));
        }
    }

    @Override
    public void setLabel4SendButton() {
    }

    @Override
    public boolean isValidEmail(String email) {
        return false;
    }

    @Override
    public void setSendButtonEnabled(boolean isEnable) {
        // Tablets change only the background color; phones change title and background colors.
        // Alpha is always reset to 1, so the disabled look comes only from these colors.
        if (DeviceUtil.isTablet(this)) {
            sendButton.setBackgroundColorForState(getResources().getColor(isEnable ? R.color.bbfeedback_btn_color_tablet_send_bg_enable : R.color.bbfeedback_btn_color_tablet_send_bg_disable), null);
        } else {
            sendButton.setTitleColorForState(getResources().getColor(isEnable ? R.color.bbfeedback_btn_bg_color : R.color.bbfeedback_btn_bg_color_disable), null);
            sendButton.setBackgroundColorForState(getResources().getColor(isEnable ? R.color.bbfeedback_btn_color_normal : R.color.bbfeedback_btn_color_send_disable), null);
        }
        sendButton.setAlpha(1f);
        // Clickability, not enabled state, is what blocks taps while disabled.
        sendButton.setClickable(isEnable);
    }

    @Override
    public void showSendingView() {
        // Set before showing the loader so the back icon is already blocked while the request
        // starts.
        isSending = true;
        showLoading();
    }

    @Override
    public void dismissSendingView(boolean feedbackSuccess, CommonException exception) {
        // The loader is stopped before either outcome, so an error path does not leave the screen
        // stuck loading.
        loadingFinished();

        if (feedbackSuccess) {
            // Success is reported through an EventBus snackbar event, because this screen finishes
            // straight away and could not show one itself.
            EventBus.getDefault().post(new SnackBarBean(SnackBarBean.Type.COURSE_FEEDBACK_SENT_SUCCESS));
            finish();

        } else {
            // The exception goes through the offline check, so only connectivity failures show the
            // bar; other failures are only logged.
            showFeedbackErrorMessage(exception);

            Logr.error("error sending feedback");

        }
    }

    public String getFileName(Uri uri) {
        String result = null;
        // Only content URIs are looked up through the resolver; other schemes go straight to the
        // path fallback.
        if (uri != null && uri.getScheme() != null && uri.getScheme().equals("content")) {
            // try-with-resources closes the cursor even if reading the column throws.
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()){
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // getColumnIndex returns -1 when the provider has no display name column, and
                    // then the path fallback is used.
                    if (columnIndex > -1) {
                        result = cursor.getString(columnIndex);
                    }
                }
            }
        }
        if (result == null) {
            // fall back to the last path segment
            result = uri.getPath();
            // Example: a path of /media/picked/photo.jpg yields photo.jpg; a path without any
            // slash is returned unchanged.
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch while some view has focus hides the keyboard for the comment field before
        // normal dispatch.
        if (getCurrentFocus() != null) {
            KeyboardUtil.hideKeyboard(this, commentEditText);
        }

        // The super result is returned unchanged, so views still get and consume their touches.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Resets all five smiley labels to regular weight; emphasising the chosen one is left to the
     * caller.
     */
    public void updateFeelRating() {
        terribleLabel.setFontStyle(BbKitFontStyle.REGULAR);
        okayLabel.setFontStyle(BbKitFontStyle.REGULAR);
        badLabel.setFontStyle(BbKitFontStyle.REGULAR);
        goodLabel.setFontStyle(BbKitFontStyle.REGULAR);
        greatLabel.setFontStyle(BbKitFontStyle.REGULAR);
    }

    /**
     * Resets the five experience numbers to regular weight without choosing one.
     */
    public void updateExperienceRating() {
        experienceNumberOne.setFontStyle(BbKitFontStyle.REGULAR);
        experienceNumberTwo.setFontStyle(BbKitFontStyle.REGULAR);
        experienceNumberThree.setFontStyle(BbKitFontStyle.REGULAR);
        experienceNumberFour.setFontStyle(BbKitFontStyle.REGULAR);
        experienceNumberFive.setFontStyle(BbKitFontStyle.REGULAR);
    }

    /**
     * Resets all five legibility labels to regular weight, the same pattern as the other groups.
     */
    public void updateLegibilityRating() {
        legibilityLabelOne.setFontStyle(BbKitFontStyle.REGULAR);
        legibilityLabelTwo.setFontStyle(BbKitFontStyle.REGULAR);
        legibilityLabelThree.setFontStyle(BbKitFontStyle.REGULAR);
        legibilityLabelFour.setFontStyle(BbKitFontStyle.REGULAR);
        legibilityLabelFive.setFontStyle(BbKitFontStyle.REGULAR);
    }

    /**
     * Resets the five speed numbers to regular weight.
     */
    public void updateSpeedRating() {
        speedNumberOne.setFontStyle(BbKitFontStyle.REGULAR);
        speedNumberTwo.setFontStyle(BbKitFontStyle.REGULAR);
        speedNumberThree.setFontStyle(BbKitFontStyle.REGULAR);
        speedNumberFour.setFontStyle(BbKitFontStyle.REGULAR);
        speedNumberFive.setFontStyle(BbKitFontStyle.REGULAR);
    }

    public void animateSmiley(View selectedIcon){
        // Uses measured widths, so it is only meaningful after layout has measured both views.
        final int halfIconWidth = selectedIcon.getMeasuredWidth() / 2;
        // Centers the smiley under the tapped icon. Example: icon x 100 and width 48, smiley width
        // 64: 100 + 24 - 32 = 92. The smiley half-width is integer division, so odd widths lose
        // half a pixel.
        float iconXOffSet = selectedIcon.getX() + halfIconWidth - smileyImage.getMeasuredWidth() / 2;

        // The first selection places the smiley at once and reveals its background; later
        // selections slide it over 800 ms instead.
        if(smileyBackground.getVisibility() == View.INVISIBLE){
            smileyImage.setX(iconXOffSet);
            smileyBackground.setVisibility(View.VISIBLE);
        }else {
            ObjectAnimator moveIcon = ObjectAnimator.ofFloat(smileyImage, "x", iconXOffSet);
            moveIcon.setDuration(800);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(moveIcon);
            animatorSet.start();
        }
    }

    public void updateAppRating(View selected, String rate){
        //bind selection status on each focus
        for(int idx = 0; idx <  smileyIcons.size(); idx++){
            // Matches by view id, so the icons need distinct ids; exactly one icon ends selected
            // when the tapped view is in the list, and none when it is not.
            if(selected.getId() == smileyIcons.get(idx).getId()){
                smileyIcons.get(idx).setSelected(true);
            }else {
                smileyIcons.get(idx).setSelected(false);
            }
        }
        appPerformanceRating = rate;

        // Choosing any smiley is what enables sending.
        setSendButtonEnabled(true);

    }
    /**
     * Static helper taking the activity, so code outside this class can apply the same
     * single-selection rule to the experience rows.
     */
    public static void selectExperienceRow(FeedbackNewActivity activity, View selected) {
        //bind selection status on each focus
        for(int idx = 0; idx <  activity.experienceRows.size(); idx++){
            if(selected.getId() == activity.experienceRows.get(idx).getId()){
                activity.experienceRows.get(idx).setSelected(true);
            }else {
                activity.experienceRows.get(idx).setSelected(false);
            }
        }
    }

    /**
     * Same single-selection walk as selectExperienceRow, over the legibility rows.
     */
    public static void selectLegibilityRow(FeedbackNewActivity activity, View selected) {
        //bind selection status on each focus
        for(int idx = 0; idx <  activity.legibilityRows.size(); idx++){
            if(selected.getId() == activity.legibilityRows.get(idx).getId()){
                activity.legibilityRows.get(idx).setSelected(true);
            }else {
                activity.legibilityRows.get(idx).setSelected(false);
            }
        }
    }

    /**
     * Same single-selection walk as selectExperienceRow, over the speed rows.
     */
    public static void selectSpeedRow(FeedbackNewActivity activity, View selected) {
        //bind selection status on each focus
        for(int idx = 0; idx <  activity.speedRows.size(); idx++){
            if(selected.getId() == activity.speedRows.get(idx).getId()){
                activity.speedRows.get(idx).setSelected(true);
            }else {
                activity.speedRows.get(idx).setSelected(false);
            }
        }
    }

    /**
     * Static accessor that hands the activity's presenter to code that only holds the activity.
     */
    public static Presenter presenterOf(FeedbackNewActivity activity) {
        return activity.mPresenter;
    }
}
