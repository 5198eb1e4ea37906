/*
 * Routes several unrelated UI, Rx, Firebase and Play services callbacks through one class: each
 * interface method casts first and second to the types its case needs and calls into them. Where
 * one interface serves several uses, kind picks the branch and any unmatched kind falls to the
 * else branch. So first and second must match the branch that kind selects, or the casts throw
 * ClassCastException. All three fields are vals, so one instance always runs the same branch.
 */
package unnamed

import android.Manifest
import android.content.Intent

import androidx.collection.ArrayMap
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.melnofen.android.appkit.util.BuildVersionUtil
import com.melnofen.android.appkit.util.FileDownloader
import com.melnofen.android.base.mvp.OfflineMsgViewer
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter
import com.melnofen.android.bbcourse.timeline.data.Term
import com.melnofen.android.bblaunch.LaunchActivity
import com.melnofen.android.bbsettings.SettingsPresenter
import com.melnofen.android.bottomsheet.BbLandingTermsAndFiltersBottomSheetDialog
import com.melnofen.android.profile.ProfileComponentFragment
import com.melnofen.android.profile.data.ScreenTypes
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingPresenter
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog
import com.melnofen.mobile.android.bbkit.view.BbKitPopupMenuDialog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider


import rx.functions.Action1

/**
 * Shared callback implementation; [kind] selects the behaviour, [first] and [second] hold the captured values.
 * (The future resolver, transport uploader and intent service cases reached only AndroidX's,
 * Transport's and Firebase's internals, and no project code created them: they were taken out.)
 */
class MultiplexedCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : BbLandingTermsAndFiltersBottomSheetDialog.OnFilterSheetDismissListener,
    BbKitClickListener,
    Action1<Any?>,
    Deferred.DeferredHandler<Any>,
    Continuation<Any, Any?>,
    OfflineMsgViewer.RetryAction {

    /**
     * As an Rx Action1, kind 4 starts the pronunciation audio download for the activity in first;
     * every other kind hands o, which must then be a Throwable, to the push setting presenter's
     * category error handler.
     */
    override fun call(o: Any?) {
        when (kind) {
            4 -> {
                val fragment = first as LaunchActivity
                val userProfile = second as UserProfile
                // Runs before the permission check, so it happens on both branches below.
                FileDownloader.writeFileUri(fragment, "")
                // Permission is requested only below Tiramisu and only when write access is
                // missing; on newer versions, or with access already granted, the download starts
                // at once.
                if (!BuildVersionUtil.hasTiramisu() &&
                    !fragment.downloader.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, fragment)
                ) {
                    // The profile is kept on the activity because this branch ends without
                    // downloading.
                    fragment.userProfile = userProfile
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1012
                    )
                } else {
                    // Removes any earlier copy under the same name the download then writes to.
                    FileDownloader.deleteFile(fragment, "pronunciationaudio.mp3")
                    fragment.downloader.downloadFile(fragment, userProfile.pronunciationUrl, "pronunciationaudio.mp3")
                }
            }
            else -> PushSettingPresenter.handleCategoryUpdateError(first as PushSettingPresenter, second as PushNotificationSettings.Category, o as Throwable)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: Provider<Any>) {
        // Both casts run before either handler, so a bad second value throws before first is
        // called; the same provider then goes to first, then to second.
        val firstHandler = first as Deferred.DeferredHandler<Any>
        val secondHandler = second as Deferred.DeferredHandler<Any>
        firstHandler.handle(provider)
        secondHandler.handle(provider)
    }

    /**
     * Kind 6 and the else branch behave alike and differ only in dialog type and in which of first
     * and second holds it; index 0 opens the record pronunciation dialog, and any other index
     * takes the other pronunciation path.
     */
    override fun onFilterClick(i: Int) {
        when (kind) {
            2 -> {
                val componentFragment = first as CourseTimelineComponentFragment
                val bbKitPopupMenuDialog = second as BbKitPopupMenuDialog
                val intent = Intent("custom_search_event")
                intent.putExtra("position", i)
                // The clicked index travels as the position extra of a local broadcast; context!!
                // throws if the fragment is not attached.
                LocalBroadcastManager.getInstance(componentFragment.context!!).sendBroadcast(intent)
                bbKitPopupMenuDialog.dismissDialog()
            }
            6 -> {
                val bbKitPopupMenuDialog = first as BbKitPopupMenuDialog
                val componentFragment = second as ProfileComponentFragment
                bbKitPopupMenuDialog.dismissDialog()
                if (i == 0) {
                    componentFragment.openDialog(ScreenTypes.RECORD_PRONUNCIATION_DIALOG)
                } else {
                    componentFragment.onOtherPronunciationOptionSelected()
                }
            }
            else -> {
                val bbKitBottomFilterDialog = first as BbKitBottomFilterDialog
                val componentFragment = second as ProfileComponentFragment
                bbKitBottomFilterDialog.dismiss()
                if (i == 0) {
                    componentFragment.openDialog(ScreenTypes.RECORD_PRONUNCIATION_DIALOG)
                } else {
                    componentFragment.onOtherPronunciationOptionSelected()
                }
            }
        }
    }

    /**
     * Writes the fragment's current term and course filter selection to the presenter's
     * preferences only where it differs from what is saved. The saved values are mapped to
     * positions and compared with termPosition and filterPosition: a saved term at index 1 against
     * termPosition 2 counts as changed and stores the resolved selected term's identifier.
     */
    override fun onFilterSheetDismissed() {
        val componentFragment = first as CourseTimelineComponentFragment
        val timelineTerm = second as Term
        val termSaved = (componentFragment.getPresenter() as CourseTimelineComponentFragmentPresenter).getTimelinePreferences().getPreferredTermFilterOption()
        val filterSaved = (componentFragment.getPresenter() as CourseTimelineComponentFragmentPresenter).getTimelinePreferences().getPreferredCourseFilterOption()

        val newTermPosition = componentFragment.indexOfTerm(termSaved)
        val newFilterPosition = CourseTimelineComponentFragment.findDefaultFilterPosition(componentFragment.resolveSelectedTerm(componentFragment.terms), filterSaved)
        val isTermSelectionChanged = newTermPosition != componentFragment.termPosition
        val isFilterSelectionChanged = newFilterPosition != componentFragment.filterPosition

        // A selection flagged as not found is never written, even if its position differs.
        if (!componentFragment.filterNotFound && isFilterSelectionChanged) {
            (componentFragment.getPresenter() as CourseTimelineComponentFragmentPresenter).updateCourseFilterOption(
                CourseTimelineComponentFragment.getFilterValue(
                    componentFragment.resolveSelectedTerm(componentFragment.terms),
                    componentFragment.filterPosition,
                    true
                )
            )
            // The log text uses the captured term, not the resolved one passed to the presenter.
            Logr.debug(
                "CourseTimelineFragment",
                "Course Filter Changed: " + CourseTimelineComponentFragment.getFilterValue(timelineTerm, componentFragment.filterPosition, true)
            )
        }
        if (!componentFragment.termNotFound && isTermSelectionChanged) {
            (componentFragment.getPresenter() as CourseTimelineComponentFragmentPresenter).updateTermFilterOption(
                componentFragment.resolveSelectedTerm(componentFragment.terms).getTermUniqueIdentifier()
            )
            Logr.debug(
                "CourseTimelineFragment",
                "Term Filter Changed: " + timelineTerm.getTermUniqueIdentifier()
            )
        }
    }

    /**
     * Reloads the settings entries, passing on the showScreen flag of the subscriber held in
     * second.
     */
    override fun retry() {
        (first as SettingsPresenter).loadSettingsEntriesNew((second as SettingsPresenter.SettingsEntrySubscriber).showScreen)
    }

    /**
     * Removes the token from the holder's map under the holder's monitor and returns the incoming
     * task unchanged, so the continuation's result is that same task.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any>): Any? {
        val holder = first as ValueHolder
        val token = second as String
        synchronized(holder) { (holder.primary as ArrayMap<String, Any?>).remove(token) }
        return task
    }
}
