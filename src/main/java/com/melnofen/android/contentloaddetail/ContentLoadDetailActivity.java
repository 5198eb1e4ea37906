/*
 * A screen that opens one course content item. createPresenter reads course, content, name, type,
 * organization and clear-stack values from the launch intent extras, and onCreate then picks the
 * first presenter call that starts the load. Messages content first checks whether messaging is
 * enabled, then continues through isMessageEnabled; announcements and surveys in Ultra courses go
 * straight to the push-notification URL call; everything else loads the detail directly. Progress
 * and results appear in a compound loading dialog held in loadDetailDialog and found again by
 * fragment tag after recreation. The presenter's app URI is kept across recreation in the
 * saved-state bundle, and a restored instance starts no new load.
 */
package com.melnofen.android.contentloaddetail;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.DialogModal;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.DialogState;

import java.util.HashMap;

import unnamed.DialogDismissListener2;
import unnamed.LoadDetailDialogListener;

public class ContentLoadDetailActivity extends BaseComponentActivity<ContentLoadDetailPresenter> implements ContentLoadDetailViewer {

    /**
     * Shared with the dialog listeners and dismissDialogAndRestart; it stays null until
     * showLoadDetailDialog runs, which is why configureDialog and stopLoadDetailDialog check it
     * first.
     */
    public BbKitAlertDialog loadDetailDialog;

    @Override
    public ContentLoadDetailPresenter createPresenter() {
        String component = "ContentLoadDetailActivity";
        Intent intent = getIntent();
        // These empty defaults go to the presenter when the intent or its extras are missing; in
        // that case contentType stays null and both flags stay false.
        String course_id = "";
        String content_id = "";
        String course_name = "";
        ContentType contentType = null;
        boolean isOrganization = false;
        boolean isClearStack = false;
        if (intent != null && getIntent().getExtras() != null) {
            Bundle args = getIntent().getExtras();
            course_id = args.getString(ContentLoadDetailComponent.REQUIRED_PARAM_COURSE_ID, "");
            content_id = args.getString(ContentLoadDetailComponent.REQUIRED_PARAM_CONTENT_ID, "");
            course_name = args.getString(ContentLoadDetailComponent.OPTIONAL_PARAM_COURSE_NAME, "");
            // The content type arrives as a numeric string; an empty value skips parsing and
            // leaves contentType null.
            String content_type = args.getString(ContentLoadDetailComponent.OPTIONAL_PARAM_CONTENT_TYPE, "");
            if (!StringUtil.isEmpty(content_type)) {
                int contentTypeValue = Integer.parseInt(content_type);
                try {
                    // A number that fromValue rejects is logged and leaves contentType null, so
                    // none of the type checks in onCreate match it.
                    contentType = ContentType.fromValue(contentTypeValue);
                } catch (Exception e) {
                    Logr.error(component, "Invalid content type value: " + contentTypeValue, e);
                }
            }
            // Flags travel as strings, and parseBoolean accepts only a case-insensitive "true";
            // for example, "TRUE" gives true, while "yes" or "1" gives false.
            String isOrg = args.getString(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_ORGANIZATION, "false");
            isOrganization = Boolean.parseBoolean(isOrg);
            String clear = args.getString(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_CLEAR_STACK, "false");
            isClearStack = Boolean.parseBoolean(clear);
        }
        CommonUtil.getRoleType();
        return new ContentLoadDetailPresenter(this, (ContentLoadDetailDataProvider) getDataProvider(), course_id, content_id,
                course_name, contentType, isOrganization, isClearStack);
    }

    @Override
    public void doStartComponent(String categoryName) {
        startComponent(categoryName);
        // Finishing after the hand-off removes this loading screen, so back navigation from the
        // started component does not return here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.enableEdgeToEdge(this);
        BbAppKitApplication globalApplication = (BbAppKitApplication) getApplicationContext();
        if (globalApplication != null) {
            WebView webView = globalApplication.getGlobalWebView();
            // The shared WebView is set up again when it is absent or has no loaded URL, before
            // any content load begins.
            if (webView == null ||
                    StringUtil.isEmpty(webView.getUrl())) {
                globalApplication.initGlobalWebviewWithUrl();
            }
        }
        // Restoration only brings back the app URI; no load call runs in this branch.
        if (null != savedInstanceState) {
            mPresenter.setAppUri(savedInstanceState.getString("saved_state_app_uri", ""));
        } else {
            // Order matters: a MESSAGES item takes the messaging check even in an Ultra course, so
            // the Ultra announcement/survey test below is reached only for other types.
            if (mPresenter.getContentType() == ContentType.MESSAGES) {
                mPresenter.getMessageEnabled();
            } else if (CommonUtil.isUltra(mPresenter.getCourseId()) && (mPresenter.getContentType() == ContentType.ANNOUNCEMENTS || mPresenter.getContentType() == ContentType.SURVEY)) {
                //this api call applies only for ultra courses
                mPresenter.getRWDPushNotificationUrl();
            } else {
                mPresenter.loadContentDetail();
            }
        }
    }

    @Override
    public void isMessageEnabled() {
        if (CommonUtil.isUltra(mPresenter.getCourseId())) {
            //this api call applies only for ultra courses
            mPresenter.getRWDPushNotificationUrl();
        } else {
            mPresenter.loadContentDetail();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // Uses the same key that onCreate reads back, so the two strings must stay identical.
            outState.putString("saved_state_app_uri", mPresenter.getAppUri());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showLoadDetailDialog() {
        // After recreation the fragment manager may still hold the dialog under this tag; reusing
        // it avoids showing a second copy.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("content_load_detail_dialog_tag");
        if (fragment == null || !(fragment instanceof BbKitAlertDialog)) {
            loadDetailDialog = BbKitAlertDialog.createCompoundDialog(true);
            configureDialog();
            loadDetailDialog.show(getSupportFragmentManager(), "content_load_detail_dialog_tag");
        } else {
            loadDetailDialog = (BbKitAlertDialog) fragment;
            configureDialog();
        }
    }

    /**
     * Rebuilds the state modals and listeners on each call, for both a new and a reused dialog, so
     * the listeners always hold the current activity instance.
     */
    public final void configureDialog() {
        if (loadDetailDialog == null) {
            return;
        }
        // PREPARE and REPEAT get button label 0, while SUCCESS and ERROR get the OK label; titles
        // and messages in all four are empty strings.
        HashMap<DialogState, BbKitAlertDialog.DialogModal> dialogModals = new HashMap<>();
        dialogModals.put(DialogState.PREPARE, createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare, 0));
        dialogModals.put(DialogState.REPEAT, createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat, 0));
        dialogModals.put(DialogState.SUCCESS, createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_success, R.string.bbcontent_load_detail_item_dialog_content_button_ok));
        dialogModals.put(DialogState.ERROR, createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail, R.string.bbcontent_load_detail_item_dialog_content_button_ok));
        loadDetailDialog.setDialogModalHashMap(dialogModals);
        loadDetailDialog.setOnDismissListener(new DialogDismissListener2(1, this));
        loadDetailDialog.setAlertDialogListener(new LoadDetailDialogListener(this));
        // Together with the next line, this keeps back presses and outside taps from closing the
        // dialog.
        loadDetailDialog.setCancelable(false);
        loadDetailDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void stopLoadDetailDialog(boolean isSuccess, String errorMessage) {
        if (loadDetailDialog != null) {
            // The ERROR modal is replaced before stop. Ultra courses get a fixed broken-page title
            // and message with a continue button and ignore errorMessage. Other courses show
            // errorMessage under the load-detail title with an OK button.
            if (CommonUtil.isUltra(mPresenter.getCourseId())) {
                loadDetailDialog.updateDialogModal(
                        DialogState.ERROR,
                        new DialogModal(
                                0,
                                com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_broken_image,
                                getResources().getString(com.melnofen.android.appkit.R.string.appkit_broken_page_alert_title),
                                getString(com.melnofen.android.appkit.R.string.appkit_broken_page_alert_message),
                                "",
                                com.melnofen.mobile.android.bbkit.R.string.bbkit_continue,
                                0
                        )
                );
                loadDetailDialog.stop(isSuccess);
            } else {
                loadDetailDialog.updateDialogModal(
                        DialogState.ERROR,
                        new DialogModal(
                                0,
                                com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail,
                                getResources().getString(R.string.bbcontent_load_detail_item_dialog_title),
                                errorMessage,
                                "",
                                R.string.bbcontent_load_detail_item_dialog_content_button_ok, 0
                        )
                );
                loadDetailDialog.stop(isSuccess);
            }
        }

    }

    /**
     * Static and driven by an activity argument, so code holding only the activity can close the
     * dialog and move on; when no dialog was ever created, nothing happens and doStartComponent is
     * not called.
     */
    public static void dismissDialogAndRestart(ContentLoadDetailActivity activity) {
        if (activity.loadDetailDialog != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
            // throws once the activity state has been saved.
            activity.loadDetailDialog.dismissAllowingStateLoss();
            activity.mPresenter.doStartComponent();
        }
    }

    /**
     * Sets only the content array and the first button label; the other fields are 0 or empty
     * strings, matching how configureDialog uses it for every state.
     */
    public static BbKitAlertDialog.DialogModal createDialogModal(int content, int button1Content) {
        return new BbKitAlertDialog.DialogModal(
                0,
                content,
                "",
                "",
                "",
                button1Content,
                0
        );
    }


}
