/*
 * Bug report screen that captures the current activity window as a screenshot, lets the user draw
 * on it and enter a title and description, then uploads both. onViewCreated takes the screenshot
 * and registers an upload handler with the bug report service; onDestroyView unregisters it. The
 * send icon validates the text, saves the annotated image, starts the progress indicator and posts
 * the report. Upload results arrive through updateUploadStatus and drive the indicator's success
 * or error animation. onAnimationEnded then shows a dialog carrying the stored message.
 */
package com.melnofen.android.bbstudentshared.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbKit.animation.ProgressAnimation;
import com.melnofen.android.BbKit.view.BbEditText;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bblearnshared.view.BbCustomDialog.BbCustomDialogManager;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.data.BbStudentBugReportToolResponseBean;
import com.melnofen.android.bbstudentshared.service.BugReportToolCallBackActions;
import com.melnofen.android.bbstudentshared.service.BugReportToolService;
import com.melnofen.android.bbstudentshared.service.ServiceManagerStudent;
import com.melnofen.android.bbstudentshared.util.BbStudentBugReportToolResponseUtil;
import com.melnofen.android.bbstudentshared.view.BbHardWritingView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.SuccessDialogListener;
import unnamed.ErrorDialogListener;
import unnamed.BugReportUploadHandler;

public class BbDrawOnScreenshotFragment extends LayerFragment implements View.OnClickListener, BbProgressIndicatorView.AnimationProgressListener, IBackKeyListener {
    private ViewGroup contentView;
    private BbHardWritingView hardWritingView;
    private BugReportToolService bugReportToolService;
    /**
     * Registered for BUG_REPORT_UPLOAD in onViewCreated and removed in onDestroyView. Its id is
     * passed with each upload call, so results come back to this handler.
     */
    private BugReportUploadHandler uploadHandler;
    private BbEditText titleEditText;
    private BbEditText descriptionEditText;
    private BbProgressIndicatorView progressIndicator;
    private BbCustomDialogManager dialogManager;
    // message passed with the last upload status
    private String resultMessage;

    public BbDrawOnScreenshotFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = (ViewGroup) inflater.inflate(R.layout.shared_draw_on_screen_shot_fragment_layout, null);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateHeaderView(view);
        hardWritingView = (BbHardWritingView) view.findViewById(R.id.shared_bug_report_tool_hard_writing_view);
        progressIndicator = (BbProgressIndicatorView) view.findViewById(R.id.shared_bug_report_tool_fragment_progress);
        progressIndicator.setProgressListener(this);
        titleEditText = (BbEditText) view.findViewById(R.id.shared_bug_report_tool_title);
        descriptionEditText = (BbEditText) view.findViewById(R.id.shared_bug_report_tool_description);
        // measure(0, 0) uses unspecified measure specs, so getMeasuredHeight is filled before
        // layout runs; getScreenshotOffset reads both heights right below.
        titleEditText.measure(0, 0);
        descriptionEditText.measure(0, 0);
        // Renders the whole window's root view into its drawing cache to capture what is on screen
        // under this layer.
        View rootView = getActivity().getWindow().getDecorView().getRootView();
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        Bitmap drawingCache = rootView.getDrawingCache();
        // The cache bitmap is copied, as an immutable bitmap, before destroyDrawingCache releases
        // the original.
        hardWritingView.setOriginalBitmap(drawingCache.copy(drawingCache.getConfig(), false), getScreenshotOffset(false));
        rootView.destroyDrawingCache();
        rootView.setDrawingCacheEnabled(false);
        // The service and handler are set up here, after the view exists, so onClick and
        // onDestroyView can rely on both being non-null.
        bugReportToolService = ServiceManagerStudent.getInstance().get(BugReportToolService.class);
        uploadHandler = new BugReportUploadHandler(this, null);
        bugReportToolService.addHandler(BugReportToolCallBackActions.BUG_REPORT_UPLOAD, uploadHandler);

        dialogManager = new BbCustomDialogManager();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, so upload results are no longer delivered to
        // widgets of a destroyed view.
        bugReportToolService.removeHandler(BugReportToolCallBackActions.BUG_REPORT_UPLOAD, uploadHandler);
        super.onDestroyView();
    }

    @Override
    public void populateHeaderView(View contentView) {
        super.populateHeaderView(contentView);
        TextView title = (TextView) contentView.findViewById(com.melnofen.android.bblearnshared.R.id.layer_header_title);
        title.setText(getString(R.string.bug_report_tool_header_title));

        ImageView rightIcon = (ImageView) contentView.findViewById(com.melnofen.android.bblearnshared.R.id.layer_header_icon_right);
        rightIcon.setOnClickListener(this);
        rightIcon.setImageResource(R.drawable.shared_bug_report_tool_send);
        rightIcon.setVisibility(View.VISIBLE);
    }

    /**
     * With isRegular false, the offset is the screen height minus both text fields and the header.
     * Example: 1920 - 120 - 300 - 168 = 1332. getDimension returns a float, hence Math.round. The
     * only caller passes false.
     */
    private int getScreenshotOffset(boolean isRegular) {
        if (isRegular) {
            return 0;
        } else {
            return Math.round(DeviceUtil.getScreenHeight(getActivity()) - titleEditText.getMeasuredHeight() - descriptionEditText.getMeasuredHeight() - getResources().getDimension(com.melnofen.android.bblearnshared.R.dimen.layer_header_height));
        }
    }

    private void saveScreenshot() {
        // Runs before the upload in onClick, which sends the file under
        // BbHardWritingView.SCHEMATIC_SCREENSHOT_FILE_PATH.
        hardWritingView.saveBitmapToImage();
    }

    /**
     * Title and description go through generateResponseBean. Build, mbaas, school and user are
     * nested objects, each sent as a JSON string so that every value in the map is a plain string.
     */
    private Map<String,String> buildBugReportParams() {
        BbStudentBugReportToolResponseBean bugReportToolResponseBean =  BbStudentBugReportToolResponseUtil.generateResponseBean(titleEditText.getText().toString(), descriptionEditText.getText().toString());

        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("title", bugReportToolResponseBean.getTitle());
        bodyParams.put("description", bugReportToolResponseBean.getDescription());
        bodyParams.put("product", bugReportToolResponseBean.getProduct());
        bodyParams.put("platform", bugReportToolResponseBean.getPlatform());
        bodyParams.put("build", BundleUtil.toJsonString(bugReportToolResponseBean.getBugReportToolBuildInfo()));
        bodyParams.put("mbaas", BundleUtil.toJsonString(bugReportToolResponseBean.getBaaSInfo()));
        bodyParams.put("school", BundleUtil.toJsonString(bugReportToolResponseBean.getSchoolInfo()));
        bodyParams.put("user", BundleUtil.toJsonString(bugReportToolResponseBean.getUserInfo()));

        return bodyParams;
    }

    @Override
    public boolean isModalLayer() {
        return true;
    }

    @Override
    public boolean isCommitAllowStateLoss() {
        // Lets this layer's fragment transaction commit even after the activity state is saved.
        return true;
    }

    @Override
    public boolean onBackKey() {
        // Always consumes the back key; the inputs are cleared after finish so the next open
        // starts empty.
        finish();
        clearFields();
        return true;
    }

    private void clearFields() {
        titleEditText.setText("");
        descriptionEditText.setText("");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.melnofen.android.bblearnshared.R.id.layer_header_icon_right) {
            // TextUtils.isEmpty is true for null or zero-length text, so both fields need at least
            // one character before anything is sent.
            if (TextUtils.isEmpty(titleEditText.getText()) || TextUtils.isEmpty(descriptionEditText.getText())) {
                Toast.makeText(getActivity(), "Bug title and description are required", Toast.LENGTH_SHORT).show();
            } else {
                saveScreenshot();
                progressIndicator.setVisibility(View.VISIBLE);
                progressIndicator.startLoading();
                // Sends the saved image path, the form name "attachment", a fixed endpoint and the
                // text params. The handler id ties the reply to uploadHandler.
                bugReportToolService.bugReportUploadPost(uploadHandler.getId(), BbHardWritingView.SCHEMATIC_SCREENSHOT_FILE_PATH + File.separator + "schematic_screenshot.jpeg", "attachment", "http://203.0.113.10:3000/api/bugs", buildBugReportParams());
            }
        }
    }

    /**
     * Static entry points let helper classes outside this one reach the private clearFields and
     * showUploadStatus.
     */
    public static void clearInputs(BbDrawOnScreenshotFragment bbDrawOnScreenshotFragment) {
        bbDrawOnScreenshotFragment.clearFields();
    }

    public static void updateUploadStatus(BbDrawOnScreenshotFragment bbDrawOnScreenshotFragment, int status, String message) {
        bbDrawOnScreenshotFragment.showUploadStatus(status, message);
    }

    /**
     * Status 1 is success, 2 is a missing screenshot and 3 is a server error; any other value
     * leaves the indicator unchanged. The message is kept for the dialog shown once the animation
     * ends.
     */
    private void showUploadStatus(int status, String message) {
        switch (status) {
            case 1: // success
                progressIndicator.setVisibility(View.VISIBLE);
                progressIndicator.showSuccess();
                // The saved image is deleted only on success; after an error it stays on disk.
                hardWritingView.deleteSavedImage();
                resultMessage = message;
                break;
            case 2: // screenshot missing
                progressIndicator.setVisibility(View.VISIBLE);
                progressIndicator.setText("Could not find screenshot image");
                progressIndicator.showError();
                resultMessage = message;
                break;
            case 3: // server error
                progressIndicator.setVisibility(View.VISIBLE);
                progressIndicator.setText("Server error");
                progressIndicator.showError();
                resultMessage = message;
                break;
        }
    }

    @Override
    public void onAnimationStarted(ProgressAnimation animation) {

    }

    @Override
    public void onAnimationEnded(ProgressAnimation overAnimation) {
        // Runs only after the indicator's final animation, so the dialog appears once success or
        // error has been shown. Each dialog cannot be cancelled and is dismissed through its OK
        // listener.
        switch (overAnimation) {
            case SUCCESS_ANIMATION:
                BbCustomDialog dialog = new BbCustomDialog(getActivity(), dialogManager, BbCustomDialog.BbCustomDialogPriority.HIGH);
                dialog.setCancelable(false);
                dialog.setTitle("Bug Report Success");
                // resultMessage is appended with no separator between it and the fixed text.
                dialog.setBodyText("Bug Report Success" + resultMessage);
                dialog.setPositiveButton("OK", new SuccessDialogListener(this, dialog));
                dialog.show();
                break;
            case ERROR_ANIMATION:
                BbCustomDialog bbCustomDialog = new BbCustomDialog(getActivity(), dialogManager, BbCustomDialog.BbCustomDialogPriority.HIGH);
                bbCustomDialog.setCancelable(false);
                bbCustomDialog.setTitle("Bug Report Failed");
                bbCustomDialog.setBodyText("Bug Report Failed" + resultMessage);
                bbCustomDialog.setPositiveButton("OK", new ErrorDialogListener(this, bbCustomDialog));
                bbCustomDialog.show();
                break;
        }
    }
}
