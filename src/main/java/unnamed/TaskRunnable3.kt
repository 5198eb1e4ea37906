/*
 * Runs one action on the target, chosen by the integer kind given at construction; each case casts
 * the target to the type it expects, so a target of the wrong type fails with ClassCastException
 * when run is called. Two cases run a download on the calling thread, turn any exception into
 * ERROR_TYPE.OTHER, and post a follow-up TaskRunnable with the outcome to the downloader's main
 * handler. One case rebuilds the first page of a grades fragment from a term filter.
 */
package unnamed

import android.webkit.WebView
import com.melnofen.android.appkit.util.FileDownloaderScopedStorage
import com.melnofen.android.base.util.biometricManagerUtils.BiometricHandler
import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterDialog
import com.melnofen.android.bbgrades.student.GradesFragment
import com.melnofen.android.bbgrades.student.data.GradesBeanModel
import com.melnofen.android.bbgrades.student.data.GradesFilterModel
import com.melnofen.android.bbgrades.student.data.GradesResponseModel
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloadTask
import com.melnofen.android.bblearnshared.content.util.ContentDownloader
import com.melnofen.mobile.android.bbfoundation.util.content.DownloadTask
import com.google.android.material.motion.MaterialBackOrchestrator
import kotlinx.coroutines.Job
import java.io.BufferedReader
import java.io.IOException
import java.io.UncheckedIOException
import java.util.concurrent.Future

/**
 * Runs one of several deferred actions on [target], selected by [kind]. (The kinds that reached
 * only libraries' internals (Guava services and ClosingFuture, the carousel, fragment
 * transitions, Firebase installations, FullyDrawnReporter, New Relic, the time picker) or classes
 * that nothing builds, and that no project code named, were taken out. So was kind 19, which
 * called FtwLoginFragment.t, an accessor name the fragment's source does not have.)
 */
class TaskRunnable3(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        // Any kind not listed below, not only the last one, reaches the else branch and is treated
        // as a back orchestrator.
        when (kind) {
            1 -> (target as BiometricHandler).cancelAuthentication()
            4 -> {
                val reader = target as BufferedReader
                try {
                    reader.close()
                } catch (exception: IOException) {
                    // Runnable.run cannot throw checked exceptions, so the IOException from close
                    // is rethrown unchecked.
                    throw UncheckedIOException(exception)
                }
            }
            10 -> {
                val task = target as DownloadTask

                // The try is an expression: it yields download's result, or OTHER after logging,
                // so the post below happens on success and on failure.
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
                // The outcome is handed to a kind 17 TaskRunnable on the looper thread of
                // mainHandler, not handled on this thread.
                task.downloader.mainHandler.post(TaskRunnable(17, task, errorType))
            }
            11 -> {
                val task = target as ContentDownloadTask

                val type = try {
                    task.download()
                } catch (ex: Exception) {
                    Logr.error("ContentResolveDownloader", "Download task failed", ex)
                    ContentDownloader.ContentDownloaderListener.ERROR_TYPE.OTHER
                }
                // Same pattern as case 10, but the follow-up TaskRunnable is created with kind 19.
                task.downloader.mainHandler.post(TaskRunnable(19, task, type))
            }
            12 -> (target as CourseCalendarFilterDialog).dismissLoading()
            16 -> (target as FileDownloaderScopedStorage.FileDownloadListener).onDownloadComplete()
            20 -> (target as WebView).stopLoading()
            22 -> {
                val task = target as Future<*>
                // Passing false lets a task that is already running finish; only a task that has
                // not started is stopped.
                task.cancel(false)
            }
            23 -> {
                val fragment = target as GradesFragment
                fragment.scrollableSectionBar.updateTargetImmediate()
            }
            24 -> {
                val fragment = (target as GradesTermReceiver).fragment
                try {
                    val currentTerm: GradesResponseModel = fragment.currentTerm
                    val filteredCourses = try {
                        (currentTerm.timelineFilterModels.get(fragment.maxItems) as GradesFilterModel).filteredCourses
                    } catch (ex: Exception) {
                        // Any failure in the lookup, such as maxItems being outside the list's
                        // range, gives null filtered courses.
                        null
                    }
                    // If the grades are null, the size check below throws, and the outer catch
                    // logs the exception.
                    currentTerm.grades = filteredCourses as ArrayList<GradesBeanModel?>?

                    fragment.pageOffset = 0
                    // Paging restarts at offset 0 with pages of 10.
                    fragment.pageSize = 10

                    // For example, 25 grades give a new list holding the first 10, while 7 grades
                    // make currentGrades the term's own list.
                    fragment.currentGrades = if (fragment.currentTerm.grades.size > 10) {
                        val list: ArrayList<GradesBeanModel?> = ArrayList()
                        // The subList view is copied into its own list so that it does not depend
                        // on grades.
                        list.addAll(
                            (fragment.currentTerm.grades as ArrayList<GradesBeanModel?>).subList(
                                0,
                                10
                            )
                        )
                        list as ArrayList<GradesBeanModel>
                    } else {
                        fragment.currentTerm.grades as ArrayList<GradesBeanModel>
                    }

                    // The individual grades are fetched before the adapter is given the same list.
                    fragment.fetchIndividualGrades(fragment.currentGrades)
                    fragment.adapter.setItems(fragment.currentGrades)
                } catch (ex: Exception) {
                    Logr.error(
                        "CourseFilterError",
                        "FilterError : " + ex.message
                    )
                }
            }
            26 -> {
                // A null job is skipped, and cancel(null) cancels without a specific cause.
                val job = target as Job?
                job?.cancel(null)
            }
            else -> {
                val backOrch = target as MaterialBackOrchestrator
                backOrch.startListeningForBackCallbacksWithPriorityOverlay()
            }
        }
    }
}
