/*
 * Shows the screen that turns progress tracking on or off for one course. Once its view exists, it
 * reads the course id and the organization and closed flags from its arguments and wires the
 * toolbar, offline bar and switch. Once the activity exists, it asks the presenter for the current
 * tracking state. The presenter answers through the viewer methods, which set and enable or
 * disable the switch and show success or error snackbars, the offline bar or a completed-course
 * dialog. Switching on calls the presenter at once, while switching off first asks for
 * confirmation. Landscape and portrait use different horizontal margins, which are reapplied on
 * orientation changes.
 */
package com.melnofen.android.coursecontent.progresstracker;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.CourseContentDataProvider;
import com.melnofen.android.coursecontent.data.ProgressTrackerModel;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;

import unnamed.IndexedDismissListener;
import unnamed.OfflineBarRetryListener;
import unnamed.ProgressTrackerDialogListener;
import unnamed.SnackBarRetryListener;
import unnamed.ToggleTouchListener;
import unnamed.TurnOffTrackingDialogListener;

public class ProgressTrackerFragment extends BbFragment<ProgressTrackerPresenter> implements ProgressTrackerViewer, View.OnClickListener,
        BbToolbar.OnToolbarChildClickListener{

    public View view;
    public BbToolbar toolbar;
    public FrameLayout offlineBar;
    public BbKitSwitch switchToggle;
    public FrameLayout switchFrame;
    public RelativeLayout container;
    /**
     * isCourseClosed starts from the arguments and also becomes true when a request fails with
     * COMPLETED_COURSE. From then on, updateProgressTrackerSwitch keeps the switch disabled.
     */
    public boolean isOrganization;
    public boolean isCourseClosed;
    public String courseId;
    /**
     * Built on first use and then kept, so showCourseCompletedDialog creates and shows a dialog
     * only while this field is null.
     */
    public BbKitAlertDialog courseCompletedDialog;

    @Override
    public ProgressTrackerPresenter createPresenter() {
        // The host must be a ComponentActivity whose data provider is a CourseContentDataProvider;
        // any other host fails here with a ClassCastException.
        return new ProgressTrackerPresenter(this, ((CourseContentDataProvider)((ComponentActivity)getActivity()).getDataProvider()));
    }

    /**
     * Disables the switch but shows the frame. A click on the frame reaches onClick but is ignored
     * there, because onClick only acts on the switch id.
     */
    public void disableToggle() {
        switchToggle.setEnabled(false);
        switchFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Used when the model has no course id: the switch is disabled and the frame is hidden as
     * well.
     */
    public void disableToggleAndAction() {
        switchToggle.setEnabled(false);
        switchFrame.setVisibility(View.GONE);
    }

    public void enableToggle(){
        switchToggle.setEnabled(true);
        switchFrame.setVisibility(View.GONE);
    }

    /**
     * Only a CommonException is acted on. OFFLINE shows the offline bar with a retry in
     * non-tracking mode, and any other error goes to the one-argument showError with its message.
     * Any other Throwable is dropped.
     */
    @Override
    public void handleError(Throwable throwable) {
        if(throwable instanceof CommonException) {
            if(((CommonException)throwable).getError() == CommonError.OFFLINE){
                showOfflinebar(false, false);
            }
            else{
                showError(throwable.getMessage());
            }
        }
    }

    public void hideOfflinebar(){
        if(offlineBar.getVisibility() == View.VISIBLE){
            offlineBar.setVisibility(View.GONE);
        }
    }

    public void initToolBar(View view) {
        toolbar = view.findViewById(R.id.bb_toolbar);
        toolbar.setNavIconStyle(Component.Mode.MODAL);
        toolbar.setOnToolbarChildClickListener(this);
        toolbar.setTitle(this.getString(R.string.bbcourse_content_progress_tracking_settings_title));
    }

    /**
     * Landscape is read from the current configuration's orientation, independent of the
     * display's natural orientation.
     */
    public boolean isLandscape() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            return true;
        else
            return false;
    }

    /**
     * Looks the content up through the activity, not through this.view, and does nothing if that
     * view is absent or its layout params carry no margins. requestLayout makes the new margins
     * take effect.
     */
    public final void updateContentMargins() {
        View lnrContent = getActivity().findViewById(R.id.lnr_progress_content);
        if (lnrContent != null && lnrContent.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lnrContent.getLayoutParams();
            if (isLandscape()) {
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.course_content_list_margin_tablet_landscape_horizontal);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.course_content_list_margin_tablet_landscape_horizontal);
            } else {
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.course_content_list_margin_horizontal);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.course_content_list_margin_horizontal);
            }
            lnrContent.requestLayout();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load passes suspendPreviousTasks as true. It relies on courseId and
        // isOrganization, which onViewCreated has already read, since onViewCreated runs earlier
        // in the fragment lifecycle.
        mPresenter.checkProgressTrackerDetails(courseId, true, isOrganization);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.switch_display_course_content){
            // Pending presenter tasks are cancelled before either branch starts new work.
            mPresenter.cancelAllSuspendingTasks();
            // isChecked is read after the click has toggled the switch. So a switch that is now on
            // sends the enable request, and one that is now off opens the confirmation dialog.
            if (switchToggle.isChecked()) {
                // The enabled check stops the request when the switch was disabled, for example
                // after the course was marked closed.
                if (switchToggle.isEnabled()) {
                    mPresenter.updateProgressTrackerSwitch(courseId, true, isOrganization);
                }
            } else {
                BbKitAlertDialog alertDialog = BbKitAlertDialog.createViewComponentAlertDialog(0,
                        getString(R.string.bbcourse_content_progress_tracking_dialog_turn_off_tracking),
                        getString(R.string.bbcourse_content_progress_tracking_dialog_content),
                        null, com.melnofen.mobile.android.bbkit.R.string.bbkit_continue,
                        com.melnofen.mobile.android.bbkit.R.string.bbkit_cancel);
                // The dialog is made non-cancelable, so it can only be left through its buttons.
                // TurnOffTrackingDialogListener receives that result.
                alertDialog.show(requireFragmentManager(), "modal_dialog");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                alertDialog.setAlertDialogListener(new TurnOffTrackingDialogListener(this, alertDialog));
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait reapply the margins; an undefined orientation leaves them as
        // they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateContentMargins();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onViewCreated finds its children through this.view rather than
        // its parameter.
        view = inflater.inflate(R.layout.bbcourse_content_progress_tracking_dialog, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The snackbar is reached through static calls, so it is dismissed here to avoid it
        // outliving this screen's view.
        if(BbKitSnackBar.isSnackBarShown()){
            BbKitSnackBar.dismiss();
        }
    }

    @Override
    public void onMenuIconClick() {

    }

    @Override
    public void onNavigationIconClick() {
        // Behaves like the back button, but only while the fragment is still attached to an
        // activity.
        if (getActivity() != null) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, courseId stays null and both flags stay false.
        if (getArguments() != null) {
            courseId = getArguments().getString("course_id");
            isOrganization = getArguments().getBoolean("is_organization");
            isCourseClosed = getArguments().getBoolean("is_course_closed");
        }
        initToolBar(this.view);
        offlineBar = this.view.findViewById(R.id.offline_bar);
        switchToggle = this.view.findViewById(R.id.switch_display_course_content);
        switchFrame = this.view.findViewById(R.id.frm_switch_view);
        container = this.view.findViewById(R.id.rly_container);
        LinearLayout lnrContent = this.view.findViewById(R.id.lnr_progress_content);
        switchFrame.setOnClickListener(this);
        switchToggle.setOnClickListener(this);
        switchToggle.setOnTouchListener(new ToggleTouchListener(2));
        // Margins are applied once here and again on each orientation change.
        updateContentMargins();
    }

    public void showCourseCompletedDialog(){
        if(courseCompletedDialog == null) {
            courseCompletedDialog = BbKitAlertDialog.createOkayAlertDialog(0,
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_title),
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_message),
                    null);
            courseCompletedDialog.setAlertDialogListener(new ProgressTrackerDialogListener(this));
            courseCompletedDialog.setOnDismissListener(new IndexedDismissListener(13, this));
            courseCompletedDialog.show(requireFragmentManager(), "tag_course_completed_dialog");
            courseCompletedDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * checked is the switch value the failed request concerned and is written back to the switch
     * first. COMPLETED_COURSE disables the switch, marks the course closed and shows the completed
     * dialog. OFFLINE shows the offline bar with a retry in tracking mode. Any other
     * CommonException picks its text by checked. A non-CommonException keeps an empty body.
     */
    @Override
    public void showError(Throwable throwable, boolean checked) {
        switchToggle.setChecked(checked);
        String bodyText = "";
        if(throwable instanceof CommonException) {
            if (((CommonException) throwable).getError() == CommonError.COMPLETED_COURSE) {
                bodyText = throwable.getMessage();
                disableToggle();
                isCourseClosed = true;
                showCourseCompletedDialog();
                return;
            } else if (((CommonException) throwable).getError() == CommonError.OFFLINE) {
                showOfflinebar(true, checked);
                return;
            } else {
                // checked true gives the generic try-again text, and false gives the
                // unable-to-start text.
                bodyText = checked ? getString(R.string.bbcourse_content_something_went_wrong_try_again) : getString(R.string.bbcourse_content_unable_to_start_tracking);
            }
        }

        // For checked true only a message is shown; for false the snackbar carries a retry action
        // through SnackBarRetryListener.
        if (checked) {
            BbKitSnackBar.showMessage(this.requireActivity(), this.container, bodyText, BbKitSnackBar.SnackBarContentType.DISCUSSION);
        } else {
            BbKitSnackBar.showAction(this.requireActivity(), this.container, bodyText, BbKitSnackBar.SnackBarType.RETRY,
                    new SnackBarRetryListener(this, checked), BbKitSnackBar.SnackBarContentType.DISCUSSION);
        }
    }

    /**
     * Both values go to the retry listener. handleError passes false and false, while showError
     * passes true and the switch value.
     */
    public void showOfflinebar(boolean isCheckingForTracking, boolean checked){
        showOfflineMsg(null,
                new OfflineBarRetryListener(this, isCheckingForTracking, checked),
                offlineBar);
    }

    @Override
    public void showSuccess(boolean status) {
        // A success clears any offline bar left by an earlier failure before reporting the new
        // enabled or disabled state.
        hideOfflinebar();
        BbKitSnackBar.showMessage(this.getActivity(), this.container, status ? getString(R.string.bbcourse_content_progress_tracking_enabled) : getString(R.string.bbcourse_content_progress_tracking_disabled),
                BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    @Override
    public void updateProgressTrackerSwitch(ProgressTrackerModel progressTrackerModel) {
        // The closed-course check runs last so it overrides enableToggle. For example, a closed
        // course with a course id ends with the switch disabled and the frame visible.
        switchToggle.setChecked(progressTrackerModel.isProgressTrackingEnabled());
        if(StringUtil.isEmpty(progressTrackerModel.getCourseId())){
            disableToggleAndAction();
        }
        else{
            enableToggle();
        }
        if (isCourseClosed) {
            disableToggle();
        }
    }
}
