package unnamed

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.RoomTrackingLiveData
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewOutcomeReceiver

import com.melnofen.android.bblearnstream.fragment.StreamFragmentWithLoading
import com.melnofen.android.bblearnstream.util.StreamSkeletonBuilderUtil
import com.melnofen.android.bbsettings.languageComponent.SettingsLanguageFragment
import com.melnofen.android.bbstudent.application.StudentApplication
import com.melnofen.android.profile.ProfileComponentFragment
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.CacheUtil
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.animation.AnimatableView
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.MultiViewUpdateListener
import com.google.android.material.internal.ToolbarUtils
import com.google.android.material.search.SearchBar
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.Streams
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.stream.DoubleStream
import java.util.stream.IntStream
import java.util.stream.LongStream
import java.util.stream.Stream

/**
 * Runs one action chosen by kind. Target must have the type that kind casts to, or the cast throws
 * ClassCastException. Every kind from 27 up is handled as a WorkInitializer.
 */
class DispatchRunnable3(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val connection = target as UnusedAppRestrictionsConnection
                // Bound is cleared before unbindService, so a second run fails this check instead
                // of unbinding twice.
                check(connection.bound) { "bindService must be called before unbind" }
                connection.bound = false
                connection.context.unbindService(connection)
            }
            1 -> {
                val owner = target as ProcessLifecycleOwner
                // Pause is dispatched before stop.
                owner.`dispatchPauseIfNeeded$lifecycle_process_release`()
                owner.`dispatchStopIfNeeded$lifecycle_process_release`()
            }
            2 -> {
                ProfileComponentFragment.triggerPlay(target as ProfileComponentFragment)
            }
            3 -> {
                val update = target as DeferredUpdate
                update.execute()
            }
            4 -> {
                RoomTrackingLiveData.`_access$invalidated`(target as RoomTrackingLiveData<*>)
            }
            5 -> {
                val searchBar = target as SearchBar
                val loadAnimationHelper = searchBar.f0
                for (onLoadAnimationCallback in loadAnimationHelper.a) {
                    onLoadAnimationCallback.onAnimationStart()
                }
                val tv = searchBar.textView
                val mbv: View? = searchBar.centerView
                val avv: View? = ToolbarUtils.getSecondaryActionMenuItemView(searchBar)
                val carriageLoadingAnimation = AnimatorSet().apply {
                    // The text and the secondary action fade in over 250 ms after a 250 ms delay.
                    startDelay = 250
                    play(ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener(MultiViewUpdateListener.alphaListener(tv))
                        interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                        duration = 250
                    })
                    if (avv != null) {
                        play(ValueAnimator.ofFloat(0f, 1f).apply {
                            addUpdateListener(MultiViewUpdateListener.alphaListener(avv))
                            interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                            duration = 250
                        })
                    }
                    addListener(com.google.android.material.search.b(loadAnimationHelper))
                }
                loadAnimationHelper.d = carriageLoadingAnimation
                // These views start transparent so the fade-in begins from hidden.
                tv.alpha = 0F
                avv?.alpha = 0F
                if (mbv is AnimatableView) {
                    // An animatable center view is handed the carriage animation through
                    // DispatchCallback instead of using the fade sequence below.
                    mbv.startAnimation(DispatchCallback(24, carriageLoadingAnimation))
                } else if (mbv != null) {
                    mbv.alpha = 0F
                    mbv.visibility = View.VISIBLE
                    val fadeInAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener(MultiViewUpdateListener.alphaListener(mbv))
                        interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                        // With h set, the fade-in runs from 500 to 750 ms and the fade-out from
                        // 1500 to 1750 ms. Without h, the fade-in is instant and the fade-out runs
                        // from 750 to 1000 ms.
                        duration = if (loadAnimationHelper.h) 250L else 0L
                        startDelay = if (loadAnimationHelper.h) 500L else 0L
                    }
                    val fadeOutAnimation = ValueAnimator.ofFloat(1f, 0f).apply {
                        addUpdateListener(MultiViewUpdateListener.alphaListener(mbv))
                        interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                        duration = 250
                        startDelay = 750
                    }
                    val centerLoadingAnimation = AnimatorSet().apply {
                        playSequentially(fadeInAnimation, fadeOutAnimation)
                    }
                    loadAnimationHelper.e = centerLoadingAnimation
                    // The carriage animation is passed to the listener on the center sequence
                    // instead of being started here.
                    centerLoadingAnimation.addListener(ChainedAnimatorListener(1, mbv, carriageLoadingAnimation))
                    centerLoadingAnimation.start()
                } else {
                    // With no center view, the carriage animation starts at once.
                    carriageLoadingAnimation.start()
                }
            }
            6 -> {
                target as SettingsLanguageFragment
                // Restart the app
                val context: Context? = target.context
                if (context != null) {
                    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    // Throws NullPointerException if the package has no launch intent.
                    val mainIntent = Intent.makeRestartActivityTask(intent!!.component)
                    context.startActivity(mainIntent)
                    // The process exits right after the restart task is started, so no code after
                    // this point runs.
                    Runtime.getRuntime().exit(0)
                }
            }
            7 -> {
                val queue = target as TopicOperationQueue
                // The queue is locked while it is joined. Ops "a" and "b" with separator "," are
                // stored as "a,b," with a trailing separator.
                synchronized(queue.pendingQueue as ArrayDeque<*>) {
                    (queue.storage as SharedPreferences).edit().putString(queue.preferenceKey as String,
                        StringBuilder().apply {
                            for (op in queue.pendingQueue as ArrayDeque<*>) {
                                append(op as String).append(queue.separator as String)
                            }
                        }.toString()
                    ).apply()
                }
            }
            8 -> {
                val s = target as SheetScrollPoster
                // The flag is cleared first so postOffset below can schedule another run.
                s.scheduled = false
                val behavior = s.behavior as SideSheetBehavior<*>
                val dragger = behavior.o
                // Reposts the same offset for as long as the dragger is still settling.
                if (dragger != null && dragger.continueSettling(true)) {
                    s.postOffset(s.offset)
                } else if (behavior.m == 2) {
                    behavior.a(s.offset)
                }
            }
            9 -> {
                val fragment = target as StreamFragmentWithLoading
                // Skips the work when the fragment has no activity, since isTablet needs it.
                if (fragment.activity != null) {
                    fragment.pullToRefreshLayout.setDisablePerformRefresh(true)
                    fragment.rows =
                        StreamSkeletonBuilderUtil.addSkeletonData(DeviceUtil.isTablet(fragment.activity))
                }
            }
            10 -> {
                Streams.a(target as Array<IntStream>)
            }
            11 -> {
                (target as IntStream).close()
            }
            12 -> {
                (target as DoubleStream).close()
            }
            13 -> {
                (target as LongStream).close()
            }
            14 -> {
                Streams.a(target as Array<DoubleStream>)
            }
            15 -> {
                Streams.a(target as Array<LongStream>)
            }
            16 -> {
                (target as Stream<*>).close()
            }
            17 -> {
                Streams.a(target as Array<Stream<*>>)
            }
            18 -> {
                val application = target as StudentApplication
                // listFiles returns null when the directory cannot be listed. Delete results are
                // ignored, so every matched file is logged even if its delete fails.
                val files = application.filesDir?.listFiles(AppFileFilter(3))
                if (files != null) {
                    for (file in files) {
                        file.delete()
                        Logr.debug("rList file", "delete rList file:" + file.name)
                    }
                }
                CacheUtil.clearUriCache(application.applicationContext)
            }
            19 -> {
                val view = (target as RemovableView).view
                (view.parent as? ViewGroup)?.removeView(view)
            }
            20 ->
                (target as TextInputLayout).i.requestLayout()
            21 -> {
                val userMetadata = target as UserMetadata
                var userId: String? = null
                val isMarked = synchronized(userMetadata.g) {
                    if (userMetadata.g.isMarked()) {
                        userId = userMetadata.getUserId()
                        userMetadata.g.set(userId, false)
                        true
                    } else {
                        false
                    }
                }
                if (isMarked) userMetadata.a.j(userMetadata.c, userId)
            }
            22 -> {
                val metadataStore = target as MetadataStore
                (metadataStore.pendingWrite as AtomicReference<Any?>).set(null)
                synchronized(metadataStore) {
                    val markedEntries = metadataStore.markedEntries as AtomicMarkableReference<Any?>
                    if (!markedEntries.isMarked) null
                    else {
                        val exportedEntries = markedEntries.reference as MetadataEntries
                        synchronized(exportedEntries) {
                            // The copy is made under the entries lock and wrapped unmodifiable, so
                            // later edits do not change the map being passed on.
                            Collections.unmodifiableMap(HashMap(exportedEntries.entries))
                        }.also {
                            // The mark is cleared only after the snapshot exists. If it was not
                            // marked, nothing is passed on.
                            markedEntries.set(markedEntries.reference, false)
                        }
                    }
                }?.let {
                    val owner = metadataStore.owner as UserMetadata
                    owner.a.h(owner.c, it, metadataStore.flag)
                }
            }
            23 ->
                (target as Function0<*>).invoke()
            24 -> {
                val callback = target as WebViewCompat.WebViewStartUpCallback
                callback.onSuccess(SwitchCaseDispatcher(17))
            }
            25 -> {
                val callback = target as WebViewOutcomeReceiver
                callback.onResult(SwitchCaseDispatcher(17))
            }
            26 -> {
                val task = target as IntentTimeoutTask
                LogInstrumentation.w("FirebaseMessaging", "Service took too long to process intent: " + task.intent.action + " finishing.")
                // trySetResult has no effect if the task already completed, so a late timeout does
                // not overwrite a real result.
                task.taskCompletionSource.trySetResult(null)
            }
            else -> {
                val initializer = target as WorkInitializer
                // Every kind not listed above ends up here.
                initializer.d.runCriticalSection(FileChooserResultCallback(22, initializer))
            }
        }
    }
}
