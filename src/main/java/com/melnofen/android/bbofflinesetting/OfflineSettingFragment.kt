/*
 * Hosts the offline-setting screen: it inflates the layout, sizes the content to the screen's
 * shorter side, and hands user interaction to an OfflineSettingPresenter, which calls back through
 * the OfflineSettingViewer methods. onViewCreated wires the content view's listener to the
 * presenter before asking it to load the setting, so the loaded values land in a view that already
 * exists. Clearing downloaded files runs through two dialogs: a confirm dialog whose buttons go to
 * the presenter, then a compound progress dialog the presenter ends with
 * finishClearProgressDialog. The four dialog methods return early once the fragment is not added
 * or is detached.
 */
package com.melnofen.android.bbofflinesetting

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.bbofflinesetting.view.ContentViewer
import com.melnofen.android.bbofflinesetting.view.OfflineSettingLayout
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.DialogModal
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.DialogState
import unnamed.DialogDismissListener

@RestrictTo(RestrictTo.Scope.LIBRARY)
class OfflineSettingFragment : ComponentFragment<OfflineSettingPresenter>(), OfflineSettingViewer {
    lateinit var mContentView: OfflineSettingLayout
    lateinit var mClearConfirmDialog: BbKitAlertDialog
    lateinit var mClearProgressDialog: BbKitAlertDialog

    override fun createPresenter(): OfflineSettingPresenter {
        // A null provider passes through the nullable cast as null, while a provider of another
        // type makes the cast throw.
        return OfflineSettingPresenter(this, dataProvider as OfflineSettingDataProvider?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.offline_setting_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(view.context.getString(R.string.bboffline_setting_offline_content))
        // mContentView is lateinit, so it has to be assigned here before updateContentWidth or any
        // viewer method reads it.
        mContentView = view.findViewById(R.id.offline_setting_content)
        updateContentWidth()
        mContentView.setOnContentViewInteractionListener(mPresenter as OfflineSettingLayout.OnContentViewInteractionListener)
        (mPresenter as OfflineSettingPresenter).loadOfflineSetting()
        showOfflineBarIfNotConnectedToInternet()
        showBottomBarMenu(false)
    }

    override fun onDestroyView() {
        // Asks the presenter to cancel a clear that may still be running before the view goes
        // away; the cancel itself runs on the io scheduler.
        mPresenter?.let { presenter ->
            (presenter as OfflineSettingPresenter).stopClearDownloadFiles()
        }
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Width and height swap on rotation, so the content width is recomputed from the new
        // screen size.
        updateContentWidth()
    }

    fun updateContentWidth() {
        val context = mContentView.context
        // On a screen reporting 1080 by 1920, the width is 1080 in both orientations, since after
        // rotation min(1920, 1080) is still 1080.
        val minWidth = Math.min(DeviceUtil.getScreenWidth(context), DeviceUtil.getScreenHeight(context))
        val params: ViewGroup.LayoutParams? = mContentView.layoutParams
        // If the view has no layout params, its width is left as it is.
        params?.let {
            it.width = minWidth
            mContentView.layoutParams = it
        }
    }


    // the following methods are implemented for the OfflineSettingViewer
    override fun isViewAvailable(): Boolean {
        // True only while the fragment is added and not detached; the dialog methods and the
        // presenter check this before touching views or the fragment manager.
        return isAdded && !isDetached
    }

    override fun getContentViewer(): ContentViewer {
        return mContentView
    }

    override fun isContentViewerAvailable(): Boolean {
        if (isViewAvailable()) {
            // Reading mContentView before onViewCreated assigns it throws, since it is lateinit;
            // once it is assigned, the result equals isViewAvailable.
            val viewer: ContentViewer? = mContentView
            viewer?.let {
                return true
            }
        }
        return false
    }

    override fun showClearConfirmDialog() {
        if (!isViewAvailable()) {
            return
        }
        // A new confirm dialog replaces the field each time it is shown. Its primary button leads
        // the presenter to start the clear, and its secondary button only dismisses it.
        mClearConfirmDialog = BbKitAlertDialog.createAlertDialog(
                0,
                getString(R.string.bboffline_setting_clear_dialog_title),
                getString(R.string.bboffline_setting_clear_dialog_msg),
                null,
                R.string.bboffline_setting_clear_dialog_positive_btn_title,
                R.string.bboffline_setting_clear_dialog_negative_btn_title)

        mClearConfirmDialog.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListener {
            override fun onTapPrimaryButton() {
                mPresenter?.let {
                    (it as OfflineSettingPresenter).onTapClearConfirmDialogPrimaryButton()
                }
            }

            override fun onTapSecondaryButton() {
                mPresenter?.let {
                    (it as OfflineSettingPresenter).onTapClearConfirmDialogSecondaryButton()
                }
            }
        })
        mClearConfirmDialog.setOnDismissListener(DialogDismissListener(this, 1))
        // requireFragmentManager throws when the fragment has no manager, which the
        // isViewAvailable guard above keeps from happening.
        mClearConfirmDialog.show(requireFragmentManager(), "tag_clear_confirm_dialog")
    }

    override fun dismissClearConfirmDialog() {
        if (!isViewAvailable()) {
            return
        }
        // Only reached through the presenter from this dialog's own buttons, so the lateinit field
        // has been set by then.
        mClearConfirmDialog.dismiss()
    }

    override fun showClearProgressDialog() {
        if (!isViewAvailable()) {
            return
        }

        // The map supplies one model per dialog state: loading animations for PREPARE and REPEAT,
        // a SUCCESS model with a title and an okay button, and an ERROR model with only an okay
        // button. Its capacity of 4 matches the four states.
        mClearProgressDialog = BbKitAlertDialog.createCompoundDialog(true)

        val modalList: HashMap<DialogState, DialogModal> = HashMap(4)
        modalList.put(DialogState.PREPARE, DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare, null, null, null, 0, 0))
        modalList.put(DialogState.REPEAT, DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat, null, null, null, 0, 0))

        val successModel = DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_success, getString(R.string.bboffline_setting_clear_dialog_title_dialog_success), null, null, 0, 0)
        successModel.okayButton()
        modalList.put(DialogState.SUCCESS, successModel)

        val errorModel = DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail, null, null, null, 0, 0)
        errorModel.okayButton()
        modalList.put(DialogState.ERROR, errorModel)

        mClearProgressDialog.setDialogModalHashMap(modalList)
        mClearProgressDialog.setOnDismissListener(DialogDismissListener(this, 0))
        // Both buttons only close the dialog; neither one cancels the clear.
        mClearProgressDialog.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListener {
            override fun onTapPrimaryButton() {
                mClearProgressDialog.dismiss()
            }

            override fun onTapSecondaryButton() {
                mClearProgressDialog.dismiss()
            }
        })
        mClearProgressDialog.show(requireFragmentManager(), "tag_clear_progress_dialog")
    }

    override fun finishClearProgressDialog(ok: Boolean) {
        if (!isViewAvailable()) {
            return
        }
        // ok is true when the presenter's clear observable emitted a value and false when it
        // failed.
        mClearProgressDialog.stop(ok)
    }

    companion object
}
