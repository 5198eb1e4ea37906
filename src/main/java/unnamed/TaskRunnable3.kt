package unnamed

import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransition
import com.melnofen.android.appkit.util.FileDownloaderScopedStorage
import com.melnofen.android.base.util.biometricManagerUtils.BiometricHandler
import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterDialog
import com.melnofen.android.bbgrades.student.GradesFragment
import com.melnofen.android.bbgrades.student.data.GradesBeanModel
import com.melnofen.android.bbgrades.student.data.GradesFilterModel
import com.melnofen.android.bbgrades.student.data.GradesResponseModel
import com.melnofen.android.bblogin.ftw.FtwLoginFragment
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloadTask
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloader
import com.melnofen.mobile.android.bbfoundation.util.content.ContentResolveDownloadTask
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.AbstractExecutionThreadService
import com.google.common.util.concurrent.ClosingFuture
import com.google.common.util.concurrent.Uninterruptibles
import com.google.firebase.installations.FirebaseInstallations
import com.newrelic.agent.android.logging.LogReporter
import kotlinx.coroutines.Job
import java.io.BufferedReader
import java.io.IOException
import java.io.UncheckedIOException
import java.util.logging.Level
import java.util.concurrent.Future

/** Runs one of several deferred actions on [target], selected by [kind]. */
class TaskRunnable3(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        // kind fixes the type of target, so a mismatched pair throws ClassCastException.
        when (kind) {
            0 -> {
                val t = target as ServiceTask
                val service = t.service as AbstractExecutionThreadService
                try {
                    service.startUp()
                    t.notifyStarted()
                    // If the state is no longer running after notifyStarted, run is skipped and
                    // the service goes straight to shutDown.
                    if (t.isRunning) {
                        try {
                            service.run()
                        } catch (errorDuringRun: Throwable) {
                            ThrowableChecks.checkCaught(errorDuringRun)
                            // A failure in run still triggers shutDown, and a shutDown failure is
                            // attached as suppressed so the run error is the one reported.
                            try {
                                service.shutDown()
                            } catch (errorAfterRun: Exception) {
                                ThrowableChecks.checkCaught(errorAfterRun)
                                errorDuringRun.addSuppressed(errorAfterRun)
                            }
                            t.notifyFailed(errorDuringRun)
                            // Returning here skips the normal shutDown and notifyStopped below.
                            return
                        }
                    }

                    service.shutDown()
                    t.notifyStopped()
                } catch (throwable: Throwable) {
                    ThrowableChecks.checkCaught(throwable)
                    t.notifyFailed(throwable)
                }
            }
            1 -> (target as BiometricHandler).cancelAuthentication()
            2 -> {
                val carousel = target as Carousel
                carousel.n.setTransitionDuration(carousel.A)
                carousel.n.transitionToState(
                    if (carousel.z < carousel.m) carousel.s else carousel.t,
                    carousel.A,
                )
            }
            3 -> (target as CarouselLayoutManager).F()
            4 -> {
                val reader = target as BufferedReader
                try {
                    reader.close()
                } catch (exception: IOException) {
                    // run cannot throw checked exceptions, so the IOException is rethrown
                    // unchecked.
                    throw UncheckedIOException(exception)
                }
            }
            5 -> (target as FocusExpandSearchBehaviour).setActive(true)
            6 -> {
                val closeable = target as AutoCloseable
                try {
                    StringFormatter.close(closeable)
                } catch (exception: Exception) {
                    // Close failures are logged at WARNING and not propagated.
                    ThrowableChecks.checkCaught(exception)
                    ClosingFuture.d.a()
                        .log(Level.WARNING, "thrown by close()", exception)
                }
            }
            7 -> {
                val closingFuture = target as ClosingFuture<*>

                val expected = ClosingFuture.a.WILL_CLOSE
                val newValue = ClosingFuture.a.CLOSING
                // Each step is a compare-and-set from WILL_CLOSE to CLOSING and then from CLOSING
                // to CLOSED; a failed swap throws IllegalStateException.
                Preconditions.checkState(
                    closingFuture.d(expected, newValue),
                    "Expected state to be %s, but it was %s",
                    expected,
                    newValue,
                )
                closingFuture.b()
                val expected2 = ClosingFuture.a.CLOSING
                Preconditions.checkState(
                    closingFuture.d(
                        expected2,
                        ClosingFuture.a.CLOSED
                    ),
                    "Expected state to be %s, but it was %s",
                    expected2,
                    ClosingFuture.a.CLOSED
                )
            }
            8 -> {
                val holder = target as RunnableHolder
                val runnable = holder.runnable
                if (runnable != null) {
                    runnable.run()
                    // Cleared only after a normal return, so a later call does not repeat it; if
                    // run throws, the runnable stays set.
                    holder.runnable = null
                }
            }
            9 -> ComponentDialog.a(target as ComponentDialog)
            10 -> {
                val task = target as ContentDownloadTask

                // Any exception from download becomes ERROR_TYPE.OTHER, so a result is always
                // posted.
                val errorType = try {
                    task.download()
                } catch (ex: Exception) {
                    Logr.error(
                        "ContentDownloaderImpl",
                        "Download task failed",
                        ex
                    )
                    ContentDownloader.ContentDownloaderListener.ERROR_TYPE.OTHER
                }
                // The result is handed to the downloader's handler rather than delivered on this
                // thread.
                task.downloader.handler.post(DispatchRunnable(17, task, errorType))
            }
            11 -> {
                val task = target as ContentResolveDownloadTask

                val type = try {
                    task.download()
                } catch (ex: Exception) {
                    Logr.error("ContentResolveDownloader", "Download task failed", ex)
                    ContentDownloader.ContentDownloaderListener.ERROR_TYPE.OTHER
                }
                task.downloader.handler.post(DispatchRunnable(19, task, type))
            }
            12 -> (target as CourseCalendarFilterDialog).dismissLoading()
            13 -> {
                val views = target as ArrayList<View>
                FragmentTransition.setViewVisibility(views, View.INVISIBLE)
            }
            14 -> {
                val transitionState = target as androidx.fragment.app.h

                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }

                for (transitionInfo in transitionState.c as ArrayList<androidx.fragment.app.i>) {
                    transitionInfo.operation.completeEffect(transitionState)
                }
            }
            15 -> {
                val view = target as TouchExplorationView

                val isPopupMode = view.autoCompleteView.isPopupShowing
                view.setChecked(isPopupMode)
                view.popupShowing = isPopupMode
            }
            16 -> (target as FileDownloaderScopedStorage.FileDownloadListener).onDownloadComplete()
            17 -> {
                val installations = target as FirebaseInstallations
                installations.a(false)
            }
            18 -> {
                val fragmentManager = target as FragmentManager
                for (listener in fragmentManager.o as ArrayList<FragmentManager.OnBackStackChangedListener>) {
                    listener.onBackStackChangeCancelled()
                }
            }
            19 -> FtwLoginFragment.t(target as FtwLoginFragment)
            20 -> (target as WebView).stopLoading()
            21 -> {
                val reporter = target as FullyDrawnReporter
                // The callback and report run only when d is 0 and f is false, and e is reset in
                // every case.
                synchronized(reporter.c) {
                    reporter.e = false
                    if (reporter.d != 0 || reporter.f) return

                    reporter.b.invoke()
                    reporter.fullyDrawnReported()
                }
            }
            22 -> {
                val task = target as Future<*>
                // Passing false leaves an already running task uninterrupted.
                task.cancel(false)
            }
            23 -> {
                val fragment = target as GradesFragment
                fragment.targetController.updateTargetImmediate()
            }
            24 -> {
                val fragment = (target as GradesTermReceiver).fragment
                try {
                    val currentTerm: GradesResponseModel = fragment.currentTerm
                    // Any exception while reading the filter entry yields null grades, not a
                    // failure.
                    val filteredCourses = try {
                        (currentTerm.timelineFilterModels.get(fragment.maxItems) as GradesFilterModel).filteredCourses
                    } catch (ex: Exception) {
                        null
                    }
                    currentTerm.grades = filteredCourses as ArrayList<GradesBeanModel?>?

                    fragment.pageOffset = 0
                    fragment.pageSize = 10

                    // Only the first page is shown; for example, 25 grades gives items 0 to 9 with
                    // pageOffset 0.
                    fragment.currentGrades = if (fragment.currentTerm.grades.size > 10) {
                        val list: ArrayList<GradesBeanModel?> = ArrayList()
                        // Copying detaches the page from the full list, since subList returns a
                        // view.
                        list.addAll(
                            fragment.currentTerm.grades.subList(
                                0,
                                10
                            )
                        )
                        list
                    } else {
                        fragment.currentTerm.grades
                    }

                    fragment.fetchIndividualGrades(fragment.currentGrades)
                    fragment.adapter.updateItems(fragment.currentGrades)
                } catch (ex: Exception) {
                    Logr.error(
                        "CourseFilterError",
                        "FilterError : " + ex.message
                    )
                }
            }
            25 -> {
                val task = target as ChainedTask
                try {
                    // Blocks until previousFuture completes, even if interrupted, and nextStep
                    // runs whether it succeeded or failed.
                    Uninterruptibles.getUninterruptibly(task.previousFuture)
                } catch (e: Throwable) {
                    // Ignore the error and proceed to the next task
                }
                task.nextStep.execute()
            }
            26 -> {
                // A null target makes this a no-op.
                val job = target as Job?
                job?.cancel(null)
            }
            27 -> LogReporter.j(target as Set<*>)
            28 -> {
                val timePicker = target as MaterialTimePicker
                val overlay = timePicker.D
                // Only that type of overlay is acted on; any other value of D is left alone.
                if (overlay is com.google.android.material.timepicker.l) {
                    overlay.b()
                }
            }
            else -> {
                // Every kind above 28 lands here, so target must be a MaterialBackOrchestrator.
                val backOrch = target as MaterialBackOrchestrator
                backOrch.startListeningForBackCallbacksWithPriorityOverlay()
            }
        }
    }
}
