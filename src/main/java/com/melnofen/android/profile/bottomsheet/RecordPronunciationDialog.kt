/*
 * Records up to 20 seconds of microphone audio into an AAC file in the activity's external cache
 * dir, then plays it back for review. Taps on the audio container drive a small state machine over
 * isRecording and isReviewing. It goes from idle to recording, where the MediaRecorder starts with
 * a CountDownTimer that updates the progress bar and timer text. Review mode is reached when the
 * timer finishes or when the user picks review in the stop alert, and from then on each tap
 * restarts playback. Reset, stop, save and leave actions go through BbKitAlertDialog confirmations
 * whose listeners call back into resetTimer, togglePlayback, toggleRecording or dismiss. Recorder
 * and player are released in onStop, and the timer is cancelled in onDestroyView.
 */
package com.melnofen.android.profile.bottomsheet

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup

import com.melnofen.android.appkit.dataprovider.DataProviderManager
import com.melnofen.android.bottomsheet.BbBaseBottomSheetFragment
import com.melnofen.android.profile.ProfileDataProvider
import com.melnofen.android.profile.R
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.databinding.ProfileComponentBottomSheetRecordAudioBinding
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo

import org.greenrobot.eventbus.EventBus

import com.melnofen.android.appkit.R as AppkitR
import com.melnofen.mobile.android.bbkit.R as BbkitR

class RecordPronunciationDialog : BbBaseBottomSheetFragment<ProfileBottomSheetPresenter>(), ProfileUpdateViewer {

    companion object {

        /**
         * Reads the Profile stored under "profile_data"; the !! throws NullPointerException when
         * the bundle has none, so callers must supply it. Despite the nullable return type, every
         * path that does not throw returns a dialog.
         */
        fun newInstance(bundle: Bundle): RecordPronunciationDialog? {
            val recordPronunciationDialog = RecordPronunciationDialog()
            val profile: Profile? = bundle.getParcelable("profile_data")
            recordPronunciationDialog.mProfile = profile!!
            return recordPronunciationDialog
        }
    }

    private var mProfile: Profile? = null

    private lateinit var recordAudioBinding: ProfileComponentBottomSheetRecordAudioBinding
    private var countDownTimer: CountDownTimer? = null

    private val maxSeconds = 20
    /**
     * 20 seconds as 20000 ms. It sets both the countdown length and the progress bar maximum, so
     * progress values are in milliseconds.
     */
    private val maxDurationMillis: Long = 1000 * maxSeconds.toLong()

    private var recorder: MediaRecorder? = null
    /**
     * Not private, so ResetRecordingListener can check isPlaying. It is null until playback starts
     * and again after togglePlayback(false) or onStop.
     */
    var player: MediaPlayer? = null

    /**
     * Together with isReviewing this picks what a container tap does: both false means idle, and
     * isReviewing is checked first in toggleTimer.
     */
    private var isRecording = false
    private var isReviewing = false

    @SuppressLint("VisibleForTests")
    override fun attachPresenter(): ProfileBottomSheetPresenter {
        // The cast throws ClassCastException if the provider created for "profile" is not a
        // ProfileDataProvider.
        val dataProvider =
            DataProviderManager.getInstance().createDataProvider("profile") as ProfileDataProvider
        return ProfileBottomSheetPresenter(this, dataProvider)
    }

    /**
     * Set only in onActivityCreated, so recording and playback must not start earlier. Recorder
     * and player share this one path, so each new recording overwrites the last file.
     */
    private var outputPath = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // fileName is declared further down but is initialized at construction, before this
        // callback runs.
        outputPath = "${activity?.externalCacheDir}/${fileName}"
        // The lateinit binding must exist before updateTabletLayout or any click handler touches
        // it.
        recordAudioBinding = ProfileComponentBottomSheetRecordAudioBinding.bind(bottomSheetView)
        recordAudioBinding.apply {
            profileComponentProgressBarAudio.max = maxDurationMillis.toInt()
            profileComponentRecordResetImg.setOnClickListener { resetAudioFile() }
            profileComponentRecordSaveImg.setOnClickListener { createAlertDialogForSaveRecording() }
            profileComponentRylAudioContainer.setOnClickListener { toggleTimer() }
            profileComponentRecordCancelBtn.setOnClickListener { createAlertDialogForDismiss() }

        }
        updateTabletLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, AppkitR.style.DialogStyle)
    }

    override fun getBottomSheetLayout(): Int {
        return R.layout.profile_component_bottom_sheet_record_audio
    }

    override fun getMaxHeightExpanded(): Int {
        return if (DeviceUtil.isTablet(activity)) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onProfileLoaded(profile: Profile) {

    }

    override fun showDialogLoading() {

    }

    override fun dismissDialogLoading() {

    }

    override fun showErrorBar(errorInfo: BbKitErrorInfo) {

    }

    override fun onKeyboardVisibilityChanged(isShow: Boolean) {

    }

    override fun onProfileUpdated(eventModel: ProfileUpdateEventModel) {
        // Hands the update to EventBus subscribers, then closes the sheet.
        EventBus.getDefault().post(eventModel)
        dismiss()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the tablet width and background after a configuration change; this throws
        // UninitializedPropertyAccessException if it runs before onActivityCreated has bound
        // recordAudioBinding.
        updateTabletLayout()
    }

    private fun updateTabletLayout() {
        if (DeviceUtil.isTablet(activity)) {
            // Caps the sheet width at 400dp converted to pixels; on phones the layout's own width
            // is kept.
            var maxWith = PixelUtil.getPXFromDIP(activity, 400f)
            recordAudioBinding.apply {
                profileComponentMainContainer.layoutParams.width = maxWith
                profileComponentMainContainer.background =
                    resources.getDrawable(R.drawable.profile_component_bottom_sheet_tablet_bg)
                // The empty listener makes the container clickable, so taps on it are consumed
                // there.
                profileComponentAudioParentContainer.setOnClickListener {}
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases media whenever the sheet stops. The flags keep their values, so a later
        // toggleRecording(false) finds recorder null and does nothing.
        recorder?.release()
        recorder = null
        player?.release()
        player = null
    }

    override fun onDestroyView() {
        // Cancels the countdown before the view goes away, so onTick and onFinish don't write to a
        // destroyed binding.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    private fun toggleTimer() {
        // In review mode each tap releases any current player and starts a fresh one from the
        // beginning of the file.
        if (isReviewing) {
            togglePlayback(false)
            togglePlayback(true)
            return
        }
        // Otherwise taps alternate. While recording, a tap opens the stop confirmation and capture
        // continues until the user answers. When not recording, a tap starts a new recording.
        isRecording = if (isRecording) {
            endRecording()
            false
        } else {
            startTimer()
            true
        }
    }

    fun startTimer() {
        // Clears review mode and resets the labels and timer text before the new recording begins.
        resetTimer()
        recordAudioBinding.apply {
            isRecording = true
            profileComponentRecordStatusLabel.text = resources.getString(BbkitR.string.bbkit_end_recording)
        }
        // The recorder starts just before the countdown, so capture and the 20 s limit begin
        // together.
        toggleRecording(true)
        countDownTimer = object : CountDownTimer(maxDurationMillis, 1) {
            override fun onTick(leftTimeInMilliseconds: Long) {
                // Example: with 15234 ms left, leftTime is 15 and remainTime is 20 - 15 = 5
                // elapsed seconds. Progress is 15234 of 20000, and the text reads "0:05 / 0:20".
                val leftTime = leftTimeInMilliseconds / 1000
                recordAudioBinding.apply {
                    profileComponentProgressBarAudio.progress = leftTimeInMilliseconds.toInt()
                    val remainTime = maxSeconds - leftTime.toInt()
                    val minute: String
                    val seconds: String
                    val totalMinute: String
                    val totalSeconds: String
                    // Minutes are split out only past 60 s. remainTime is at most maxSeconds,
                    // which is 20, so the else branch always runs.
                    if (remainTime > 60) {
                        minute = String.format("%01d", remainTime / 60)
                        seconds = String.format("%02d", remainTime % 60)
                        totalMinute = String.format("%01d", maxSeconds / 60)
                        totalSeconds = String.format("%02d", maxSeconds % 60)
                    } else {
                        minute = "0"
                        seconds = String.format("%02d", remainTime)
                        totalMinute = "0"
                        totalSeconds = String.format("%02d", maxSeconds)
                    }

                    val readableSecond = "$minute:$seconds / $totalMinute:$totalSeconds"
                    recordAudioBinding.profileComponentRecordTimer.text = readableSecond
                }
            }

            override fun onFinish() {
                // Reached when the full 20 s elapse without a stop: recording ends, review mode
                // begins and the reset control appears.
                isRecording = false
                isReviewing = true
                toggleRecording(false)
                recordAudioBinding.apply {
                    profileComponentProgressBarAudio.progress = 0
                    profileComponentRecordStatusLabel.text =
                        resources.getString(BbkitR.string.bbkit_review_recording)
                    profileComponentRecordStatusImg.setImageDrawable(resources.getDrawable(R.drawable.profile_component_play_img))
                    profileComponentRecordResetContainer.visibility = View.VISIBLE
                }
            }

        }
        countDownTimer?.start()


    }

    fun resetTimer() {
        // Returns the UI to idle. It stops neither recorder nor player, so ResetRecordingListener
        // stops a playing player before calling it.
        isReviewing = false
        recordAudioBinding.apply {
            profileComponentRecordStatusImg.setImageDrawable(resources.getDrawable(R.drawable.profile_component_audio_img))
            profileComponentRecordStatusLabel.text = resources.getString(BbkitR.string.bbkit_begin_recording)
            profileComponentRecordResetContainer.visibility = View.GONE
            val minute: String
            val seconds: String
            if (maxSeconds > 60) {
                minute = String.format("%01d", maxSeconds / 60)
                seconds = String.format("%02d", maxSeconds % 60)
            } else {
                minute = "0"
                seconds = String.format("%02d", maxSeconds)
            }
            // With maxSeconds 20 this gives "0:20", so the label reads "0:00 / 0:20".
            val readableSecond = "$minute:$seconds"
            val message = "0:00 / $readableSecond"
            recordAudioBinding.profileComponentRecordTimer.text = message
        }
    }

    private fun endRecording() {
        recordAudioBinding.profileComponentRecordStatusLabel.text = resources.getString(BbkitR.string.bbkit_end_recording)
        // Only the countdown stops here. The recorder keeps capturing until the alert's review
        // button calls toggleRecording(false), or until the sheet closes and onStop releases it.
        countDownTimer?.cancel()
        createAlertDialogForStopRecording()
    }

    private fun resetAudioFile() {
        createAlertDialogForReset()
    }

    private fun createAlertDialogForSaveRecording() {
        val alert = BbKitAlertDialog.createAlertDialog(0, getString(BbkitR.string.bbkit_record_audio_save_alert_title),
            getString(BbkitR.string.bbkit_record_audio_save_alert_message), null, BbkitR.string.bbkit_record_audio_save_alert_btn, BbkitR.string.bbkit_cancel)
        alert.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListener {
            override fun onTapPrimaryButton() {
                alert.dismiss()
            }

            override fun onTapSecondaryButton() {
                alert.dismiss()
            }
        })
        alert.show(parentFragmentManager, null)
    }

    private fun createAlertDialogForReset() {
        val alert = BbKitAlertDialog.createAlertDialog(0, getString(BbkitR.string.bbkit_record_audio_reset_alert_title),
            getString(BbkitR.string.bbkit_record_audio_ok_reset_alert_message), null, BbkitR.string.bbkit_ok_btn, BbkitR.string.bbkit_cancel)
        alert.setAlertDialogListener(ResetRecordingListener(alert, this))
        alert.show(parentFragmentManager, null)
    }

    private fun createAlertDialogForStopRecording() {
        val alert = BbKitAlertDialog.createAlertDialog(0, getString(BbkitR.string.bbkit_record_audio_stop_alert_title),
            getString(BbkitR.string.bbkit_record_audio_stop_alert_message), null, BbkitR.string.bbkit_review_audio_btn, BbkitR.string.bbkit_record_audio_exit_btn)
        alert.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListener {
            // Review: stopping the recorder finalizes the file so togglePlayback can read it, and
            // later container taps play it back.
            override fun onTapPrimaryButton() {
                alert.dismiss()
                isRecording = false
                isReviewing = true
                recordAudioBinding.apply {
                    profileComponentRecordStatusImg.setImageDrawable(resources.getDrawable(R.drawable.profile_component_play_img))
                    profileComponentRecordStatusLabel.text = resources.getString(BbkitR.string.bbkit_review_recording)
                }
                toggleRecording(false)
            }

            override fun onTapSecondaryButton() {
                // Exit closes the whole recording sheet, leaving recorder release to onStop.
                dismiss()
            }
        })
        alert.show(parentFragmentManager, null)
    }

    private fun createAlertDialogForDismiss() {
        val alert = BbKitAlertDialog.createAlertDialog(0, getString(BbkitR.string.bbkit_record_audio_exit_alert_title),
            getString(BbkitR.string.bbkit_record_audio_exit_alert_message), null, BbkitR.string.bbkit_leave_btn, BbkitR.string.bbkit_cancel)
        alert.setAlertDialogListener(DismissDialogListener(alert, this))
        alert.show(parentFragmentManager, null)
    }

    private val fileName = "audio.aac"

    /**
     * Each call with true builds a new MediaPlayer and prepares it synchronously from outputPath.
     * On any failure the error is only logged, and player still refers to the unprepared instance
     * until togglePlayback(false) releases it.
     */
    fun togglePlayback(isPlaying: Boolean) {
        if (isPlaying) {
            player = MediaPlayer().apply {
                try {
                    setDataSource(outputPath)
                    prepare()
                    start()
                } catch (e: Exception) {
                    Logr.debug(tag, "prepare() failed")
                }
            }
        } else {
            player?.release()
            player = null
        }
    }

    private fun toggleRecording(shouldStart: Boolean) {
        if (shouldStart) {
            // MediaRecorder needs this order: audio source, then output format, then output file
            // and encoder, then prepare and start.
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setOutputFile(outputPath)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

                try {
                    prepare()
                    start()
                } catch (e: Exception) {
                    Logr.debug(tag, "prepare() failed")
                }
            }
        } else {
            // stop() throws when the recorder never started or captured no valid data, for example
            // when stopped right after start. The catch still releases and clears it.
            try {
                recorder?.apply {
                    stop()
                    release()
                }
                recorder = null
            } catch (e: Exception) {
                Logr.debug(tag, "stop() failed")
                recorder?.release()
                recorder = null
            }
        }
    }

}
